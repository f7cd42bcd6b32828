// Stand-in for androidx.fragment (an AAR-only library): a fragment shown in its own dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_NO_TITLE = 1;
    public static final int STYLE_NO_FRAME = 2;
    public static final int STYLE_NO_INPUT = 3;

    /** Dismissed, shown by show(), view destroyed, back stack id (as the app sets them). */
    public boolean M0;
    public boolean N0;
    public boolean L0;
    public int H0 = -1;

    private int style = STYLE_NORMAL;
    private int theme;
    private boolean cancelable = true;
    private Dialog dialog;

    public void setStyle(int style, int theme) {
        this.style = style;
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    public void show(FragmentManager manager, String tag) {
        M0 = false;
        N0 = true;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commit();
    }

    /** The shortened name of show. */
    public void x0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void dismiss() {
        s0(false, false);
    }

    /** Dismisses the dialog and removes the fragment. */
    public void s0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (M0) return;
        M0 = true;
        N0 = false;
        if (dialog != null && !fromOnDismiss) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        if (W != null) {
            FragmentTransaction transaction = W.beginTransaction();
            transaction.remove(this);
            if (allowStateLoss) transaction.commitAllowingStateLoss();
            else transaction.commit();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!L0) s0(true, true);
    }

    @Override
    LayoutInflater performGetLayoutInflater() {
        dialog = onCreateDialog(null);
        if (style == STYLE_NO_FRAME || style == STYLE_NO_TITLE || style == STYLE_NO_INPUT) {
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);
        return LayoutInflater.from(dialog.getContext());
    }

    @Override
    void attachView(ViewGroup container) {
        if (getView().getParent() == null) dialog.setContentView(getView());
    }

    @Override
    void performStart() {
        super.performStart();
        if (dialog != null) {
            L0 = false;
            dialog.show();
        }
    }

    @Override
    void performStop() {
        super.performStop();
        if (dialog != null) dialog.hide();
    }

    @Override
    void performDestroyView() {
        super.performDestroyView();
        if (dialog != null) {
            L0 = true;
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }
}
