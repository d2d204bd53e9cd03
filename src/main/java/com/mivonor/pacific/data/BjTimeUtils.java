/*
 * Gives today's date in the Asia/Shanghai zone, whatever the device's own zone is, as an
 * eight-digit yyyyMMdd int through a lazily made singleton.
 */
package com.mivonor.pacific.data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class BjTimeUtils {
	private static BjTimeUtils Instance;

	public static BjTimeUtils getBjTimeUtils() {
		if (Instance == null) {
			Instance = new BjTimeUtils();
		}
		return Instance;
	}

	/** Today in Beijing time as yyyyMMdd. */
	public int getBjTime() {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
		return Integer.parseInt(format.format(new Date()));
	}
}
