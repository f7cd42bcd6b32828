/*
 * Checks the entered PIN on click and, when it is present, requests an OTP. A blank field is
 * marked invalid and nothing is sent. Otherwise the ChallengeSigner, skills, entered text and
 * login go into a CallbackTask observable. Its result reaches a ResultConsumer, which passes it to
 * the listener. Its failure reaches a second CallbackTask built from the input and error views,
 * which can mark the same fields.
 */
package screens;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.auth.ChallengeSigner;
import app.camera.CallbackTask;
import ch.bps.access.AuthFragment;
import ch.bps.access.R;
import ch.bps.common.BaseFragment;
import scanner.ScannerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class PinConfirmClickListener implements View.OnClickListener {

    public final AuthFragment activity;
    public final AppCompatEditText input;
    public final View error;
    public final AppCompatTextView errorDescription;
    public final ChallengeSigner getOtpInfo;
    public final String skills;
    public final String login;
    public final BaseFragment.Listener listener;

    public PinConfirmClickListener(
            AuthFragment activity,
            AppCompatEditText input,
            View error,
            AppCompatTextView errorDescription,
            ChallengeSigner getOtpInfo,
            String skills,
            String login,
            BaseFragment.Listener listener
    ) {
        this.activity = activity;
        this.input = input;
        this.error = error;
        this.errorDescription = errorDescription;
        this.getOtpInfo = getOtpInfo;
        this.skills = skills;
        this.login = login;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        AuthFragment activity = this.activity;
        AppCompatEditText input = this.input;
        View error1 = this.error;
        AppCompatTextView errorDescription = this.errorDescription;
        ChallengeSigner getOtpInfo = this.getOtpInfo;
        String str = this.skills;
        String str2 = this.login;
        BaseFragment.Listener listener = this.listener;
        int i = AuthFragment.DEFAULT_FLAG;

        Objects.requireNonNull(activity);
        Editable text = input.getText();
        // requireNonNull throws at once if the field has no Editable.
        Objects.requireNonNull(text);
        String str3 = text.toString();

            // When ScannerUtils.isBlank accepts the text, the field gets the error background, the
            // error view is shown (0 is View.VISIBLE) with the empty-PIN message, and no request
            // starts.
            if (ScannerUtils.isBlank(str3)) {
                input.setBackgroundResource(R.drawable.bg_pop_so_edit_text_error);
                error.setVisibility(0);
                errorDescription.setText(R.string.ERRORE_CAMPO_PIN_CORRENTE_VUOTO);
                input.clearFocus();

            } else {

                // The same three strings go in different orders: CallbackTask gets (skills, text,
                // login), and ResultConsumer gets (skills, login, text).
                CompositeDisposable b1 = activity.disposables;
                Objects.requireNonNull(getOtpInfo);
                // The subscription goes into the fragment's CompositeDisposable. This
                // ResultConsumer constructor selects the CONST 1 path, which expects a String
                // result.
                // generateOtp takes the challenge first, then the PIN. The OTP is made off the
                // main thread and delivered on it.
                b1.add(new ObservableCreate<>(new CallbackTask(getOtpInfo, str, str3, str2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new ResultConsumer(activity, listener, str, str2, str3),
                        new CallbackTask(activity, input, error, errorDescription)
                ));
            }

    }
}
