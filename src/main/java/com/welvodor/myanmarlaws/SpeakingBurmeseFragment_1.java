package com.welvodor.myanmarlaws;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sets the activity title to "Greetings" each time its view is created.
 */
public class SpeakingBurmeseFragment_1 extends Fragment
{

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		getActivity().setTitle("Greetings");
		
		// A missing font asset is only logged, and the loaded typeface is not kept. The fragment has
		// no view of its own.
		try {
			 Typeface.createFromAsset(getActivity().getAssets(), "WININNWA.TTF");
		} catch (Exception e) { 
			e.printStackTrace();
		}
		
		
 		return null;
     
    }

}
