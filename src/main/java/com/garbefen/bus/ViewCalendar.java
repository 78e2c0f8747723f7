/*
 * Only the drawable differs: picture returns AppResources.holidayIcon, and everything else is
 * ViewSubwayMap's onCreate.
 */
package com.garbefen.bus;

/** Shows the holiday calendar the way ViewSubwayMap shows the subway map. */
public class ViewCalendar extends ViewSubwayMap {
	@Override
	int picture() {
		return AppResources.holidayIcon;
	}
}
