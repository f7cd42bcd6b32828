package ch.bps.access;

import android.app.Activity;
import android.content.Intent;
import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.LoopbackBackend;
import collector.ProbeCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way Android does: the manifest's launcher activity, SplashActivity, with the
 * backend and the agent's collector stand-ins on loopback. Runs the looper and prints each screen
 * reached (activity, fragments, visible texts). Run with the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Launcher.App.class)
public class Launcher {

    static LoopbackBackend backend;
    static ProbeCollector collector;

    /** The app, with the stand-ins listening before the app reads their addresses. */
    public static class App extends MyApplication {
        @Override
        public void onCreate() {
            try {
                backend = new LoopbackBackend();
                collector = new ProbeCollector();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }

    @Test
    public void start() throws Exception {
        // the user allows the phone-state permission that the splash asks for
        Shadows.shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // follow each screen the app opens, for as long as it keeps opening new ones
        for (int screen = 0; screen < 10 && activity != null; screen++) {
            Intent next = null;
            for (int i = 0; i < 50 && next == null; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                next = Shadows.shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    Thread.sleep(100);
                }
            }
            print(activity);
            activity = next == null ? null
                    : (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        backend.stop();
        collector.stop();
    }

    private static void print(Activity activity) {
        System.out.println("screen: " + activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            fragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ");
        }
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        for (String text : texts) {
            System.out.println("  text: " + text);
        }
    }

    private static void fragments(List<Fragment> fragments, String indent) {
        for (Fragment fragment : fragments) {
            System.out.println(indent + "fragment: " + fragment.getClass().getSimpleName());
            fragments(fragment.getChildFragmentManager().getFragments(), indent + "  ");
        }
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
