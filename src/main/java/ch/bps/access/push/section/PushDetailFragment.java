/*
 * Drives the push authorization detail screen: onCreateView binds the layout, onViewCreated
 * obtains a PushDetailState view model scoped to the push navigation graph and observes its
 * result, and setupViews wires the authorize, cancel and manual-authorization controls. Encrypted
 * push parameters go through processEncryptedParams, which either signs the server challenge
 * asynchronously or goes straight to showTransactionDetails, where the operation is shown as a
 * login message or as summary rows. Failures end in handleError, which maps service error codes to
 * a TransactionState result dialog. Rx subscriptions are collected in the inherited disposables,
 * and most methods read the binding and viewModel fields set during view creation.
 */
package ch.bps.access.push.section;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.RiepilogoAdapter;

import dialog.CustomAlertDialog;

import app.auth.SecureStore;
import app.auth.StrongAuthClient;

import pushdetail.PushDetailCallback;
import pushdetail.PushDetailClickListener;
import pushdetail.PushDetailCompletionAction;

import ch.bps.access.AuthFragment;
import ch.bps.access.R;
import ch.bps.access.push.model.RiepilogoItem;
import ch.bps.access.push.model.TransactionState;
import ch.bps.common.BaseFragment;
import ch.bps.networklayer.exception.PopSoServiceException;
import ch.bps.networklayer.model.OperationDetail;

import com.google.android.material.appbar.AppBarLayout;

import databinding.PushDetailBinding;

import app.dialogs.TransactionResultDialogFragment;

import app.dispatch.TaskDispatcher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import mapper.DetailsMapper;

import scanner.ScannerUtils;

import androidx.work.WorkManager;

import pushstate.PushDetailState;

import views.ViewBinder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class PushDetailFragment extends AuthFragment {

    public static final int DEFAULT_ID = 0;

    /**
     * Set in onViewCreated; its pushItem supplies the token id and the encrypted parameters, so
     * the methods that read it depend on onViewCreated having run.
     */
    public PushDetailState viewModel;

    /**
     * Assigned only when onCreateView finds every required child view; all later view access goes
     * through it.
     */
    public PushDetailBinding binding;

    /**
     * Created in onViewCreated and filled by showTransactionDetails with the summary rows.
     */
    public RiepilogoAdapter riepilogoAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_push_detail, container, false);
        // id of the first required child view that is not found
        int missingId = R.id.appbar;
        // Each lookup first records its id in missingId and nests the next lookup inside its null
        // check, so the binding is built only when all thirteen lookups succeed. For example, if
        // the cancel button is absent, missingId still holds R.id.cancel_button when that check
        // fails, and the exception names that resource.
        AppBarLayout appbar = (AppBarLayout) ViewBinder.findChildViewById(view, R.id.appbar);
        if (appbar != null) {
            missingId = R.id.autorize_button;
            Button autorizeButton = (Button) ViewBinder.findChildViewById(view, R.id.autorize_button);
            if (autorizeButton != null) {
                missingId = R.id.cancel_button;
                Button cancelButton = (Button) ViewBinder.findChildViewById(view, R.id.cancel_button);
                if (cancelButton != null) {
                    missingId = R.id.constraint_dettaglio;
                    ConstraintLayout constraintDettaglio = (ConstraintLayout) ViewBinder.findChildViewById(view,
                            R.id.constraint_dettaglio);
                    if (constraintDettaglio != null) {
                        missingId = R.id.details_container;
                        LinearLayout detailsContainer = (LinearLayout) ViewBinder.findChildViewById(view,
                                R.id.details_container);
                        if (detailsContainer != null) {
                            missingId = R.id.details_description;
                            AppCompatTextView detailsDescription = (AppCompatTextView) ViewBinder.findChildViewById(view,
                                    R.id.details_description);
                            if (detailsDescription != null) {
                                missingId = R.id.details_title;
                                AppCompatTextView detailsTitle = (AppCompatTextView) ViewBinder.findChildViewById(view,
                                        R.id.details_title);
                                if (detailsTitle != null) {
                                    missingId = R.id.fragmentPushDetailFooter;
                                    CardView footer = (CardView) ViewBinder.findChildViewById(view,
                                            R.id.fragmentPushDetailFooter);
                                    if (footer != null) {
                                        missingId = R.id.frame_placeholder;
                                        FrameLayout framePlaceholder = (FrameLayout) ViewBinder.findChildViewById(view,
                                                R.id.frame_placeholder);
                                        if (framePlaceholder != null) {
                                            missingId = R.id.linearLayoutCompat2;
                                            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBinder
                                                    .findChildViewById(view, R.id.linearLayoutCompat2);
                                            if (linearLayoutCompat2 != null) {
                                                missingId = R.id.rcv_riepilogo_dati;
                                                RecyclerView rcvRiepilogoDati = (RecyclerView) ViewBinder
                                                        .findChildViewById(view, R.id.rcv_riepilogo_dati);
                                                if (rcvRiepilogoDati != null) {
                                                    missingId = R.id.tvTipoTransazione;
                                                    AppCompatTextView tvTipoTransazione = (AppCompatTextView) ViewBinder
                                                            .findChildViewById(view, R.id.tvTipoTransazione);
                                                    if (tvTipoTransazione != null) {
                                                        missingId = R.id.txvPassaAdAutorizzazioneManuale;
                                                        AppCompatTextView txvPassaAdAutorizzazioneManuale = (AppCompatTextView) ViewBinder
                                                                .findChildViewById(view, R.id.txvPassaAdAutorizzazioneManuale);
                                                        if (txvPassaAdAutorizzazioneManuale != null) {
                                                            // The layout root is cast to FrameLayout and passed
                                                            // as both the first and the last binding argument.
                                                            FrameLayout root = (FrameLayout) view;
                                                            binding = new PushDetailBinding(root, appbar, autorizeButton,
                                                                    cancelButton, constraintDettaglio, detailsContainer,
                                                                    detailsDescription, detailsTitle, footer,
                                                                    framePlaceholder, linearLayoutCompat2,
                                                                    rcvRiepilogoDati, tvTipoTransazione,
                                                                    txvPassaAdAutorizzazioneManuale, root);
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupActionButton(BaseFragment.ACTION.HELP);
        NavController navController = NavHostFragment.findNavController(this);

        // newest back stack entry belonging to the push navigation graph
        Iterator<NavBackStackEntry> navBackStackIterator = navController.h.descendingIterator();
        NavBackStackEntry navBackStackEntry;
        // Walks the stack from newest to oldest; exhausting it leaves navBackStackEntry null,
        // which the following check turns into an IllegalArgumentException.
        do {
            if (!navBackStackIterator.hasNext()) {
                navBackStackEntry = null;
                break;
            }
            navBackStackEntry = navBackStackIterator.next();
        } while (navBackStackEntry.b.c != R.id.nav_push_graph);

        if (navBackStackEntry == null) {
            throw new IllegalArgumentException(new StringBuilder("No destination with ID ").append(R.id.nav_push_graph).append(
                    " is on the NavController's back stack. The current destination is ").append(navController.c())
                    .toString());
        }

        // Using the graph's back stack entry as the owner scopes PushDetailState to the push
        // navigation graph, so every fragment resolving it this way gets the same instance while
        // that entry stays on the back stack.
        viewModel = new ViewModelProvider(navBackStackEntry).get(PushDetailState.class);

        // The screen starts with the detail constraint visible and the summary container hidden;
        // showTransactionDetails swaps them only for non-login operations.
        binding.constraintDettaglio.setVisibility(View.VISIBLE);
        binding.detailsContainer.setVisibility(View.GONE);

        binding.rcvRiepilogoDati.setLayoutManager(new LinearLayoutManager(m()));
        riepilogoAdapter = new RiepilogoAdapter();
        binding.rcvRiepilogoDati.setAdapter(riepilogoAdapter);
        binding.rcvRiepilogoDati.setNestedScrollingEnabled(false);
        // Result updates go to PushDetailCallback with code 0, observed with the owner returned by
        // E().
        viewModel.result.observe(E(), new PushDetailCallback(this, 0));
    }

    /**
     * Formats the amount with two decimals followed by the currency:
     * CHF when no currency is given, € for EUR.
     */
    public final String formatAmount(double amount, String divisa) {
        StringBuilder sb = new StringBuilder();
        // The pattern gives at least one integer digit, exactly two decimals and thousands
        // grouping, with separators taken from the default locale; for example 1234.5 with divisa
        // "EUR" becomes "1,234.50 €" under an English locale, and 0.5 with a null divisa becomes
        // "0.50 CHF".
        DecimalFormat decimalFormat = new DecimalFormat("###,##0.00", new DecimalFormatSymbols(Locale.getDefault()));
        sb.append(decimalFormat.format(amount)).append(" ");

        if (TextUtils.isEmpty(divisa)) {
            divisa = "CHF";
            sb.append(divisa);
        } else if (divisa.equals("EUR")) {
            divisa = "€";
            sb.append(divisa);
        } else {
            // Any other currency code, such as "USD", is appended unchanged.
            sb.append(divisa);
        }

        return sb.toString();
    }

    public final void showTransactionDetails(OperationDetail operationDetail) {
        // Title and description are set before branching, so every branch shows them, including
        // the null-type alert.
        binding.detailsTitle.setText(R.string.CONFERMA_PAGAMENTO_TITOLO);
        binding.detailsDescription.setText(R.string.CONFERMA_PAGAMENTO_DESCRIZIONE_1);
        String tipoTransazione = operationDetail.tipoTransazione;
        // A missing transaction type leads to an alert instead, and no summary rows are built.
        if (tipoTransazione == null) {
            CustomAlertDialog.showAlert(h0(), null, new PushDetailCallback(this, 14));
        } else if (tipoTransazione.toLowerCase().equals("login")) {
            binding.tvTipoTransazione.setText(ScannerUtils.applyStyles(m(), operationDetail.descrizioneTransazione));
            binding.tvTipoTransazione.setAllCaps(false);
            // The stored instance for the push token is fetched on the single scheduler and
            // expanded through callback 15; items and errors reach callbacks 16 and 17 on the main
            // thread, and the subscription is kept in disposables.
            disposables.add(SecureStore.getInstance(m()).fetchInstance(viewModel.pushItem.idToken)
                    .flatMapObservable(new PushDetailCallback(this, 15)).subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PushDetailCallback(this, 16), new PushDetailCallback(this, 17)));
        } else {
            binding.tvTipoTransazione.setText(operationDetail.descrizioneTransazione);
            binding.tvTipoTransazione.setAllCaps(true);
            // Rows are added in a fixed order: beneficiary, product id, then at most one amount or
            // threshold row; empty fields add no row, so the list can be empty.
            ArrayList<RiepilogoItem> riepilogoItems = new ArrayList<>();

            if (!TextUtils.isEmpty(operationDetail.beneficiario)) {

                riepilogoItems.add(new RiepilogoItem(
                        getString(R.string.CONFERMA_PAGAMENTO_BENEFICIARIO).toUpperCase(),
                        operationDetail.beneficiario,
                        RiepilogoItem.VERTICAL));
            }

            if (!TextUtils.isEmpty(operationDetail.idProdottoPagato)) {
                String value = operationDetail.idProdottoPagato;

                // Every semicolon becomes a line break, so "A;B" is shown as "A" and "B" on two
                // lines.
                if (operationDetail.idProdottoPagato.contains(";")) {
                    value = operationDetail.idProdottoPagato.replaceAll(";", "\n");
                }

                riepilogoItems.add(new RiepilogoItem(
                        getString(R.string.RIEPILOGO_PUSH_BONIFICO).toUpperCase(),
                        value,
                        RiepilogoItem.VERTICAL));
            }

            // tipoTransazione is non-null in this branch, so this check only drops an empty
            // string.
            if (!TextUtils.isEmpty(operationDetail.tipoTransazione)) {
                // Upper-casing makes the match ignore case; protection activation shows the amount
                // as the threshold, and disabling shows a fixed no-value text instead.
                switch (operationDetail.tipoTransazione.toUpperCase()) {
                    case "TRANSACTION_PROTECTION":
                        riepilogoItems.add(new RiepilogoItem(
                                getString(R.string.TP_SOGLIA),
                                formatAmount(operationDetail.importoPagamento, operationDetail.divisa),
                                RiepilogoItem.ORIZZONTAL));
                        break;
                    case "TRANSACTION_PROTECTION_DISABLING":
                        riepilogoItems.add(new RiepilogoItem(
                                getString(R.string.TP_SOGLIA),
                                getString(R.string.TP_SOGLIA_NO_VALUE),
                                RiepilogoItem.ORIZZONTAL));
                        break;
                    default:
                        //show amount transaction
                        if (!TextUtils.isEmpty(operationDetail.importoPagamento.toString())) {

                            // Any other type shows the payment amount; the text check passes for
                            // any present importoPagamento, including 0.0, which shows as "0.00".
                            riepilogoItems.add(new RiepilogoItem(
                                    getString(R.string.CONFERMA_PAGAMENTO_IMPORTO),
                                    formatAmount(operationDetail.importoPagamento, operationDetail.divisa),
                                    RiepilogoItem.ORIZZONTAL));
                        }
                }
            }

            // The adapter receives the whole list at once, then the summary container replaces the
            // detail constraint.
            riepilogoAdapter.setItems(riepilogoItems);
            binding.constraintDettaglio.setVisibility(View.GONE);
            binding.detailsContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupViews() {
        // The progress dialog and the phone permission request happen only when m() returns
        // non-null; the click listeners below are set in either case.
        if (m() != null) {
            showProgressDialog();
            requestPhonePermission(new TaskDispatcher(this, WorkManager.getInstance(m())));
        }

        // Each control gets its own PushDetailClickListener code: 0 for authorize, 1 for cancel
        // and 2 for the manual-authorization text.
        binding.autorizeButton.setOnClickListener(new PushDetailClickListener(this, 0));

        binding.cancelButton.setOnClickListener(new PushDetailClickListener(this, 1));

        binding.txvPassaAdAutorizzazioneManuale.setOnClickListener(new PushDetailClickListener(this, 2));
    }

    public final void processEncryptedParams(OperationDetail operationDetail) {
        // A null list counts as empty; position 0 is the server challenge and position 1 the
        // transaction type, and each stays null when the list is shorter, so a one-element list
        // gives a challenge with a null type.
        List<String> params = viewModel.pushItem.listaParametriCifrati != null ? viewModel.pushItem.listaParametriCifrati : new ArrayList<>();
        String serverChallenge = null;
        String transactionType = null;
        if (params.size() > 0) {
            serverChallenge = params.get(0);
        }
        if (params.size() > 1) {
            transactionType = params.get(1);
        }

        // A blank or absent challenge skips signing, renders the details at once and closes the
        // progress dialog.
        if (ScannerUtils.isNotBlank(serverChallenge)) {
            CompositeDisposable container = disposables;
            // The challenge is signed on the io scheduler, each signing result is passed with the
            // transaction type to a TaskDispatcher, and the results arrive on the main thread.
            Observable source = new StrongAuthClient(m()).signDataAsync(serverChallenge)
                    .flatMap(new TaskDispatcher(this, transactionType))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            TaskDispatcher onNext = new TaskDispatcher(this, operationDetail);
            PushDetailCallback onError = new PushDetailCallback(this, 6);
            Action onComplete = Functions.EMPTY_ACTION;
            io.reactivex.functions.Consumer onSubscribe = Functions.emptyConsumer();
            // Building the LambdaObserver directly gives a Disposable that is added to disposables
            // after subscribing; errors go to callback 6, each result goes to a TaskDispatcher
            // holding operationDetail, and completion and subscription do nothing.
            LambdaObserver observer = new LambdaObserver<>(onNext, onError, onComplete, onSubscribe);
            source.subscribe(observer);
            container.add(observer);
        } else {
            showTransactionDetails(operationDetail);
            hideProgressDialog();
        }
    }

    public final void handleError(Throwable throwable, boolean hasSecureCode, boolean otp) {
        // The progress dialog is closed first on every path.
        hideProgressDialog();
        TransactionResultDialogFragment dialogFragment = new TransactionResultDialogFragment();
        if (otp) {
            // Callback 7 is attached as the dialog listener only in OTP flows; otherwise no
            // listener is set here.
            dialogFragment.listener = new PushDetailCallback(this, 7);
        }
        boolean isPO = false;
        if (throwable instanceof PopSoServiceException) {
            // A null code becomes -1, which matches no case and falls through to the plain error
            // alert.
            switch (((PopSoServiceException) throwable).getCode() == null ? -1 : ((PopSoServiceException) throwable).getCode().intValue()) {
                case 202:
                    //AUTHORIZED
                    isPO = true;
                    dialogFragment.state = TransactionState.AUTHORIZED;
                    break;
                case 201:
                    //CANCELED_BANKING
                    isPO = true;
                    dialogFragment.state = TransactionState.CANCELED_BANKING;
                    break;
                case 207:
                    //CANCEL_NOT_POSSIBLE
                    isPO = true;
                    // Codes 207 and 118 share this choice: with a secure code the state is
                    // CANCEL_NOT_POSSIBLE, without one it is MANUAL_AUTHORIZATION.
                    dialogFragment.state = hasSecureCode ? TransactionState.CANCEL_NOT_POSSIBLE : TransactionState.MANUAL_AUTHORIZATION;
                    break;
                case 208:
                    //GENERIC_ERROR
                    isPO = true;
                    dialogFragment.state = TransactionState.GENERIC_ERROR;
                    break;
                case 101:
                case 116:
                    //GENERIC_ERROR
                    isPO = true;
                    dialogFragment.state = TransactionState.GENERIC_ERROR;
                    break;
                case 118:
                    //MANUAL_AUTHORIZATION
                    //CANCEL_NOT_POSSIBLE
                    isPO = true;
                    dialogFragment.state = hasSecureCode ? TransactionState.CANCEL_NOT_POSSIBLE : TransactionState.MANUAL_AUTHORIZATION;
                    break;
                default:
                    // Unrecognised codes show a plain error alert with completion code 0 and leave
                    // isPO false, so the result dialog is not shown.
                    CustomAlertDialog.showError(i(), throwable, new PushDetailCompletionAction(this, otp, 0));
            }

            // The result dialog is shown only for recognised codes, so each call shows either the
            // result dialog or the error alert.
            if (isPO) {
                dialogFragment.show(l(), null);
            }
        } else {
            // Exceptions of any other type get the same alert, but with completion code 1 instead
            // of 0.
            CustomAlertDialog.showError(i(), throwable, new PushDetailCompletionAction(this, otp, 1));
        }
    }

    /**
     * Static helper that takes the fragment explicitly: it shows the progress dialog, fetches the
     * stored instance for the push token and runs DetailsMapper as a Completable. Completion goes
     * to callback 18 and errors to callback 19, both on the main thread, and the subscription
     * joins the fragment's disposables.
     */
    public static void fetchPushDetails(PushDetailFragment fragment, String transactionType) {
        fragment.showProgressDialog();
        // The list starts empty and is handed to DetailsMapper together with the transaction type.
        final List<String> params = new ArrayList<>();
        fragment.disposables.add(SecureStore.getInstance(fragment.m())
                .fetchInstance(fragment.viewModel.pushItem.idToken)
                .flatMapCompletable(new DetailsMapper(fragment, params, transactionType))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PushDetailCallback(fragment, 18), new PushDetailCallback(fragment, 19)));
    }
}
