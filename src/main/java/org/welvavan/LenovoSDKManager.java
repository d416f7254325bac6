/*
 * Connects the engine's account and payment requests to Lenovo's game SDK and reports each outcome
 * back through NotifyEvent, using the event codes below. A successful sign-in stores the SDK's
 * token, which then serves as both the session id and the login flag. Each payment gets a fresh
 * random order id, which is reported along with the result.
 */
package org.welvavan;

import com.lenovo.game.LenovoGameSDK;

/** The Lenovo channel: sign-in, user centre and payment through Lenovo's game SDK. */
public class LenovoSDKManager extends PlatformSDKManager {
	public static final int EVENT_LOGIN_SUCCESS = 1;
	public static final int EVENT_LOGIN_FAILED = 2;
	public static final int EVENT_PAY_SUCCESS = 3;
	public static final int EVENT_PAY_FAILED = 4;
	private String token;

	@Override
	public void initSDK() {
		super.initSDK();
		SetInitSDKState(LenovoGameSDK.init() ? 1 : 0);
	}

	/**
	 * When next is true, the SDK is asked for the following account. On success the engine gets
	 * SetUsername before the success event that carries the token. On refusal the previous token
	 * is kept, so isLogin keeps its earlier answer.
	 */
	private int login(boolean next) {
		if (!LenovoGameSDK.login(next)) {
			NotifyEvent(EVENT_LOGIN_FAILED, "sign-in refused");
			return -1;
		}
		token = LenovoGameSDK.token;
		SetUsername(LenovoGameSDK.user);
		NotifyEvent(EVENT_LOGIN_SUCCESS, token);
		return 0;
	}

	public int accountLogin() { return login(false); }
	public int changeAccount() { return login(true); }
	public int enterCenter() { LenovoGameSDK.userCenter(); return 0; }
	public int enterAccountManager() { return enterCenter(); }
	public String getSessionId() { return token; }
	public boolean isLogin() { return token != null; }
	public void submitExtendData(String data) { LenovoGameSDK.submitData(data); }

	public int asynPay(String productName, int amount, String extraInfo) {
		String orderId = UtilTool.getRandomUUID();
		boolean paid = LenovoGameSDK.pay(orderId, productName, amount);
		NotifyEvent(paid ? EVENT_PAY_SUCCESS : EVENT_PAY_FAILED, orderId);
		return paid ? 0 : -1;
	}
}
