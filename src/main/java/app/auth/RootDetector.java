/*
 * Decides whether the device is rooted from a signed, hex-encoded asset. readSignatureFile and
 * checkSignature both read that asset and reject it if it is empty, shorter than 256 characters or
 * not uppercase hex. Both then verify it, decrypt it and read a version through an XPath query.
 * readSignatureFile returns only that version. checkSignature also requires the version to be at
 * least 15 and then runs the root probes in order, stopping at the first hit. isDeviceRooted
 * stores the AssetManager in the static field both readers use, logs the version and turns the
 * check's code into a boolean.
 */
package app.auth;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.xml.sax.SAXException;

import security.checks.CheckResult;

import result.CryptoResult;

import app.report.ReportWriter;

public class RootDetector {
    /**
     * Set by isDeviceRooted. Both readers call open on it, so calling them before isDeviceRooted
     * has run throws NullPointerException.
     */
    public static AssetManager assets;

    public static boolean isDeviceRooted(final Context context) {
        RootDetector.assets = context.getAssets();
        final int code;
        try {
            // This first read is used only for the log line; its code has no effect on the return
            // value.
            final CheckResult result = RootDetector.readSignatureFile("signature");
            final int resultCode = result.code;
            Log.d("b",
                    resultCode == 0 ? "Signature File version " + result.version
                    : "Signature File version " + errorCodeToString(resultCode) + "\nError code: " + resultCode);
            code = checkSignature("signature", context).code;
        }
        catch (FileNotFoundException ex) {
            final StringBuilder sb3 = android.support.v4.media.d_2.a("File signature non trovato, ");
            sb3.append(ex.getMessage());
            Log.d("b", sb3.toString());
            return false;
        }
        catch (IOException ex2) {
            final StringBuilder sb4 = android.support.v4.media.d_2.a("Failed to detect root, ");
            sb4.append(ex2.getMessage());
            Log.d("b", sb4.toString());
            return false;
        }
        // Only -4601 returns true. Every other code, including -4600 and -4602 to -4606, returns
        // false, so an invalid or outdated signature file counts as not rooted.
        if (code == 0) {
            return false;
        }
        return code == -4601;
    }

    public static CheckResult readSignatureFile(final String s) throws IOException {
        CheckResult result = null;
        // The asset is opened and read before the try, so an IOException from open or read reaches
        // the caller instead of becoming -4605.
        final String streamContent = readStream(RootDetector.assets.open(s));
        try {
            if (streamContent == null) {
                return new CheckResult(-4602);
            }
            // For example, 300 characters of 0-9 and A-F pass both checks, while any lowercase hex
            // digit fails with -4604.
            if (streamContent.length() < 256) {
                return new CheckResult(-4603);
            }
            if (!streamContent.matches("[0-9A-F]+")) {
                return new CheckResult(-4604);
            }
            // A failed verification and a failed decryption both give -4605. XML parser errors
            // also map to -4605, and any other exception gives -4600 with the exception kept.
            if (!security.checks.RootDetector.verifySignature(streamContent)) {
                result = new CheckResult(-4605);
            }
            else {
                final CryptoResult decrypted = security.checks.RootDetector.decryptPayload(streamContent);
                if (decrypted.code != 0) {
                    result = new CheckResult(-4605);
                }
                else {
                    // The version text taken from the decrypted XML is returned as the result's
                    // value with code 0.
                    final String evaluate = security.checks.RootDetector.evaluateXPathString(new String((byte[]) decrypted.value), ReportWriter.versionQuery());
                    return new CheckResult(0, evaluate);
                }
            }
        }
        catch (ParserConfigurationException | SAXException | IOException ex) {
            result = new CheckResult(-4605);
        }
        catch (Exception ex2) {
            result = new CheckResult(ex2, -4600);
        }
        return result;
    }

    public static CryptoResult checkSignature(final String s, final Context context) throws IOException {
        CryptoResult result = null;
        final String streamContent = readStream(RootDetector.assets.open(s));
        try {
            if (streamContent == null) {
                return new CryptoResult(-4602, 5);
            }
            if (streamContent.length() < 256) {
                return new CryptoResult(-4603, 5);
            }
            if (!streamContent.matches("[0-9A-F]+")) {
                return new CryptoResult(-4604, 5);
            }
            if (!security.checks.RootDetector.verifySignature(streamContent)) {
                result = new CryptoResult(-4605, 5);
            }
            else {
                final CryptoResult decrypted = security.checks.RootDetector.decryptPayload(streamContent);
                if (decrypted.code != 0) {
                    result = new CryptoResult(-4605, 5);
                }
                else {
                    final String s2 = new String((byte[]) decrypted.value);
                    // The version must parse as an integer. Non-numeric text throws
                    // NumberFormatException, which the last catch turns into -4600. For example,
                    // version 14 gives -4606 and version 15 goes on to the probes.
                    if (Integer.parseInt(security.checks.RootDetector.evaluateXPathString(s2, ReportWriter.versionQuery())) < 15) {
                        return new CryptoResult(-4606, 5);
                    }
                    // Probes run in this fixed order, each on the decrypted XML text, and some
                    // also use the context. The first positive probe returns -4601 and the later
                    // ones are skipped.
                    if (security.checks.RootDetector.hasSuspiciousStackTrace(s2)) {
                        return new CryptoResult(-4601, 5);
                    }
                    if (security.checks.RootDetector.hasSuspiciousFile(s2)) {
                        return new CryptoResult(-4601, 5);
                    }
                    if (security.checks.RootDetector.hasTestKeysBuild(s2)) {
                        return new CryptoResult(-4601, 5);
                    }
                    if (security.checks.RootDetector.hasSuspiciousSystemProperty(s2, context)) {
                        return new CryptoResult(-4601, 5);
                    }
                    if (security.checks.RootDetector.hasSuspiciousPropertyValue(s2, context)) {
                        return new CryptoResult(-4601, 5);
                    }
                    if (security.checks.RootDetector.hasSuspiciousPackage(s2, context)) {
                        return new CryptoResult(-4601, 5);
                    }
                    if (security.checks.RootDetector.hasSuspiciousPath(s2)) {
                        return new CryptoResult(-4601, 5);
                    }
                    if (security.checks.RootDetector.hasSuspiciousCommand(s2)) {
                        return new CryptoResult(-4601, 5);
                    }
                    if (security.checks.RootDetector.hasSuspiciousPermission(s2, context)) {
                        return new CryptoResult(-4601, 5);
                    }
                    // listProcessIds can throw InterruptedException, which is caught separately
                    // but also ends as -4600.
                    if (security.checks.RootDetector.hasSuspiciousProcessStatus(s2, security.checks.RootDetector.listProcessIds())) {
                        return new CryptoResult(-4601, 5);
                    }
                    if (security.checks.RootDetector.hasMagiskManager(context)) {
                        return new CryptoResult(-4601, 5);
                    }
                    // Reached only when every probe is negative.
                    return new CryptoResult(0, 5);
                }
            }
        }
        catch (XPathExpressionException | ParserConfigurationException | SAXException | IOException ex) {
            result = new CryptoResult(-4605, 5);
        }
        catch (InterruptedException ex2) {
            result = new CryptoResult(ex2, -4600);
        }
        catch (Exception ex3) {
            result = new CryptoResult(ex3, -4600);
        }
        return result;
    }

    public static String readStream(final InputStream inputStream) throws IOException {
        // readLine drops line terminators, so a hex file split over several lines is joined into
        // one string. InputStreamReader decodes it with the platform default charset.
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        final StringBuilder sb = new StringBuilder();
        while (true) {
            final String line = bufferedReader.readLine();
            if (line == null) {
                break;
            }
            sb.append(line);
        }
        inputStream.close();
        return sb.toString();
    }

    /**
     * The texts match the codes the two readers return; any code not listed gives Unknown error.
     */
    public static String errorCodeToString(final int n) {
        switch (n) {
            default: {
                return "Unknown error";
            }
            case 0: {
                return "Device is not rooted";
            }
            case -4600: {
                return "An unknown error occured";
            }
            case -4601: {
                return "Device is rooted";
            }
            case -4602: {
                return "The signature file is null";
            }
            case -4603: {
                return "The signature file length is incorrect (at least 256 characters)";
            }
            case -4604: {
                return "The signature file format is incorrect (only hexadecimal characters)";
            }
            case -4605: {
                return "The signature file is invalid (wrong signature or XML parsing error)";
            }
            case -4606: {
                return "The signature file version is too old to be used by the Root Detection SDK";
            }
        }
    }
}
