/*
 * Selects a platform SDK implementation from the channel id resource and exposes it to native code
 * through static entry points. create stores the activity, version and channel id and builds the
 * shared instance; initSDK then sets up the network manager, the PlatformHandler and the cache
 * path, and reports the channel to native code. Most static call* methods forward to the handler
 * together with that instance, returning -1 or a fallback value when create has not run.
 */
package org.welvavan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.phonepadgames.firepiece.lenovo.R;

import java.io.File;

public abstract class PlatformSDKManager {
	
	private static final String					TAG					= "PlatformSDKManager";
	//Version string of the client package
	private static String VERSION = "";
	/**
	 * Assigned only in initSDK, while the static call* wrappers dereference it, so initSDK must
	 * run on the created instance before any of them.
	 */
	protected PlatformHandler 					mHandler;
	public static NetworkManager 				networkManager;
	/**
	 * Stays 0 until create parses the chanel_id resource; initSDK passes it to SetPlatformType.
	 */
	protected static int 						CUR_CHANEL_ID		= 0;
	/**
	 * Holds the external cache directory path, or an empty string when ExternalStorage returns
	 * null; getPublicPathByPlatform returns it as is.
	 */
	private static String						sdcardPath;
	/**
	 * Null until create runs, which is the case every static wrapper checks before using it; each
	 * create call replaces it.
	 */
	private static PlatformSDKManager			instance;

	public static Context 						mainContext;

	abstract public int	accountLogin();
	abstract public int changeAccount();
	abstract public int enterCenter();
	abstract public int enterAccountManager();
	abstract public String getSessionId();
	abstract public int asynPay(String productName, int amount, String extraInfo);
	  
    protected static native void SetPlatformType(int platType);
    protected static native void SetInitSDKState(int isInit);
    protected static native void NotifyEvent(int type, String description);
    protected static native void SetUsername(String name);
    
	
	/**
	 * Reads mainContext, so create must have run first; the handler and network manager made here
	 * are shared by all later static calls.
	 */
	public void initSDK() {
		networkManager = new NetworkManager(mainContext);
		mHandler = new PlatformHandler();
		File cachePath = ExternalStorage.getSDCacheDir(mainContext);
		if(cachePath != null){
			sdcardPath = cachePath.getPath();
		}else{
			sdcardPath = "";
		}
		
		Log.d(TAG, "SDCARD PATH:" + sdcardPath);

		//Set the platform type
		SetPlatformType(CUR_CHANEL_ID);
		UMengManager.initSDK(mainContext);
	}
	
	public void deinitSDK() {
		
		Log.d(TAG, "deinitSDK: please override me!");
	}
	
	public void onPauseSDK() {
		UMengManager.onPauseSDK();
	}

	public void onResumeSDK() {
		UMengManager.onResumeSDK();
	}
	
	public void onStopSDK() {
		Log.d(TAG, "onStopSDK: please override me!");
	}
	
	public void submitExtendData(String data) {

	}
	
	public boolean queryExitGame(){
		return false;
	}
	

	public boolean isLogin(){
		Log.d(TAG, "Please overide me: isLogin");
		return false;
	}
	public static PlatformSDKManager create(Activity activity, String version){
		mainContext = activity;
		//The client side package number record
		VERSION = version;
		//Get local channel_id
		// Throws NumberFormatException if the chanel_id resource is not an integer. The parsed
		// value also goes to native code in initSDK.
		CUR_CHANEL_ID = Integer.parseInt(activity.getString(R.string.chanel_id));
		// A chanel_id of 8 builds LenovoSDKManager; any other integer, such as 0, falls back to
		// NoneSDKManager.
		switch (CUR_CHANEL_ID) {
			case 8:
				instance = new LenovoSDKManager();
				break;
			default:
				instance = new NoneSDKManager();
				break;
		}
		return instance; 
	}
	
	/**
	 * Returns the static instance from the last create call, which need not be the object this is
	 * called on.
	 */
	public PlatformSDKManager getManager(){
		return instance;
	}
	
	/**
	 * Returns -1 when no instance exists, otherwise 0 once the request is handed to the handler;
	 * the 0 says nothing about whether the login itself succeeds.
	 */
	public static int callAccountLogin(){
		if(instance == null){
			return -1;
		}
		instance.mHandler.accountLogin(instance);
		return 0;
	}
	
	public static String callGetSessionId(){
		return instance == null ? null : instance.getSessionId();
	}
	public static int callQueryExitGame(){

		// Yields 0 when there is no instance, otherwise whatever int the handler computes from the
		// instance.
		return instance == null ? 0 : instance.mHandler.queryExitGame(instance);
	}

	public static int callSubmitExtendData(String data) {
		if (instance == null) {
			return -1;
		} else {
			instance.mHandler.submitExtendData(instance, data);
			return 0;
		}
	}

	public static boolean callIsLogin(){
		return instance == null ? false : instance.isLogin();
	}
	
	public static int callChangeAccount(){
		if(instance == null){
			return -1;
		}
		instance.mHandler.changeAccount(instance);
		return 0;
	}
	
	public static int callAsynPay(String productName, int amount, String extraInfo){
		if(instance == null){
			return -1;
		}
		instance.mHandler.asynPay(instance, productName, amount, extraInfo);
		return 0;
	}
	
	public static int callEnterCenter(){
		if(instance == null){
			return -1;
		}
		instance.mHandler.enterCenter(instance);
		return 0;
	}
	
	public static int callAccountManager(){
		if(instance == null){
			return -1;
		}
		instance.mHandler.enterAccountManager(instance);
		return 0;
	}

	public static void OpenCustomURL(String URL, boolean bExitGame)
	{
		if(instance == null)
		{
			return;
		}
		instance.mHandler.OpenCustomURL(instance, URL, bExitGame);
	}

	//Open a URL in an external viewer, optionally quitting the game
	public void openURL(String URL, boolean bExitGame)
	{
		Log.i(TAG, "openURL:" + URL + "\u662f\u5426\u9000\u51fa\uff1a" + bExitGame);
		((Activity)mainContext).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)));
		// After the viewer is started, finish closes the activity and System.exit(0) ends the
		// whole process.
		if(bExitGame)
		{
			((Activity)mainContext).finish();
			System.exit(0);
		}
		   
	}
	//Install a client package
	public int installPackage(String filePath)
	{
		Log.i(TAG, "installPackage:" + filePath);
        PackageUtil.promptInstall(filePath, (Activity)mainContext);
        
        return 0;
	}
	//Restart existing processes
	public static  String restartApp()
	{
		// Always returns "Success"; restart failures are not reported through the result.
		String packageName = mainContext.getPackageName();
		Log.i(TAG, "restartApp package name:" + packageName);
		PackageUtil.restartPendingActivityByPackage(packageName, (Activity)mainContext);
		return "Success";
	}
	public static String installPackageByPlatform(String filePath)
	{
		Log.i(TAG, "installPackageByPlatform:" + filePath);
        // The install prompt is shown even when no instance exists; only the handler step and the
        // "Success" result depend on it.
        PackageUtil.promptInstall(filePath, (Activity)mainContext);
        
		if(instance == null){
			return "Fail";
		}
		instance.mHandler.installPackage(instance, filePath);
		return "Success";
	}
	//Get the public directory path
	public static String getPublicPathByPlatform()
	{
		Log.i(TAG, "getPublicPathByPlatform:"+sdcardPath);
		return sdcardPath;
	}
	/*******************************NetworkInfo***********************************/
	public static boolean checkNetwork() {
		// networkManager is null until initSDK runs, so these network queries need initSDK first.
		return networkManager.checkNetwork();
	}
	public static boolean isConnect() {
		return networkManager.isConnect();
	}
	public static int getCurrentNetworkType() {
		return networkManager.getCurrentNetworkType();
	}
	public static boolean isWifiAvalible() {
		return networkManager.isWifiAvalible();
	}
	public static boolean isMobileAvalible() {
		return networkManager.isMobileAvalible();
	}
	
	//Access to the client package version number
	public static String GetVersionString()
	{
		return VERSION;
	}
}
