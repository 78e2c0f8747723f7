/*
 * A plain holder filled column by column by BusDatabase.query and loadStops. The getters expose
 * the line columns and highlighted; the stop lists, locations and hasMap are read directly through
 * package access.
 */
package com.garbefen.bus;

import java.util.ArrayList;

/**
 * One bus line as the database holds it, with its stops by direction. A record without a name is
 * the toolbar row at the top of a list.
 */
public class BusRecord {
	int id;
	String busName;
	String summary;
	String detail;
	String remark;
	String lineNumber;
	String direction;
	String operatingHours;
	String fareInfo;
	/**
	 * Set only by queryByNumber, for the line whose name equals the number searched.
	 */
	boolean highlighted;
	/**
	 * Mirrors whether locations is non-empty, that is, whether the line can be shown on a map.
	 */
	boolean hasMap;
	ArrayList<String> outboundStops = new ArrayList<String>();
	ArrayList<String> inboundStops = new ArrayList<String>();
	ArrayList<String> extraStops = new ArrayList<String>();
	ArrayList<BusStop> locations = new ArrayList<BusStop>();

	public int getId() {
		return id;
	}

	public String getBusName() {
		return busName;
	}

	public String getSummary() {
		return summary;
	}

	public String getDetail() {
		return detail;
	}

	public String getRemark() {
		return remark;
	}

	public String getLineNumber() {
		return lineNumber;
	}

	public String getDirection() {
		return direction;
	}

	public String getOperatingHours() {
		return operatingHours;
	}

	public String getFareInfo() {
		return fareInfo;
	}

	public boolean isHighlighted() {
		return highlighted;
	}
}
