package ch.bps.access.homepage.section;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.auth.SecureStore;

import app.ui.bind.PopSoEditTextCellsBinding;

import ralrevan.OtpPlusInputCallbacks;
import ralrevan.OtpPlusInputListener;

import ch.bps.access.AuthFragment;
import ch.bps.access.PopSoEditTextCells;
import ch.bps.access.R;
import ch.bps.common.BaseFragment;

import com.google.android.material.appbar.AppBarLayout;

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

import java.util.Objects;

import mapper.LoginResultMapper;

import views.ViewBinder;

public class OtpPlusFragment extends AuthFragment {
    public static final int DEFAULT_CODE = 0;

    public PopSoEditTextCellsBinding binding;

    public boolean moveDone;

    public boolean cellsFilled;

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_otp_plus, viewGroup, false);
        int id = R.id.action_button;
        Button actionButton = (Button) ViewBinder.findChildViewById(view, R.id.action_button);
        if (actionButton != null) {
            id = R.id.appbar;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBinder.findChildViewById(view, R.id.appbar);
            if (appBarLayout != null) {
                id = R.id.benef_controllo;
                PopSoEditTextCells benefControllo = (PopSoEditTextCells) ViewBinder.findChildViewById(view, R.id.benef_controllo);
                if (benefControllo != null) {
                    id = R.id.content;
                    AppCompatTextView content = (AppCompatTextView) ViewBinder.findChildViewById(view, R.id.content);
                    if (content != null) {
                        id = R.id.header_beneficiario;
                        AppCompatTextView headerBeneficiario = (AppCompatTextView) ViewBinder.findChildViewById(view,
                                R.id.header_beneficiario);
                        if (headerBeneficiario != null) {
                            id = R.id.header_importo;
                            AppCompatTextView headerImporto = (AppCompatTextView) ViewBinder.findChildViewById(view,
                                    R.id.header_importo);
                            if (headerImporto != null) {
                                id = R.id.importo_cifre;
                                PopSoEditTextCells importoCifre = (PopSoEditTextCells) ViewBinder.findChildViewById(view,
                                        R.id.importo_cifre);
                                if (importoCifre != null) {
                                    id = R.id.title;
                                    AppCompatTextView title = (AppCompatTextView) ViewBinder.findChildViewById(view,
                                            R.id.title);
                                    if (title != null) {
                                        this.binding = new PopSoEditTextCellsBinding((ConstraintLayout) view, actionButton,
                                                appBarLayout, benefControllo, content, headerBeneficiario, headerImporto,
                                                importoCifre, title);
                                        return binding.getRoot();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupSettingsButton(BaseFragment.ACTION.BACK);
        setupActionButton(BaseFragment.ACTION.HELP);

        ((PopSoEditTextCells)binding.importoCifre).cells[0].setEnabled(false);

        ((PopSoEditTextCells)binding.benefControllo).setMoveOnLastCellListener(new OtpPlusInputCallbacks(OtpPlusFragment.this));

        ((PopSoEditTextCells)binding.importoCifre).setMoveOnLastCellListener(new OtpPlusInputListener(OtpPlusFragment.this));

        ((PopSoEditTextCells)binding.benefControllo).focusFirstCell();

    }

    @Override
    public void setupViews() {
        ((Button) binding.actionButton).setOnClickListener(null);
        ((Button) binding.actionButton).setEnabled(false);
    }

    public static void observeLoginResult(OtpPlusFragment fragment, Action errorAction, Consumer<? super Throwable> failureAction) {
        CompositeDisposable disposableContainer = fragment.disposables;
        Single fetchInstance = SecureStore.getInstance(fragment.getContext()).fetchInstance();
        LoginResultMapper otpResultMapper = LoginResultMapper.INSTANCE;
        Completable completable = new SingleFlatMapCompletable<>(fetchInstance, otpResultMapper).subscribeOn(Schedulers.c);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(completable);
        disposableContainer.add((new CompletableObserveOn(completable, scheduler)).subscribe(errorAction, failureAction));
    }
}
