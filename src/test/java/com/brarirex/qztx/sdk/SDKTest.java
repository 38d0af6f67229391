package com.brarirex.qztx.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.brarirex.qztx.AppActivity;
import com.velvonex.api.ChannelApi;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class SDKTest {

    /**
     * These are Lua handle numbers that the replies are checked against. Their values only need to
     * be distinct.
     */
    private static final int LOGIN = 11, LOGOUT = 12, CHARGE = 13;

    private ShadowConnectivityManager network;

    @Before
    public void setUp() {
        // The bridge's list of recorded calls is static, so it is emptied before each test.
        Cocos2dxLuaJavaBridge.calls.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        network = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    @After
    public void unpaid() {
        ChannelApi.getInstance().setPayAnswer(false);
    }

    private AppActivity startGame() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        // The handles are registered after the activity is set up. Login, logout and charge
        // results are then sent to handles 11, 12 and 13.
        SDK.setCallBack(LOGIN, LOGOUT, CHARGE);
        return activity;
    }

    /** The last answer Lua got on the handle, or null when it got none. */
    private JSONObject answer(int handle) throws Exception {
        JSONObject last = null;
        for (String call : Cocos2dxLuaJavaBridge.calls) {
            // The colon is part of the prefix, so handle 1 does not match a call such as
            // "11:{...}". The substring starts after the first colon, which leaves only the JSON.
            if (call.startsWith(handle + ":")) {
                last = new JSONObject(call.substring(call.indexOf(':') + 1));
            }
        }
        return last;
    }

    @Test
    public void initAndLoginAnswerLua() throws Exception {
        startGame();
        SDK.init(7);
        // init replies on the handle it is given, here 7, not on one of the registered handles.
        assertEquals(1, answer(7).getInt("resultCode"));
        assertEquals("target26", answer(7).getString("sdkVersionInfo"));

        SDK.login();
        JSONObject login = answer(LOGIN);
        assertEquals(1, login.getInt("resultCode"));
        assertFalse(login.getString("authorizeCode").isEmpty());
        assertEquals("55848", login.getString("game_id"));
        assertEquals("1001", login.getString("channel_id"));
        assertEquals("2001", login.getString("game_channel_id"));
        assertEquals(SDK.APP_ID, login.getString("app_id"));

        SDK.login();
        assertNotEquals(login.getString("authorizeCode"), answer(LOGIN).getString("authorizeCode"));

        network.setActiveNetworkInfo(null);
        SDK.login();
        assertEquals(0, answer(LOGIN).getInt("resultCode"));
    }

    @Test
    public void logoutSucceedsOnlyForASignedInUser() throws Exception {
        startGame();
        // loginRsp signs a user in with the channel. So the first logout succeeds with 1, and the
        // second fails with 0 because that user has already been cleared.
        SDK.loginRsp("{\"user_id\":\"u1\",\"unique_id\":\"q1\",\"access_token\":\"t1\"}");
        SDK.logout();
        assertEquals(1, answer(LOGOUT).getInt("resultCode"));
        SDK.logout();
        assertEquals(0, answer(LOGOUT).getInt("resultCode"));
    }

    @Test
    public void chargeIsUnpaidUntilTheChannelPays() throws Exception {
        startGame();
        String json = "{\"orderId\":\"o-9\",\"productID\":\"p1\",\"productName\":\"Gems\",\"payInfo\":\"60 gems\","
                + "\"productCount\":60,\"realPayMoney\":600,\"notifyUrl\":\"http://localhost/n\",\"extraData\":\"x\"}";
        SDK.charge(json);
        assertEquals(0, answer(CHARGE).getInt("resultCode"));
        // The order is read back from its JSON. This shows how the keys are renamed: orderId
        // becomes cpOrderId, productID becomes productId, payInfo becomes productDescription,
        // realPayMoney becomes money, and extraData becomes payExtraData.
        JSONObject order = new JSONObject(ChannelApi.getInstance().order.toString());
        assertEquals("o-9", order.getString("cpOrderId"));
        assertEquals("p1", order.getString("productId"));
        assertEquals("Gems", order.getString("productName"));
        assertEquals("60 gems", order.getString("productDescription"));
        assertEquals(60, order.getInt("productCount"));
        assertEquals(600, order.getInt("money"));
        assertEquals("http://localhost/n", order.getString("notifyUrl"));
        assertEquals("x", order.getString("payExtraData"));

        ChannelApi.getInstance().setPayAnswer(true);
        SDK.charge(json);
        assertEquals(1, answer(CHARGE).getInt("resultCode"));
    }

    @Test
    public void roleIsUploadedOnlyForTypesOneToThree() throws Exception {
        startGame();
        ChannelApi channel = ChannelApi.getInstance();
        for (int type = 1; type <= 3; type++) {
            // The role is cleared on each pass so that an upload left over from an earlier type
            // cannot satisfy the checks.
            channel.role = null;
            SDK.uploadUserInfo("{\"type\":" + type + ",\"server_id\":\"s1\",\"server_name\":\"One\",\"role_id\":\"r1\","
                    + "\"role_name\":\"Hero\",\"role_level\":30,\"role_vip\":2,\"role_diamond\":99,"
                    + "\"role_guild\":\"Guild\",\"create_time\":1700000000,\"update_time\":1700000100}");
            assertEquals(type, channel.roleType);
            JSONObject role = new JSONObject(channel.role.toString());
            assertEquals("s1", role.getString("serverId"));
            // The single server_id feeds both serverId and specificServerId.
            assertEquals("s1", role.getString("specificServerId"));
            assertEquals("One", role.getString("serverName"));
            assertEquals("r1", role.getString("roleId"));
            assertEquals("Hero", role.getString("roleName"));
            assertEquals(30, role.getInt("roleLevel"));
            // role_vip becomes vipLevel, role_diamond becomes balance, and role_guild becomes
            // partyName.
            assertEquals(2, role.getInt("vipLevel"));
            assertEquals(99, role.getInt("balance"));
            assertEquals("Guild", role.getString("partyName"));
            assertEquals(1700000000, role.getLong("roleCreateTime"));
            assertEquals(1700000100, role.getLong("roleUpdateTime"));
        }
        channel.role = null;
        // Type 0 falls outside 1 to 3, so nothing reaches the channel and the role stays null.
        SDK.uploadUserInfo("{\"type\":0,\"role_id\":\"r1\"}");
        assertNull(channel.role);
    }

    @Test
    public void exitGameAnswersLogoutAndFinishes() throws Exception {
        AppActivity activity = startGame();
        activity.exitGame();
        // Exiting replies to Lua on the logout handle with success and finishes the activity.
        assertEquals(1, answer(LOGOUT).getInt("resultCode"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gettersReadTheManifestAndTheDevice() {
        AppActivity activity = startGame();
        assertEquals(SDK.APP_ID, SDK.getAppID());
        assertEquals("1001", SDK.getChannelID());
        assertEquals("2001", SDK.getGameChannelID());
        assertEquals("19000", SDK.getPlatID());
        assertEquals("com.brarirex.qztx.btul", SDK.getPackageName());
        assertEquals("1.0.0", SDK.getVersionName());
        assertEquals(WebSettings.getDefaultUserAgent(activity), SDK.getUserAgent());
    }

    @Test
    public void initWithoutNetworkShowsTheFailureDialogAndStartsNothing() {
        // The network is removed before startup so that init fails inside activity creation.
        network.setActiveNetworkInfo(null);
        AppActivity activity = startGame();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("初始化失败", shadowOf(dialog).getTitle());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        // After a failed init, the activity neither builds the engine view nor asks for
        // permissions.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        SDK.login();
        // A login after a failed init sends nothing at all to Lua.
        assertTrue(Cocos2dxLuaJavaBridge.calls.isEmpty());
    }

    @Test
    public void lifecycleAndPrivacyReachTheChannel() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
            // Output is captured only after setup, so the lifecycle lines printed while the
            // activity starts are not included.
            System.setOut(new PrintStream(printed, true));
            controller.pause().resume().pause().stop().newIntent(new Intent());
            SDK.showPrivacy();
        } finally {
            System.setOut(out);
        }
        assertEquals("ChannelApi.onPause ChannelApi.onResume ChannelApi.onPause ChannelApi.onStop"
                + " ChannelApi.onNewIntent ChannelApi.showPrivacy",
                printed.toString().replaceAll("(?m)^(?!ChannelApi\\.).*\\R", "").trim().replaceAll("\\R", " "));
    }

    private void connect(int type, int subtype) {
        // Both a wifi and a mobile network are registered. Only the requested type is connected
        // and made active, and the subtype carries the mobile generation.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
                type == ConnectivityManager.TYPE_WIFI ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_MOBILE, subtype, true,
                type == ConnectivityManager.TYPE_MOBILE ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        network.setActiveNetworkInfo(type == ConnectivityManager.TYPE_WIFI ? wifi : mobile);
    }

    @Test
    public void networkStateNamesTheActiveNetwork() {
        startGame();
        // Each row holds the connection type, the mobile subtype and the expected result. For
        // example, a mobile connection with subtype LTE must give NETWORN_4G, UMTS must give 3G,
        // and EDGE must give 2G.
        int[][] cases = {
                {ConnectivityManager.TYPE_WIFI, 0, SDK.NETWORN_WIFI},
                {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, SDK.NETWORN_4G},
                {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS, SDK.NETWORN_3G},
                {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, SDK.NETWORN_2G},
        };
        for (int[] c : cases) {
            connect(c[0], c[1]);
            assertEquals(c[2], SDK.getNetworkState());
            assertEquals(c[2], SDK.getNetworkState2());
        }
        // With no active network, both variants give NETWORN_NONE.
        network.setActiveNetworkInfo(null);
        assertEquals(SDK.NETWORN_NONE, SDK.getNetworkState());
        assertEquals(SDK.NETWORN_NONE, SDK.getNetworkState2());
    }
}
