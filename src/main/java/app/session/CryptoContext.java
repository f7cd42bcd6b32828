package app.session;

import app.crypto.CryptoUtils;
import app.crypto2.CryptoConfig;
import app.crypto2.DeviceSettings;
import app.crypto2.ParamBlock;

/**
 * A token decoded from its static vector (settings), dynamic vector (config) and slots. The fixed
 * layout has two slots and the TLV layout up to eight, plus an optional default slot (index 100).
 */
public class CryptoContext {
    public DeviceSettings settings = new DeviceSettings();
    public CryptoConfig config = new CryptoConfig();
    public ParamBlock[] slots = new ParamBlock[8];
    public int slotCount;
    public ParamBlock defaultSlot;

    /**
     * True once the token has been activated.
     */
    public boolean isReady() {
        return config.enabled;
    }

    /**
     * Looks a slot up by its index (1 to 8, or 100 for the default slot); null when absent.
     */
    public ParamBlock getParam(int index) {
        if (index == 100) {
            return defaultSlot;
        }
        for (int i = 0; i < slotCount; i++) {
            if (slots[i] != null && slots[i].kindCode == index) {
                return slots[i];
            }
        }
        return null;
    }

    /**
     * Zeroes the key material held by the context.
     */
    public void close() {
        CryptoUtils.zeroize(settings.secret);
        CryptoUtils.zeroize(config.block);
        CryptoUtils.zeroize(config.challengeKey);
        CryptoUtils.zeroize(config.iv);
        CryptoUtils.zeroize(config.key);
        CryptoUtils.zeroize(config.nonce);
        CryptoUtils.zeroize(config.salt);
        CryptoUtils.zeroize(config.sessionKey);
        CryptoUtils.zeroize(config.tag);
    }
}
