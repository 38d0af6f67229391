/*
 * These tests cover what AppActivity does after its first permission request is answered. Setup
 * starts the activity with no permissions. It keeps the request, and the intent Robolectric used
 * to carry that request, so each test can answer later with chosen grant results. If everything is
 * granted, the game starts. If a permission is denied, a dialog is shown. Its Continue button
 * either asks again or, when the system will no longer show the request, opens the app's settings
 * page.
 */
package com.brarirex.qztx.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.ViewGroup;

import com.brarirex.qztx.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckerTest {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * In this array only the second of the three, READ_EXTERNAL_STORAGE, is reported as denied.
     */
    private static final int[] DENIED_SECOND = {PackageManager.PERMISSION_GRANTED,
            PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};

    private AppActivity activity;
    private PermissionsRequest firstRequest;
    private Intent requestIntent;

    @Before
    public void startWithoutPermissions() {
        activity = Robolectric.setupActivity(AppActivity.class);
        firstRequest = shadowOf(activity).getLastRequestedPermission();
        // Robolectric delivers a permission request as an activity started for a result. That
        // intent is kept so answer can reply to it.
        requestIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The started activities are cleared so that a later getNextStartedActivity sees only what
        // Continue launches.
        shadowOf(activity).clearNextStartedActivities();
    }

    /** Hands the request's result to the activity the way the system does. */
    private void answer(int[] grantResults) {
        shadowOf(activity).receiveResult(requestIntent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", grantResults));
    }

    private AlertDialog deny() {
        answer(DENIED_SECOND);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("权限获取", shadowOf(dialog).getTitle());
        return dialog;
    }

    private void clickContinue(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs any work posted by the click before the test checks the result.
        shadowOf(activity.getMainLooper()).idle();
    }

    private int engineViews() {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount();
    }

    @Test
    public void allGrantedStartsTheGame() {
        assertEquals(0, engineViews());
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        // new int[3] holds three zeros, and zero is the value of PERMISSION_GRANTED, so this
        // reports all three as granted.
        answer(new int[3]);
        assertEquals(1, engineViews());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void continueAsksAgainWhileThePermissionMayBeAsked() {
        // Allowing the rationale for READ_EXTERNAL_STORAGE marks the denied permission as one that
        // may still be asked for.
        shadowOf(activity.getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        // Only READ_PHONE_STATE is really granted. So the second request lists both storage
        // permissions, including WRITE_EXTERNAL_STORAGE, even though the answer said it was
        // granted. This shows that the new request follows the actual permission state, not the
        // grant results.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        clickContinue(deny());

        PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(firstRequest, again);
        assertEquals(100, again.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, again.requestedPermissions);
        // While permissions are still missing, no engine view is added.
        assertEquals(0, engineViews());
    }

    @Test
    public void continueOpensTheSettingsOnceTheRequestIsBanned() {
        // No rationale is allowed here, so the denied permission counts as banned, and Continue
        // leads to the settings page instead of a new request.
        clickContinue(deny());

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings uri names the application id, not the Java package.
        assertEquals("package:com.brarirex.qztx.btul", settings.getDataString());
        // The last request is still the first one, so Continue made no new permission request.
        assertEquals(firstRequest, shadowOf(activity).getLastRequestedPermission());
    }
}
