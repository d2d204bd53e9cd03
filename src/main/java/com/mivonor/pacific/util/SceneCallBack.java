/*
 * MyGame implements this and hands itself to InitScene as the callback.
 */
package com.mivonor.pacific.util;

public interface SceneCallBack {
	/** Shows scene pIndex: 0 the shop, 1 the game. */
	public void Into(int pIndex, Object pObject);
}
