/*
 * Chooses where the advertisement feed comes from and hands it to AdvertiseActivity, then
 * finishes. With no active network, it uses the serialized copy in "TDRSSFeed.td" if that file
 * exists. Otherwise it parses the bundled "offline_adv.xml" and marks the launch offline. With a
 * network, MyAudio.isNetworkAvailable reports back through a Handler. A message with what == 1
 * starts a background download, and any other message repeats the file-or-asset choice. The feed
 * and fileName fields are shared by the handler, the task and the helper methods.
 */
package com.welvodor.myanmarlaws;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class AdvertiseSplash extends Activity {

	private String RSSFEEDURL = "http://192.168.173.1:898/rss2.xml";
	String fileName;
	RSSFeed feed;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);
		// A stored address takes the place of the default feed.
		RSSFEEDURL = getSharedPreferences("AdvertiseSplash", Context.MODE_PRIVATE).getString("RSSFEEDURL", RSSFEEDURL);

		fileName = "TDRSSFeed.td";
		// Used only to test whether a saved copy exists. Reading goes through openFileInput with
		// the same name.
		File file = getBaseContext().getFileStreamPath(fileName); 

		ConnectivityManager  connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);  
		NetworkInfo ni = connectivityManager.getActiveNetworkInfo();

		if (ni == null) {

			if(!file.exists())
			{

			InputStream assetXMLFile = null;
			try {
                // If the asset cannot be opened, assetXMLFile stays null and is passed to the
                // parser as is.
                assetXMLFile = getBaseContext().getAssets().open("offline_adv.xml");
            } catch (IOException e) {
                e.printStackTrace();
            }
            OfflineDOMParser offlineXMLParser = new OfflineDOMParser();
                feed = offlineXMLParser.parseXml(assetXMLFile, getBaseContext());
                startOfflineListActivity(feed);
            } else {
				Toast.makeText(this, "No connectivity! Reading last update...", Toast.LENGTH_LONG).show();
				feed = ReadFeed(fileName);
				startListActivity(feed);
			}
		} else {

			// Created on the main thread, so handleMessage and the activity launches it makes run
			// there.
			Handler uiHandler = new Handler() {
				public void handleMessage(Message msg) {
					// 1 means the connection check succeeded
					if (msg.what == 1) {
						new AsyncLoadXMLFeed().execute();
					} else {
                        InputStream assetXMLFile;
						File file = getBaseContext().getFileStreamPath(fileName);
						assetXMLFile = null;
						if(!file.exists()) {
							{
								try {
                                    assetXMLFile = getBaseContext().getAssets().open("offline_adv.xml");
								} catch (IOException e) {
									e.printStackTrace();
								}
								OfflineDOMParser offlineXMLParser = new OfflineDOMParser();
								feed = offlineXMLParser.parseXml(assetXMLFile, getBaseContext());
								startOfflineListActivity(feed);
							}
						} else {
							feed = ReadFeed(fileName);
							startListActivity(feed);
						}
					}
				}
			};

			MyAudio myAudio = (MyAudio) getApplication();
			myAudio.isNetworkAvailable(uiHandler, 2000);
		}
	}

	/**
	 * A non-null feed is serialized into the intent. finish removes the splash, so Back does not
	 * return to it.
	 */
	private void startListActivity(RSSFeed feed)
	{
		// With no readable feed, the bundled offers are shown instead.
		if (feed == null) {
			InputStream assetXMLFile = null;
			try {
				assetXMLFile = getBaseContext().getAssets().open("offline_adv.xml");
			} catch (IOException e) {
				e.printStackTrace();
			}
			startOfflineListActivity(new OfflineDOMParser().parseXml(assetXMLFile, getBaseContext()));
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("feed", feed);
		Intent i = new Intent(this, AdvertiseActivity.class);
		i.putExtras(bundle);
		startActivity(i);
		finish();
	}

    /**
     * The "status" = "offline" extra makes AdvertiseActivity load thumbnails from raw resources
     * instead of from files.
     */
    private void startOfflineListActivity(RSSFeed feed)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("feed", feed);
        Intent i = new Intent(this, AdvertiseActivity.class);
        i.putExtras(bundle);
        i.putExtra("status","offline");
        startActivity(i);
        finish();
    }

    /**
     * Stores the whole feed with Java serialization, replacing the previous copy, so RSSFeed and
     * everything it holds must be Serializable. Errors are only printed, which leaves the old copy
     * or a partial file.
     */
    private void WriteFeed(RSSFeed feed)
	{
		FileOutputStream fos = null;

		try 
		{
			fos = openFileOutput(fileName, Context.MODE_PRIVATE);
			ObjectOutputStream os = new ObjectOutputStream(fos);
			os.writeObject(feed);
			os.flush();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try 
			{
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The existence check uses the fileName field, while the open uses the parameter. Every caller
	 * here passes the field, so both name the same file. Returns null when the file is missing or
	 * when any read or cast fails.
	 */
	private RSSFeed ReadFeed(String fileName)
	{
		FileInputStream fis = null;
		RSSFeed object = null;

		File file = getBaseContext().getFileStreamPath(this.fileName); 

		if(!file.exists()) { return null; }

		try 
		{
			fis = openFileInput(fileName);
			ObjectInputStream is = new ObjectInputStream(fis);
			object = (RSSFeed) is.readObject();

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try 
			{
				fis.close();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
		}

		return object;
	}

    /**
     * Reads a Java-serialized RSSFeed straight from an asset, not an XML file. Returns null if any
     * step fails.
     */
    private RSSFeed ReadOffLineFeed(String fileName)
    {
        InputStream assetXMLFile = null;
        RSSFeed object = null;

        try
        {
            assetXMLFile = getBaseContext().getAssets().open(fileName);
            ObjectInputStream is = new ObjectInputStream(assetXMLFile);
            object = (RSSFeed) is.readObject();

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                assetXMLFile.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        return object;
    }

	// Async update
	private class AsyncLoadXMLFeed extends AsyncTask<Void, Void, Void> {

		/**
		 * Runs off the main thread and writes the shared feed field. Only a non-empty result is
		 * saved, so an empty or failed download never overwrites the last good copy.
		 */
		@Override
		protected Void doInBackground(Void... params) 
		{
			DOMParser parser = new DOMParser();
			feed = parser.parseXml(RSSFEEDURL, getBaseContext());
			if (feed != null && feed.getItemCount() > 0)
			WriteFeed(feed);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the main thread after the download. A failed or empty one shows the saved copy.
			if (feed == null || feed.getItemCount() == 0)
			feed = ReadFeed(fileName);
			// If the saved copy is also missing, startListActivity falls back to the bundled
			// asset.
			startListActivity(feed);
		}

	}


}
