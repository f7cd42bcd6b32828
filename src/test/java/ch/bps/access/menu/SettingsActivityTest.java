package ch.bps.access.menu;

import static ch.bps.access.ScreenActions.await;
import static ch.bps.access.ScreenActions.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.SecureStore;
import app.ixtavel.TokenVectors;
import app.prefs.LanguagePrefs;

import backend.LoopbackBackend;

import ch.bps.access.MyApplication;
import ch.bps.access.PopSoEditText;
import ch.bps.access.R;
import ch.bps.access.menu.model.SettingsItemListEnum;
import ch.bps.networklayer.model.UtentiIstanze;

import com.google.android.material.switchmaterial.SwitchMaterial;


import network.api.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private LoopbackBackend backend;
    private SecureStore store;
    private SettingsActivity activity;
    private String token;

    /** Stores an activated token (the test token's vectors) and returns its id. */
    public static String seedToken(LoopbackBackend backend) throws Exception {
        SecureStore.getInstance(RuntimeEnvironment.getApplication()).clear();
        SecureStore store = SecureStore.getInstance(RuntimeEnvironment.getApplication());
        byte[] sv = TokenVectors.staticVector();
        store.store.putBytes("instancesv", sv, false);
        store.setDv(TokenVectors.dynamicVector(sv), false);
        // the backend issued it, and names its instance by the serial
        backend.activatedTokens.put(TokenVectors.SERIAL, sv);
        backend.tokenStates.put(TokenVectors.SERIAL, store.getDv());
        store.store.putString("instanceuserId", TokenVectors.SERIAL + "00", true);
        store.store.putString("instancecryptedUserId", "crypted-1", true);
        store.store.putBoolean("instanceinitialized", true, true);
        return store.getToken();
    }

    @Before
    public void setUp() throws Exception {
        backend = new LoopbackBackend();
        MyApplication.apiClient = new ApiClient(backend.url(), "it");
        System.setProperty("biometric.enrolled", "true");
        token = seedToken(backend);
        store = SecureStore.getInstance(RuntimeEnvironment.getApplication());
        UtentiIstanze instance = new UtentiIstanze();
        instance.idTokenIstanza = token;
        instance.codiceUtenteCifrato = "crypted-1";
        backend.instances.add(instance);
    }

    @After
    public void tearDown() {
        backend.stop();
        // The store is one per process: the next test starts without this token.
        SecureStore.getInstance(RuntimeEnvironment.getApplication()).clear();
        System.clearProperty("biometric.enrolled");
        // The chosen language is kept in a static: the next test starts with the default one.
        LanguagePrefs.preferences = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the settings and the screen of one of its entries. */
    private void open(SettingsItemListEnum item) {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(item.ordinal()).performClick();
        idle();
    }

    @Test
    public void languageScreenSetsTheAppAndTheBackendLanguage() {
        open(SettingsItemListEnum.CAMBIA_LINGUA);
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(2).performClick(); // French
        idle();
        assertEquals("fr", LanguagePrefs.preferences.getString("language", null));
        assertEquals("fr", MyApplication.apiClient.language);
    }

    @Test
    public void languageChangeShowsOnTheScreen() {
        open(SettingsItemListEnum.CAMBIA_LINGUA);
        assertEquals("Language", text(R.id.toolbar_title));
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(3).performClick(); // German
        idle();
        assertEquals("Sprache", text(R.id.toolbar_title));
    }

    @Test
    public void informationsScreenListsTheStoredToken() throws Exception {
        open(SettingsItemListEnum.INFORMAZIONI);
        await(() -> activity.findViewById(R.id.text_view_token) != null);
        assertEquals(token, text(R.id.text_view_token));
        assertEquals(View.GONE, activity.findViewById(R.id.text_view_empty_token).getVisibility());
    }

    @Test
    public void quickAccessSwitchTurnsTheFingerprintOff() {
        store.setBiometric(true);
        open(SettingsItemListEnum.ACCESSO_VELOCE);
        SwitchMaterial toggle = activity.findViewById(R.id.switch_button);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertFalse(store.isBiometricEnabled());
        assertEquals(activity.getString(R.string.ACCESSO_VELOCE_ATTIVA_TOUCHID), text(R.id.checkboxStateDescriptionTextView));
    }

    @Test
    public void deleteDataRemovesTheTokenAndShowsTheOutcome() throws Exception {
        open(SettingsItemListEnum.CANCELLA_DATI);
        activity.findViewById(R.id.action_button).performClick();
        assertTrue(press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.PULSANTE_OK)));
        await(() -> activity.findViewById(R.id.text_view_titolo_esito) != null);
        assertTrue(backend.requests.contains("DELETE /istanze/" + token));
        assertTrue(backend.instances.isEmpty());
        assertFalse(SecureStore.getInstance(activity).isInitialized());
        assertEquals(activity.getString(R.string.PAGINA_ESITO_DATI_CANCELLATI_OK), text(R.id.text_view_titolo_esito));
    }

    @Test
    public void changePinVerifiesTheTokenAndStoresTheNewPin() throws Exception {
        store.store.putString("instancefingerprint", "fingerprint-1", true);
        open(SettingsItemListEnum.ACCESSO_SICUREZZA);
        ((PopSoEditText) activity.findViewById(R.id.old_pin)).setText("12345");
        ((PopSoEditText) activity.findViewById(R.id.new_pin1)).setText("24680");
        ((PopSoEditText) activity.findViewById(R.id.new_pin2)).setText("24680");
        activity.findViewById(R.id.action_button).performClick();
        await(() -> activity.findViewById(R.id.text_view_titolo_esito) != null);
        assertEquals(activity.getString(R.string.PAGINA_ESITO_CAMBIO_PIN_OK), text(R.id.text_view_titolo_esito));
        assertEquals("24680", store.store.loadString("pin"));
    }
}
