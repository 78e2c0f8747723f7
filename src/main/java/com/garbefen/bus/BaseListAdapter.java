/*
 * Both list adapters carry these fields, so the activity can read the search type, the keyword and
 * the opened lines without knowing which adapter is shown.
 */
package com.garbefen.bus;

import android.widget.BaseAdapter;

import java.util.HashSet;
import java.util.Set;

/** What the main screen's two lists share: the search they show and the lines opened from them. */
public abstract class BaseListAdapter extends BaseAdapter {
	SortOrder searchType;
	String keyword;
	Set<String> highlightedNames = new HashSet<String>();
}
