package listeners;

import app.dialogs.ResultDialogFragment;

import ch.bps.access.welcome.section.FirstScannerFragment;

/**
 * What the outcome page's button does after a scan: mode 6 starts over at the welcome page, any
 * other mode goes on to setting the PIN (NavigationClickListener).
 */
public final class ScannerResultListener implements ResultDialogFragment.Listener {
    public final FirstScannerFragment fragment;
    public final int mode;

    public ScannerResultListener(FirstScannerFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }
}
