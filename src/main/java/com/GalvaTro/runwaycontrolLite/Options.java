package com.GalvaTro.runwaycontrolLite;

/**
 * Screen size of the running game, set by each game screen's onCreate before its view is built
 * and read by the view and the planes.
 */
public class Options {
	/**
	 * Static, so the last game screen to set these wins. Both are 0 before any game screen has set
	 * them.
	 */
	public static int screen_width;
	public static int screen_height;
}
