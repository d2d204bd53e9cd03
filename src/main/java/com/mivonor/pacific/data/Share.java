/*
 * Reads and writes the player's progress in the private SharedPreferences file "pacific", one key
 * per value. Each setter commits at once, so the value is stored when it returns. Each getter
 * gives 0 or false for a key never written.
 */
package com.mivonor.pacific.data;

import android.content.Context;
import android.content.SharedPreferences;

/** The save. */
public class Share {
	/**
	 * Every method opens the file through here, so renaming it would lose access to saves written
	 * under the old name.
	 */
	private static SharedPreferences get(Context pContext) {
		return pContext.getSharedPreferences("pacific", Context.MODE_PRIVATE);
	}

	public static int getGold(Context pContext) {
		return get(pContext).getInt("Gold", 0);
	}

	public static void setGold(Context pContext, int pGold) {
		get(pContext).edit().putInt("Gold", pGold).commit();
	}

	/**
	 * Props are floats under "Props" plus the id, so id 12 gives "Props12". ShopScene casts the
	 * count to int, so 3.7 would show as 3.
	 */
	public static float getProps(Context pContext, int pPropsId) {
		return get(pContext).getFloat("Props" + pPropsId, 0);
	}

	public static void setProps(Context pContext, int pPropsId, float pNum) {
		get(pContext).edit().putFloat("Props" + pPropsId, pNum).commit();
	}

	public static int getOil(Context pContext) {
		return get(pContext).getInt("Oil", 0);
	}

	public static void setOil(Context pContext, int pOil) {
		get(pContext).edit().putInt("Oil", pOil).commit();
	}

	/** The day (yyyyMMdd) the daily oil was last given. */
	public static int getDate(Context pContext) {
		// The key is "Data", not "Date"; changing it would read 0 for saves already written.
		return get(pContext).getInt("Data", 0);
	}

	public static void setDate(Context pContext, int pDate) {
		get(pContext).edit().putInt("Data", pDate).commit();
	}

	/** Whether the game has been launched before. */
	public static boolean getIsFirst(Context pContext) {
		return get(pContext).getBoolean("IsFirst", false);
	}

	public static void setIsFirst(Context pContext, boolean pIsFirst) {
		get(pContext).edit().putBoolean("IsFirst", pIsFirst).commit();
	}

	public static void setBuyPlane(Context pContext, int pPlane, boolean pBought) {
		get(pContext).edit().putBoolean("BuyPlane" + pPlane, pBought).commit();
	}

	public static void setSelectPlane(Context pContext, int pPlane) {
		get(pContext).edit().putInt("SelectPlane", pPlane).commit();
	}

	/** The day (yyyyMMdd) the daily gift was last bought. */
	public static void setEveryDay(Context pContext, int pDate) {
		get(pContext).edit().putInt("EveryDay", pDate).commit();
	}

	/** Whether the full game is bought. */
	public static boolean getActivity(Context pContext) {
		return get(pContext).getBoolean("Activity", false);
	}

	public static void setActivity(Context pContext, boolean pActivity) {
		get(pContext).edit().putBoolean("Activity", pActivity).commit();
	}
}
