/*
 * Shows a titled list filled from a string-array resource whose name comes in the launching
 * intent, and plays a raw sound when a row's image is tapped. onCreate resolves the intent's names
 * to resource ids and keeps them, with the title, in static fields before adding
 * ArrayListFragment2 once. The fragment and adapter read those fields when they run later. Each
 * row uses the layout named by the intent, shows the array entry at its position, and plays the
 * sound named by its image's tag.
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

public class StarFlowerBullet_Frag extends AppCompatActivity {


	/**
	 * Static because the static nested fragment has no outer instance; it must be assigned in
	 * onCreate before onActivityCreated reads it.
	 */
	static String title;

	/**
	 * getIdentifier returns 0 for a name with no matching resource of the given type in this
	 * package.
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



		// A recreated activity gets its earlier fragment back from the fragment manager, so the
		// list is only added when the container is empty.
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
		// Nulling after release keeps a later tap from releasing this player again.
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
			// The rows come from the resID_1 array, and getView reads that same array by position,
			// so the index is always within its length.
			setListAdapter(new MyArrayAdapter(getActivity(), android.R.id.text1, android.R.layout.simple_list_item_1, getResources().getStringArray(resID_1)));
		}

		private class MyArrayAdapter extends ArrayAdapter<String>
		{
			public MyArrayAdapter(Context context,int textViewResourceId, int resource,String []objects)
			{
				super(context, textViewResourceId, resource, objects);
				// The activity context is kept on the fragment so the nested click listener can
				// resolve raw resource names.
				ArrayListFragment2.this.myContext = context;
			}

			@Override
			public boolean areAllItemsEnabled()
			{
				return false;
			}

			/**
			 * Every row reports disabled, so list selection never happens and only the image's
			 * click listener reacts to taps.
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

				// The typeface is read from assets again for each row; if that throws, type stays
				// null and the error is only logged.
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
					// findViewById looks at the view itself first, so this returns the tapped
					// image when its id is R.id.imageView1.
					ImageView mView  = v.findViewById(R.id.imageView1);
					Toast.makeText(v.getContext(), "Please wait!", Toast.LENGTH_SHORT).show();
					// The image's tag holds the name of the raw audio resource to play
					int myfileid = myContext.getResources().getIdentifier(mView.getTag().toString(), "raw",myContext.getPackageName());

					// MediaPlayer.create returns an already prepared player, so start can be
					// called at once. It returns null on failure.
					// The earlier player is released first, and nothing plays when create fails.
					if (mMediaPlayer != null) mMediaPlayer.release();
					mMediaPlayer = MediaPlayer.create(v.getContext(), myfileid);
					if (mMediaPlayer != null) mMediaPlayer.start();
				}

			}
		}
	}

	/**
	 * A single player shared by all rows and fragments, so each new tap releases whatever sound is
	 * still playing.
	 */
	private static MediaPlayer mMediaPlayer;
}
