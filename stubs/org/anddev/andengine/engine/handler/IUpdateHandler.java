package org.anddev.andengine.engine.handler;

/** Stand-in for AndEngine's IUpdateHandler: called on each update of what it is registered on. */
public interface IUpdateHandler {
	public void onUpdate(float pSecondsElapsed);

	public void reset();
}
