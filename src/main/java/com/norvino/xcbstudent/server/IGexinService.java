/*
 * Declares push registration, logout and service lifecycle operations for a push client.
 */
package com.norvino.xcbstudent.server;

public interface IGexinService {

	public void regitstDeviceByUser();
	
	public void logout();
	
	public void registDevice();
	
	public void stopService();
	
	public void initService();
}
