/*
 * Inflates the preface layout and wires its chapters button to open MenuMainActivity, so the
 * preface sits between PrefaceContainer and the chapter list.
 */
package com.welvodor.myanmarlaws;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The law's preface, and the way on to the chapter list in MenuMainActivity.
 */
public class PrefaceFragment extends Fragment {

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.preface, container, false);
		view.findViewById(R.id.btn_chapters).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), MenuMainActivity.class));
			}
		});
		return view;
	}
}
