/*
 * Hosts the game and hands its lifecycle to one platform manager, built in onCreate from the
 * installed version name. Each callback runs the superclass step first and then the manager's SDK
 * step. The exception is onDestroy, which deinitializes the SDK before the activity itself is torn
 * down.
 */
package org.welvavan;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class GameActivity extends Activity {
	private PlatformSDKManager manager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			manager = PlatformSDKManager.create(this, getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		manager.initSDK();
	}

	@Override
	protected void onPause() {
		super.onPause();
		manager.onPauseSDK();
	}

	@Override
	protected void onResume() {
		super.onResume();
		manager.onResumeSDK();
	}

	@Override
	protected void onStop() {
		super.onStop();
		manager.onStopSDK();
	}

	@Override
	protected void onDestroy() {
		manager.deinitSDK();
		super.onDestroy();
	}
}
