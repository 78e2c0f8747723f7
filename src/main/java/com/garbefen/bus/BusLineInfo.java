/*
 * Plain data holder for a bus line: an id, a name, a sort order and the total number of stops,
 * each with a setter.
 */
package com.garbefen.bus;

public class BusLineInfo{

    private int id;
	/**
	 * 线路名称
	 */
	private String name;
	
	/**
	 * 线路排序号
	 */
	private int order;
	
	/**
	 * 线路总站数
	 */
	private int count;


	public String getName() {
		return name;
	}


	public void setId(int id) {
		this.id = id;
	}


	public void setName(String name) {
		this.name = name;
	}


	public int getOrder() {
		return order;
	}


	public void setOrder(int order) {
		this.order = order;
	}


	public int getCount() {
		return count;
	}


	public void setCount(int count) {
		this.count = count;
	}

	
}
