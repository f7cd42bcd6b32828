package agent.runtime

import android.content.Context
import android.util.Base64
import com.norrebex.mobile.detection.probes.Dto
import com.norrebex.mobile.detection.probes.`Dto$Settings`
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The agent's store: protobuf messages kept AES-GCM encrypted in the app's private preferences,
 * under a key made on first use. It survives restarts of the app.
 */
class EncryptedPreferences(context: Context, defaultEnabled: Boolean) : CacheStore {
    private val preferences = context.getSharedPreferences("norrebex_agent", Context.MODE_PRIVATE)
    private val key: SecretKeySpec
    private val random = SecureRandom()

    init {
        val stored = preferences.getString("key", null)
        val keyBytes = if (stored != null) Base64.decode(stored, Base64.NO_WRAP) else {
            ByteArray(32).also {
                random.nextBytes(it)
                preferences.edit().putString("key", Base64.encodeToString(it, Base64.NO_WRAP)).commit()
            }
        }
        key = SecretKeySpec(keyBytes, "AES")
    }

    /** The agent's own settings (the browser id). */
    val settings: `Dto$Settings`
        @Synchronized get() = read("settings")?.let { `Dto$Settings`.parseFrom(it) } ?: `Dto$Settings`.getDefaultInstance()

    @Synchronized
    fun saveSettings(settings: `Dto$Settings`) = write("settings", settings.toByteArray())

    /** The events still to be sent. */
    val cache: Dto.Cache
        @Synchronized get() = read("cache")?.let { Dto.Cache.parseFrom(it) } ?: Dto.Cache.getDefaultInstance()

    @Synchronized
    fun saveEncryptedPreferences(cache: Dto.Cache) = write("cache", cache.toByteArray())

    /** The apps already reported by the package scans. */
    val appsCache: Dto.Cache
        @Synchronized get() = read("apps")?.let { Dto.Cache.parseFrom(it) } ?: Dto.Cache.getDefaultInstance()

    @Synchronized
    fun saveCache(dto: Dto.Cache) = write("apps", dto.toByteArray())

    private fun read(name: String): ByteArray? {
        val stored = preferences.getString(name, null) ?: return null
        val bytes = Base64.decode(stored, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, 12))
        return cipher.doFinal(bytes, 12, bytes.size - 12)
    }

    private fun write(name: String, plain: ByteArray) {
        val iv = ByteArray(12).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        preferences.edit().putString(name, Base64.encodeToString(iv + cipher.doFinal(plain), Base64.NO_WRAP)).commit()
    }
}
