package ch.bps.norrebex;

/**
 * Holder for string constants; the Location values are meant to be passed to
 * NorrebexManager.setLocation.
 */
public class NorrebexConst {

    /**
     * Static class containing constant values declared for use with LOC norrebex api.
     */
    public static class Location {

        /**
         * LOC constant for Enrollment.
         */
        public static final String ENROLLMENT = "enrollment";

        /**
         * LOC constant for Login authentication.
         */
        public static final String LOGIN_AUTH = "loginAuth";

        /**
         * LOC constant for Payment authentication.
         */
        public static final String PAYMENT_AUTH = "paymentAuth";

    }

}
