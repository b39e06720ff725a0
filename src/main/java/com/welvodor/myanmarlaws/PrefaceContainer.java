package com.welvodor.myanmarlaws;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the law's preface, PrefaceFragment, whose button leads on to the main menu.
 */
public class PrefaceContainer extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		if (getFragmentManager().findFragmentById(R.id.container) == null) {
			getFragmentManager().beginTransaction().add(R.id.container, new PrefaceFragment()).commit();
		}
	}
}
