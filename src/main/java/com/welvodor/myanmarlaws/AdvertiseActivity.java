/*
 * Lists the entries of an RSSFeed taken from the "feed" extra, one row per entry, with a thumbnail
 * and a title. Tapping a row fires ACTION_VIEW on that entry's link. When the "status" extra
 * equals "offline", thumbnails come from raw resources named by the entry's image field. Otherwise
 * they are decoded from a file of that name under the app's files directory. onDestroy clears the
 * adapter's ImageLoader cache.
 */
package com.welvodor.myanmarlaws;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class AdvertiseActivity extends AppCompatActivity {

	RSSFeed feed;
	ListView lv;
	CustomListAdapter adapter;

	Application myApp;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.advertise_activity);
		myApp = getApplication();
		
		// The extras must be present and must hold a Serializable RSSFeed under "feed", as the
		// splash screen puts it there.
		feed = (RSSFeed) getIntent().getExtras().get("feed");
		lv = this.findViewById(R.id.listView);
		lv.setVerticalFadingEdgeEnabled(true);
		adapter = new CustomListAdapter(this); 
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row position matches the feed index because getCount returns
				// feed.getItemCount().
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(feed.getItem(position).getLink()));
				startActivity(i);
			}});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The cache is owned by the adapter, so it is cleared here when the screen goes away.
		adapter.imageLoader.clearCache();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Canonical paths resolve ".." and symbolic links before the prefix test. Appending the
	 * separator rejects sibling folders, so base /a/files does not accept /a/files2/x. An image
	 * name such as "../x.png" resolves outside the base and yields false. A failure to resolve
	 * also yields false.
	 */
	private static boolean isInsideFolder(File base, File file) {
		try {
			String basePath = base.getCanonicalPath();
			String filePath = file.getCanonicalPath();
			return filePath.startsWith(basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Inner, non-static class, so it reads the activity's feed, intent, files directory and assets
	 * directly.
	 */
	class CustomListAdapter extends BaseAdapter {

		private LayoutInflater layoutInflater;
		public ImageLoader imageLoader;	

		public CustomListAdapter(AdvertiseActivity activity) {
			layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			imageLoader=new ImageLoader(activity.getApplicationContext());
		}

		@Override
		public int getCount() {
			return feed.getItemCount(); 
		}

		/**
		 * Returns the position itself, not the feed entry. Callers use the position to index feed
		 * directly.
		 */
		@Override
		public Object getItem(int position) {
			return position; 
		}

		@Override
		public long getItemId(int position) {
			return position; 
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// inflate the layout for each list row       
			if (convertView == null) {
				// Inflated without a parent. A recycled row is kept and refilled below.
				convertView = layoutInflater.inflate(R.layout.list_item, null);
			}

			ImageView thumb = convertView.findViewById(R.id.thumb);
			TextView  title = convertView.findViewById(R.id.title);

            // attach data
            File baseDir = getFilesDir();
            // The entry's image field is treated as a name relative to the app's files directory.
            File path = new File(baseDir, feed.getItem(position).getImage());
            FileInputStream in = null;
            // in stays null when the resolved path is outside the files directory or the file
            // cannot be opened. The stream is opened in both modes and closed after the image is
            // set.
            try {
                if (isInsideFolder(baseDir, path)) {
                    in = new FileInputStream(path);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (TextUtils.equals(getIntent().getStringExtra("status"), "offline")) {
                String imgsource = feed.getItem(position).getImage();
                // getIdentifier returns 0 when no raw resource has that name.
                int res = getResources().getIdentifier(imgsource, "raw", getPackageName());
                thumb.setImageResource(res);
            } else {
                BitmapFactory.Options bmpFactoryOpts = new BitmapFactory.Options();
                bmpFactoryOpts.inJustDecodeBounds = false;
                thumb.setImageBitmap(BitmapFactory.decodeStream(in, null, bmpFactoryOpts));
            }
            try {
                if (in != null) in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

			// Both fonts are loaded from assets on every getView call, and only mmTypeface is
			// applied to the title. If loading throws, both stay null.
			Typeface enTypeface = null;
			Typeface mmTypeface = null;
			try
			{
			enTypeface = Typeface.createFromAsset(getAssets(), "A_TYPE.TTF");
			    mmTypeface = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");

			}
			catch (Exception e)
			{
			    e.printStackTrace();
			}

			title.setText(feed.getItem(position).getTitle());
			title.setTypeface(mmTypeface);

			return convertView;
		}
	}
}
