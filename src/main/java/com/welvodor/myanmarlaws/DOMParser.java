package com.welvodor.myanmarlaws;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the RSS feed, and each item's image into the files folder, where AdvertiseActivity
 * opens it by the name the item then holds. An unreachable feed gives an empty feed.
 */
public class DOMParser {

	public RSSFeed parseXml(String xml, Context context) {
		RSSFeed _feed = new RSSFeed();
		try {
			InputStream in = new URL(xml).openStream();
			try {
				_feed = new OfflineDOMParser().parseXml(in, context);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 0; i < _feed.getItemCount(); i++) {
			RSSItem _item = _feed.getItem(i);
			String fileName = "rss_image_" + i;
			try {
				saveImage(_item.getImage(), fileName, context);
				_item.setImage(fileName);
			} catch (IOException e) {
				// The row then shows no thumbnail.
				e.printStackTrace();
				_item.setImage("");
			}
		}
		return _feed;
	}

	private static void saveImage(String imageUrl, String fileName, Context context) throws IOException {
		InputStream in = new URL(imageUrl).openStream();
		FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
		try {
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} finally {
			in.close();
			out.close();
		}
	}
}
