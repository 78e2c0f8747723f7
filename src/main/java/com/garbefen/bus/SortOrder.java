/*
 * BaseBusMainActivity starts in BY_NUMBER, and its mode switches set the other value.
 */
package com.garbefen.bus;

/** What the main screen searches by: start and end stop, or line number. */
public enum SortOrder {
	BY_STEND, BY_NUMBER
}
