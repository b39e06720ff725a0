/*
 * A screen that only shows the about_us layout; it reads no intent extras and keeps no state of
 * its own.
 */
package com.welvodor.myanmarlaws;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's about text.
 */
public class AboutUs extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
	}
}
