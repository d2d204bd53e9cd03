/*
 * Fixed 480 by 800 layout size, its centre point (240, 400), and the 1.5 scale for 320-wide art.
 */
package com.mivonor.pacific;

public class Constant {
	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;
	public static final float CX = CAMERA_WIDTH / 2f;
	public static final float CY = CAMERA_HEIGHT / 2f;
	/** the loading art is drawn 320 wide */
	public static final float RX = CAMERA_WIDTH / 320f;
}
