/*
 * These tests check what AppActivity does at startup, depending on whether it holds the three
 * permissions it needs. When they are granted, it adds one content view, binds its service, locks
 * to sensor landscape, keeps the screen on and hides the navigation bar, hiding it again after the
 * system shows it. When they are missing, it asks for all three with request code 100 and adds
 * nothing to the content view.
 */
package com.brarirex.qztx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void startsTheGameWhenPermissionsAreGranted() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        // Idling the main looper runs any work posted during startup before the state is checked.
        shadowOf(activity.getMainLooper()).idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(activity.m_bound);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        // A null value here means the activity made no permission request at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        View decor = activity.getWindow().getDecorView();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        // Clearing the flags and then sending a visibility change mimics the system showing its
        // bars. The assertion after this shows that the activity sets the hide-navigation flag
        // again.
        decor.setSystemUiVisibility(0);
        decor.dispatchSystemUiVisibilityChanged(0);
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
    }

    @Test
    public void requestsThePermissionsWhenMissing() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(100, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Zero children means the engine view is only created once the permissions are held.
        assertEquals(0, content.getChildCount());
    }
}
