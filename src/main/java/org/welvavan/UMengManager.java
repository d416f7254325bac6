/*
 * Wraps the UMeng game analytics agent in static calls. initSDK stores the context and starts the
 * agent with debug mode off; the pause and resume calls reuse that stored context, so initSDK must
 * come first.
 */
package org.welvavan;

import android.content.Context;

import com.umeng.analytics.game.UMGameAgent;

public class UMengManager
{
    public static Context mainContext;
    private static final String		TAG					= "UMengManager";

    public static void initSDK(Context context) {
        mainContext = context;
        UMGameAgent.setDebugMode(false);
        UMGameAgent.init(mainContext);
    }

    public static void onPauseSDK() {
        UMGameAgent.onPause(mainContext);
    }

    public static void onResumeSDK() {
        UMGameAgent.onResume(mainContext);
    }

    public static void enablePush(boolean enable) {
    }

    public static void isPushEnable() {
    }

    public static String getDeviceToken() {
        return ""; 
    }

	/**
	 * Passes the three values to UMGameAgent.pay unchanged.
	 */
	public static void pay(float money, float coin, int source){
		UMGameAgent.pay(money, coin, source);
	}
}
