// Stand-in for the channel's sign-in and billing SDK (not rebuilt here). init and login succeed
// when the device has a connected network; pay answers unpaid unless a test sets it to pay; the
// ids are read from the app's manifest meta-data.
package com.velvonex.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velvonex.base.bean.Order;
import com.velvonex.base.bean.Role;
import com.velvonex.base.bean.UserInfo;
import com.velvonex.core.callback.ExitListener;
import com.velvonex.core.callback.InitListener;
import com.velvonex.core.callback.LoginListener;
import com.velvonex.core.callback.LogoutListener;
import com.velvonex.core.callback.PayListener;

import java.util.UUID;

public class ChannelApi {

    private static final ChannelApi instance = new ChannelApi();

    private Context context;
    private LogoutListener logoutListener;
    private UserInfo userInfo;
    private boolean payAnswer = false;
    public Role role;
    public int roleType;
    public Order order;

    public static ChannelApi getInstance() {
        return instance;
    }

    /** Only a test sets this: the stand-in answers unpaid until then. */
    public void setPayAnswer(boolean paid) {
        payAnswer = paid;
    }

    private boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private void lifecycle(String name, Activity activity) {
        context = activity;
        System.out.println("ChannelApi." + name);
    }

    public void onCreate(Activity activity) { lifecycle("onCreate", activity); }

    public void onStart(Activity activity) { lifecycle("onStart", activity); }

    public void onRestart(Activity activity) { lifecycle("onRestart", activity); }

    public void onResume(Activity activity) { lifecycle("onResume", activity); }

    public void onPause(Activity activity) { lifecycle("onPause", activity); }

    public void onStop(Activity activity) { lifecycle("onStop", activity); }

    public void onDestroy(Activity activity) { lifecycle("onDestroy", activity); }

    public void onNewIntent(Activity activity, Intent intent) { lifecycle("onNewIntent", activity); }

    public void onConfigurationChanged(Activity activity, Configuration configuration) {
        lifecycle("onConfigurationChanged", activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        lifecycle("onActivityResult " + requestCode, activity);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        lifecycle("onRequestPermissionsResult " + requestCode, activity);
    }

    public void init(Activity activity, InitListener listener) {
        context = activity;
        if (isOnline()) {
            listener.initSuccess();
        } else {
            listener.initFail(-1, "no network");
        }
    }

    public void login(LoginListener listener) {
        if (isOnline()) {
            listener.onLoginSuccess(UUID.randomUUID().toString());
        } else {
            listener.onLoginFail(-1, "no network");
        }
    }

    public void onLoginResponse(UserInfo userInfo) {
        this.userInfo = userInfo;
        System.out.println("ChannelApi.onLoginResponse " + userInfo);
    }

    public void setLogoutListener(LogoutListener listener) {
        logoutListener = listener;
    }

    public void logout() {
        if (userInfo != null) {
            userInfo = null;
            logoutListener.onLogoutSuccess();
        } else {
            logoutListener.onLogoutFail();
        }
    }

    public void uploadRoleInfo(Role role, int type) {
        this.role = role;
        roleType = type;
        System.out.println("ChannelApi.uploadRoleInfo " + type + " " + role);
    }

    public void showPrivacy() {
        System.out.println("ChannelApi.showPrivacy");
    }

    public void exit(Activity activity, ExitListener listener) {
        listener.exitSuccess();
    }

    public void pay(Order order, PayListener listener) {
        this.order = order;
        System.out.println("ChannelApi.pay " + order);
        if (payAnswer) {
            listener.paySuccess(order.getCpOrderId());
        } else {
            listener.payFail();
        }
    }

    private String metaData(Context context, String name) {
        try {
            return String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getAppId(Context context) {
        return metaData(context, "VELVONEX_APP_ID");
    }

    public String getChannelId(Context context) {
        return metaData(context, "VELVONEX_CHANNEL_ID");
    }

    public String getPackageId(Context context) {
        return metaData(context, "VELVONEX_PACKAGE_ID");
    }
}
