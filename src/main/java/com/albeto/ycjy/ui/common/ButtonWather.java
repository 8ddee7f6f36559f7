package com.albeto.ycjy.ui.common;

/**
 * 防止按钮被连续快速点击
 */
public class ButtonWather {
	private static final long MIN_INTERVAL = 800;
	private static long lastClickTime;

	/**
	 * True when the last call came less than MIN_INTERVAL ms ago; every call records its time.
	 */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long interval = time - lastClickTime;
		lastClickTime = time;
		// A negative interval, from a clock set back, never counts as a double click.
		return interval >= 0 && interval < MIN_INTERVAL;
	}
}
