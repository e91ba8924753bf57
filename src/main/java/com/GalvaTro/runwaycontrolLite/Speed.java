package com.GalvaTro.runwaycontrolLite;

/**
 * A plane's speed along x and y with the direction of each: a plane takes off to the right and
 * upwards (x + xDirection, y - yDirection) and lands the other way.
 */
public class Speed {
	public static final int DIRECTION_RIGHT = 1;
	public static final int DIRECTION_DOWN = 1;

	private float xv;
	private float yv;
	private int xDirection = DIRECTION_RIGHT;
	private int yDirection = DIRECTION_DOWN;

	public Speed(float xv, float yv) {
		this.xv = xv;
		this.yv = yv;
	}

	public float getXv() {
		return xv;
	}

	public float getYv() {
		return yv;
	}

	public int getxDirection() {
		return xDirection;
	}

	public int getyDirection() {
		return yDirection;
	}
}
