package ch.bps.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class Screen extends BaseFragment {
        int setups;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void setupViews() {
            setups++;
        }
    }

    public static class Host extends AppCompatActivity {
        final Screen screen = new Screen();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(android.R.id.custom);
            setContentView(container);
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, screen).commit();
        }
    }

    /** A screen sets its views up once its view exists, blocks with the progress dialog and releases its work when destroyed. */
    @Test
    public void setsUpShowsProgressAndDisposesOnDestroy() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        Screen screen = controller.get().screen;
        assertEquals(1, screen.setups);

        screen.showProgressDialog();
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.progressDialog.getDialog());
        assertTrue(screen.progressDialog.getDialog().isShowing());
        screen.hideProgressDialog();
        assertNull(screen.progressDialog.getDialog());

        Disposable work = Disposables.empty();
        screen.disposables.add(work);
        controller.pause().stop().destroy();
        assertTrue(work.isDisposed());
        assertFalse(screen.isAdded());
    }
}
