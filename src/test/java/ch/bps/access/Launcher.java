package ch.bps.access;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.Manifest;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.auth.SecureStore;
import backend.LoopbackBackend;
import ch.bps.access.push.PushActivity;
import ch.bps.networklayer.model.OperationDetail;
import collector.ProbeCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * Starts the app the way Android does: the manifest's launcher activity, SplashActivity, with the
 * backend and the agent's collector stand-ins on loopback. Runs the looper and prints each screen
 * reached (activity, fragments, visible texts). Run with the README's start command; not part of the test run.
 * What the user does comes from system properties: launcher.qr, the text of the QR code held in front
 * of the camera; launcher.input, the user's steps in order, comma-separated: "=text" types text into
 * the first empty field shown, any other step presses the button with that label once it is shown,
 * or taps the list entry that shows the label, or the switch shown beside it; "back" presses the phone's back button;
 * "push:id[:kind]" delivers a push of a new operation, "restart" opens the app again; launcher.issued, the activation codes the
 * bank handed out (by default launcher.qr's).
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
        // the user allows the phone-state and camera permissions that the splash and the welcome page ask for
        Shadows.shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        // every phone has an Android id; Robolectric's device has none
        Settings.Secure.putString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        if (System.getProperty("launcher.qr") != null) {
            ScreenActions.showQrCode(System.getProperty("launcher.qr"));
        }
        // the activation codes the bank handed out (by default the one the user holds)
        backend.activationCodes.addAll(Arrays.asList(System.getProperty("launcher.issued", System.getProperty("launcher.qr", "")).split(",")));
        Deque<String> input = new ArrayDeque<>(Arrays.asList(System.getProperty("launcher.input", "").split(",")));
        input.remove("");
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // follow each screen the app opens, for as long as it keeps opening new ones
        String shown = null;
        for (int screen = 0; screen < 10 && activity != null; screen++) {
            Intent next = null;
            for (int i = 0; i < 50 && next == null; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                String now = describe(activity);
                if (!now.equals(shown)) {
                    System.out.print(now);
                    shown = now;
                    i = 0;
                }
                Dialog dialog = ShadowDialog.getLatestDialog();
                View front = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
                if ("restart".equals(input.peek())) {
                    // the user opens the app again
                    System.out.println("  " + input.remove());
                    next = new Intent(activity, SplashActivity.class);
                    break;
                }
                // a push comes once the screen has stayed the same for a second
                if (!input.isEmpty() && input.peek().startsWith("push:") && i >= 10) {
                    System.out.println("  " + input.peek());
                    next = push(input.remove().substring(5));
                    break;
                }
                if ("back".equals(input.peek())) {
                    // the phone's back button, handed to the dialog in front or else to the activity
                    System.out.println("  user: " + input.remove());
                    if (front == activity.getWindow().getDecorView()) {
                        activity.onBackPressed();
                    } else {
                        dialog.onBackPressed();
                    }
                    i = 0;
                } else if (!input.isEmpty() && act(front, input.peek())) {
                    System.out.println("  user: " + input.remove());
                    i = 0;
                }
                next = Shadows.shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    Thread.sleep(100);
                }
            }
            activity = next == null ? null
                    : (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        backend.stop();
        collector.stop();
    }

    /**
     * A push delivered from this machine: the bank adds the operation "id" (of the kind after a
     * colon, else a payment) and the push for the stored token opens it.
     */
    private static Intent push(String spec) {
        String[] parts = spec.split(":");
        OperationDetail operation = new OperationDetail();
        operation.tipoTransazione = parts.length > 1 ? parts[1] : "PAGAMENTO";
        operation.descrizioneTransazione = "Operazione " + parts[0];
        if (parts.length == 1) {
            operation.importoPagamento = 100.0;
            operation.beneficiario = "Mario Rossi";
        }
        backend.operations.put(parts[0], operation);
        return new Intent(MyApplication.getInstance(), PushActivity.class).putExtra("com.cyvevex.digipass.sdk.utils.notification.VASCO_PAYLOAD",
                "{\"idRichiestaAutenticazione\":\"" + parts[0] + "\",\"idToken\":\"" + SecureStore.getInstance(MyApplication.getInstance()).getToken() + "\"}");
    }

    /**
     * Does one user step on the shown views: types "=text" into the first empty field, else
     * presses the button so labelled, or taps the list entry that shows the label.
     */
    private static boolean act(View view, String step) {
        if (!step.startsWith("=")) {
            return ScreenActions.press(view, step) || tap(view, step);
        }
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            // the user types into the field that has the focus
            view.requestFocus();
            if (view.getContext() instanceof Activity) {
                Shadows.shadowOf((Activity) view.getContext()).setCurrentFocus(view);
            }
            ((EditText) view).setText(step.substring(1));
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (act(((ViewGroup) view).getChildAt(i), step)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean tap(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            for (View entry = view; entry != null; entry = entry.getParent() instanceof View ? (View) entry.getParent() : null) {
                if (entry.isClickable()) {
                    return entry.performClick();
                }
                // a label shown beside a switch: the user taps the switch
                for (int i = 0; entry instanceof ViewGroup && i < ((ViewGroup) entry).getChildCount(); i++) {
                    if (((ViewGroup) entry).getChildAt(i) instanceof CompoundButton) {
                        // a switch's click toggles it, with or without a click listener
                        ((ViewGroup) entry).getChildAt(i).performClick();
                        return true;
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("screen: " + activity.getClass().getSimpleName() + "\n");
        if (activity instanceof FragmentActivity) {
            fragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ", out);
        }
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts(dialog.getWindow().getDecorView(), texts);
        }
        for (String text : texts) {
            out.append("  text: ").append(text).append("\n");
        }
        return out.toString();
    }

    private static void fragments(List<Fragment> fragments, String indent, StringBuilder out) {
        for (Fragment fragment : fragments) {
            out.append(indent).append("fragment: ").append(fragment.getClass().getSimpleName()).append("\n");
            fragments(fragment.getChildFragmentManager().getFragments(), indent + "  ", out);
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
