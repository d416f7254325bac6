/*
 * Answers every platform request with a debug log line and -1. The one exception is getSessionId,
 * which returns an empty string rather than null.
 */
package org.welvavan;

import android.util.Log;

/** A build with no platform SDK: every request is refused. */
public class NoneSDKManager extends PlatformSDKManager {
	private static final String TAG = "NoneSDKManager";

	private int none(String request) {
		Log.d(TAG, request + ": no platform");
		return -1;
	}

	public int accountLogin() { return none("accountLogin"); }
	public int changeAccount() { return none("changeAccount"); }
	public int enterCenter() { return none("enterCenter"); }
	public int enterAccountManager() { return none("enterAccountManager"); }
	public String getSessionId() { return ""; }
	public int asynPay(String productName, int amount, String extraInfo) { return none("asynPay"); }
}
