// Stand-in for the app's authentication backend (a server that cannot be had here): answers the
// REST calls of remote.RemoteApi on loopback from what each request carries and from what earlier
// requests stored; the activation runs the server side of the SRP handshake (Bouncy Castle) and
// sends a new token encrypted under the session key; each OTP it receives is checked against the
// token it issued, computed with the app's own token code for the device binding the activation
// sent. Activation codes and operations to authorise are added by the caller (a push delivered
// from this machine). The app reaches it through the system property access.backend.url.
package backend;

import app.crypto.CryptoUtils;
import app.crypto2.CryptoFactory;
import app.crypto2.CryptoHelper;
import app.crypto2.CryptoUtil;
import app.crypto2.OtpGenerator;
import app.ixtavel.MessageCodec;
import app.session.CryptoContext;
import ch.bps.networklayer.model.ActivationMessage1;
import ch.bps.networklayer.model.ActivationMessage2;
import ch.bps.networklayer.model.OperationDetail;
import ch.bps.networklayer.model.ServerKey;
import ch.bps.networklayer.model.User;
import ch.bps.networklayer.model.UtentiIstanze;
import ch.bps.networklayer.model.VerifyApplication;
import ch.bps.networklayer.request.IdentificationPushRequest;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.agreement.srp.SRP6Server;
import org.bouncycastle.crypto.agreement.srp.SRP6StandardGroups;
import org.bouncycastle.crypto.agreement.srp.SRP6VerifierGenerator;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.params.SRP6GroupParameters;
import org.bouncycastle.util.BigIntegers;

public class LoopbackBackend {

    private final Gson gson = new Gson();
    private final HttpServer server;
    /** Features the backend enables; sent in each configuration. */
    public final List<String> features = new CopyOnWriteArrayList<>(Arrays.asList("OTP", "OTPPlus"));
    /** Instances activated here or identified through identificazione-push. */
    public final List<UtentiIstanze> instances = new CopyOnWriteArrayList<>();
    /** Operations waiting for authorisation, by id; cancelled ones are removed. */
    public final Map<String, OperationDetail> operations = new ConcurrentHashMap<>();
    /** Module status submissions: id -> passcode. */
    public final Map<String, String> moduleStatus = new ConcurrentHashMap<>();
    /** Each request's method and path, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Open SRP handshakes by activation code: server, salt, session id, server public value. */
    private final Map<String, Object[]> handshakes = new ConcurrentHashMap<>();
    /** Activation codes the bank has handed out; others are refused. */
    public final Set<String> activationCodes = ConcurrentHashMap.newKeySet();
    /** Static vectors of the tokens activated here, by serial number. */
    public final Map<String, byte[]> activatedTokens = new ConcurrentHashMap<>();
    /** Dynamic vectors the tokens start with (without their PIN), by serial number. */
    public final Map<String, byte[]> tokenStates = new ConcurrentHashMap<>();
    /** Device binding of each token, by serial number, as its device sent it. */
    public final Map<String, String> bindings = new ConcurrentHashMap<>();
    /** Serial numbers of tokens sent but whose device has not yet sent its code, by activation code. */
    private final Map<String, String> pendingSerials = new ConcurrentHashMap<>();
    /** Key the devices' codes are acknowledged under. */
    private final byte[] userKey = new byte[16];
    private static final SRP6GroupParameters GROUP = SRP6StandardGroups.rfc5054_2048;
    private final SecureRandom random = new SecureRandom();

    public LoopbackBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        random.nextBytes(userKey);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("access.backend.url", url());
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        requests.add(method + " " + exchange.getRequestURI().getPath());
        try {
            if (method.equals("GET") && path[0].equals("configurazione")) {
                VerifyApplication config = new VerifyApplication();
                config.funzionalitaAttive = new ArrayList<>(features);
                // the app reads the server's time in seconds
                config.timestamp = System.currentTimeMillis() / 1000;
                config.utentiIstanzeAttive = new ArrayList<>();
                for (UtentiIstanze instance : instances) {
                    if ((instance.codiceUtenteCifrato + ":" + instance.idTokenIstanza).equals(query.get("ctUser"))) {
                        config.utentiIstanzeAttive.add(instance);
                    }
                }
                config.isEmpty = config.utentiIstanzeAttive.isEmpty();
                send(exchange, 200, gson.toJson(config));
            } else if (method.equals("GET") && path[0].equals("operazioni")) {
                OperationDetail detail = operations.get(path[1]);
                send(exchange, detail == null ? 404 : 200, detail == null ? null : gson.toJson(detail));
            } else if (method.equals("PUT") && path[0].equals("moduli")) {
                // the token's OTP, or its signature of the operation
                if (!isOtp(null, query.get("passcode"), null)
                        && !isOtp(null, query.get("passcode"), CryptoUtils.bytesToHex(path[1].getBytes(StandardCharsets.UTF_8)))) {
                    refuse(exchange);
                    return;
                }
                moduleStatus.put(path[1], String.valueOf(query.get("passcode")));
                send(exchange, 204, null);
            } else if (method.equals("DELETE") && path[0].equals("istanze")) {
                // a deleted token instance is no longer active
                boolean known = instances.removeIf(instance -> path[1].equals(instance.idTokenIstanza));
                send(exchange, known ? 204 : 404, null);
            } else if (method.equals("POST") && path[0].equals("istanze")) {
                IdentificationPushRequest request = gson.fromJson(
                        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), IdentificationPushRequest.class);
                if (request == null || request.getUtentiIstanze() == null) {
                    send(exchange, 400, null);
                    return;
                }
                for (UtentiIstanze instance : request.getUtentiIstanze()) {
                    instances.removeIf(known -> known.idTokenIstanza.equals(instance.idTokenIstanza));
                    instances.add(instance);
                }
                send(exchange, 204, null);
            } else if (path[0].equals("richieste")) {
                // passa-a-manuale keeps the operation, a DELETE cancels it
                boolean known = method.equals("DELETE") ? operations.remove(path[1]) != null : operations.containsKey(path[1]);
                send(exchange, known ? 204 : 404, null);
            } else if (method.equals("POST") && path[0].equals("otp")) {
                String instance = exchange.getRequestHeaders().getFirst("Ors-Id");
                if (instance == null || exchange.getRequestHeaders().getFirst("Encrypted-Ors-Symmetric-Key") == null) {
                    send(exchange, 400, null);
                    return;
                }
                JsonObject body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
                if (!isOtp(instance.substring(0, Math.min(10, instance.length())), body.get("otp").getAsString(), null)) {
                    refuse(exchange);
                    return;
                }
                send(exchange, 204, null);
            } else if (method.equals("GET") && path[0].equals("attivazione")) {
                User user = null;
                for (UtentiIstanze instance : instances) {
                    if (instance.idTokenIstanza.equals(query.get("idTokenIstanza"))) {
                        user = new User();
                        user.codiceUtenteCifrato = instance.codiceUtenteCifrato;
                    }
                }
                send(exchange, user == null ? 404 : 200, user == null ? null : gson.toJson(user));
            } else if (method.equals("POST") && path[0].equals("attivazione")) {
                JsonObject body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
                String code = body.getAsJsonObject("credenzialiUtente").get("password").getAsString();
                if (!activationCodes.contains(code)) {
                    send(exchange, 401, null);
                    return;
                }
                Object answer = path[1].equals("chiave-server") ? serverKey(code)
                        : path[1].equals("messaggio2") ? activationMessage2(code, pendingSerials.remove(code), body.get("codiceDispositivo"))
                        : activationMessage1(code, handshakes.remove(code), body.get("chiavePubblicaClient").getAsString(),
                        body.get("clientEvidenceMessage").getAsString());
                send(exchange, answer == null ? 401 : 200, answer == null ? null : gson.toJson(answer));
            } else {
                send(exchange, 404, null);
            }
        } catch (RuntimeException | GeneralSecurityException e) {
            send(exchange, 500, null);
        }
    }

    /** Opens an SRP-6a handshake (SHA-256, RFC 5054 2048-bit group) whose identity is a new session id. */
    private ServerKey serverKey(String code) {
        ServerKey key = new ServerKey();
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        key.salt = CryptoUtils.bytesToHex(salt);
        key.sessionID = CryptoUtils.bytesToHex(BigIntegers.asUnsignedByteArray(BigIntegers.createRandomBigInteger(64, random).setBit(63)));
        SRP6VerifierGenerator generator = new SRP6VerifierGenerator();
        generator.init(GROUP, new SHA256Digest());
        SRP6Server server = new SRP6Server();
        server.init(GROUP, generator.generateVerifier(salt, key.sessionID.getBytes(StandardCharsets.UTF_8),
                code.getBytes(StandardCharsets.UTF_8)), new SHA256Digest(), random);
        BigInteger b = server.generateServerCredentials();
        key.chiavePubblica = b.toString(16).toUpperCase();
        key.location = "attivazione/messaggio1";
        key.timestamp = System.currentTimeMillis();
        handshakes.put(code, new Object[]{server, salt, key.sessionID, b});
        return key;
    }

    /**
     * Checks the client evidence M1 = H(H(N) xor H(g), H(I), s, A, B, K) with K = H(S), answers
     * M2 = H(A, M1, K) and a new token: its static vector and the activation message carrying its
     * application key, each encrypted under K as the SDK decrypts them.
     */
    private ActivationMessage1 activationMessage1(String code, Object[] handshake, String aHex, String m1Hex)
            throws GeneralSecurityException {
        if (handshake == null) {
            return null;
        }
        BigInteger a = new BigInteger(aHex, 16);
        byte[] k;
        try {
            k = sha256(BigIntegers.asUnsignedByteArray(((SRP6Server) handshake[0]).calculateSecret(a)));
        } catch (org.bouncycastle.crypto.CryptoException e) {
            return null;
        }
        byte[] hn = sha256(BigIntegers.asUnsignedByteArray(GROUP.getN()));
        byte[] hg = sha256(BigIntegers.asUnsignedByteArray(GROUP.getG()));
        for (int i = 0; i < hn.length; i++) {
            hn[i] ^= hg[i];
        }
        byte[] m1 = sha256(hn, sha256(((String) handshake[2]).getBytes(StandardCharsets.UTF_8)), (byte[]) handshake[1],
                BigIntegers.asUnsignedByteArray(a), BigIntegers.asUnsignedByteArray((BigInteger) handshake[3]), k);
        if (!CryptoUtils.bytesToHex(m1).equalsIgnoreCase(m1Hex)) {
            return null;
        }
        // A lockable version-8 token that resynchronises, with a time slot, a challenge slot and
        // the activation slot that gives the first response.
        byte[] secret = new byte[16];
        random.nextBytes(secret);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        tlv(body, 0x01, "BPS".getBytes());
        tlv(body, 0x02, secret);
        int[] settings = {0x03, 1, 0x04, 4, 0x05, 8, 0x06, 1, 0x07, 0, 0x08, 3, 0x09, 1, 0x0a, 0, 0x0b, 0, 0x0c, 0, 0x0e, 0, 0x0f, 0, 0x10, 1, 0x47, 1};
        for (int i = 0; i < settings.length; i += 2) {
            tlv(body, settings[i], (byte) settings[i + 1]);
        }
        tlv(body, 0x11, slot(1, 0x000C4100, 0));
        tlv(body, 0x11, slot(2, 0x00020100, 1));
        tlv(body, 0x3d, slot(100, 0x00020100, 1));
        ByteArrayOutputStream vector = new ByteArrayOutputStream();
        vector.write(new byte[]{0, 8, (byte) (body.size() >> 8), (byte) body.size()}, 0, 4);
        vector.write(body.toByteArray(), 0, body.size());
        // Serial BPS + seven digits: the 16-byte application key is wrapped under the key the
        // device derives from the secret (first half of its SHA-256) and the serial.
        int number = random.nextInt(10000000);
        String serial = String.format("BPS%07d", number);
        byte[] padded = new byte[16];
        System.arraycopy(serial.getBytes(), 0, padded, 0, 10);
        Arrays.fill(padded, 10, 16, (byte) 6);
        byte[] serialKey = aes(Cipher.DECRYPT_MODE, Arrays.copyOf(sha256(secret), 16), padded);
        byte[] applicationKey = new byte[16];
        random.nextBytes(applicationKey);
        byte[] message = new byte[54];
        message[0] = 0x10;
        System.arraycopy(serialBytes(number), 0, message, 2, 5);
        System.arraycopy(aes(Cipher.DECRYPT_MODE, serialKey, applicationKey), 0, message, 15 + 17, 16);
        System.arraycopy(aes(Cipher.ENCRYPT_MODE, applicationKey, new byte[16]), 0, message, 15 + 36, 3);
        activatedTokens.put(serial, vector.toByteArray());
        try {
            // the state the device's activation gives it, as far as the responses depend on it
            CryptoContext token = CryptoFactory.create(vector.toByteArray(), null, serial);
            token.config.enabled = true;
            token.config.algorithm = 4;
            tokenStates.put(serial, MessageCodec.encodeLegacyCompact(token));
        } catch (com.cyvevex.digipass.sdk.models.d_2 e) {
            return null;
        }
        pendingSerials.put(code, serial);

        ActivationMessage1 answer = new ActivationMessage1();
        answer.serverEvidenceMessage = CryptoUtils.bytesToHex(sha256(BigIntegers.asUnsignedByteArray(a), m1, k));
        String[] sealed = seal(k, CryptoUtils.bytesToHex(message));
        answer.activationMessage1Cifrato = sealed[0];
        answer.activationMessage1CifratoCounter = sealed[1];
        answer.activationMessage1MAC = sealed[2];
        sealed = seal(k, CryptoUtils.bytesToHex(vector.toByteArray()));
        answer.staticVectorCifrato = sealed[0];
        answer.staticVectorCifratoCounter = sealed[1];
        answer.staticVectorMAC = sealed[2];
        return answer;
    }

    /**
     * Registers the instance of a token sent in the first message once its device answers with a
     * code: the instance is named by the serial and first sequence number (as the device reads it
     * off its token), the user's code is encrypted under the backend's key, and the answer
     * acknowledges the device code with a MAC under that key.
     */
    private ActivationMessage2 activationMessage2(String code, String serial, com.google.gson.JsonElement deviceCode)
            throws GeneralSecurityException {
        if (serial == null || deviceCode == null || deviceCode.isJsonNull() || deviceCode.getAsString().isEmpty()) {
            return null;
        }
        bindings.put(serial, deviceCode.getAsString());
        UtentiIstanze instance = new UtentiIstanze();
        instance.idTokenIstanza = serial + "00";
        // the user's code is a message of the secure channel that the token decrypts
        instance.codiceUtenteCifrato = secureMessage(serial, ("Utente " + instance.idTokenIstanza).getBytes(StandardCharsets.UTF_8));
        instances.add(instance);
        ActivationMessage2 answer = new ActivationMessage2();
        answer.idTokenIstanza = instance.idTokenIstanza;
        answer.activationMessage2 = CryptoUtils.bytesToHex(hmac(userKey, deviceCode.getAsString().getBytes(StandardCharsets.UTF_8)));
        return answer;
    }

    /**
     * True when the passcode is what a token issued here (the one with the serial, else any)
     * answers now, as its device computes it: without a challenge its first application, with one
     * the application that takes it.
     */
    private boolean isOtp(String serial, String passcode, String challenge) {
        for (String known : serial != null ? Arrays.asList(serial) : new ArrayList<>(tokenStates.keySet())) {
            byte[] sv = activatedTokens.get(known);
            byte[] dv = tokenStates.get(known);
            if (sv != null && dv != null && passcode != null && passcode.equals(OtpGenerator.generateResponse(sv, dv, 0,
                    challenge == null ? 1 : v5.TokenSdk.challengeApplication(sv, dv), null, 0, null, false, null, challenge != null, null,
                    false, bindings.get(known), challenge, false, (byte) 0, false).response)) {
                return true;
            }
        }
        return false;
    }

    /** Refuses a passcode with the error body the app shows. */
    private static void refuse(HttpExchange exchange) throws IOException {
        send(exchange, 401, "{\"messaggioErrore\":\"Passcode non valido\"}");
    }

    /**
     * A secure-channel message to the token with the serial: header (version 1, type 1, encrypted
     * with MAC; serial; identifier), an 8-byte IV and the text in AES-CTR under the response key,
     * then the first 8 bytes of an HMAC-SHA-256 of the payload under the signature key; both keys
     * come from the token's key on the device it is bound to, as the app's token code derives it.
     */
    private String secureMessage(String serial, byte[] text) throws GeneralSecurityException {
        byte[] key;
        try {
            key = CryptoHelper.computeSignature(MessageCodec.decodeMessageWithData(activatedTokens.get(serial), tokenStates.get(serial)),
                    bindings.get(serial), false);
        } catch (Exception e) {
            throw new GeneralSecurityException(e);
        }
        byte[] iv = new byte[8];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CryptoHelper.encryptBlock(key, CryptoUtil.DIVERSIFIER_CLIENT_RESPONSE), "AES"),
                new IvParameterSpec(Arrays.copyOf(iv, 16)));
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        message.write(new byte[]{0x10, 0x41}, 0, 2);
        message.write(serialBytes(Integer.parseInt(serial.substring(3))), 0, 5);
        message.write(iv, 0, 8);
        int payload = message.size();
        message.write(iv, 0, 8);
        byte[] encrypted = cipher.doFinal(text);
        message.write(encrypted, 0, encrypted.length);
        byte[] all = message.toByteArray();
        byte[] mac = hmac(CryptoHelper.encryptBlock(key, CryptoUtil.DIVERSIFIER_CLIENT_SIGNATURE), Arrays.copyOfRange(all, payload, all.length));
        message.write(mac, 0, 8);
        return CryptoUtils.bytesToHex(message.toByteArray());
    }

    /** The serial BPS + number as the token's messages carry it: the prefix in base 40, then the number. */
    private static byte[] serialBytes(int number) {
        int prefix = (('B' - 'A' + 10) * 40 + 'P' - 'A' + 10) * 40 + 'S' - 'A' + 10;
        return new byte[]{(byte) (prefix >> 8), (byte) prefix, (byte) (number >> 16), (byte) (number >> 8), (byte) number};
    }

    private static byte[] slot(int index, int settingsWord, int inputFields) {
        ByteArrayOutputStream s = new ByteArrayOutputStream();
        tlv(s, 0x12, (byte) 0);
        tlv(s, 0x13, (byte) 1);
        tlv(s, 0x14, (byte) index);
        tlv(s, 0x15, "LABEL0000001".getBytes());
        tlv(s, 0x16, (byte) 0);
        tlv(s, 0x17, (byte) (settingsWord >> 24), (byte) (settingsWord >> 16), (byte) (settingsWord >> 8), (byte) settingsWord);
        tlv(s, 0x18, (byte) inputFields);
        for (int tag : new int[]{0x29, 0x2a, 0x2b, 0x2c}) {
            tlv(s, tag, (byte) (tag == 0x29 ? 6 : 0));
        }
        return s.toByteArray();
    }

    private static void tlv(ByteArrayOutputStream out, int tag, byte... value) {
        MessageCodec.writeTlv(out, (byte) tag, value);
    }

    /**
     * Encrypts the text with AES-CTR under HMAC(K, 01 00 B0 00 00 01), the 8-byte counter in the
     * first half of the IV, and MACs ciphertext and counter with HMAC(K, 01 00 B2 00 00 01).
     */
    private String[] seal(byte[] k, String text) throws GeneralSecurityException {
        byte[] counter = new byte[8];
        random.nextBytes(counter);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hmac(k, new byte[]{1, 0, (byte) 0xB0, 0, 0, 1}), "AES"),
                new IvParameterSpec(Arrays.copyOf(counter, 16)));
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.US_ASCII));
        byte[] macInput = Arrays.copyOf(encrypted, encrypted.length + 8);
        System.arraycopy(counter, 0, macInput, encrypted.length, 8);
        return new String[]{CryptoUtils.bytesToHex(encrypted), CryptoUtils.bytesToHex(counter), CryptoUtils.bytesToHex(hmac(hmac(k, new byte[]{1, 0, (byte) 0xB2, 0, 0, 1}), macInput))};
    }

    private static byte[] aes(int mode, byte[] key, byte[] block) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(block);
    }

    private static byte[] hmac(byte[] key, byte[] data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data);
    }

    private static byte[] sha256(byte[]... parts) throws GeneralSecurityException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (byte[] part : parts) {
            digest.update(part);
        }
        return digest.digest();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
