/*
 * Shows a full-screen outcome message. O checks five required child views and wraps them in a
 * ToolbarHolder. a0 reads the navigation arguments through getSettingsEsitoArgs, writes the title
 * into the toolbar found via i0() and styles the outcome icon for success or error. It also shows
 * or hides the two optional texts. The backAction argument decides back handling: NORMAL_BACK uses
 * the standard settings back button, while other values install a callback that restarts at
 * MainActivity or WelcomeActivity in a cleared task or navigates back to settings.
 */
package ch.bps.access.menu.section;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.navigation.Navigation;

import ch.bps.access.AuthFragment;
import ch.bps.access.R;
import ch.bps.access.homepage.MainActivity;
import ch.bps.access.menu.SettingsEsitoBackAction;
import ch.bps.access.welcome.WelcomeActivity;
import ch.bps.common.BaseFragment;

import com.google.android.material.appbar.AppBarLayout;

import java.io.Serializable;

import app.ui.bind.ToolbarHolder;
import scanner.ScannerUtils;
import app.settings.SettingsEsitoArgs;
import app.ui.ViewActionListener;
import views.ViewBinder;

public class SettingsEsitoFullScreenFragment extends AuthFragment {
    public static final int DEFAULT_STATE = 0;

    /**
     * Set by O; a0 reads binding.button, icon, title and buttons, so O must have run first.
     */
    public ToolbarHolder binding;
    /**
     * Starts as NORMAL_BACK and is replaced in a0 from the arguments; the back callback reads this
     * field at the moment back is pressed.
     */
    public SettingsEsitoBackAction backAction = SettingsEsitoBackAction.NORMAL_BACK;

    @Override
    public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_esito_full_screen, container, false);
        // missingId tracks the lookup in progress so the exception names the first absent view;
        // e.g. if appbar and text_view_descrizione_esito exist but text_view_icon does not, the
        // message names text_view_icon.
        int missingId = R.id.appbar;
        AppBarLayout appbar = (AppBarLayout) ViewBinder.findChildViewById(view, R.id.appbar);
        if (appbar != null) {
            missingId = R.id.text_view_descrizione_esito;
            AppCompatTextView descrizioneEsitoText = (AppCompatTextView) ViewBinder.findChildViewById(view,
                    R.id.text_view_descrizione_esito);
            if (descrizioneEsitoText != null) {
                missingId = R.id.text_view_icon;
                AppCompatTextView iconText = (AppCompatTextView) ViewBinder.findChildViewById(view,
                        R.id.text_view_icon);
                if (iconText != null) {
                    missingId = R.id.text_view_sotto_descrizione_esito;
                    AppCompatTextView sottoDescrizioneEsitoText = (AppCompatTextView) ViewBinder
                            .findChildViewById(view, R.id.text_view_sotto_descrizione_esito);
                    if (sottoDescrizioneEsitoText != null) {
                        missingId = R.id.text_view_titolo_esito;
                        AppCompatTextView titoloEsitoText = (AppCompatTextView) ViewBinder.findChildViewById(view,
                                R.id.text_view_titolo_esito);
                        if (titoloEsitoText != null) {
                            // The inflated root must be a LinearLayoutCompat; the binding is
                            // stored in the field and its component view is returned.
                            return (LinearLayoutCompat) (binding = new ToolbarHolder((LinearLayoutCompat) view,
                                    appbar, descrizioneEsitoText, iconText, sottoDescrizioneEsitoText,
                                    titoloEsitoText)).component;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void a0(View view, Bundle savedInstanceState) {
        super.a0(view, savedInstanceState);

        setupActionButton(BaseFragment.ACTION.NONE);

        SettingsEsitoArgs esitoArgs = getSettingsEsitoArgs();
        // Null only when f_4 itself is null, since getSettingsEsitoArgs otherwise returns or
        // throws; then nothing below runs and the toolbar and texts keep what they already show.
        if (esitoArgs != null) {
            final String toolbarTitle = esitoArgs.getToolbarTitle();

            // The title and logo are looked up in the view returned by i0(), not in this
            // fragment's own layout.
            ImageView toolbarLogo = (AppCompatImageView) i0().findViewById(R.id.toolbar_logo);
            AppCompatTextView toolbarTitleTextView = i0().findViewById(R.id.toolbar_title);
            toolbarTitleTextView.setText(toolbarTitle);
            // Text size depends on the current line count: exactly 2 lines gives 16, any other
            // count (1, 3 or more) gives 18.
            toolbarTitleTextView.setTextSize(toolbarTitleTextView.getLineCount() == 2 ? 16 : 18);
            toolbarTitleTextView.setVisibility(View.VISIBLE);
            toolbarLogo.setVisibility(View.GONE);

            String titoloEsito = esitoArgs.getTitoloEsito();
            String descrizioneEsito = esitoArgs.getDescrizioneEsito();
            String sottoDescrizioneEsito = esitoArgs.getSottoDescrizioneEsito();
            boolean isSuccess = esitoArgs.getIsSuccess();

            // isSuccess picks both the color and the glyph string for binding.button: successColor
            // with new_check_success_icon, or errorColor with new_cross_error_icon.
            if (isSuccess) {
                ((AppCompatTextView) binding.button).setTextColor(h0().getColor(R.color.successColor));
                ((AppCompatTextView) binding.button).setText(R.string.new_check_success_icon);
            } else {
                ((AppCompatTextView) binding.button).setTextColor(h0().getColor(R.color.errorColor));
                ((AppCompatTextView) binding.button).setText(R.string.new_cross_error_icon);
            }

            ((AppCompatTextView) binding.icon).setText(ScannerUtils.applyStyles(m(), titoloEsito));
            // descrizioneEsito and sottoDescrizioneEsito may be null, because getSettingsEsitoArgs
            // only requires their keys; a null value sets the view GONE so it takes no layout
            // space.
            if (descrizioneEsito != null) {
                ((AppCompatTextView) binding.title).setVisibility(View.VISIBLE);
                ((AppCompatTextView) binding.title).setText(ScannerUtils.applyStyles(m(), descrizioneEsito));
            } else {
                ((AppCompatTextView) binding.title).setVisibility(View.GONE);
            }

            if (sottoDescrizioneEsito != null) {
                ((AppCompatTextView) binding.buttons).setVisibility(View.VISIBLE);
                ((AppCompatTextView) binding.buttons).setText(ScannerUtils.applyStyles(m(), sottoDescrizioneEsito));
            } else {
                ((AppCompatTextView) binding.buttons).setVisibility(View.GONE);
            }

            // NORMAL_BACK keeps the standard settings back button; any other value wires the
            // toolbar_settings button to a ViewActionListener and registers the custom back
            // callback below.
            backAction = esitoArgs.getBackAction();
            if (backAction == SettingsEsitoBackAction.NORMAL_BACK) {
                setupSettingsButton(BaseFragment.ACTION.BACK);
            } else {
                ViewActionListener defaultListener = new ViewActionListener(this);
                setupToolbarButton((AppCompatTextView) i0().findViewById(R.id.toolbar_settings), BaseFragment.ACTION.BACK, defaultListener);
                // The callback is created enabled (true) and passed to L.a together with E(); as
                // an anonymous inner class it reads backAction and calls m() and r0 on this
                // fragment.
                getAccessActivity().L.a(E(), new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // ordinal 1 restarts on MainActivity, 2 on WelcomeActivity, 3 goes back to the settings
                        int ordinal = SettingsEsitoFullScreenFragment.this.backAction.ordinal();
                        Intent intent;
                        // Only ordinals 1 and 2 build an intent and fall through to the flags
                        // below; 3 navigates and returns, and any other ordinal returns without
                        // doing anything.
                        switch (ordinal) {
                            case 1:
                                intent = new Intent(SettingsEsitoFullScreenFragment.this.m(), MainActivity.class);
                                break;
                            case 2:
                                intent = new Intent(SettingsEsitoFullScreenFragment.this.m(), WelcomeActivity.class);
                                break;
                            case 3:
                                Navigation.findNavController(view).navigate(R.id.action_BackToSettings, new Bundle());
                                return;
                            default:
                                return;
                        }
                        // NEW_TASK with CLEAR_TASK starts the target activity as the root of a
                        // fresh task and clears the existing one, so back cannot return to this
                        // screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        SettingsEsitoFullScreenFragment.this.r0(intent);
                    }
                });
            }
        }
    }

    /**
     * Reads and validates the arguments in f_4 in a fixed order: toolbarTitle, backAction,
     * titoloEsito, descrizioneEsito, sottoDescrizioneEsito, isSuccess. Every key must be present,
     * and toolbarTitle, backAction and titoloEsito must also be non-null; the first failure
     * throws. Returns null only when f_4 is null. E.g. a bundle with toolbarTitle and backAction
     * but no titoloEsito throws the "titoloEsito" is missing error.
     */
    private SettingsEsitoArgs getSettingsEsitoArgs() {
        SettingsEsitoArgs fragmentArgs = null;
        if (this.f_4 != null) {
            // Set before any value is read, so objects stored in the Bundle, such as backAction,
            // are rebuilt with this class loader.
            this.f_4.setClassLoader(SettingsEsitoArgs.class.getClassLoader());
            fragmentArgs = new SettingsEsitoArgs();
            if (this.f_4.containsKey("toolbarTitle")) {
                String toolbarTitle = this.f_4.getString("toolbarTitle");
                if (toolbarTitle == null) {
                    throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
                } else {
                    fragmentArgs.arguments.put("toolbarTitle", toolbarTitle);
                    if (!this.f_4.containsKey("backAction")) {
                        throw new IllegalArgumentException("Required argument \"backAction\" is missing and does not have an android:defaultValue");
                    } else if (!Parcelable.class.isAssignableFrom(SettingsEsitoBackAction.class) && !Serializable.class.isAssignableFrom(SettingsEsitoBackAction.class)) {
                        throw new UnsupportedOperationException(SettingsEsitoBackAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    } else {
                        SettingsEsitoBackAction backAction = (SettingsEsitoBackAction) this.f_4.get("backAction");
                        if (backAction == null) {
                            throw new IllegalArgumentException("Argument \"backAction\" is marked as non-null but was passed a null value.");
                        } else {
                            fragmentArgs.arguments.put("backAction", backAction);
                            if (!this.f_4.containsKey("titoloEsito")) {
                                throw new IllegalArgumentException("Required argument \"titoloEsito\" is missing and does not have an android:defaultValue");
                            } else {
                                String titoloEsito = this.f_4.getString("titoloEsito");
                                if (titoloEsito == null) {
                                    throw new IllegalArgumentException("Argument \"titoloEsito\" is marked as non-null but was passed a null value.");
                                } else {
                                    fragmentArgs.arguments.put("titoloEsito", titoloEsito);
                                    if (!this.f_4.containsKey("descrizioneEsito")) {
                                        throw new IllegalArgumentException("Required argument \"descrizioneEsito\" is missing and does not have an android:defaultValue");
                                    } else {
                                        // No null check here: a present key may still map to null,
                                        // and a0 hides the matching view in that case.
                                        String descrizioneEsito = this.f_4.getString("descrizioneEsito");
                                        fragmentArgs.arguments.put("descrizioneEsito", descrizioneEsito);
                                        if (!this.f_4.containsKey("sottoDescrizioneEsito")) {
                                            throw new IllegalArgumentException("Required argument \"sottoDescrizioneEsito\" is missing and does not have an android:defaultValue");
                                        } else {
                                            String sottoDescrizioneEsito = this.f_4.getString("sottoDescrizioneEsito");
                                            fragmentArgs.arguments.put("sottoDescrizioneEsito", sottoDescrizioneEsito);
                                            if (!this.f_4.containsKey("isSuccess")) {
                                                throw new IllegalArgumentException("Required argument \"isSuccess\" is missing and does not have an android:defaultValue");
                                            } else {
                                                // getBoolean gives false when the stored value is
                                                // not a boolean; only the key's presence was checked
                                                // above.
                                                boolean isSuccess = this.f_4.getBoolean("isSuccess");
                                                fragmentArgs.arguments.put("isSuccess", isSuccess);
                                                return fragmentArgs;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                throw new IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue");
            }
        } else {
            return fragmentArgs;
        }
    }
}
