package securestorage;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The token SDK's secure storage: a key-value file in the app's files directory, encrypted with
 * AES-GCM under a key derived (PBKDF2) from the device fingerprint. Opening it with another
 * fingerprint fails. Changes stay in memory until loadStorage writes them.
 */
public class SecureStorage {
    private final String fileName;
    private final Map<String, byte[]> values = new LinkedHashMap<>();

    public SecureStorage(String fileName, String fingerprint, int iterations, Context context) throws Exception {
        this.fileName = fileName;
        File file = file(context);
        if (!file.exists()) {
            return;
        }
        byte[] content = Files.readAllBytes(file.toPath());
        byte[] salt = new byte[16];
        byte[] iv = new byte[12];
        System.arraycopy(content, 0, salt, 0, 16);
        System.arraycopy(content, 16, iv, 0, 12);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key(fingerprint, salt, iterations), new GCMParameterSpec(128, iv));
        byte[] plain = cipher.doFinal(content, 28, content.length - 28);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(plain));
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            String name = in.readUTF();
            byte[] value = new byte[in.readInt()];
            in.readFully(value);
            values.put(name, value);
        }
    }

    public boolean contains(String name) {
        return values.containsKey(name);
    }

    public String getString(String name) {
        return new String(getBytes2(name), StandardCharsets.UTF_8);
    }

    public byte[] getBytes2(String name) {
        byte[] value = values.get(name);
        if (value == null) {
            throw new IllegalArgumentException("No value for " + name);
        }
        return value.clone();
    }

    public void putString(String name, String value) {
        values.put(name, value.getBytes(StandardCharsets.UTF_8));
    }

    public void putEncrypted(String name, byte[] value) {
        values.put(name, value.clone());
    }

    public void remove(String name) {
        values.remove(name);
    }

    public void clear() {
        values.clear();
    }

    /**
     * Writes the values to the file, encrypted under the fingerprint with a fresh salt and IV.
     */
    public void loadStorage(String fingerprint, int iterations, Context context) throws Exception {
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(plain);
        out.writeInt(values.size());
        for (Map.Entry<String, byte[]> entry : values.entrySet()) {
            out.writeUTF(entry.getKey());
            out.writeInt(entry.getValue().length);
            out.write(entry.getValue());
        }
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[16];
        byte[] iv = new byte[12];
        random.nextBytes(salt);
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key(fingerprint, salt, iterations), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(plain.toByteArray());
        try (FileOutputStream stream = new FileOutputStream(file(context))) {
            stream.write(salt);
            stream.write(iv);
            stream.write(sealed);
        }
    }

    private File file(Context context) {
        return new File(context.getFilesDir(), fileName + ".pdb");
    }

    private static SecretKeySpec key(String fingerprint, byte[] salt, int iterations) throws Exception {
        PBEKeySpec spec = new PBEKeySpec(String.valueOf(fingerprint).toCharArray(), salt, iterations, 256);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        return new SecretKeySpec(key, "AES");
    }
}
