/*
 * Robolectric tests that start GameActivity and drive PlatformSDKManager's static entry points the
 * way the engine would. They read engine-bound calls from the list that the Engine shadow records.
 * Work posted through PlatformHandler runs only once the main looper is idled, which is why most
 * checks read results through got. Each test starts a new activity, which clears the record and
 * runs the stub SDK's init again, so player numbering starts over.
 */
package org.welvavan;

import static android.net.ConnectivityManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.welvavan.PlatformSDKManager.*;

import android.app.*;
import android.content.*;
import android.net.*;
import android.os.*;
import com.lenovo.game.LenovoGameSDK;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PlatformSDKManagerTest {
	/**
	 * The record must be cleared before the build, because onCreate itself sends SetPlatformType
	 * and SetInitSDKState. The first test expects those two calls to be the whole record.
	 */
	private Activity start() {
		Engine.got.clear();
		return Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	/**
	 * back counts from the end: 1 is the newest engine call and 2 is the one before it. Idling
	 * first runs any posted work, so its calls are recorded before reading.
	 */
	private static String got(int back) {
		shadowOf(Looper.getMainLooper()).idle();
		return Engine.got.get(Engine.got.size() - back);
	}

	@Test
	public void startTellsEngineAndSetsPublicPath() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity activity = start();
		// The record holds exactly the two calls that onCreate triggers. Init state 1 follows from
		// the stub SDK's init returning true.
		assertEquals("[SetPlatformType 8, SetInitSDKState 1]", Engine.got.toString());
		assertEquals("1.0", GetVersionString());
		assertEquals(activity.getExternalCacheDir().getPath(), getPublicPathByPlatform());
		assertSame(activity, UMengManager.mainContext);
		assertEquals(0, callQueryExitGame());
		// With storage unmounted, ExternalStorage gives null, and the public path then comes back
		// as an empty string.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		start();
		assertEquals("", getPublicPathByPlatform());
	}

	@Test
	public void lifecycleReachesUMengAndManager() throws Exception {
		SharedPreferences umeng = Robolectric.buildActivity(GameActivity.class).setup().pause().stop().destroy().get().getSharedPreferences("umeng_general_config", 0);
		// Polls up to 500 times at 10 ms each, about five seconds, until the end time appears in
		// the preferences.
		for (int i = 0; i < 500 && umeng.getLong("a_end_time", 0) == 0; i++) Thread.sleep(10);
		String logs = ShadowLog.getLogsForTag("PlatformSDKManager").toString();
		assertTrue(umeng.getLong("a_end_time", 0) > 0 && logs.contains("onStopSDK") && logs.contains("deinitSDK"));
	}

	@Test
	public void openURLAndInstallStartViews() {
		Activity activity = start();
		OpenCustomURL("https://example.org/", false);
		// The URL request is posted through the handler, so got is called here only to idle the
		// main looper before the started activity is checked.
		got(1);
		assertTrue(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/")).filterEquals(shadowOf(activity).getNextStartedActivity()));
		// With bExitGame false, the activity has to keep running.
		assertFalse(activity.isFinishing());
		assertEquals("Success", installPackageByPlatform("/sdcard/game.apk"));
		// No idle happened since the install call, so the installer intent was started on the
		// calling thread.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("file:///sdcard/game.apk application/vnd.android.package-archive", intent.getData() + " " + intent.getType());
	}

	@Test
	public void restartAppSetsAlarmForLaunchIntentAndFinishes() {
		Activity activity = start();
		assertEquals("Success", restartApp());
		PendingIntent alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation;
		// The alarm must wrap the app's own launch intent, which resolves to GameActivity.
		assertEquals(GameActivity.class.getName(), shadowOf(alarm).getSavedIntent().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void networkCallsTellWifiMobileAndNone() {
		ShadowConnectivityManager manager = shadowOf(start().getSystemService(ConnectivityManager.class));
		// Robolectric's default connectivity has an active, connected mobile network and no
		// connected wifi.
		assertTrue(isConnect() && isMobileAvalible() && !isWifiAvalible());
		assertEquals(TYPE_MOBILE, getCurrentNetworkType());
		// Wifi counts as available only after a connected wifi NetworkInfo is registered. The
		// active network is still mobile.
		manager.setNetworkInfo(TYPE_WIFI, ShadowNetworkInfo.newInstance(null, TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(isWifiAvalible());
		// With no active network, checkNetwork and isConnect both turn false, and the type falls
		// back to -1.
		manager.setActiveNetworkInfo(null);
		assertFalse(checkNetwork() || isConnect());
		assertEquals(-1, getCurrentNetworkType());
	}

	@Test
	public void loginThenChangeAccountTellEngineUserAndToken() {
		start();
		// No token exists before the first login, so isLogin is false.
		assertFalse(callIsLogin());
		callAccountLogin();
		String first = got(1);
		// The newest call is the success event carrying the token that getSessionId now returns.
		// The call before it sets the username.
		assertEquals(first, "NotifyEvent 1 " + callGetSessionId());
		assertEquals("SetUsername player1", got(2));
		assertTrue(callIsLogin());
		// changeAccount advances the stub to the next player. That gives player2 and a new token,
		// so the success event differs from the first one.
		callChangeAccount();
		assertEquals(got(1), "NotifyEvent 1 " + callGetSessionId());
		assertNotEquals(first, got(1));
		assertEquals("SetUsername player2", got(2));
	}

	@Test
	public void payFailsUnpaidAndSucceedsPaid() {
		start();
		// The stub's paid flag decides the outcome: false gives event 4 and true gives event 3. In
		// both cases the event carries an 18-digit order id.
		LenovoGameSDK.paid = false;
		callAsynPay("Gem", 6, "x");
		assertTrue(got(1).matches("NotifyEvent 4 \\d{18}"));
		LenovoGameSDK.paid = true;
		callAsynPay("Gem", 6, "x");
		assertTrue(got(1).matches("NotifyEvent 3 \\d{18}"));
	}
}
