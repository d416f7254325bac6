/*
 * Answers connectivity questions through the system connectivity service, which is fetched once at
 * construction.
 */
package org.welvavan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkManager {
	private final ConnectivityManager manager;

	public NetworkManager(Context context) {
		manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	private static boolean connected(NetworkInfo info) {
		return info != null && info.isConnected();
	}

	/**
	 * Checks only that an active network exists, so it can be true while that network is still
	 * connecting. isConnect requires a connected network.
	 */
	public boolean checkNetwork() { return manager.getActiveNetworkInfo() != null; }
	public boolean isConnect() { return connected(manager.getActiveNetworkInfo()); }
	public boolean isWifiAvalible() { return connected(manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)); }
	public boolean isMobileAvalible() { return connected(manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)); }

	public int getCurrentNetworkType() {
		NetworkInfo info = manager.getActiveNetworkInfo();
		// Gives -1 when no network is active, and otherwise a ConnectivityManager TYPE_ constant
		// such as TYPE_MOBILE.
		return info == null ? -1 : info.getType();
	}
}
