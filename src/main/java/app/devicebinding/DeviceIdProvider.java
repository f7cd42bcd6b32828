package app.devicebinding;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.crypto.CryptoUtils;

import com.cyvevex.digipass.sdk.utils.devicebinding.DeviceBindingSDKException;

/**
 * Device binding of the token SDK: a salted SHA-256 fingerprint (hex) of this device.
 */
public final class DeviceIdProvider {

    public static String fetchId(String salt, Context context) throws DeviceBindingSDKException {
        return resolve(new DeviceIdOptions(salt, context));
    }

    public static String resolve(DeviceIdOptions options) throws DeviceBindingSDKException {
        if (options.salt == null || options.salt.isEmpty()) {
            throw new DeviceBindingSDKException(-4301);
        }
        if (options.context == null) {
            throw new DeviceBindingSDKException(-4302);
        }
        if (!options.flagOne && !options.flagTwo) {
            throw new DeviceBindingSDKException(-4303);
        }
        StringBuilder source = new StringBuilder(options.salt);
        if (options.flagOne) {
            String androidId = Settings.Secure.getString(options.context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId == null) {
                throw new DeviceBindingSDKException(-4304);
            }
            source.append('|').append(androidId);
        }
        if (options.flagTwo) {
            source.append('|').append(Build.MANUFACTURER).append('|').append(Build.MODEL)
                    .append('|').append(Build.BOARD).append('|').append(Build.HARDWARE);
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return CryptoUtils.bytesToHex(digest.digest(source.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new DeviceBindingSDKException(-4399, e);
        }
    }
}
