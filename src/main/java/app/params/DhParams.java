package app.params;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.agreement.srp.SRP6StandardGroups;

/**
 * Group of the SRP activation handshake: the 2048-bit group of RFC 5054.
 */
public final class DhParams {
    public static final BigInteger modulus = SRP6StandardGroups.rfc5054_2048.getN();
    public static final BigInteger generator = SRP6StandardGroups.rfc5054_2048.getG();
    public static final SecureRandom random = new SecureRandom();
}
