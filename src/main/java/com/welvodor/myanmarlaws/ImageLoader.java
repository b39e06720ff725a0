package com.welvodor.myanmarlaws;

import android.content.Context;

import java.io.File;

/**
 * The image cache of the offers list, in the app's cache folder. The list reads its thumbnails
 * from the files folder, so clearing the cache keeps them.
 */
public class ImageLoader {

	private final File cacheDir;

	public ImageLoader(Context context) {
		cacheDir = context.getCacheDir();
	}

	public void clearCache() {
		File[] files = cacheDir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}
}
