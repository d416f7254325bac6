// Stand-in for Lenovo's game SDK: local accounts; payments answer unpaid unless a test sets paid.
package com.lenovo.game;

import android.util.Log;
import java.util.UUID;

/**
 * Login names players from a local counter; pay only logs and returns the static paid flag.
 */
public class LenovoGameSDK {
	public static boolean paid;
	public static String user, token;
	private static int player;

	public static boolean init() {
		player = 0;
		user = token = null;
		return true;
	}

	public static boolean login(boolean next) {
		if (next || player == 0) player++;
		user = "player" + player;
		token = UUID.randomUUID().toString();
		return true;
	}

	public static void userCenter() { Log.i("LenovoGameSDK", "user centre of " + user); }
	public static void submitData(String data) { Log.i("LenovoGameSDK", "player data: " + data); }

	public static boolean pay(String orderId, String productName, int amount) {
		Log.i("LenovoGameSDK", "pay " + orderId + " " + productName + " " + amount + (paid ? ": paid" : ": unpaid"));
		return paid;
	}
}
