package com.GalvaTro.runwaycontrolLite;

/**
 * A plane's speed along x and y with the direction of each: a plane takes off to the right and
 * upwards (x + xDirection, y - yDirection) and lands the other way.
 */
public class Speed {
	private float xv;
	private float yv;
	/**
	 * Both directions start at 1 and nothing here changes them, so a new Speed always carries the
	 * take-off signs.
	 */
	private int xDirection = 1;
	private int yDirection = 1;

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
