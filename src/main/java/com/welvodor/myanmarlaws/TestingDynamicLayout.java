package com.welvodor.myanmarlaws;

import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class TestingDynamicLayout extends AppCompatActivity implements View.OnClickListener{
	FragmentTransaction fragMentTra=null ;
	PrefaceFragment fram0 ;
	LinearLayout layout;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		setContentView(layout);
		addAButton();
	}
	
	/**
	 * Builds four buttons below the earlier ones, and only button B gets this activity as its click
	 * listener.
	 */
	private void addAButton() 
	{	
		Button btnA = new Button(this);
		Button btnB = new Button(this);
		Button btnC = new Button(this);
		Button btnD = new Button(this);
		
		
		// One params object is shared by all four buttons, so changing it changes each of them.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT);
		
		btnA.setText("Button A");
		btnB.setText("Button B");

		btnA.setTextColor(Color.BLACK);
		btnB.setTextColor(Color.BLACK);
		btnA.setLayoutParams(params);
		btnB.setLayoutParams(params);
		btnB.setOnClickListener(this);
		
		
		
		btnC.setText("Button C");
		btnD.setText("Button D");

		btnC.setTextColor(Color.BLUE);
		btnD.setTextColor(Color.BLUE);
		btnC.setLayoutParams(params);
		btnD.setLayoutParams(params);
		layout.addView(btnA);
		layout.addView(btnB);
		layout.addView(btnC);
		layout.addView(btnD);
	}

	/**
	 * Every handled click adds a fresh set of buttons. The earlier ones stay and are not reused.
	 */
	@Override
	public void onClick(View view) 
	{
		addAButton();
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
