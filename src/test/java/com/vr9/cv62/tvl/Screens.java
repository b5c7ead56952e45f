package com.vr9.cv62.tvl;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * Test support: opens screens as the app starts them, and gives each test a fresh default
 * EventBus, since screens of earlier tests stay registered on the static one.
 */
public final class Screens {

    /**
     * setup() runs create, start and resume. Idling then runs posted work, so a screen the
     * activity starts right away is already queued for next().
     */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * An empty intent, as for a plain launch.
     */
    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    /** Opens the screen the given one started last, checking it is of the expected class. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent, so repeated calls go through the started
        // screens in order.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + intent);
        }
        return open(expected, intent);
    }

    /**
     * Taps a view whose click the app debounces: taps within 500 ms of the last one (this test's
     * or an earlier test's) are dropped.
     */
    public static void tap(View view) throws InterruptedException {
        // 10 ms over the 500 ms debounce window.
        Thread.sleep(510);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clearing the private field makes the next EventBus.getDefault() build a new bus. If EventBus
     * renames the field, this throws NoSuchFieldException.
     */
    public static void resetEventBus() throws ReflectiveOperationException {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
