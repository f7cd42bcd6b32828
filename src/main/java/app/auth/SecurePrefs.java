/*
 * Wraps a SecureStorage whose name is a device id followed by a hex suffix derived from a key, and
 * offers typed get, put and remove operations over it. The constructor derives deviceKey and the
 * suffix from fixed key blobs through KeyDerivation. It then opens storage with device id mode 1,
 * and if that fails it tries modes 0 to 3 in turn. Writes change the open storage, and when their
 * flag is true they call commit, which reloads the storage by its saved file name. Each accessor
 * catches exceptions and answers with null or does nothing.
 */
package app.auth;

import android.content.Context;

import com.cyvevex.digipass.sdk.utils.devicebinding.DeviceBindingSDKException;
import com.cyvevex.digipass.sdk.utils.wbc.WBCSDKException;

import java.util.Objects;

import app.crypto.CryptoUtils;

import app.devicebinding.DeviceIdOptions;
import app.devicebinding.DeviceIdProvider;

import app.params.KeyParams;

import app.whitebox.KeyDerivation;

import scanner.ScannerUtils;

import securestorage.SecureStorage;

public class SecurePrefs {
    /**
     * devicePrefix and storeFileName are set only when a storage opens; otherwise both stay null.
     */
    public String devicePrefix;
    public String storeFileName;
    // White-box key inputs (placeholders)
    public static final byte[] keyBlob1 = new byte[16];
    public static final byte[] keyBlob2 = new byte[16];
    public static final byte[] keyBlob3 = new byte[64];
    public static final byte[] keyBlob4 = new byte[64];
    /**
     * Null if every attempt to open failed. Each method's call on it then throws
     * NullPointerException inside its own try, where it is caught.
     */
    public final SecureStorage store;
    public final Context context;
    /**
     * Passed to every device id lookup; it is null when key derivation threw WBCSDKException.
     */
    public final String deviceKey;

    public SecurePrefs(final Context context) {
        String suffix;
        this.context = context;
        final KeyParams params = new KeyParams(1);
        SecureStorage store = null;
        String deviceKey = null;
        try {
            deviceKey = CryptoUtils.bytesToHex(KeyDerivation.derive((byte) 3, (byte) 4, params, keyBlob1, keyBlob3));
        } catch (WBCSDKException ex) {
            deviceKey = null;
        }
        this.deviceKey = deviceKey;
        try {
            suffix = CryptoUtils.bytesToHex(KeyDerivation.derive((byte) 3, (byte) 4, params, keyBlob2, keyBlob4));
        } catch (WBCSDKException ex2) {
            suffix = null;
        }
        try {
            final String prefix = this.readDeviceId(context, 1);
            // String concatenation turns a null prefix or a null suffix into the text null, so a
            // name is built either way.
            final String string = prefix + suffix;
            // The same name literal and the value 320 are used for every open and in commit.
            final SecureStorage created = new SecureStorage("dfms4142", string, 320, context);
            this.devicePrefix = prefix;
            this.storeFileName = string;
            store = created;
        }
        catch (final Exception ex3) {
            ex3.printStackTrace();
            // Retry with each device id mode until a storage can be opened
            int n = 0;
            // Mode 1 is tried again inside this loop. The loop stops at the first storage that
            // opens. For example, if modes 0 and 1 fail and mode 2 opens, prefix and name come
            // from mode 2; if all four fail, store stays null.
            while (n < 4) {
                try {
                    final String prefix = this.readDeviceId(context, n);
                    final String string2 = prefix + suffix;
                    final SecureStorage store2 = new SecureStorage("dfms4142", string2, 320, context);
                    this.devicePrefix = prefix;
                    this.storeFileName = string2;
                    store = store2;
                    break;
                }
                catch (final Exception ex4) {
                    n++;
                }
            }
        }
        this.store = store;
    }

    /**
     * Mode 0 uses fetchId. Modes 1, 2 and 3 set the two option flags to true/false, true/true and
     * false/true. Any other n resolves with the options as constructed. A
     * DeviceBindingSDKException gives null.
     */
    public String readDeviceId(Context context, int n) {
        String string = null;
        try {
            if (n == 0) {
                string = DeviceIdProvider.fetchId(this.deviceKey, context);
            } else {
                DeviceIdOptions deviceIdOptions = new DeviceIdOptions(this.deviceKey, context);
                if (n != 1) {
                    if (n != 2) {
                        if (n == 3) {
                            deviceIdOptions.flagOne = false;
                            deviceIdOptions.flagTwo = true;
                        }
                    } else {
                        deviceIdOptions.flagOne = true;
                        deviceIdOptions.flagTwo = true;
                    }
                } else {
                    deviceIdOptions.flagOne = true;
                    deviceIdOptions.flagTwo = false;
                }
                string = DeviceIdProvider.resolve(deviceIdOptions);
            }
        }
        catch (DeviceBindingSDKException deviceBindingSDKException) {
        }
        return string;
    }

    /**
     * Returns null for a blank key, an absent key or any storage error.
     */
    public byte[] loadBytes(String string) {
        byte[] byArray = null;
        if (!ScannerUtils.isBlank(string)) {
            try {
                if (this.store.contains(string)) {
                    byArray = this.store.getBytes2(string);
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return byArray;
    }

    public final String loadString(String string) {
        String string2 = null;
        if (ScannerUtils.isBlank(string)) {
            return null;
        }
        try {
            if (this.store.contains(string)) {
                string2 = this.store.getString(string);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            string2 = null;
        }
        return string2;
    }

    /**
     * Reloads the storage from storeFileName with the same size used at open; failures are only
     * printed.
     */
    public void commit() {
        try {
            this.store.loadStorage(this.storeFileName, 320, this.context);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Boolean.parseBoolean returns false for null or for any text other than true, ignoring case,
     * so a missing key reads as false.
     */
    public Boolean getBoolean(String string) {
        Boolean bl = null;
        try {
            bl = Boolean.parseBoolean(this.loadString(string));
        }
        catch (Exception exception) {
            bl = null;
        }
        return bl;
    }

    /**
     * requireNonNull makes a missing key throw, and that is caught; so a missing key and
     * non-numeric text both give null.
     */
    public Integer getInteger(String string) {
        Integer n = null;
        try {
            n = Integer.parseInt(Objects.requireNonNull(this.loadString(string)));
        }
        catch (Exception exception) {
            n = null;
        }
        return n;
    }

    /**
     * Does nothing for a blank or absent key; commits after removing only when bl is true.
     */
    public void remove(String string, boolean bl) {
        try {
            if (ScannerUtils.isBlank(string)) {
                return;
            }
            if (!this.store.contains(string)) return;
            this.store.remove(string);
            if (!bl) return;
            this.commit();
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * Stores the value as the text true or false through putString, which is the form getBoolean
     * parses back.
     */
    public void putBoolean(String string, boolean bl, boolean bl2) {
        this.putString(string, Boolean.toString(bl), bl2);
    }

    /**
     * A blank key or a null array is ignored. Bytes go through putEncrypted while strings use
     * putString, so each has to be read back with its matching loader.
     */
    public void putBytes(String string, byte[] byArray, boolean bl) {
        if (ScannerUtils.isBlank(string) || byArray == null) {
            return;
        }
        try {
            this.store.putEncrypted(string, byArray);
            if (!bl) return;
            this.commit();
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    public void putString(String string, String string2, boolean bl) {
        if (ScannerUtils.isBlank(string) || string2 == null) {
            return;
        }
        try {
            this.store.putString(string, string2);
            if (!bl) return;
            this.commit();
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * Removes every value and writes the emptied storage (SecureStore.clear).
     */
    public void clear() {
        try {
            this.store.clear();
            this.commit();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
