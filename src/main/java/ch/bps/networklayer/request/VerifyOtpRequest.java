/*
 * Wraps a single OTP string as a request body, with no getter.
 */
package ch.bps.networklayer.request;

public class VerifyOtpRequest {
    private String otp;

    public VerifyOtpRequest(String otp) {
        this.otp = otp;
    }
}
