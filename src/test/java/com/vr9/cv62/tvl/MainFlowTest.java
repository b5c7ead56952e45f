/*
 * Drives the app through Robolectric from the splash screen onward: the agreement dialog accepted
 * or declined, tab switching and a grid entry, the contact screen, double back to exit, the
 * background reminder and the splash ad on return, and a notification tap that ends on a web page.
 * Screens are opened with Screens.open, and each started intent is followed with Screens.next, so
 * every screen is built from the intent the app really sent. The stored "app_version" preference
 * acts as the agreement flag. startAgreed sets it before the splash opens, so the dialog is
 * skipped. Static state, the default EventBus and App.launchFrom, is cleared around every test.
 */
package com.vr9.cv62.tvl;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.raldator.barrage.ui.BarrageActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {

    @Before
    public void setUp() throws Exception {
        // Dropping the static EventBus makes the next getDefault call build a new bus, so
        // subscribers left behind by earlier tests' screens receive no events in this one.
        Screens.resetEventBus();
        // launchFrom is static, so a value left by an earlier test would carry over.
        // notificationStartOpensStoredUrl expects it to be 0 at its end.
        App.launchFrom = 0;
    }

    @After
    public void tearDown() throws Exception {
        // Cleared again so the screens opened here do not stay subscribed into the next test
        // class.
        Screens.resetEventBus();
    }

    /**
     * With the flag stored first, the splash shows no dialog, finishes itself and starts
     * MainActivity, which is returned already opened.
     */
    private static MainActivity startAgreed() {
        PreferenceUtil.put("app_version", "1");
        SplashActivity splash = Screens.open(SplashActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(splash.isFinishing());
        return Screens.next(splash, MainActivity.class);
    }

    @Test
    public void firstStartAsksForAgreementAndReachesHome() {
        SplashActivity splash = Screens.open(SplashActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Until the dialog is answered, the splash starts no other screen.
        assertNull(Shadows.shadowOf(splash).peekNextStartedActivity());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, so the flag is saved and MainActivity is started before
        // the checks below.
        ShadowLooper.idleMainLooper();
        assertEquals("1", PreferenceUtil.getString("app_version", ""));
        MainActivity main = Screens.next(splash, MainActivity.class);

        // After accepting, home shows homeFragment with rbt_main_general checked, and the privacy
        // tag stays hidden.
        assertTrue(main.homeFragment.isVisible());
        assertTrue(main.rbt_main_general.isChecked());
        assertEquals(View.GONE, main.homeFragment.privacyTag.getVisibility());
    }

    @Test
    public void declinedAgreementShowsTagThatAsksAgain() {
        SplashActivity splash = Screens.open(SplashActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        MainActivity main = Screens.next(splash, MainActivity.class);
        // Declining still reaches MainActivity but leaves the flag unset, which is what makes the
        // privacy tag visible.
        assertEquals("", PreferenceUtil.getString("app_version", ""));
        assertEquals(View.VISIBLE, main.homeFragment.privacyTag.getVisibility());

        // Tapping the tag brings up the agreement dialog again. Accepting it there hides the tag
        // without leaving the screen.
        main.homeFragment.privacyTag.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, main.homeFragment.privacyTag.getVisibility());
    }

    @Test
    public void tabsSwitchFragmentsAndGridOpensModule() throws InterruptedException {
        MainActivity main = startAgreed();
        // rl_main_home shows generalFragment, hides homeFragment and checks rbt_main_home.
        main.findViewById(R.id.rl_main_home).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.generalFragment.isVisible());
        assertFalse(main.homeFragment.isVisible());
        assertTrue(main.rbt_main_home.isChecked());

        // Screens.tap is used because the grid click is debounced. The tv_general_led item must
        // start BarrageActivity.
        Screens.tap(main.findViewById(R.id.tv_general_led));
        Screens.next(main, BarrageActivity.class);

        main.findViewById(R.id.rl_main_setting).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.settingFragment.isVisible());
        assertFalse(main.generalFragment.isVisible());
    }

    @Test
    public void settingsOpenContactUsWhichBackCloses() throws InterruptedException {
        MainActivity main = startAgreed();
        main.findViewById(R.id.rl_main_setting).performClick();
        ShadowLooper.idleMainLooper();
        Screens.tap(main.findViewById(R.id.tv_setting_contact));
        ContactUsActivity contact = Screens.next(main, ContactUsActivity.class);
        assertTrue(contact.tv_copyright.getText().toString().startsWith("Copyright ©"));
        contact.findViewById(R.id.iv_back).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(contact.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() {
        MainActivity main = startAgreed();
        // The same down event is sent twice with no delay between them. The first press only shows
        // the press_exit_again toast, and the second, well inside two seconds, finishes the
        // screen.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.press_exit_again), ShadowToast.getTextOfLatestToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backgroundStartsReminderAndReturnStopsItAndShowsSplashAd() throws InterruptedException {
        PreferenceUtil.put("app_version", "1");
        // Both the agreement flag and the ad switch are stored before MainActivity is built
        // directly, without the splash. The controller is kept to drive its lifecycle.
        PreferenceUtil.put("isShowAdState", "true");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = Shadows.shadowOf(manager);

        // After stop, no notification exists at 9 s of looper time and one exists at 10 s, so the
        // reminder fires between 9 and 10 seconds in the background.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertEquals(0, notifications.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, notifications.size());

        // Clearing the shown notification means the later count can only see a reminder posted
        // after the return.
        manager.cancelAll();
        // the ad waits out a 700 ms cooldown of wall-clock time after going to the background
        Thread.sleep(750);
        // Even 41 s of looper time after resuming, no reminder is posted, so returning removes it.
        // The return also starts SplashAdActivity.
        controller.restart().resume();
        ShadowLooper.idleMainLooper(41, TimeUnit.SECONDS);
        assertEquals(0, notifications.size());
        Screens.next(main, SplashAdActivity.class);
    }

    @Test
    public void notificationStartOpensStoredUrl() {
        PreferenceUtil.put("app_version", "1");
        PreferenceUtil.put("notifyUrl", "https://example.org/love");
        Context context = RuntimeEnvironment.getApplication();
        // The notification is built from the stored notifyUrl. Its content intent is then replayed
        // into the splash as a real tap would be.
        common.love.app.core.util.NotifyUtil.sendNotification(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 is the one notification sendNotification posted, since nothing else posts in
        // this test.
        Notification notification = Shadows.shadowOf(manager).getAllNotifications().get(0);
        Intent tapped = Shadows.shadowOf(notification.contentIntent).getSavedIntent();

        SplashActivity splash = Screens.open(SplashActivity.class, tapped);
        MainActivity main = Screens.next(splash, MainActivity.class);
        // The chain splash → MainActivity → UrlActivity carries the URL through. The web view must
        // have loaded exactly the stored one.
        UrlActivity url = Screens.next(main, UrlActivity.class);
        ShadowWebView web = Shadows.shadowOf(url.webView);
        assertEquals("https://example.org/love", web.getLastLoadedUrl());
        assertEquals(0, App.launchFrom);
        assertNotNull(url.findViewById(R.id.iv_back));
    }
}
