/*
 * Drives the home screen. It binds the layout, builds a dialog from the bottom sheet layout that
 * sits at the bottom of the screen, may show a biometric reminder, and observes the view model's
 * state. When W finds a VIEW intent with data, it runs an InitializationWorker and passes the link
 * to a TaskDispatcher that observes the work's info. Without such an intent, W checks store
 * initialization and loads the store instance into the view model. Tapping an item either
 * navigates to the OTP flows screen or sets a location and then gives a PIN listener to
 * RetryNavigationAction; the listener's callbacks call observeLoginResult.
 */
package ch.bps.access.homepage.section;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import adapter.ItemAdapter;

import app.auth.SecureStore;

import app.ui.bind.EmulatorDetector;

import biometry.BiometryUtils;

import ralrevan.HomePageCallbacks;
import ralrevan.NavigateAction;
import ralrevan.RetryNavigationAction;
import ralrevan.SessionCleanupCallbacks;

import ch.bps.access.AuthFragment;
import ch.bps.access.R;
import ch.bps.access.homepage.model.HomePageItemEnum;
import ch.bps.access.util.InitializationWorker;
import ch.bps.norrebex.NorrebexManager;
import ch.bps.common.BaseFragment;

import com.google.android.material.appbar.AppBarLayout;

import dialog.CustomAlertDialog;

import app.dispatch.TaskDispatcher;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.schedulers.Schedulers;

import items.SelectableItem;

import java.io.Serializable;
import java.util.Objects;

import logging.ErrorLogger;

import mapper.LoginResultMapper;

import scanner.FragmentHelper;
import scanner.ScannerUtils;

import viewmodel.HomePageViewModel;
import viewmodel.ViewModelErrorConsumer;

import views.ViewBinder;

/**
 * Implements ItemAdapter.ItemClickListener so that row taps arrive in onItemClick.
 */
public class HomePageFragment extends AuthFragment implements ItemAdapter.ItemClickListener {
    public static final int DEFAULT_CODE = 0;

    /**
     * Built in onCreateView from the root, app bar, recycler view and info text; its runtime2
     * member is used as the RecyclerView in onViewCreated.
     */
    public EmulatorDetector binding;

    /**
     * onViewCreated reads the description view from this without a check, so it relies on
     * onCreateView having run while attached to an activity.
     */
    public View bottomSheetView;

    public AlertDialog bottomSheetDialog;

    /**
     * Assigned in onViewCreated; W uses its disposables, so W relies on onViewCreated having run
     * first.
     */
    public HomePageViewModel viewModel;

    public boolean resumed;

    /**
     * Keeps the biometric reminder so that W can dismiss it if it is still showing when a deep
     * link arrives.
     */
    public CustomAlertDialog dialog2;

    public String deepLinkScheme = "scrignoapp";

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_home_page, viewGroup, false);
        // id always names the view about to be looked up, so if one is missing the exception names
        // the first view that was not found.
        int id = R.id.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBinder.findChildViewById(view, R.id.appbar);
        if (appBarLayout != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
                id = R.id.text_view_informativa;
                TextView textViewInformativa = (TextView) ViewBinder.findChildViewById(view, R.id.text_view_informativa);
                if (textViewInformativa != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new EmulatorDetector(root, appBarLayout, recyclerView, textViewInformativa, root);
                    // The dialog is built only while attached to an activity; otherwise
                    // bottomSheetView and bottomSheetDialog keep their previous values.
                    if (getActivity() != null) {
                        bottomSheetView = getActivity().getLayoutInflater().inflate(R.layout.bottom_sheet_layout, null);
                        bottomSheetView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_layout, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(h0());
                        builder.setView(bottomSheetView);
                        bottomSheetDialog = builder.create();
                        Window window = bottomSheetDialog.getWindow();
                        WindowManager.LayoutParams lp = window.getAttributes();
                        // Changing gravity on the window's attribute object anchors the dialog at
                        // the bottom of the screen.
                        lp.gravity = Gravity.BOTTOM;
                    }

                    return binding.getRoot();
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupSettingsButton(ACTION.SETTINGS);

        // The provider is scoped to this fragment, so the view model survives configuration
        // changes but is not shared with other fragments.
        viewModel = new ViewModelProvider(this).get(HomePageViewModel.class);

        TextView tv = (AppCompatTextView) bottomSheetView.findViewById(R.id.bottom_sheet_description);
        tv.setText(ScannerUtils.getStyledString(getContext(), R.string.DIALOG_INSERISCI_PIN_TITOLO));

        final HomePageFragment fragment = this;

        RecyclerView recyclerView = (RecyclerView) binding.runtime2;
        // Orientation 1 is vertical, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        SecureStore store = SecureStore.getInstance(getContext());
        if (BiometryUtils.isAvailable(getContext())) {
            if (!store.isBiometricEnabled()) {
                Integer value = store.store.getInteger("showedFingerprintReminder");
                // The reminder appears only when the stored count is missing or below 2; for
                // example, a count of 1 still shows it and 2 does not.
                boolean knowThisBiometryStuff = value != null && value >= 2;

                if (!knowThisBiometryStuff) {
                    Context context = getContext();
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, context.getString(R.string.AVVISO_BIOMETRIA), new TaskDispatcher(fragment, store), context.getString(R.string.PULSANTE_IMPOSTAZIONI), context.getString(R.string.PULSANTE_ANNULLA), new SessionCleanupCallbacks(store, 0), true);

                    try {
                        // With cancelable off, the dialog is closed only through one of its two
                        // buttons.
                        customAlertDialog.cancelable = false;
                        customAlertDialog.show();
                    } catch (Exception exception) {
                        // A failure to display is logged instead of aborting view setup.
                        ErrorLogger.log(exception);
                    }

                    dialog2 = customAlertDialog;
                }
            }
        }

        // HomePageCallbacks receives state only while the view lifecycle is active, and the
        // observer is removed when the view is destroyed.
        viewModel.state.observe(getViewLifecycleOwner(), new HomePageCallbacks(this, 1));

        if (bottomSheetView != null) {
            tv.setText(ScannerUtils.getStyledString(getContext(), R.string.DIALOG_INSERISCI_PIN_TITOLO));
        }
    }

    @Override
    public void b0(Bundle savedInstanceState) {
        super.b0(savedInstanceState);
    }

    @Override
    public void W() {
        super.W();
        final Intent intent = getAccessActivity().getIntent();
        boolean result = false;

        if (intent != null) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                final Uri deepLinkData = intent.getData();

                // Links replayed from the recent apps list are ignored
                if (deepLinkData != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                    // The progress dialog appears before the worker starts; onActivityResult hides
                    // it.
                    showProgressDialog();

                    final Dialog dialog = this.dialog2;
                    if (dialog != null && dialog.isShowing()) {
                        dialog2.dismiss();
                    }

                    if (getContext() != null) {
                        final OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(InitializationWorker.class).build();

                        final WorkManager workManager = WorkManager.getInstance(getContext());

                        // The observer is attached before enqueue, using the request id known in
                        // advance, so it sees the work's states from the start.
                        workManager.getWorkInfoByIdLiveData(workRequest.getId())
                                .observe(getViewLifecycleOwner(), new TaskDispatcher(this, deepLinkData));

                        WorkManager.getInstance(h0()).enqueue(workRequest);
                    }

                    // Clearing the data means a later W on the same intent takes the normal path
                    // instead of replaying the link.
                    intent.setData(null);
                    result = true;
                }
            }
        }

        if (result) {
            // A handled link skips the token check and the store fetch.
            return;
        }

        final String token = null;

        // A null token is empty for TextUtils.isEmpty, so validateToken takes its second branch
        // and only reacts when the store is not initialized.
        validateToken(token);

        final HomePageViewModel homePageViewModel = viewModel;
        final Context context = getContext();
        // fetchInstance runs on the io scheduler, and its result reaches TaskDispatcher on the
        // main thread, with errors going to ViewModelErrorConsumer. The subscription belongs to
        // the view model's disposables.
        homePageViewModel.disposables.add(SecureStore.getInstance(context).fetchInstance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskDispatcher(homePageViewModel, context), new ViewModelErrorConsumer(homePageViewModel, 1)));
    }

    /**
     * Returns true only when the store is initialized. If the token has text and the store is not
     * initialized, it shows the token-not-found alert. If the token is null or empty and the store
     * is not initialized, it asks the activity to handle missing initialization. For example,
     * token "abc" with an initialized store gives true.
     */
    public final boolean validateToken(final String token) {
        boolean result = false;

        final boolean tokenIsEmpty = !TextUtils.isEmpty(token);
        final SecureStore secureStore = SecureStore.getInstance(getContext());

        // This branch runs when the token has text.
        if (tokenIsEmpty) {

            if (secureStore.isInitialized()) {
                result = true;
            } else {
                final Context context = getAccessActivity();
                CustomAlertDialog.showAlert(context, context.getString(R.string.APP2APP_TOKEN_NOT_FOUND), new HomePageCallbacks(this, 0));
            }
        } else {
            if (!secureStore.isInitialized()) {
                getAccessActivity().handleMissingInitialization();
                result = false;
            } else {
                result = secureStore.isInitialized();
            }
        }

        return result;
    }

    @Override
    public void onItemClick(final View view, final SelectableItem selectableItem) {
        if (HomePageItemEnum.OTP_PLUS == selectableItem.type) {
            Navigation.findNavController(view).navigate(R.id.action_homePageFragment_to_otpFlowsFragment, new Bundle());
            return;
        }

        if (getActivity() != null) {
            // Each tap builds a fresh sheet and dialog with the dialog theme and sliding
            // animation, replacing the ones built in onCreateView.
            bottomSheetView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_layout, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(h0(), R.style.MyDialogTheme);
            builder.setView(bottomSheetView);
            bottomSheetDialog = builder.create();
            Window window = bottomSheetDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            //Animazione
            lp.windowAnimations = R.style.SlidingDialogAnimation;
        }
        if (bottomSheetView != null) {
            TextView tv = (AppCompatTextView) bottomSheetView.findViewById(R.id.bottom_sheet_description);
            tv.setText(ScannerUtils.getStyledString(getContext(), R.string.DIALOG_INSERISCI_PIN_TITOLO));
        }

        // Both message callbacks start observeLoginResult with NavigateAction handlers that carry
        // the PIN and the tapped view. The detail variant passes its second argument and uses
        // kinds 2 and 3 instead of 0 and 1.
        final BaseFragment.Listener listener = new BaseFragment.Listener() {
            @Override
            public void onMessage(String mpin) {
                observeLoginResult(HomePageFragment.this, new NavigateAction(mpin, view, 0), new NavigateAction(mpin, view, 1));
            }

            @Override
            public void onMessageWithDetail(String npin, String cpin) {
                observeLoginResult(HomePageFragment.this, new NavigateAction(cpin, view, 2), new NavigateAction(cpin, view, 3));
            }

            @Override
            public void onDismiss() {
                FragmentHelper.clearTitle(this);
            }
        };

        final CompositeDisposable disposableContainer = this.disposables;
        Completable err = NorrebexManager.setLocation("loginAuth");
        Completable completable = err.subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(completable);
        // setLocation runs on the io scheduler. Its completion or error reaches
        // RetryNavigationAction kinds 0 and 1 on the main thread, and both carry the listener.
        disposableContainer.add(new CompletableObserveOn(completable, scheduler).subscribe(new RetryNavigationAction(this, listener, 0), new RetryNavigationAction(this, listener, 1)));
    }

    /**
     * Fetches the store instance on the io scheduler and maps it to a Completable through
     * LoginResultMapper. The first action runs on completion and the consumer runs on error, both
     * on the main thread. The subscription is disposed with the fragment's disposables.
     */
    public static void observeLoginResult(HomePageFragment homePageFragment, Action errorAction, Consumer<? super Throwable> failureAction) {
        CompositeDisposable disposableContainer = homePageFragment.disposables;
        Single fetchInstance = SecureStore.getInstance(homePageFragment.getContext()).fetchInstance();
        LoginResultMapper mapper = LoginResultMapper.INSTANCE;
        Completable completable = (new SingleFlatMapCompletable<>(fetchInstance, mapper)).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(completable);
        disposableContainer.add((new CompletableObserveOn(completable, scheduler)).subscribe(errorAction, failureAction));
    }

    public static void sendOtpToApp(final HomePageFragment homePageFragment, final String str) {
        // For example, str 123456 produces a VIEW intent for the scheme's response link with
        // otp=123456; the hosting activity is finished right after starting it.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(homePageFragment.deepLinkScheme + "://response?otp=" + str));
        homePageFragment.startActivity(intent);
        homePageFragment.getAccessActivity().finish();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // The progress dialog is hidden for every result, not only the one handled below.
        hideProgressDialog();

        // Only request 12 with result 25 shows an error. A Throwable in the "throwable" extra goes
        // to showError; a missing intent, missing extra or non-Throwable extra falls back to the
        // generic alert.
        if (i == 12 && i2 == 25) {
            Throwable error = null;

            if (intent != null) {
                Serializable serializableExtra = intent.getSerializableExtra("throwable");

                if (serializableExtra instanceof Throwable) {
                    error = (Throwable) serializableExtra;
                }
            }

            if (error != null) {
                CustomAlertDialog.showError(getContext(), error, null);
            } else {
                CustomAlertDialog.showAlert(getContext(), R.string.ERRORE_GENERICO, null);
            }
        }
    }

    @Override
    public void setupViews() {
    }

}
