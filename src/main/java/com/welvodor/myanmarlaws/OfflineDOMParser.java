package com.welvodor.myanmarlaws;

import android.content.Context;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the items (title, link, image) of an RSS 2.0 document. A stream that cannot be read or
 * parsed gives the items read so far, possibly none.
 */
public class OfflineDOMParser {

	public RSSFeed parseXml(InputStream xml, Context context) {
		RSSFeed _feed = new RSSFeed();
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml);
			NodeList nl = doc.getElementsByTagName("item");
			for (int i = 0; i < nl.getLength(); i++) {
				Element element = (Element) nl.item(i);
				RSSItem _item = new RSSItem();
				_item.setTitle(childText(element, "title"));
				_item.setLink(childText(element, "link"));
				_item.setImage(childText(element, "image"));
				_feed.addItem(_item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _feed;
	}

	private static String childText(Element element, String tag) {
		NodeList nl = element.getElementsByTagName(tag);
		return nl.getLength() > 0 ? nl.item(0).getTextContent().trim() : "";
	}
}
