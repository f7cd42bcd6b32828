/*
 * Runs a set of device checks, most driven by lists that XPath expressions select from a
 * caller-supplied XML string, and each boolean check returns true at its first match. Each
 * XML-driven check builds its XPath expression at runtime from a table of character codes. It then
 * calls readXmlTextValues or readXmlKeyValues, which re-parse the whole XML through parseXml and
 * selectXmlNodes on every call. The probes compare those lists against per-process files,
 * installed packages and their declared permissions, command exit codes, system properties read by
 * reflection, file existence and access, Build.TAGS and the current call stack. Separately,
 * verifySignature rebuilds a public key from the four static key parts and checks a SHA-256 PKCS#1
 * signature over a string. decryptPayload decrypts the same string's tail with a key derived from
 * the static seal fields.
 */
package security.checks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.os.Environment;


import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.anssi.ANSSINamedCurves;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.nist.NISTNamedCurves;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.internal.asn1.oiw.ElGamalParameter;
import org.bouncycastle.internal.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.DHParameter;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.RSAPublicKey;
import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.teletrust.TeleTrusTNamedCurves;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DSAParameter;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers;
import org.bouncycastle.asn1.x9.DHPublicKey;
import org.bouncycastle.asn1.x9.DomainParameters;
import org.bouncycastle.asn1.x9.ValidationParams;
import org.bouncycastle.asn1.x9.X962NamedCurves;
import org.bouncycastle.asn1.x9.X962Parameters;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSABlindedEngine;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.params.DHPublicKeyParameters;
import org.bouncycastle.crypto.params.DSAParameters;
import org.bouncycastle.crypto.params.DSAPublicKeyParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECNamedDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ElGamalParameters;
import org.bouncycastle.crypto.params.ElGamalPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.Arrays;

import app.crypto.CryptoUtils;



import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;


import result.CryptoResult;


import reporting.ReportWriter;



/**
 * Has only static members, and its public static arrays are shared mutable state: verifySignature
 * and decryptPayload read them at call time, so whatever they hold at that moment is what is used.
 */
public class RootDetector {

    // Encoded public key, split in four parts
    public static byte[] keyPartA = new byte[40];

    public static byte[] keyPartB = new byte[40];

    public static byte[] keyPartC = new byte[40];

    public static byte[] keyPartD = new byte[42];

    /**
     * Key material passed with sealSalt to CryptoUtils.deriveKey in decryptPayload; the derived
     * key, not this array, is what decrypt receives.
     */
    public static byte[] sealKey = new byte[32];

    public static byte[] sealSalt = new byte[16];

    /**
     * Passed unchanged to CryptoUtils.decrypt, so every decryptPayload call uses the same IV.
     */
    public static byte[] sealIv = new byte[16];

    /**
     * Lists the entries of a directory whose path is rebuilt from a byte table and keeps the names
     * made of digits, as integers; a path that is unreadable or not a directory gives an empty
     * list instead of an error.
     */
    public static ArrayList<Integer> listProcessIds() {
        ArrayList<Integer> processIds = new ArrayList<>();
        byte[] pathBytes = new byte[5];
        int[] encodedPath = {134, 216, 217, 197, 206};
        for (int i = 0; i < 5; i++) {
            // Each path byte is the table entry XORed with its index and two constants; new String
            // then decodes the bytes with the platform default charset.
            pathBytes[i] = (byte) (encodedPath[i] ^ i ^ 0xe7 ^ 0x4e);
        }
        File parentFile = new File(new String(pathBytes));
        if (parentFile.canRead() && parentFile.isDirectory()) {
            File[] directories = parentFile.listFiles();
            for (File directory : directories) {
                String innerDirectory = directory.getName();
                // String.matches must match the whole name, so only names made entirely of digits
                // pass.
                if (innerDirectory.matches("^[0-9]*")) {
                    processIds.add(Integer.valueOf(innerDirectory));
                }
            }
        }

        return processIds;
    }

    /**
     * For each id, reads the file at prefix + id + suffix, joins its lines, lowercases the text
     * and returns true if it starts with any value from either of two XML lists; ids whose file is
     * missing or unreadable are skipped.
     */
    public static boolean hasSuspiciousProcessStatus(String xml, ArrayList<Integer> processIds)
            throws IOException, ParserConfigurationException, XPathExpressionException, SAXException {
        byte[] prefixBytes = new byte[6];
        int[] encodedPrefix = {47, 112, 114, 111, 99, 47};
        for (int i = 0; i < 6; i++) {
            prefixBytes[i] = (byte) encodedPrefix[i];
        }
        String suspiciousPrefix = new String(prefixBytes);
        byte[] suffixBytes = new byte[8];
        int[] encodedSuffix = {47, 99, 113, 106, 108, 113, 110, 105};
        for (int i = 0; i < 8; i++) {
            // Java precedence makes this (encoded - i) ^ i, with the subtraction applied first.
            suffixBytes[i] = (byte) (encodedSuffix[i] - i ^ i);
        }
        String suspiciousSuffix = new String(suffixBytes);

        byte[] pathBytes = new byte[37];
        int[] encodedPath = {47, 82, 111, 111, 116, 68, 101, 116, 101, 99, 116, 105, 111, 110, 47, 65, 110, 100, 114,
                111, 105, 100, 47, 112, 114, 111, 99, 101, 115, 115, 101, 115, 47, 110, 97, 109, 101};
        for (int i = 0; i < 37; i++) {
            pathBytes[i] = (byte) encodedPath[i];
        }
        // Both lists are read once before the loop, so the XML is parsed twice per call, not once
        // per process.
        List<String> vmNames = readXmlTextValues(xml, new String(pathBytes));
        List<String> vmPrefixes = readXmlTextValues(xml, ReportWriter.getPrefixPath());

        for (int processId : processIds) {
            try {
                // A process can exit between listing and reading, so an IOException here only
                // skips this id and the scan goes on.
                File statusFile = new File(suspiciousPrefix + processId + suspiciousSuffix);
                if (statusFile.canRead() && statusFile.isFile()) {
                    BufferedReader br = new BufferedReader(new FileReader(statusFile));
                    String line;
                    StringBuilder text = new StringBuilder();
                    try {
                        while ((line = br.readLine()) != null) {
                            // readLine strips line terminators, so a multi-line file becomes one
                            // string and only its very beginning is compared.
                            text.append(line);
                        }
                    } finally {
                        br.close();
                    }

                    // Both sides are lowercased with Locale.US, which makes the prefix test
                    // case-insensitive whatever the device locale.
                    line = text.toString().toLowerCase(
                            Locale.US);
                    if (line.length() != 0) {
                        for (String vmName : vmNames)
                            if (line.startsWith(vmName.toLowerCase(
                                    Locale.US)))
                                return true;
                        for (String vmPrefix : vmPrefixes)
                            if (line.startsWith(vmPrefix.toLowerCase(
                                    Locale.US)))
                                return true;
                    }
                }
            } catch (IOException ignored) {}
        }
        return false;
    }

    /**
     * Returns true if any installed package declares a permission whose name exactly equals a
     * value from the XML list; packages whose info cannot be fetched are skipped by the catch.
     */
    public static boolean hasSuspiciousPermission(String xml, Context context) throws IOException, ParserConfigurationException, XPathExpressionException, SAXException {
        byte[] pathBytes = new byte[39];
        int[] encodedPath = {47, 82, 111, 111, 116, 68, 101, 116, 101, 99, 116, 105, 111, 110, 47, 65, 110, 100, 114,
                111, 105, 100, 47, 112, 101, 114, 109, 105, 115, 115, 105, 111, 110, 115, 47, 110, 97, 109, 101};
        for (int i = 0; i < 39; i++) {
            pathBytes[i] = (byte) encodedPath[i];
        }

        List<String> suspicious = readXmlTextValues(xml, new String(pathBytes));
        PackageManager localPackageManager = context.getPackageManager();
        List<ApplicationInfo> appList = localPackageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo appInfo : appList) {
            try {
                PackageManager packageManager = context.getPackageManager();

                PackageInfo packageInfo = packageManager.getPackageInfo(appInfo.packageName, PackageManager.GET_PERMISSIONS);
                // PackageInfo.permissions lists the permissions a package defines, not those it
                // requests, and it is null when the package defines none.
                PermissionInfo[] permissions = packageInfo.permissions;
                if (permissions != null) {
                    for (PermissionInfo permission : permissions)
                        if (suspicious.contains(permission.name))
                            return true;
                }
            } catch (Exception ignored) {}
        }
        return false;
    }

    /**
     * Runs each key of an XML key/value map as a command and returns true if the exit code, as a
     * decimal string, equals the mapped value; for example, a mapped value of "1" matches a
     * command that exits with status 1.
     */
    public static boolean hasSuspiciousCommand(String xml)
            throws IOException, InterruptedException, ParserConfigurationException,
            XPathExpressionException, SAXException {
        byte[] pathBytes = new byte[39];
        int[] encodedPath = {47, 83, 113, 114, 120, 73, 107, 123, 109, 108, 126, 116, 123, 123, 61, 80, 126, 117, 132,
                130, 125, 121, 69, 122, 135, 134, 135, 124, 138, 129, 145, 78, 131, 144, 143, 144, 133, 147, 138};
        // Each character is the table entry minus its index.
        for (int i = 0; i < 39; i++)
            pathBytes[i] = (byte) (encodedPath[i] - i);
        HashMap<String, String> suspiciousCheck = (HashMap<String, String>) readXmlKeyValues(xml, new String(pathBytes));
        Set<String> keys = suspiciousCheck.keySet();
        for (String key : keys) {
            Process process = null;

            try {
                process = Runtime.getRuntime().exec(key);
                final InputStream errorStream = process.getErrorStream();
                // The error stream is drained on its own thread while this thread drains standard
                // output, so a command that fills either pipe cannot stall and waitFor can return.
                new Thread(() -> drainStream(errorStream)).start();
                drainStream(process.getInputStream());
                process.waitFor();

                // The exit code is compared as text; readXmlKeyValues trims the mapped value, so
                // surrounding whitespace in the XML does not prevent a match.
                String mount = Integer.toString(process.exitValue());
                String filter = suspiciousCheck.get(key);

                if (filter != null && filter.equals(mount)) {
                    return true;
                }
            } catch (IOException ignored) {
                // An IOException, for example from exec failing to start a command, ends the whole
                // scan, so later keys are not tried and the method returns false.
                break;
            } finally {
                // Runs for every process that was started, including on the early true return.
                if (process != null) process.destroy();
            }
        }
        return false;
    }

    /**
     * Reads and discards bytes until end of stream, then closes the stream; a read error just ends
     * the drain.
     */
    private static void drainStream(InputStream in) {
        try {
            while (in.read() != -1) {
            }
        } catch (IOException ignored) {
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Resolves a static String-taking method through class and method names from ReportWriter,
     * then returns true if, for any key in the XML map, that method's result equals the mapped
     * value exactly.
     */
    public static boolean hasSuspiciousSystemProperty(String xml, Context context) throws IOException, ParserConfigurationException, XPathExpressionException, SAXException {
        Method systemProperties = null;
        Class<?> spClazz = null;
        try {
            spClazz = context.getClassLoader().loadClass(ReportWriter.getLookupClassName());
            systemProperties = spClazz.getMethod(ReportWriter.getLookupMethodName(), String.class);
        } catch (Exception ignored) {
        }
        byte[] pathBytes = new byte[48];
        int[] encodedPath = {31, 229, 159, 159, 169, 201, 139, 169, 139, 135, 169, 147, 159, 157, 31, 195, 157, 137,
                165, 159, 147, 137, 31, 167, 179, 167, 169, 139, 155, 225, 165, 159, 161, 139, 165, 169, 147, 139, 167,
                31, 161, 165, 159, 161, 139, 165, 169, 179};
        for (int i = 0; i < 48; i++) {
            int encoded = encodedPath[i];
            // rotate right by one bit, then xor
            pathBytes[i] = (byte) (((encoded & 0xff) >> 1 | encoded << 7) & 0xff ^ 0xa0);
        }
        HashMap<String, String> suspiciousProps = (HashMap<String, String>) readXmlKeyValues(xml, new String(pathBytes));
        Set<String> keys = suspiciousProps.keySet();
        for (String key : keys) {
            if (spClazz != null && systemProperties != null) {
                try {
                    // The Class object is passed as receiver, which Method.invoke ignores for a
                    // static method.
                    String value = (String) systemProperties.invoke(spClazz, key);
                    String filter = suspiciousProps.get(key);
                    // A null lookup result never equals a non-null filter, so an unset property
                    // does not match.
                    if (filter != null && filter.equals(value)) return true;
                } catch (Exception ignored) {
                }
            }
        }
        return false;
    }

    /**
     * Returns true if any path in the first XML list exists and is writable, or else if any path
     * in the second list exists and is readable; the second list is only read when the first finds
     * no match.
     */
    public static boolean hasSuspiciousPath(String xml) throws IOException, ParserConfigurationException, XPathExpressionException, SAXException {
        byte[] writablePathBytes = new byte[48];
        int[] encodedWritablePath = {47, 82, 111, 111, 116, 68, 101, 116, 101, 99, 116, 105, 111, 110, 47, 65, 110,
                100, 114, 111, 105, 100, 47, 100, 105, 114, 101, 99, 116, 111, 114, 105, 101, 115, 47, 119, 114, 105,
                116, 97, 98, 108, 101, 47, 112, 97, 116, 104};
        for (int i = 0; i < 48; i++) {
            writablePathBytes[i] = (byte) encodedWritablePath[i];
        }

        List<String> suspiciousChecks = readXmlTextValues(xml, new String(writablePathBytes));
        for (String path : suspiciousChecks) {
            File check = new File(path);
            boolean exists = check.exists();
            boolean writePermission = check.canWrite();
            if (exists && writePermission) {
                return true;
            }
        }
        byte[] readablePathBytes = new byte[48];
        int[] encodedReadablePath = {199, 234, 7, 7, 12, 220, 253, 12, 253, 251, 12, 1, 7, 6, 199, 217, 6, 252, 10, 7,
                1, 252, 199, 252, 1, 10, 253, 251, 12, 7, 10, 1, 253, 11, 199, 10, 253, 249, 252, 249, 250, 4, 253, 199,
                8, 249, 12, 0};
        for (int i = 0; i < 48; i++)
            readablePathBytes[i] = (byte) (encodedReadablePath[i] + 104);
        List<String> systemReadChecks = readXmlTextValues(xml, new String(readablePathBytes));
        for (String path : systemReadChecks) {
            File check = new File(path);
            boolean exists = check.exists();
            boolean readPermission = check.canRead();

            if (exists && readPermission) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works like hasSuspiciousSystemProperty but matches when the property value contains the
     * mapped text anywhere, e.g. a filter "ab" matches a value "xaby".
     */
    public static boolean hasSuspiciousPropertyValue(String xml, Context context) throws IOException, ParserConfigurationException, XPathExpressionException, SAXException {
        Method systemProperties = null;
        Class<?> spClazz = null;
        try {
            spClazz = context.getClassLoader().loadClass(ReportWriter.getLookupClassName());
            systemProperties = spClazz.getMethod(ReportWriter.getLookupMethodName(), String.class);
        } catch (Exception ignored) {
        }
        byte[] pathBytes = new byte[56];
        int[] encodedPath = {60, 15, 252, 252, 245, 37, 6, 245, 6, 0, 245, 250, 252, 251, 60, 34, 251, 5, 239, 252, 250,
                5, 60, 240, 234, 240, 245, 6, 254, 17, 239, 252, 241, 6, 239, 245, 250, 6, 240, 32, 252, 251, 245, 6,
                251, 245, 240, 60, 241, 239, 252, 241, 6, 239, 245, 234};
        for (int i = 0; i < 56; i++)
            pathBytes[i] = (byte) (encodedPath[i] - 35 + 60 ^ 0x7a);
        HashMap<String, String> suspiciousProps = (HashMap<String, String>) readXmlKeyValues(xml, new String(pathBytes));
        for (String key : suspiciousProps.keySet()) {
            if (spClazz != null && systemProperties != null) {
                try {
                    String value = (String) systemProperties.invoke(spClazz, key);
                    String filter = suspiciousProps.get(key);
                    // A null property value makes contains throw a NullPointerException, which the
                    // catch swallows, so that key counts as no match.
                    if (filter != null && value.contains(filter)) return true;
                } catch (Exception ignored) {
                }
            }
        }
        return false;
    }

    /**
     * For each XML path, takes the last segment as a file name with asterisks removed and returns
     * true if that file exists in an existing parent directory; names ending in a fixed suffix
     * also try ten numbered variants.
     */
    public static boolean hasSuspiciousFile(String xml) throws
            IOException, ParserConfigurationException,
            XPathExpressionException, SAXException {
        byte[] pathBytes = new byte[33];
        int[] encodedPath = {47, 83, 109, 108, 112, 65, 99, 115, 109, 106, 126, 98, 99, 99, 33, 78, 126, 117, 96, 124,
                125, 113, 57, 113, 113, 117, 127, 104, 51, 109, 127, 107, 72};
        for (int i = 0; i < 33; i++) {
            // Each character is the table entry XORed with its index.
            pathBytes[i] = (byte) (encodedPath[i] ^ i);
        }
        List<String> suspiciousChecks = readXmlTextValues(xml, new String(pathBytes));
        byte[] suffixBytes = new byte[4];
        int[] encodedSuffix = {105, 156, 171, 166};
        for (int i = 0; i < 4; i++) {
            // Each suffix character is the table entry minus 59.
            suffixBytes[i] = (byte) (encodedSuffix[i] - 59);
        }
        String suffix = new String(suffixBytes);
        for (String sCheck : suspiciousChecks) {
            String[] split = sCheck.split("\\/");
            String name = split[split.length - 1].replace("*", "");
            // The parent is the path cut by the name length plus one separator; for "a/b/c" the
            // name is "c" and the parent is the first 5 - 2 = 3 characters, "a/b".
            String path = sCheck.substring(0, sCheck.length() - (name.length() + 1));
            File root = new File(path);
            if (root.exists()) {
                File check = new File(root, name);
                if (check.exists()) return true;
                if (name.endsWith(suffix)) {
                    // also look for numbered variants of the file
                    for (int i = 1; i <= 10; i++) {
                        // replace swaps each occurrence of the suffix, so a name xS with suffix S
                        // is tried as x-1S through x-10S.
                        String numberedName = name.replace(suffix, "-" + i + suffix);
                        check = new File(root, numberedName);
                        if (check.exists()) return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true only if Build.TAGS equals one of the XML values as a whole string, so a
     * multi-tag TAGS string matches only a value written exactly the same.
     */
    public static boolean hasTestKeysBuild(String xml)
            throws IOException, ParserConfigurationException, XPathExpressionException, SAXException {
        byte[] pathBytes = new byte[38];
        int[] encodedPath = {64, 99, 128, 128, 133, 85, 118, 133, 118, 116, 133, 122, 128, 127, 64, 82, 127, 117, 131,
                128, 122, 117, 64, 129, 131, 128, 129, 118, 131, 133, 122, 118, 132, 64, 127, 114, 126, 118};
        for (int i = 0; i < 38; i++) {
            // Each character is the table entry minus 17.
            pathBytes[i] = (byte) (encodedPath[i] - 17);
        }
        List<String> suspiciousChecks = readXmlTextValues(xml, new String(pathBytes));
        return (suspiciousChecks.contains(Build.TAGS));
    }

    /**
     * Derives a key from sealSalt and sealKey and returns that result unchanged if its code is
     * non-zero; otherwise it decrypts the CryptoUtils-decoded text after the first 256 characters
     * using sealIv and the fixed selector arguments.
     */
    public static CryptoResult decryptPayload(String b64Encoded) {
        CryptoResult sealKeyRes = CryptoUtils.deriveKey(sealSalt, sealKey);
        if (sealKeyRes.code != 0) return sealKeyRes;
        CryptoResult result = CryptoUtils.decrypt((byte) 3, (byte) 3, (byte[]) sealKeyRes.value, sealIv, CryptoUtils.decode(b64Encoded.substring(256)));
        return result;
    }

    /**
     * Rebuilds a public key from the four key parts and hashes the decoded tail with SHA-256; the
     * decoded head counts as a valid signature only if its recovered PKCS#1 block equals the DER
     * DigestInfo for that hash, and checked exceptions are rethrown unchecked through sneakyThrow.
     */
    public static boolean verifySignature(String encoded) {
        try {
            // the first 256 characters hold the signature, the rest the signed data
            byte[] pksBytes = CryptoUtils.decode(encoded.substring(256));

            byte[] signature = CryptoUtils.decode(encoded.substring(0, 256));
            AsymmetricKeyParameter pubKey;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            baos.write(keyPartA);
            baos.write(keyPartB);
            baos.write(keyPartC);
            baos.write(keyPartD);
            // The concatenated parts must form one DER structure, or fromByteArray throws, and
            // that exception reaches the caller through sneakyThrow.
            ASN1Primitive infoBaos = ASN1Primitive.fromByteArray(baos.toByteArray());
            SubjectPublicKeyInfo info = ((Object) infoBaos instanceof SubjectPublicKeyInfo) ? (SubjectPublicKeyInfo) (Object) infoBaos : ((infoBaos != null) ? SubjectPublicKeyInfo.getInstance(
                    ASN1Sequence.getInstance(infoBaos)) : (SubjectPublicKeyInfo) null);
            AlgorithmIdentifier algId = info.getAlgorithm();
            // The algorithm OID decides which key type is rebuilt: RSA, two Diffie-Hellman
            // encodings, ElGamal, DSA or EC; any other OID throws a RuntimeException.
            if (algId.getAlgorithm().equals(PKCSObjectIdentifiers.rsaEncryption) || algId.getAlgorithm().equals(X509ObjectIdentifiers.id_ea_rsa)) {
                ASN1Primitive modOctets = info.parsePublicKey();
                RSAPublicKey pubKeyObjs = ((Object) modOctets instanceof RSAPublicKey) ? (RSAPublicKey) (Object) modOctets : ((modOctets != null) ? RSAPublicKey.getInstance(
                        ASN1Sequence.getInstance(modOctets)) : (RSAPublicKey) null);
                // The false argument marks these RSA parameters as a public key.
                pubKey = new RSAKeyParameters(false, pubKeyObjs.getModulus(), pubKeyObjs.getPublicExponent());
            } else if (algId.getAlgorithm().equals(X9ObjectIdentifiers.dhpublicnumber)) {
                ASN1Primitive derY = info.parsePublicKey();
                DHPublicKey simplePublicKey;
                if (derY != null && !((Object) derY instanceof DHPublicKey)) {
                    if (!(derY instanceof ASN1Integer)) {
                        throw new IllegalArgumentException("Invalid DHPublicKey: " + derY.getClass().getName());
                    }
                    simplePublicKey = DHPublicKey.getInstance(derY);
                } else {
                    simplePublicKey = (DHPublicKey) (Object) derY;
                }
                BigInteger y = simplePublicKey.getY();
                ASN1Encodable params = algId.getParameters();
                DomainParameters dhParams = (params instanceof DomainParameters) ? (DomainParameters) params : ((params != null) ? DomainParameters.getInstance(
                        ASN1Sequence.getInstance(params)) : (DomainParameters) null);
                BigInteger p = dhParams.getP();
                BigInteger g = dhParams.getG();
                BigInteger q = dhParams.getQ();
                BigInteger jObj = dhParams.getJ();
                if (jObj != null) {
                    BigInteger jValue = dhParams.getJ();
                    if (jValue != null) {
                        jValue.intValue();
                    }
                }
                ValidationParams dhValidationParms = dhParams.getValidationParams();
                if (dhValidationParms != null) {
                    dhValidationParms.getSeed();
                    dhValidationParms.getPgenCounter().intValue();
                }
                // Builds DHParameters from the domain's p, g and q, with a fixed m of 160 and an l
                // of 0.
                pubKey = new DHPublicKeyParameters(y, new DHParameters(p, g, q, 160, 0));
            } else if (algId.getAlgorithm().equals(PKCSObjectIdentifiers.dhKeyAgreement)) {
                ASN1Encodable params = algId.getParameters();
                DHParameter dsaParams = (params instanceof DHParameter) ? (DHParameter) params : ((params != null) ? DHParameter.getInstance(
                        ASN1Sequence.getInstance(params)) : (DHParameter) null);
                ASN1Integer derY = (ASN1Integer) info.parsePublicKey();
                BigInteger qObj = dsaParams.getL();
                BigInteger q = qObj;
                // The optional private-value length L from the parameters becomes an int here, 0
                // when absent.
                int qBitLength = (q == null) ? 0 : q.intValue();
                BigInteger p = dsaParams.getP();
                BigInteger g = dsaParams.getG();
                // Falls back to 160 when L is absent or at least 160 and otherwise uses L, e.g. L
                // = 128 gives 128 and L = 256 gives 160.
                int l = (qBitLength == 0 || qBitLength >= 160) ? 160 : qBitLength;
                DHParameters dsaSpec = new DHParameters(p, g, null, l, qBitLength);
                pubKey = new DHPublicKeyParameters(derY.getPositiveValue(), dsaSpec);
            } else if (algId.getAlgorithm().equals(OIWObjectIdentifiers.elGamalAlgorithm)) {
                ASN1Encodable params = algId.getParameters();
                ElGamalParameter elParams = (params instanceof ElGamalParameter) ? (ElGamalParameter) params : ((params != null) ? ElGamalParameter.getInstance(
                        ASN1Sequence.getInstance(params)) : (ElGamalParameter) null);
                BigInteger y = ((ASN1Integer) info.parsePublicKey()).getPositiveValue();
                BigInteger p = elParams.getP();
                BigInteger g = elParams.getG();
                ElGamalParameters dhSpec = new ElGamalParameters(p, g);
                pubKey = new ElGamalPublicKeyParameters(y, dhSpec);
            } else if (algId.getAlgorithm().equals(X9ObjectIdentifiers.id_dsa) || algId.getAlgorithm().equals(OIWObjectIdentifiers.dsaWithSHA1)) {
                ASN1Integer derY = (ASN1Integer) info.parsePublicKey();
                ASN1Encodable params = algId.getParameters();
                // DSA parameters are optional, so dhParams stays null in the key when the
                // algorithm identifier carries none.
                DSAParameters dhParams = null;
                if (params != null) {
                    ASN1Primitive paramsPrimitive = params.toASN1Primitive();
                    DSAParameter dsaParams = ((Object) paramsPrimitive instanceof DSAParameter) ? (DSAParameter) (Object) paramsPrimitive : ((paramsPrimitive != null) ? DSAParameter.getInstance(
                            ASN1Sequence.getInstance(paramsPrimitive)) : (DSAParameter) null);
                    BigInteger p = dsaParams.getP();
                    BigInteger q = dsaParams.getQ();
                    BigInteger g = dsaParams.getG();
                    dhParams = new DSAParameters(p, q, g);
                }
                pubKey = new DSAPublicKeyParameters(derY.getPositiveValue(), dhParams);
            } else if (algId.getAlgorithm().equals(X9ObjectIdentifiers.id_ecPublicKey)) {
                X962Parameters pubKeyObjs;
                ASN1Encodable params = algId.getParameters();
                if (params == null || params instanceof X962Parameters) {
                    pubKeyObjs = (X962Parameters) params;
                } else if (params instanceof ASN1Primitive) {
                    ASN1Primitive rsaSeq = (ASN1Primitive) params;
                    pubKeyObjs = X962Parameters.getInstance(rsaSeq);
                } else if ((Object) params instanceof byte[]) {
                    byte[] b = (byte[]) (Object) params;
                    try {
                        ASN1Primitive rsaSeq = ASN1Primitive.fromByteArray(b);
                        pubKeyObjs = X962Parameters.getInstance(rsaSeq);
                    } catch (Exception e2) {
                        throw new IllegalArgumentException(
                                "unable to parse encoded data: " + e2.getMessage());
                    }
                } else {
                    throw new IllegalArgumentException("unknown object in getInstance()");
                }
                // The X9.62 parameters hold either a curve OID, handled in the first branch, or an
                // explicit X9ECParameters sequence, handled in the else branch.
                ASN1Primitive algOid = pubKeyObjs.getParameters();
                X9ECParameters paramsObj;
                ECDomainParameters curveSpec;
                if (algOid instanceof ASN1ObjectIdentifier) {
                    ASN1ObjectIdentifier curveOid = (ASN1ObjectIdentifier) algOid;
                    // look the named curve up in each known table in turn
                    paramsObj = X962NamedCurves.getByOID(curveOid);
                    if (paramsObj == null) {
                        paramsObj = SECNamedCurves.getByOID(curveOid);
                        if (paramsObj == null) {
                            paramsObj = NISTNamedCurves.getByOID(curveOid);
                        }
                        if (paramsObj == null) {
                            paramsObj = TeleTrusTNamedCurves.getByOID(curveOid);
                        }
                        if (paramsObj == null) {
                            paramsObj = ANSSINamedCurves.getByOID(curveOid);
                        }
                        if (paramsObj == null) {
                            paramsObj = GMNamedCurves.getByOID(curveOid);
                        }
                    }
                    // A named curve keeps its OID by using ECNamedDomainParameters, while explicit
                    // parameters below give plain ECDomainParameters.
                    curveSpec = new ECNamedDomainParameters(curveOid, paramsObj.getCurve(), paramsObj.getG(), paramsObj.getN(), paramsObj.getH(), paramsObj.getSeed());
                } else {
                    BigInteger baseValue = BigInteger.ONE;
                    paramsObj = ((Object) algOid instanceof X9ECParameters) ? (X9ECParameters) (Object) algOid : ((algOid != null) ? X9ECParameters.getInstance(ASN1Sequence.getInstance(algOid)) : (X9ECParameters) null);
                    curveSpec = new ECDomainParameters(paramsObj.getCurve(), paramsObj.getG(), paramsObj.getN(), paramsObj.getH(), paramsObj.getSeed());
                }
                byte[] encodedPoint = info.getPublicKeyData().getBytes();
                Objects.requireNonNull(encodedPoint, "string cannot be null");
                ECCurve curve = paramsObj.getCurve();
                // The point is decoded from a copy, so decoding never works on the key info's own
                // byte array.
                byte[] pointCopy = Arrays.clone(encodedPoint);
                Objects.requireNonNull(pointCopy, "string cannot be null");
                ECPoint point;
                try {
                    // decodePoint parses the encoded point onto the curve, and normalize converts
                    // it to affine coordinates.
                    point = curve.decodePoint(pointCopy).normalize();
                } catch (Throwable e2) {
                    throw e2;
                }
                pubKey = new ECPublicKeyParameters(point, curveSpec);
            } else {
                throw new RuntimeException("algorithm identifier in key not recognised");
            }
            // The signer's parts: SHA-256 digest, PKCS#1 v1.5 RSA engine and the DigestInfo algorithm.
            Digest digest = new SHA256Digest();
            AsymmetricBlockCipher engine = new PKCS1Encoding(new RSABlindedEngine());
            AlgorithmIdentifier algorithm = new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256, DERNull.INSTANCE);
            boolean forSigning;
            forSigning = false;
            AsymmetricKeyParameter key = null;
            if ((Object) pubKey instanceof ParametersWithRandom) {
                ParametersWithRandom publicKey = (ParametersWithRandom) (Object) pubKey;
            } else {
                key = pubKey;
            }
            if (key.isPrivate())
                throw new IllegalArgumentException(
                        "verification requires public key");
            digest.reset();
            // Initialised with false and the public key, as RSA digest verification does, so
            // processBlock recovers the block that was signed.
            engine.init(false, pubKey);
            int length = pksBytes.length;
            digest.update(pksBytes, 0, length);
            if (forSigning)
                throw new IllegalStateException("RSADigestSigner not initialised for verification");
            int size = digest.getDigestSize();
            byte[] digestBytes = new byte[size];
            // doFinal writes the 32-byte SHA-256 hash into digestBytes and resets the digest.
            digest.doFinal(digestBytes, 0);

            byte[] sig = null;
            byte[] sigProper = null;

            try {
                // processBlock strips the PKCS#1 padding to expose the DigestInfo; any padding or
                // encoding failure returns false instead of throwing.
                sig = engine.processBlock(signature, 0, signature.length);
                AlgorithmIdentifier digestInfo = algorithm;
                sigProper = new DigestInfo(digestInfo, digestBytes).getEncoded("DER");
            } catch (Exception e) {
                return false;
            }

            if (sig.length == sigProper.length) {
                // constantTimeAreEqual checks every byte, whatever the position of the first
                // difference.
                return Arrays.constantTimeAreEqual(sig, sigProper);
            }
            if (sig.length == sigProper.length - 2) {
                // accept an encoding that omits the NULL digest parameters
                int sigOffset = sig.length - size - 2;
                int sigProperOffset = sigProper.length - size - 2;
                // Lowering the outer and inner SEQUENCE length bytes by two lets the expected
                // header match an encoding that lacks the two-byte NULL.
                sigProper[1] -= 2;
                sigProper[3] -= 2;
                int nonEqual = 0;
                for (int i = 0; i < size; i++)
                    nonEqual |= sig[sigOffset + i] ^ sigProper[sigProperOffset + i];
                // The header bytes before the hash are compared too, and differences are ORed
                // together, so the time taken does not depend on where a mismatch lies.
                for (int j = 0; j < sigOffset; j++)
                    nonEqual |= sig[j] ^ sigProper[j];
                return (nonEqual == 0);
            }
            Arrays.constantTimeAreEqual(sigProper, sigProper);
            return false;
        } catch (Throwable thrown) {
            // Lets checked exceptions such as IOException propagate without a throws clause; the
            // throw keyword is there only for the compiler, since the call itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parses the XML and returns the XPath result converted to a string, which is empty when
     * nothing matches.
     */
    public static String evaluateXPathString(String xml, String xPath) throws IOException, ParserConfigurationException, XPathExpressionException, SAXException {
        String result;
        Document document = parseXml(xml);
        result = (String) XPathFactory.newInstance().newXPath().compile(xPath).evaluate(document, XPathConstants.STRING);
        return result;
    }

    public static Document parseXml(String xml) throws IOException, ParserConfigurationException, SAXException {
        InputSource source = new InputSource(new StringReader(xml));
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        // never resolve external entities
        builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        Document document = builder.parse(source);
        return document;
    }

    /**
     * Returns true if a fixed-named directory exists under external storage, or if any installed
     * app, including uninstalled ones that kept their data, has a non-localized label containing a
     * fixed substring; labels that come only from resources leave nonLocalizedLabel null and are
     * not matched.
     */
    public static boolean hasMagiskManager(Context context) {
        File magiskManager = new File(Environment.getExternalStorageDirectory(), "MagiskManager");
        if (magiskManager.exists())
            return true;
        List<ApplicationInfo> apps = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA |
                PackageManager.GET_SHARED_LIBRARY_FILES |
                PackageManager.MATCH_UNINSTALLED_PACKAGES);
        for (ApplicationInfo applicationInfo : apps) {
            CharSequence appLabel = applicationInfo.nonLocalizedLabel;
            if (appLabel != null &&
                    appLabel.toString().contains("Magisk"))
                return true;
        }
        return false;
    }

    /**
     * Returns true if any installed package name starts with a value from ReportWriter's XPath;
     * this prefix test is case-sensitive, unlike the one in hasSuspiciousProcessStatus.
     */
    public static boolean hasSuspiciousPackage(String xml, Context context) throws IOException, ParserConfigurationException, XPathExpressionException, SAXException {
        List<String> vmNames = readXmlTextValues(xml, ReportWriter.getPrefixPath());
        List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(0);
        for (ApplicationInfo applicationInfo : packages) {
            for (String vmName : vmNames)
                if (applicationInfo.packageName.startsWith(vmName)) return true;
        }
        return false;
    }

    /**
     * Parses the XML anew on each call and evaluates the expression as a node set; an expression
     * that does not yield nodes makes evaluate throw XPathExpressionException.
     */
    public static NodeList selectXmlNodes(String xml, String xPathExpression) throws IOException, ParserConfigurationException, XPathExpressionException, SAXException {
        Document document = parseXml(xml);
        XPathFactory xPathFactory = XPathFactory.newInstance();
        XPath xPath = xPathFactory.newXPath();
        XPathExpression expression = xPath.compile(xPathExpression);
        return (NodeList) expression.evaluate(document, XPathConstants.NODESET);
    }

    /**
     * Returns true if any frame on the current thread's stack has a class name starting with a
     * value from ReportWriter's XPath; the frames also include this method and its callers.
     */
    public static boolean hasSuspiciousStackTrace(String xml) throws IOException, ParserConfigurationException, XPathExpressionException, SAXException {
        List<String> vmNames = readXmlTextValues(xml, ReportWriter.getPrefixPath());
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (StackTraceElement stackTraceElement : stackTrace) {
            for (String vmName : vmNames) {
                if (stackTraceElement.getClassName().startsWith(vmName)) return true;
            }
        }
        return false;
    }

    /**
     * Collects the text content of each selected node in document order; an expression that
     * matches nothing gives an empty list.
     */
    public static List<String> readXmlTextValues(String xml, String xPathExpression) throws IOException, ParserConfigurationException, XPathExpressionException, SAXException {
        List<String> result = new ArrayList<>();
        NodeList nodes = selectXmlNodes(xml, xPathExpression);
        for (int i = 0; i < nodes.getLength(); i++) {
            result.add(nodes.item(i).getTextContent());
        }
        return result;
    }

    /**
     * Builds a map from each selected node, with duplicate keys keeping the last node's value and
     * a node without child elements stored under an empty key with an empty value.
     */
    public static Map<String, String> readXmlKeyValues(String xml,
                                                       String xPathExpression) throws IOException, ParserConfigurationException, XPathExpressionException, SAXException {
        // parse is set back to true after each node, so every node again takes its first child
        // element as the key.
        boolean parse = true;
        NodeList nodes = selectXmlNodes(xml, xPathExpression);
        Map<String, String> result = new HashMap<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            NodeList childNodes = nodes.item(i).getChildNodes();
            String key = "";
            String value = "";
            // the first child element is the key, the last following one the value
            for (int j = 0; j < childNodes.getLength(); j++) {
                Node childNode = childNodes.item(j);
                if (childNode instanceof Element) {
                    Element childElement = (Element) childNode;
                    if (parse) {
                        key = childElement.getTextContent().trim();
                        parse = false;
                        continue;
                    }
                    // Each later child element overwrites the value, so a node with one child
                    // element maps its key to an empty string and a node with three keeps the
                    // third element's text.
                    value = childElement.getTextContent().trim();
                }
            }
            result.put(key, value);
            parse = true;
        }
        return result;
    }

    /**
     * The cast to the type parameter T is unchecked and erases to Throwable, so the original
     * exception is thrown unchanged while callers declare no checked exception.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
