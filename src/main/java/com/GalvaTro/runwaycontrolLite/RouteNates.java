package com.GalvaTro.runwaycontrolLite;

/**
 * One point of a route drawn by the player or added by the game towards a landing zone.
 */
public class RouteNates {
	/**
	 * Public and mutable, so whoever holds a point can move it in place.
	 */
	public int posX;
	public int posY;

	public RouteNates(int posX, int posY) {
		this.posX = posX;
		this.posY = posY;
	}
}
