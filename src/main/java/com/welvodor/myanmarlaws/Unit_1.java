package com.welvodor.myanmarlaws;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One chapter's sections. The extras of the tapped row become the fragment's arguments: an amended
 * law ("amend_law" = "yes") is read by PunctuationFragment2, any other by PunctuationFragment.
 */
public class Unit_1 extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		if (getFragmentManager().findFragmentById(R.id.container) == null) {
			Fragment fragment;
			if (TextUtils.equals(getIntent().getStringExtra("amend_law"), "yes")) {
				fragment = new PunctuationFragment2();
			} else {
				fragment = new PunctuationFragment();
			}
			fragment.setArguments(getIntent().getExtras());
			getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
		}
	}
}
