/*
 * Bridges a Cocos2d-x Lua game to a channel SDK reached through the ChannelApi singleton, and adds
 * device and network helpers. setActivity must run first, because nearly every method uses the
 * shared static activity. Lua registers numeric function handles through setCallBack (and passes
 * one to init). Results go back to Lua as JSON strings such as {"resultCode":1}, posted to the GL
 * thread by callbackScript. onCreate starts channel initialisation, and a successful init sets
 * INIT_FLAG, which login, logout, uploadUserInfo and charge check before they do anything. The
 * lifecycle methods pass activity events on to the channel SDK.
 */
package com.brarirex.qztx.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.WebSettings;

import com.velvonex.api.ChannelApi;
import com.velvonex.base.bean.Order;
import com.velvonex.base.bean.Role;
import com.velvonex.base.bean.UserInfo;
import com.velvonex.core.callback.ExitListener;
import com.velvonex.core.callback.InitListener;
import com.velvonex.core.callback.LoginListener;
import com.velvonex.core.callback.LogoutListener;
import com.velvonex.core.callback.PayListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so one activity and one set of Lua handles are shared across the whole
 * process. A later setActivity call replaces the activity that every method uses.
 */
public class SDK {

	private static final String TAG = "SDK";

    /**
     * Null until setActivity runs. Methods that wrap their body in try/catch only print the
     * NullPointerException, but unwrapped ones such as getPackageName or getNetworkState throw it
     * to the caller.
     */
    private static Cocos2dxActivity sActivity = null;
    
    /**
     * Cached copies that getChannelID and getGameChannelID overwrite on every call; they stay null
     * until the first call.
     */
    public static String CHANNEL_ID;
    public static String GAME_CHANNEL_ID;
    /**
     * Set true only in initSuccess and false in initFail. While it is false, login, logout,
     * uploadUserInfo and charge return without touching ChannelApi and send nothing back to Lua.
     */
    private static boolean INIT_FLAG = false;
    /**
     * Lua function handles stored by setCallBack; they stay 0 until then. LOGOUT_CALLBACK receives
     * both logout results and the success of exitGame.
     */
    public static int LOGIN_CALLBACK = 0;
    public static int LOGOUT_CALLBACK = 0;
    public static int CHARGE_CALLBACK = 0; 
    
	/**
	 * getPlatID returns PLAT_ID, while APP_ID is only printed by getAppID; the returned app id
	 * comes from ChannelApi.
	 */
	public static String PLAT_ID = "19000";
	public static String APP_ID = "100000436";
	
	//网络状态
	public static  int  NETWORN_NONE = 0;
	public static final int NETWORN_WIFI = 1;
	public static final int NETWORN_2G = 2;
	public static final int NETWORN_3G = 3;
	public static final int NETWORN_4G = 4;
	public static final int NETWORN_5G = 5;
	public static final int NETWORN_MOBILE = 6;
    
	/**
	 * Holds the last result of getNetworkState. When the active network is neither mobile nor
	 * Wi-Fi, that method returns this value unchanged from the previous call, or 0 if there was
	 * none.
	 */
	public static int netType = 0;
	
    public static void setActivity(Cocos2dxActivity activity) {
        sActivity = activity;
    }
    
	/**
	 * Posts the call to the GL thread, where the Cocos2d-x Lua state runs, so the Lua function
	 * runs later and not before this method returns. functionID is one of the handles from
	 * setCallBack or the one passed to init.
	 */
	public static void callbackScript(final int functionID, final String jsonStr) {
		sActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(functionID, jsonStr);
			}
		});
	}
	
	/**
	 * Called only from initSuccess, on whatever thread ChannelApi uses for that listener; it is
	 * never called when init fails.
	 */
	public interface OnSdkInited {
		void onSuccess();
	}

    /**
     * Runs ChannelApi.init on the UI thread and returns at once. On failure it shows a blocking
     * dialog whose only way out ends the process. On success it sets INIT_FLAG, runs callBack, and
     * only then installs the logout listener, so logout results cannot reach Lua before init
     * succeeds.
     */
    public static void initSdk(final OnSdkInited callBack) {
		try {
			System.out.println("Sdk=== initSdk 1 :  ");
			sActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					System.out.println("Sdk=== initSdk 2 :  ");
					ChannelApi.getInstance().init(sActivity, new InitListener() {
						@Override
						public void initFail(int i, String s) {
							System.out.println("Sdk=== initSdk 5 :  ");
							// Keeps the gated calls inert even if an earlier init attempt had
							// succeeded.
							INIT_FLAG = false;
							AlertDialog.Builder builder = new AlertDialog.Builder(sActivity);
							builder.setTitle("初始化失败");
							builder.setMessage("检测到您的设备当前网络不稳定，请检查网络设置后重新进入游戏。");
							builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// finish closes the activity and System.exit(0) then ends the
									// whole process, so the game has to be started again.
									sActivity.finish();
									System.exit(0);
								}
							});
							final AlertDialog alertDialog = builder.create();
							// With cancel turned off, the back key cannot dismiss the dialog, so
							// the button is the only way out.
							alertDialog.setCancelable(false);
							alertDialog.show();
						}

						@Override
						public void initSuccess() {
							INIT_FLAG = true;
							System.out.println("Sdk=== initSdk 3 :  ");
							// A null callBack is allowed; init still completes and the logout
							// listener is still installed.
							if(callBack != null){
								callBack.onSuccess();
							}
							System.out.println("Sdk=== initSdk 4 :  ");
							//获取注销回调
							ChannelApi.getInstance().setLogoutListener(new LogoutListener() {
								@Override
								public void onLogoutSuccess() {
									try{
										JSONObject object = new JSONObject();
										// resultCode is 1 for a successful logout and 0 for a
										// failed one, and both go to the same Lua handle.
										object.put("resultCode", 1);
										callbackScript(LOGOUT_CALLBACK, object.toString());
									}catch(Exception e){

									}
								}

								@Override
								public void onLogoutFail() {
									try{
										JSONObject object = new JSONObject();
										object.put("resultCode", 0);
										callbackScript(LOGOUT_CALLBACK, object.toString());
									}catch(Exception e){

									}
								}
							});
						}
					});
				}
			});
		} catch (Exception e) {
			// Only catches exceptions thrown while posting the Runnable, for example when
			// sActivity is null; an exception inside the Runnable is not caught here.
			e.printStackTrace();
		}
	}
    
    /**
     * ChannelApi.onCreate is called before initSdk, so the channel sees the create event before
     * init. Unlike the other forwarders, this method has no try/catch, so its exceptions reach the
     * caller.
     */
    public static void onCreate(OnSdkInited callBack){
    	System.out.println("Sdk=== onCreate 1 :  ");
        ChannelApi.getInstance().onCreate(sActivity);
        initSdk(callBack);
    }
    
    /**
     * Each of the lifecycle forwarders below calls the ChannelApi method of the same name with
     * sActivity and only prints any exception, so a failure in the channel SDK never stops the
     * activity callback.
     */
    public static void onDestroy(){
    	try{
			ChannelApi.getInstance().onDestroy(sActivity);
		}catch(Exception e){
			e.printStackTrace();
		}
    }
    
    public static void onStop(){
    	try{
			ChannelApi.getInstance().onStop(sActivity);
		}catch(Exception e){
			e.printStackTrace();
		}
    }
    
    public static void onStart(){
    	try{
			ChannelApi.getInstance().onStart(sActivity);
		}catch(Exception e){
			e.printStackTrace();
		}
    }
    
    /**
     * Passes the permission results on unchanged, so the channel SDK can react to permissions it
     * requested itself.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        try{
        	System.out.println("SDK.onRequestPermissionsResult -------------- 111111111111111");
			ChannelApi.getInstance().onRequestPermissionsResult(sActivity,requestCode,permissions,grantResults);
		}catch(Exception e){
			System.out.println("SDK.onRequestPermissionsResult -------------- 222222222222222222");
			e.printStackTrace();
		}
    }
    
    public static void onRestart(){
    	try{
			ChannelApi.getInstance().onRestart(sActivity);
		}catch(Exception e){
			e.printStackTrace();
		}
    }
    
    public static void onActivityResult(int requestCode, int resultCode, Intent data){
    	try {
			ChannelApi.getInstance().onActivityResult(sActivity, requestCode, resultCode, data);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Does nothing; the state bundle is not passed on to ChannelApi.
     */
    public static void onSaveInstanceState(Bundle outState){
    	
    }
    
    public static void onResume(){
    	try {
			ChannelApi.getInstance().onResume(sActivity);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    public static void onPause(){
    	try {
			ChannelApi.getInstance().onPause(sActivity);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Does nothing; focus changes are not passed on.
     */
    public static void onWindowFocusChanged(boolean hasFocus){
    	
    }
    
    public static void onConfigurationChanged(Configuration newConfig){
    	try {
			ChannelApi.getInstance().onConfigurationChanged(sActivity,newConfig);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    public static void onNewIntent(Intent intent){
    	try {
			ChannelApi.getInstance().onNewIntent(sActivity,intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Does not touch ChannelApi. It posts to the UI thread, which then posts to the GL thread
     * through callbackScript, and reports {"resultCode":1,"sdkVersionInfo":"target26"} to
     * initCallBack whatever the real init state is.
     */
    public static void init(final int initCallBack){
    	System.out.println("Sdk=== init  :  ");
    	try{
			sActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try{
						System.out.println("Sdk=== init 11 :  ");
						JSONObject object = new JSONObject();
						object.put("resultCode", 1);
						object.put("sdkVersionInfo", "target26");
						callbackScript(initCallBack, object.toString());
					}catch(Exception e){
						System.out.println("Sdk=== init 22 :  ");
						e.printStackTrace();
					}
				}
			});
		}catch(Exception e){
			e.printStackTrace();
		}
    }

    /**
     * Only logs a line; no user center is opened.
     */
    public static void openSdkUserCenter(){
        System.out.println("openSdkUserCenter");
    }
    
    /**
     * Only logs a line; nothing is returned or sent back to Lua.
     */
    public static void getSdkPlayerInfo(){
        System.out.println("getSdkPlayerInfo");
    }
    
    /**
     * If INIT_FLAG is false, this returns without any callback, so Lua waits with no reply. On
     * success, Lua gets resultCode 1, the authorizeCode and four ids, each read fresh from the
     * getters at that moment; on failure it gets only resultCode 0, and the error code and message
     * are dropped.
     */
    public static void login(){
		System.out.println("Sdk=== login 1 :  ");
    	try{
			if(INIT_FLAG){
				sActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						System.out.println("Sdk=== login 2 :  ");
						ChannelApi.getInstance().login(new LoginListener() {
							@Override
							public void onLoginSuccess(String authorizeCode) {
								System.out.println("login success");
								try{
									JSONObject object = new JSONObject();
									object.put("resultCode", 1);
									object.put("authorizeCode", authorizeCode);
									// getGameID returns a fixed string, while the other three ids
									// are looked up through ChannelApi.
									object.put("game_id", getGameID());
									object.put("channel_id", getChannelID());
									object.put("game_channel_id", getGameChannelID());
									object.put("app_id", getAppID());
									callbackScript(LOGIN_CALLBACK, object.toString());
								}catch(Exception e){

								}
							}

							@Override
							public void onLoginFail(int i, String s) {
								System.out.println("login fail");
								try{
									JSONObject object = new JSONObject();
									object.put("resultCode", 0);
									callbackScript(LOGIN_CALLBACK, object.toString());
								}catch(Exception e){

								}
							}
						});
					}
				});
			}
		}catch(Exception e){
			e.printStackTrace();
		}
    }
    
    /**
     * Unlike login, this calls ChannelApi on the caller's thread. The result reaches Lua only
     * through the listener that initSdk installed.
     */
    public static void logout(){
        System.out.println("logout : ");
    	try{
			if(INIT_FLAG){
				ChannelApi.getInstance().logout();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
    }
    
    /**
     * Not gated by INIT_FLAG. On exitSuccess it sends resultCode 1 to LOGOUT_CALLBACK and then
     * finishes the activity; exitCancel sends nothing, so Lua gets no reply when the user cancels.
     */
    public static void exitGame(){
    	try{
			ChannelApi.getInstance().exit(sActivity, new ExitListener() {
				@Override
				public void exitSuccess() {
					try{
						JSONObject object = new JSONObject();
						object.put("resultCode", 1);
						callbackScript(LOGOUT_CALLBACK, object.toString());
					}catch(Exception e){

					}
					sActivity.finish();
				}

				@Override
				public void exitCancel() {

				}
			});
		}catch(Exception e){
			e.printStackTrace();
		}
    }
    
    /**
     * Builds a UserInfo from the JSON that Lua passes in and hands it to ChannelApi. A missing key
     * becomes "" through optString. Malformed JSON throws, and the empty catch hides it, so
     * ChannelApi is never told. This runs on the caller's thread and is not gated by INIT_FLAG.
     */
    public static void loginRsp(final String str){
    	System.out.println("loginRsp : ");
    	try{
    		JSONObject json = new JSONObject(str);
    		UserInfo userInfo = new UserInfo();
			System.out.println("Sdk=== loginRsp  1:  "+json.optString("user_id"));
			System.out.println("Sdk=== loginRsp  2:  "+json.optString("unique_id"));
			System.out.println("Sdk=== loginRsp  3:  ");
    		userInfo.setUserId(json.optString("user_id"));
    		userInfo.setUniqueId(json.optString("unique_id"));
			userInfo.setAccessToken(json.optString("access_token"));
    		ChannelApi.getInstance().onLoginResponse(userInfo);
    	}catch(Exception e){}
    }
    
    /**
     * Expects JSON such as {"type":1,"server_id":"s1","role_level":30,...}. optInt turns a missing
     * number into 0. Only type 1, 2 or 3 is passed on to uploadRoleInfo; any other type, including
     * a missing one (0), returns without uploading.
     */
    public static void uploadUserInfo(final String str){
    	System.out.println("uploadUserInfo : "+str);
    	try{
			if(INIT_FLAG){
				sActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							JSONObject json = new JSONObject(str);
							int type = json.optInt("type");
							String server_id = json.optString("server_id");
							String server_name = json.optString("server_name");
							String role_id = json.optString("role_id");
							String role_name = json.optString("role_name");
							int role_level = json.optInt("role_level");
							int role_vip = json.optInt("role_vip");
							int role_diamond = json.optInt("role_diamond");
							String role_guild = json.optString("role_guild");
							int create_time = json.optInt("create_time");
							int update_time = json.optInt("update_time");
							System.out.println("server_name :\" " + server_name + "\"");
							Role role = new Role();
							role.setServerId(server_id);
							role.setServerName(server_name);
							role.setRoleId(role_id);
							role.setRoleName(role_name);
							role.setRoleLevel(role_level);
							// Rebirth level, server start time and combat power are always sent as
							// 0, and server_id fills both the server id and the specific server
							// id.
							role.setRebirthLevel(0);
							role.setVipLevel(role_vip);
							role.setBalance(role_diamond);
							role.setPartyName(role_guild);
							role.setRoleCreateTime(create_time);
							role.setRoleUpdateTime(update_time);
							role.setSpecificServerId(server_id);
							role.setServerStartTime(0);
							role.setCombatPower(0);
				        	if (type == 1) {
								ChannelApi.getInstance().uploadRoleInfo(role, 1);
				        	} else if (type == 2) {
								ChannelApi.getInstance().uploadRoleInfo(role, 2);
				        	} else if (type == 3) {
								ChannelApi.getInstance().uploadRoleInfo(role, 3);
				        	} else {
				        		return;
				        	}
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}
				});
			}
		}catch(Exception e){
			e.printStackTrace();
		}
    }
    
    /**
     * Parses the order JSON on the UI thread and starts ChannelApi.pay. realPayMoney is read as an
     * int and goes into setMoney unchanged, and payInfo becomes the product description. The
     * payment result goes to CHARGE_CALLBACK as resultCode 1 or 0. A JSON error is only printed,
     * so Lua gets no reply.
     */
    public static void charge(final String str){
    	System.out.println("charge : "+str);
    	try{
			if(INIT_FLAG){
				sActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try{
							JSONObject json = new JSONObject(str);
							String orderid = json.optString("orderId");
							String roleuid = json.optString("roleUid");
							String rolename = json.optString("roleName");
							String serverid = json.optString("serverId");
							String productname = json.optString("productName");
							String productid = json.optString("productID");
							String payinfo = json.optString("payInfo");
							int productcount = json.optInt("productCount");
							int realpaymoney = json.optInt("realPayMoney");
							String notifyurl = json.optString("notifyUrl");
							String extradata = json.optString("extraData");
							Order order = new Order();
							order.setMoney(realpaymoney);
							order.setCpOrderId(orderid);
							order.setProductId(productid);
							order.setProductName(productname);
							order.setProductCount(productcount);
							order.setProductDescription(payinfo);
							order.setNotifyUrl(notifyurl);
							// The product type is always 1, whatever the JSON contains.
							order.setProductType(1);
							order.setPayExtraData(extradata);

							ChannelApi.getInstance().pay(order, new PayListener() {
								@Override
								public void paySuccess(String s) {
									try{
										JSONObject object = new JSONObject();
										object.put("resultCode", 1);
										callbackScript(CHARGE_CALLBACK, object.toString());
									}catch(Exception e){

									}
								}

								@Override
								public void payFail() {
									try{
										JSONObject object = new JSONObject();
										object.put("resultCode", 0);
										callbackScript(CHARGE_CALLBACK, object.toString());
									}catch(Exception e){

									}
								}
							});
						}catch(Exception e){
							e.printStackTrace();
						}
					}});
			}
		}catch(Exception e){
			e.printStackTrace();
		}
    }
    
    /**
     * The printed APP_ID and the returned value can differ, because the return value comes from
     * ChannelApi.getAppId.
     */
    public static String getAppID(){
    	System.out.println("Sdk=== getAppID  :  "+APP_ID);
		return ChannelApi.getInstance().getAppId(sActivity);
    }
    
	public static String getPlatID(){
		System.out.println("Sdk=== PLAT_ID  :  "+PLAT_ID);
		return PLAT_ID;
    }
    
	/**
	 * Asks ChannelApi on every call and overwrites CHANNEL_ID, so the cached field always reflects
	 * the latest call.
	 */
	public static String getChannelID(){
		CHANNEL_ID = ChannelApi.getInstance().getChannelId(sActivity);
		System.out.println("Sdk=== CHANNEL_ID  :  "+CHANNEL_ID);
		return CHANNEL_ID;
    }

	/**
	 * Same pattern as getChannelID, but it reads ChannelApi.getPackageId into GAME_CHANNEL_ID.
	 */
	public static String getGameChannelID(){
		GAME_CHANNEL_ID = ChannelApi.getInstance().getPackageId(sActivity);
		System.out.println("Sdk=== GAME_CHANNEL_ID  :  "+GAME_CHANNEL_ID);
		return GAME_CHANNEL_ID;
    }

	public static String getGameID(){
		System.out.println("Sdk=== getGameID  :  ");
		return "55848";
    }
    
    public static void uploadConsumeInfo(final String str){
    	System.out.println("uploadConsumeInfo : "+str);
    	
    }
    
    /**
     * Must run before any login, logout, exit or pay result arrives; otherwise those results are
     * sent to handle 0.
     */
    public static void setCallBack(int login, int logout, int charge){
        LOGIN_CALLBACK = login;
        LOGOUT_CALLBACK = logout;
        CHARGE_CALLBACK = charge;
    }
    
    /**
     * Returns the ANDROID_ID string, or "" if anything throws, including when sActivity is null.
     */
    public static String getDeviceId(){
    	try{
    		return Settings.System.getString(sActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
		}catch(Exception e){
    		return "";
		}
    }
    
    /**
     * Returns the status bar height in pixels only on API 28 and above when the system dimen
     * exists; below API 28 it always returns 0.
     */
    public static int getStatusBarHeight(){
    	int resourceId = sActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P){
		}else{
			if(resourceId > 0){
				return sActivity.getResources().getDimensionPixelSize(resourceId);
			}
		}
		return 0;
    }
    
    /**
     * 获取包名
     * @return
     */
	public static String getPackageName() {
		return sActivity.getPackageName();
	}
	
	/**
	 * Has an empty body, so no permission is checked.
	 */
	public static void checkPemission() {
	}
	
  	/**
  	 * Only logs; neither requestCode nor permission is used.
  	 */
  	public static void checkPermission(int requestCode, String permission) {
  		System.out.println("checkPermission");
  	}
  	
	/**
	 * Has an empty body; nothing is requested.
	 */
	public static void checkOnePermission(int requestCode, String permission) {
	}
	
	/**
	 * 获取IMEI
	 * @return
	 */
	public static String getIMEI() {
		// Always returns an empty string; no device identifier is read.
		return "";
	}
	
	/**
	 * 获取android设备型号
	 * @return
	 */
	public static String getPhoneType() {
		// Returns the device model string from the build properties, the same value that
		// getDeviceName returns.
		return android.os.Build.MODEL;
	}
	
	/**
	 * 获取版本名称
	 * @return
	 */
	public static String getVersionName() {
		// Stays "" if the package lookup throws NameNotFoundException; flags 0 ask for no extra
		// package data.
		String versionName = "";
		try {
			PackageManager packageManager = sActivity.getPackageManager();  
	        // getPackageName()获取包名;  0获取版本信息  
	        PackageInfo packInfo = packageManager.getPackageInfo(sActivity.getPackageName(), 0);  
	        versionName = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionName;
	}
	
	
	/**
	 * 获取网络状态
	 * @return
	 */
	public static int getNetworkState() {  
        //获取ConnectivityManager实例对象
		ConnectivityManager connectivityManager = (ConnectivityManager) sActivity.getSystemService(Context.CONNECTIVITY_SERVICE);  
		// A missing ConnectivityManager or no active network gives NETWORN_NONE and also stores it
		// in netType.
		if (connectivityManager == null) { 
			netType = NETWORN_NONE;
			return NETWORN_NONE;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();  
        if(networkInfo == null) {  
        	netType = NETWORN_NONE; 
        	return NETWORN_NONE;
        }
        int nType = networkInfo.getType();  
        if(nType == ConnectivityManager.TYPE_MOBILE){  
	        int nSubType = networkInfo.getSubtype();  
	        TelephonyManager mTelephony = (TelephonyManager) sActivity.getSystemService(Context.TELEPHONY_SERVICE);  
	        // A missing TelephonyManager gives NETWORN_NONE even though a mobile network is
	        // active.
	        if(mTelephony == null) { 
	        	netType = NETWORN_NONE;
	        	return NETWORN_NONE;
	        }
	        // The roaming checks only matter for LTE, HSPAP and IDEN, and every subtype that
	        // matches no list falls to the final else. For example, LTE while roaming fails this
	        // test, is in neither the 3G nor the 2G list, and still ends up as NETWORN_4G; unknown
	        // subtypes do the same.
	        if(nSubType == TelephonyManager.NETWORK_TYPE_LTE 
	        		&& !mTelephony.isNetworkRoaming()){
	        	netType = NETWORN_4G; 
	        } else if (nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 
	        		|| nSubType == TelephonyManager.NETWORK_TYPE_UMTS 
	        		|| nSubType == TelephonyManager.NETWORK_TYPE_HSDPA 
	        		|| nSubType ==TelephonyManager.NETWORK_TYPE_HSPA 
	        		|| nSubType == TelephonyManager.NETWORK_TYPE_EVDO_A //电信的3g(EVDO)
	        		|| nSubType == TelephonyManager.NETWORK_TYPE_HSUPA 
	        		|| nSubType == TelephonyManager.NETWORK_TYPE_EVDO_B //电信的3g(EVDO)
	        		|| nSubType == TelephonyManager.NETWORK_TYPE_EHRPD //电信的3g(EVDO)
	        		|| (nSubType == TelephonyManager.NETWORK_TYPE_HSPAP 
       				&& !mTelephony.isNetworkRoaming())){
	        	netType = NETWORN_3G;
	        } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
	                || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
	                || nSubType == TelephonyManager.NETWORK_TYPE_CDMA
	                || nSubType == TelephonyManager.NETWORK_TYPE_1xRTT
	                || (nSubType == TelephonyManager.NETWORK_TYPE_IDEN 
	               && !mTelephony.isNetworkRoaming())){
	        	netType = NETWORN_2G;
	        } else {
	        	netType = NETWORN_4G;
	        }
        }else if(nType == ConnectivityManager.TYPE_WIFI){
        	netType = NETWORN_WIFI;
        }
        return netType;
	}
	//获取设备名称
	public static String getDeviceName(){
		System.out.println("getDeviceName :  ");
		String deviceName = Build.MODEL;
		Log.d("Device Name", deviceName);
		return deviceName;
	}

	/**
	 * Checks Wi-Fi before mobile, so a Wi-Fi connection that is connected or connecting gives
	 * NETWORN_WIFI even when the active network is mobile. Unlike getNetworkState, it reads the
	 * subtype from the active network, not from mobileInfo, and an unknown subtype gives
	 * NETWORN_NONE instead of 4G.
	 */
	public static int getNetworkState2() {
		ConnectivityManager connManager = (ConnectivityManager) sActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connManager == null)
		return NETWORN_NONE;
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
		// An active network that reports itself unavailable counts as no network.
		if (networkInfo == null || !networkInfo.isAvailable()) {
			return NETWORN_NONE;
		}
		NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiInfo != null) {
			NetworkInfo.State state = wifiInfo.getState();
			if (state != null)
			if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
				return NETWORN_WIFI;
			}
		}
		NetworkInfo mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileInfo != null) {
			NetworkInfo.State state = mobileInfo.getState();

			if (state != null) {
				if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    switch (networkInfo.getSubtype()) {
					// 2G
					case TelephonyManager.NETWORK_TYPE_CDMA: //电信2g
					case TelephonyManager.NETWORK_TYPE_EDGE: //移动2g
					case TelephonyManager.NETWORK_TYPE_1xRTT:
					case TelephonyManager.NETWORK_TYPE_IDEN:
						return NETWORN_2G; 
					// 3G
					case TelephonyManager.NETWORK_TYPE_UMTS:
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_EVDO_B: 
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
					case TelephonyManager.NETWORK_TYPE_HSPAP: 
						return NETWORN_3G;
					// 4G
					case TelephonyManager.NETWORK_TYPE_LTE:
						return NETWORN_4G; 
					default:
						break;
					}
				}
			}
		}
		return NETWORN_NONE;
	}


	/**
	 * Posts ChannelApi.showPrivacy to the UI thread without checking INIT_FLAG, and prints any
	 * exception on either thread.
	 */
	public static void showPrivacy(){
		System.out.println("showPrivacy");
		try{
			sActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try{
						ChannelApi.getInstance().showPrivacy();
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 获取userAgent
	 * @return
	 */
	public static String getUserAgent() {
		String userAgent = "";

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				userAgent = WebSettings.getDefaultUserAgent(sActivity);
			} catch (Throwable e) {
				userAgent = null;
			}
			if (userAgent == null) {
				userAgent = System.getProperty("http.agent");
			}
		} else {
			userAgent = System.getProperty("http.agent");
		}

		StringBuilder sb = new StringBuilder();
		if (!(userAgent == null || userAgent.length() == 0)) {
			for (int i = 0, length = userAgent.length(); i < length; i++) {
				char c = userAgent.charAt(i);
				// The upper bound also catches DEL (0x7f), not just characters outside ASCII.
				if (c <= '\u001f' || c >= '\u007f') {
					sb.append(String.format("\\u%04x", (int) c));
				} else {
					sb.append(c);
				}
			}
		}
		return sb.toString();
	}

  	/**
  	 * This is an instance method, so it needs an SDK object, unlike the rest of the class. "退出游戏"
  	 * ends the process with System.exit without finishing the activity, while "继续设置" only
  	 * dismisses the dialog.
  	 */
  	private void showMissingPermissionDialog(boolean ifShowStorgePermisssion) {
  		AlertDialog.Builder builder = new AlertDialog.Builder(sActivity);
  		builder.setTitle("权限获取");
  		builder.setMessage("为了游戏正常的更新运行，请允许此游戏获取存储权限");
  	
  		// 退出
  		builder.setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
  			public void onClick(DialogInterface dialog, int which) {
  				System.exit(0);
  			}
  		});
  	
  		// 设置
  		builder.setPositiveButton("继续设置", new DialogInterface.OnClickListener() {
  			public void onClick(DialogInterface dialog, int which) {
  			}
			
  		});
		
  		builder.show();
  	}
}
