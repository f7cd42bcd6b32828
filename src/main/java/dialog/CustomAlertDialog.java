package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.bps.access.R;
import ch.bps.common.exceptions.PrintableException;
import ch.bps.networklayer.exception.PopSoServiceException;
import ch.bps.strongframework.strongauthentication.exceptions.SAException;

/**
 * The app's alert: a message with one button (OK), or two (positive and negative) for a
 * confirmation. The listeners hear which button closed it.
 */
public class CustomAlertDialog extends Dialog {

    /** Hears the positive button of a confirmation. */
    public interface ConfirmListener {
        void onConfirm();
    }

    /** Hears the closing of an alert, or the negative button of a confirmation. */
    public interface RetryListener {
        void onRetry();
    }

    public String title;
    public String positiveText;
    public String negativeText;
    public ConfirmListener positiveListener;
    public RetryListener negativeListener;
    /** Whether a close control is shown; it closes the dialog like the negative button. */
    public boolean closable;
    /** Whether back or a touch outside closes the dialog. */
    public boolean cancelable = true;

    public CustomAlertDialog(Context context) {
        super(context);
    }

    public CustomAlertDialog(Context context, String message, ConfirmListener positiveListener, String positiveText,
                             String negativeText, RetryListener negativeListener, boolean closable) {
        super(context);
        this.title = message;
        this.positiveListener = positiveListener;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        this.closable = closable;
    }

    public CustomAlertDialog(Context context, String message, ConfirmListener positiveListener, String positiveText,
                             String negativeText, boolean closable) {
        this(context, message, positiveListener, positiveText, negativeText, null, closable);
    }

    /** An alert with one button. */
    public CustomAlertDialog(Context context, String message, String buttonText, RetryListener listener) {
        this(context, message, null, null, buttonText, listener, false);
    }

    @Override
    public void show() {
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (closable) {
            TextView close = new TextView(context);
            close.setText(R.string.close_ico_text);
            close.setContentDescription(context.getString(R.string.CHIUDI));
            close.setOnClickListener(v -> close(negativeListener));
            layout.addView(close);
        }
        TextView message = new TextView(context);
        message.setText(title);
        layout.addView(message);
        if (positiveText != null) {
            Button positive = new Button(context);
            positive.setText(positiveText);
            positive.setOnClickListener(v -> {
                dismiss();
                if (positiveListener != null) positiveListener.onConfirm();
            });
            layout.addView(positive);
        }
        Button negative = new Button(context);
        negative.setText(negativeText != null ? negativeText : context.getString(R.string.PULSANTE_OK));
        negative.setOnClickListener(v -> close(negativeListener));
        layout.addView(negative);
        setContentView(layout);
        setCancelable(cancelable);
        setOnCancelListener(d -> {
            if (negativeListener != null) negativeListener.onRetry();
        });
        super.show();
    }

    private void close(RetryListener listener) {
        dismiss();
        if (listener != null) listener.onRetry();
    }

    public static CustomAlertDialog showAlert(Context context, String message, RetryListener listener) {
        CustomAlertDialog dialog = new CustomAlertDialog(context, message, context.getString(R.string.PULSANTE_OK), listener);
        dialog.cancelable = false;
        dialog.show();
        return dialog;
    }

    public static CustomAlertDialog showAlert(Context context, int messageRes, RetryListener listener) {
        return showAlert(context, context.getString(messageRes), listener);
    }

    public static CustomAlertDialog showConfirmation(Context context, int messageRes, ConfirmListener listener) {
        CustomAlertDialog dialog = new CustomAlertDialog(context, context.getString(messageRes), listener,
                context.getString(R.string.PULSANTE_OK), context.getString(R.string.PULSANTE_ANNULLA), false);
        dialog.cancelable = false;
        dialog.show();
        return dialog;
    }

    public static CustomAlertDialog showError(Context context, Throwable error, RetryListener listener) {
        return showAlert(context, getMessage(context, error), listener);
    }

    /** The text a user is shown for an error. */
    public static String getMessage(Context context, Throwable error) {
        if (error instanceof PrintableException || error instanceof PopSoServiceException) {
            if (error.getMessage() != null) return error.getMessage();
        }
        if (error instanceof SAException) {
            switch (((SAException) error).getErrorCode()) {
                case WRONG_PIN:
                    return context.getString(R.string.ERRORE_PIN_ERRATO);
                case WRONG_PIN_NO_ATTEMPTS:
                case APP_LOCKED:
                    return context.getString(R.string.ERRORE_APP_BLOCCATA);
                case TOKEN_LOCKED:
                    return context.getString(R.string.ERRORE_TOKEN_BLOCCATO);
                case PIN_EMPTY:
                    return context.getString(R.string.ERRORE_CAMPO_PIN_CORRENTE_VUOTO);
                case PIN_SHORT:
                case PIN_LONG:
                    return context.getString(R.string.ERRORE_CAMPO_PIN_LUNGHEZZA_ERRATA);
                case WEAK_PIN:
                case PIN_INVALID:
                    return context.getString(R.string.ERRORE_PIN_DEBOLE);
                default:
                    break;
            }
        }
        return context.getString(R.string.ERRORE_GENERICO);
    }
}
