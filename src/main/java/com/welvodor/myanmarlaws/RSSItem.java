package com.welvodor.myanmarlaws;

import java.io.Serializable;

/**
 * One offer of the feed: its title, its link and its image (a raw resource name for the bundled
 * feed, a file name in the files folder for a downloaded one).
 */
public class RSSItem implements Serializable {

	private static final long serialVersionUID = 1L;
	private String _title = "";
	private String _link = "";
	private String _image = "";

	void setTitle(String title) {
		_title = title;
	}

	void setLink(String link) {
		_link = link;
	}

	void setImage(String image) {
		_image = image;
	}

	public String getTitle() {
		return _title;
	}

	public String getLink() {
		return _link;
	}

	public String getImage() {
		return _image;
	}
}
