package com.welvodor.myanmarlaws;

import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class TestingDynamicLayout extends AppCompatActivity implements View.OnClickListener{
	FragmentTransaction fragMentTra=null ;
	PrefaceFragment fram0 ;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addAButton();
	}
	
	/**
	 * Builds four buttons, and only button B gets this activity as its click listener.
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
	}

	/**
	 * Every handled click builds a fresh set of buttons. The earlier ones are not reused.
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
