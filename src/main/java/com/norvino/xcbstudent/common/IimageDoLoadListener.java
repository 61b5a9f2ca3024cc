package com.norvino.xcbstudent.common;

/**
 * Declares two callbacks, onBegin and onError, and nothing else.
 */
public interface IimageDoLoadListener {
	
	public void onBegin();
	
	public void onError();

}
