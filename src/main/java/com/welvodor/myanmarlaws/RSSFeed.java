package com.welvodor.myanmarlaws;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * Items are kept in the order the parser adds them.
 */
public class RSSFeed implements Serializable {

	/**
	 * RSSFeed class provides a list of RSS Item from a channel
	 * 
	 */

	private static final long serialVersionUID = 1L;
	// List of channel items
	private List<RSSItem> _itemlist;
	// Channel item count
	private int _itemcount = 0;

	/**
	 * Constructor retains a local list of items retrieved, and allocates
	 * memory.
	 */
	RSSFeed() {
		// Capacity 0 only sets the starting size; the Vector grows on the first add.
		_itemlist = new Vector<RSSItem>(0);
	}

	/**
	 * Allows the parser to add with items it has processed.
	 * 
	 * @param item
	 */
	void addItem(RSSItem item) {
		_itemlist.add(item);
		// The count matches the list size only because addItem is the one writer of both.
		_itemcount++;
	}

	/**
	 * Returns a specific item from a requested position in de array
	 * 
	 * @param location
	 * @return the item at the given position
	 */
	public RSSItem getItem(int location) {
		// An index outside 0 to count minus 1 throws.
		return _itemlist.get(location);
	}

	/**
	 * Return the quantity of items in the collection.
	 * 
	 * @return Number of items retrieved
	 */
	public int getItemCount() {
		return _itemcount;
	}

}
