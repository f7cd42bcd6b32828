/*
 * Base screen for a camera barcode scanner; subclasses supply result, error and action handling.
 * onCreateView inflates the layout, binds its six required child views into a CalendarStyles
 * binding and obtains the fragment-scoped ScannerViewModel, and onViewCreated relies on both.
 * onViewCreated hands scanResult a TaskDispatcher and obtains or sets up CameraX's initialization
 * future. It turns a future chained from that one into an RxJava Single, whose success goes to a
 * PreviewBinder and whose failure goes to an ImageAnalyzer. The subscription is parked in the view
 * model's disposables and removed when the view is destroyed.
 */
package scanner;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.core.CameraX;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.dispatch.TaskDispatcher;
import app.ui.bind.CalendarStyles;

import camera.CameraLog;

import ch.bps.access.R;
import ch.bps.common.BaseFragment;

import com.google.common.util.concurrent.ListenableFuture;

import futures.AsyncFunctionAdapter;
import futures.ChainedFuture;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import locale.LocaleUpdater;

import preview.PreviewBinder;

import provider.ProviderFunction;

import io.reactivex.Flowable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.internal.operators.flowable.FlowableFromFuture;
import io.reactivex.internal.operators.flowable.FlowableSingleSingle;

import io.reactivex.schedulers.Schedulers;

import support.Checks;
import views.ViewBinder;

public abstract class ScannerFragment extends BaseFragment {
    public static final int DEFAULT_STATE = 0;
    public CalendarStyles binding;
    public ScannerViewModel viewModel;
    /**
     * Kept so onDestroyView can take this view's camera subscription back out of the longer-lived
     * view model container.
     */
    private ConsumerSingleObserver cameraObserver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Each required view is looked up in turn, and id always holds the last one tried. The
        // first missing view therefore falls through to the exception that names it.
        View rootView = inflater.inflate(R.layout.fragment_scanner, parent, false);
        int id = R.id.button_discard;
        Button discard = (Button) ViewBinder.findChildViewById(rootView, id);
        if (discard != null) {
            id = R.id.footer_text;
            AppCompatTextView footer_text = (AppCompatTextView) ViewBinder.findChildViewById(rootView, id);
            if (footer_text != null) {
                id = R.id.icon_check;
                AppCompatTextView icon_check = (AppCompatTextView) ViewBinder.findChildViewById(rootView, id);
                if (icon_check != null) {
                    id = R.id.icon_close;
                    AppCompatTextView icon_close = (AppCompatTextView) ViewBinder.findChildViewById(rootView, id);
                    if (icon_close != null) {
                        id = R.id.qrScannerBorderView;
                        AppCompatImageView qrScannerBorderView = (AppCompatImageView) ViewBinder.findChildViewById(rootView, id);
                        if (qrScannerBorderView != null) {
                            id = R.id.qrdecoderview;
                            PreviewView qrdecoderview = (PreviewView) ViewBinder.findChildViewById(rootView, id);
                            if (qrdecoderview != null) {
                                ConstraintLayout rootGroup = (ConstraintLayout) rootView;
                                binding = new CalendarStyles(rootGroup, discard, footer_text, icon_check, icon_close, qrScannerBorderView, qrdecoderview, rootGroup);

                                // ViewModelProvider(this) scopes the view model to the fragment,
                                // so scanResult, the scanner and the disposables survive when the
                                // view is recreated.
                                ScannerViewModel viewModel = new ViewModelProvider(this).get(ScannerViewModel.class);
                                this.viewModel = viewModel;

                                return binding.getRootLayout();
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupViews();

        this.viewModel.scanResult.e(getViewLifecycleOwner(), new TaskDispatcher(this, view));

        ScannerViewModel viewModel = this.viewModel;
        CalendarStyles binding = this.binding;
        LifecycleOwner owner = getViewLifecycleOwner();
        CompositeDisposable disposables = viewModel.disposables;
        Application application = viewModel.c;
        androidx.camera.lifecycle.b_2 cameraProvider = androidx.camera.lifecycle.b_2.c;
        Objects.requireNonNull(application);
        // Obtain the CameraX instance, configuring and initializing it when needed
        ListenableFuture cameraXFuture;
        // Under the CameraX.m lock, a future that is not done, or done successfully, is used as
        // CameraX.c() returned it. Only a failed one leads to CameraX.f() and a fresh setup. That
        // setup configures from CameraX.b(application) when CameraX.o was null, then calls
        // CameraX.d(application) before asking c() again.
        synchronized (CameraX.m) {
            boolean configured = CameraX.o != null;
            cameraXFuture = CameraX.c();
            if (cameraXFuture.isDone()) {
                try {
                    cameraXFuture.get();
                } catch (InterruptedException e) {
                    // get() cannot block here because isDone() was just checked.
                    throw new RuntimeException("Unexpected thread interrupt. Should not be possible since future is already complete.",
                            e);
                } catch (ExecutionException e) {
                    CameraX.f();
                    cameraXFuture = null;
                }
            }
            if (cameraXFuture == null) {
                if (!configured) {
                    androidx.camera.core.c_2.b_2 configProvider = CameraX.b(application);
                    if (configProvider == null) {
                        throw new IllegalStateException("CameraX is not configured properly. The most likely cause is you did not include a default implementation in your build such as 'camera-camera2'.");
                    }
                    Checks.checkState(CameraX.o == null,
                            "CameraX has already been configured. To use a different configuration, shutdown() must be called.");
                    CameraX.o = configProvider;
                    // A minimum log level present in the configuration replaces
                    // CameraLog.minLogLevel; when it is absent the current level stays.
                    Integer minLogLevel = configProvider.getCameraXConfig().d(androidx.camera.core.c_2.x_3, null);
                    if (minLogLevel != null) {
                        CameraLog.minLogLevel = minLogLevel;
                    }
                }
                CameraX.d(application);
                cameraXFuture = CameraX.c();
            }
        }
        ProviderFunction transform = ProviderFunction.instance;
        Executor executor = LocaleUpdater.getExecutor();
        AsyncFunctionAdapter adapter = new AsyncFunctionAdapter(transform);
        // providerFuture is registered as cameraXFuture's listener on the LocaleUpdater executor,
        // so it runs once that future completes.
        ChainedFuture providerFuture = new ChainedFuture<>(adapter, cameraXFuture);
        cameraXFuture.addListener(providerFuture, executor);
        int bufferSize = Flowable.bufferSize();
        // A zero timeout with a null unit makes the flowable wait for the future without a limit.
        // Subscribing on the computation scheduler keeps that wait off the main thread, and
        // observeOn delivers the outcome to PreviewBinder or ImageAnalyzer on the main thread.
        FlowableFromFuture flowable = new FlowableFromFuture<>(providerFuture, 0L, null);
        Single single = new FlowableSingleSingle<>(flowable, null).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
        PreviewBinder onReady = new PreviewBinder(viewModel, binding, owner);
        // This ImageAnalyzer serves only as the error consumer: a failure reaches its accept and
        // becomes an error Result2 in scanResult.
        ImageAnalyzer onError = new ImageAnalyzer(viewModel, 1);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onReady, onError);
        single.subscribe(observer);
        // The subscription is kept in the view model's container and removed when this view is destroyed.
        disposables.add(observer);
        this.cameraObserver = observer;

        ((AppCompatTextView) this.binding.todayStyle).setOnClickListener(new ScannerClickListener(this, 0));
        ((Button) this.binding.selectedStyle).setOnClickListener(new ScannerClickListener(this, 1));
    }

    @Override
    public void onDestroyView() {
        // CompositeDisposable.remove also disposes the observer, so a camera future still pending
        // when the view goes away no longer delivers to PreviewBinder or the error consumer.
        if (cameraObserver != null) {
            viewModel.disposables.remove(cameraObserver);
            cameraObserver = null;
        }
        super.onDestroyView();
    }

    /**
     * Subclasses implement these three methods. onActionClicked is reached through
     * ScannerClickListener from both listeners registered above.
     */
    public abstract void showResult(String result, View view);

    public abstract void showError(Throwable th);

    public abstract void onActionClicked(View view);
}
