/*
 * Runs the splash and main screens on an AppHost with its server. The first test accepts the
 * consent dialog, then relaunches in the same host to show that the stored sp_is_first value skips
 * the dialog. The second test declines it. The third drives MainActivity's pager by a tab tap and
 * by setCurrentItem, then waits for the server's version check to open UpdateAppActivity and for
 * the upload token to be stored.
 */
package com.zenvero.android.petknow.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import app.AppHost;
import app.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import update.UpdateAppActivity;

/** Jobs 1 and 2: the splash screen with its consent, and the main screen's tabs and checks. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void firstRunAsksConsentAndLaterRunsGoStraightToTheMainScreen() {
        host.launch(SplashActivity.class);
        // 300 ms of looper time lets the splash show its dialog before it is looked up.
        host.run(300);
        AlertDialog consent = (AlertDialog) AppHost.dialog();
        assertNotNull("consent dialog", consent);
        AppHost.tap(consent.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(host.runUntil(() -> host.current instanceof MainActivity, 3000));
        // Accepting stores false. The default true passed here comes back only when nothing has
        // been written.
        assertEquals(Boolean.FALSE, AppUtils.getPreference("sp_is_first", Boolean.TRUE));

        // This uses the same host, so the preference written above carries over, as on a second
        // start of the app.
        host.launch(SplashActivity.class);
        host.run(300);
        assertNull("no consent on a later run", AppHost.dialog());
        assertTrue(host.runUntil(() -> host.current instanceof MainActivity, 3000));
    }

    @Test
    public void declinedConsentClosesTheSplashScreen() {
        SplashActivity splash = host.launch(SplashActivity.class);
        host.run(300);
        AppHost.tap(((AlertDialog) AppHost.dialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        host.run(300);
        assertTrue(splash.isFinishing());
        // Declining stores no false, so the default true comes back and a later start would ask
        // again.
        assertEquals(Boolean.TRUE, AppUtils.getPreference("sp_is_first", Boolean.TRUE));
    }

    @Test
    public void tabsFollowTapsAndSwipesAndTheVersionCheckAndTokenRun() {
        // These are set before launch so the main screen's version check finds a newer, forced
        // version.
        host.server.latestVersion = "2.0.0";
        host.server.forceUpdate = true;
        MainActivity main = host.launch(MainActivity.class);
        assertTrue(main.tvHome.isSelected());

        // The tap moves the pager at once, but tab selection and the status bar flags follow only
        // after the looper runs.
        AppHost.tap(main.findViewById(2131296662));
        assertEquals(1, main.vp.getCurrentItem());
        host.run(100);
        assertTrue(main.tvCircle.isSelected());
        assertFalse(main.tvHome.isSelected());
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
                main.getWindow().getDecorView().getSystemUiVisibility());

        main.vp.setCurrentItem(2);
        host.run(100);
        assertTrue(main.tvMy.isSelected());
        assertEquals(2131623996, shadowOf(main.ivMy.getDrawable()).getCreatedFromResId());

        assertTrue("update dialog", host.runUntil(() -> host.current instanceof UpdateAppActivity, 5000));
        AlertDialog update = (AlertDialog) AppHost.dialog();
        assertEquals("版本更新", shadowOf(update).getTitle().toString());
        assertTrue(shadowOf(update).getMessage().toString().contains("修复已知问题"));
        // For a forced update the negative button is hidden.
        assertEquals(View.GONE, update.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        // The token arrives in the background, so the wait ends once the preference is no longer
        // empty.
        assertTrue(host.runUntil(() -> !"".equals(AppUtils.getPreference("sp_token_qiniu", "")), 3000));
    }
}
