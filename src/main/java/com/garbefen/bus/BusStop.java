/*
 * Serializable record of a bus stop: a name, plus a position held as latitude and longitude in
 * integer microdegrees (E6), turned into a map GeoPoint when asked.
 */
package com.garbefen.bus;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.io.Serializable;

/**
 * 公交站点信息，只记录经纬度和站点名称
 */
public class BusStop implements Serializable {
	int lonE6;
	int latE6;
	String name;
	String address;

	/**
	 * Takes latitude before longitude, the reverse of the field order.
	 */
	public BusStop(int latE6,int lonE6,String name) {
		this.lonE6=lonE6;
		this.latE6=latE6;
		this.name = name;
	}

	/**
	 * Builds a new GeoPoint on each call, with latitude first.
	 */
	public GeoPoint getGeoPoint() {
		return new GeoPoint(latE6, lonE6);
	}

	public String getName() {
		return name;
	}

	public int getLonE6() {
		return lonE6;
	}
	
	public int getLatE6() {
		return latE6;
	}
	
	public String getAddress(){
		return address;
	}
	
}
