/*
 * Builds a titled list from a string-array resource named in the launching intent and plays a raw
 * sound when a row's image is tapped. onCreate maps the intent's names to resource ids and stores
 * them, with the title, in static fields, and then adds ArrayListFragment2 once. The fragment and
 * its adapter read those fields later, when they run. Each row inflates the intent's layout, shows
 * the array entry at its position, and gets an image listener that plays the raw resource named by
 * the image's tag.
 */
package com.welvodor.myanmarlaws;

import android.app.ListFragment;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Array;

public class TestingCustomListViewDynamic extends AppCompatActivity {

	/**
	 * Kept static so the static nested fragment can reach it without an activity instance;
	 * onCreate assigns it before the fragment reads it in onActivityCreated.
	 */
	static String title;

	/**
	 * Each id is 0 when getIdentifier finds no resource of that name and type in this package.
	 */
	static int resID_lay ;
	static int resID_1 ;
	static int resID_2 ;
	static int resID_3 ;
	static int resID_4 ;

	Array dataArr=null ;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		String customRowlayout = getIntent().getStringExtra("mykey_lay");
		String mDynamics1      = getIntent().getStringExtra("mykey1");
		String mDynamics2      = getIntent().getStringExtra("mykey2");
		String mDynamics3      = getIntent().getStringExtra("mykey3");
		String mDynamics4      = getIntent().getStringExtra("mykey4");
		title    =    getIntent().getStringExtra("mykey_title");


		resID_lay        = getApplicationContext().getResources().getIdentifier(customRowlayout , "layout", getApplicationContext().getPackageName());
		resID_1          = getApplicationContext().getResources().getIdentifier( mDynamics1     , "array", getApplicationContext().getPackageName());

		resID_2          = getApplicationContext().getResources().getIdentifier( mDynamics2     , "array", getApplicationContext().getPackageName());

		resID_3          = getApplicationContext().getResources().getIdentifier( mDynamics3     , "array", getApplicationContext().getPackageName());

		resID_4          = getApplicationContext().getResources().getIdentifier( mDynamics4     , "array", getApplicationContext().getPackageName());



		// The fragment manager restores the earlier fragment after recreation, so this guard keeps
		// a second list out of R.id.container.
		if (getFragmentManager().findFragmentById(R.id.container) == null) {
			ArrayListFragment2 list = new ArrayListFragment2();
			getFragmentManager().beginTransaction().add(R.id.container, list).commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}


	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// After release the field is cleared so the next tap does not release the same player
		// twice.
		if (mMediaPlayer != null)
		{
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}


	public static class ArrayListFragment2 extends ListFragment
	{
		Context myContext;

		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);

			getListView().setDivider(null);                                              
			getListView().setDividerHeight(0);
			getActivity().setTitle(title);
			// The list data is the resID_1 array, and getView indexes that same array by position,
			// so each index falls within the array.
			setListAdapter(new MyArrayAdapter(getActivity(), android.R.id.text1, android.R.layout.simple_list_item_1, getResources().getStringArray(resID_1)));
		}

		private class MyArrayAdapter extends ArrayAdapter<String>
		{
			public MyArrayAdapter(Context context,int textViewResourceId, int resource,String []objects)
			{
				super(context, textViewResourceId, resource, objects);
				// Stores the activity context on the fragment for the listener's raw resource
				// lookup.
				ArrayListFragment2.this.myContext = context;
			}

			@Override
			public boolean areAllItemsEnabled() 
			{
				return false;
			}

			/**
			 * Disabling every row stops list selection, leaving the image's click listener as the
			 * only thing that answers a tap.
			 */
			@Override
			public boolean isEnabled(int position)
			{
				return false;
			}


			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				if (convertView == null)
					convertView = LayoutInflater.from(getContext()).inflate(resID_lay, null, false);

				Typeface type =null;

				// The font is loaded from assets again on every getView call; if that throws, type
				// stays null and the error is only logged.
				try {
					type = Typeface.createFromAsset(getActivity().getAssets(), "WININNWA.TTF");
				} catch (Exception e) {
					e.printStackTrace();
				}

				String [] mpn1 = getResources().getStringArray(resID_1);
				getResources().getStringArray(resID_2);
				getResources().getStringArray(resID_3);
				getResources().getStringArray(resID_4);



				ImageView myView   = convertView.findViewById(R.id.imageView1);
				TextView myIdView = convertView.findViewById(R.id.textView1);
				myIdView.setTypeface(type);


				myIdView.setText(mpn1[position]);
				myView.setOnClickListener(new DynamicOnClickListener(position));

				return convertView ;
			}

			public class DynamicOnClickListener implements View.OnClickListener {
				int position;

				public DynamicOnClickListener(int position) {
					this.position = position;
				}
				public int getPosition(){
					return position;
				}
				@Override
				public void onClick(View v)
				{
					// findViewById starts with the view itself, so this is the tapped image
					// whenever its id is R.id.imageView1.
					ImageView mView  = v.findViewById(R.id.imageView1);
					Toast.makeText(v.getContext(), "Please wait!", Toast.LENGTH_SHORT).show();
					// The image's tag holds the name of the raw audio resource to play
					int myfileid = myContext.getResources().getIdentifier(mView.getTag().toString(), "raw",myContext.getPackageName());

					// MediaPlayer.create gives back a prepared player, so start follows directly.
					// It returns null if creation fails.
					// The earlier player is released first, and nothing plays when create fails.
					if (mMediaPlayer != null) mMediaPlayer.release();
					mMediaPlayer = MediaPlayer.create(v.getContext(), myfileid);
					if (mMediaPlayer != null) mMediaPlayer.start();
				}

			}
		}
	}

	/**
	 * One player shared by every row and fragment, so each tap releases the sound that is still
	 * playing before the new one starts.
	 */
	private static MediaPlayer mMediaPlayer;
}
