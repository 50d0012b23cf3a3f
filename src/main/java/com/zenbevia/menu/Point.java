/*
 * Holds a pair of float coordinates, printed as "x, y".
 */
package com.zenbevia.menu;

class Point {
	/**
	 * Both default to 0 because no constructor sets them.
	 */
	float x, y;
	
	
	@Override
	public String toString() {
		return x+ ", " + y;
	}
}
