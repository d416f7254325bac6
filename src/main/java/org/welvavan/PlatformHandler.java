/*
 * Lets the engine queue platform requests on the main looper, so the manager's SDK calls run on
 * the UI thread whichever thread asks. Each method posts its request and returns at once, and the
 * results of the posted calls are discarded. Any outcome has to come from the manager's own engine
 * callbacks. queryExitGame is the exception: it runs on the caller's thread and returns 1 or 0
 * directly.
 */
package org.welvavan;

import android.os.Handler;
import android.os.Looper;

/** Runs the engine's requests on the UI thread. */
public class PlatformHandler extends Handler {
	public PlatformHandler() { super(Looper.getMainLooper()); }

	public void accountLogin(PlatformSDKManager manager) { post(manager::accountLogin); }
	public void changeAccount(PlatformSDKManager manager) { post(manager::changeAccount); }
	public void enterCenter(PlatformSDKManager manager) { post(manager::enterCenter); }
	public void enterAccountManager(PlatformSDKManager manager) { post(manager::enterAccountManager); }
	public void submitExtendData(PlatformSDKManager manager, String data) { post(() -> manager.submitExtendData(data)); }
	public void asynPay(PlatformSDKManager manager, String productName, int amount, String extraInfo) { post(() -> manager.asynPay(productName, amount, extraInfo)); }
	public void OpenCustomURL(PlatformSDKManager manager, String URL, boolean bExitGame) { post(() -> manager.openURL(URL, bExitGame)); }
	public void installPackage(PlatformSDKManager manager, String filePath) { post(() -> manager.installPackage(filePath)); }
	public int queryExitGame(PlatformSDKManager manager) { return manager.queryExitGame() ? 1 : 0; }
}
