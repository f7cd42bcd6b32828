package ch.bps.access.homepage.model;

/**
 * The entries of the home page's OTP menu.
 */
public enum HomePageItemEnum {
    OTP1,
    OTP_PLUS
}
