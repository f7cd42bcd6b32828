package ch.bps.norrebex;

import android.app.Application;

import androidx.annotation.Keep;

import com.norrebex.mobile.detection.agent.Norrebex;
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration;
import com.norrebex.mobile.detection.agent.configuration.NorrebexDetectorsConfiguration;
import com.norrebex.mobile.detection.http.okhttp.OkHttpInterceptor;

import io.reactivex.internal.operators.completable.CompletableCreate;

import io.reactivex.Completable;

import io.reactivex.CompletableEmitter;
import io.reactivex.SingleEmitter;

import okhttp3.Interceptor;

import io.reactivex.internal.operators.completable.CompletableFromAction;

/**
 * Java frontend for interacting with all norrebex methods.
 */
@Keep
public class NorrebexManager {

    /**
     * Init norrebex library.
     *
     * @param application : Application object
     * @param url         : Certificate norrebex request endpoint
     * @return Completable
     */
    public static Completable initWithJson(Application application, String url) {

        // Only url varies per call and is used solely as the certificate detector endpoint; every
        // other setting is fixed in emitInitWithJson.
        return new CompletableFromAction(() -> emitInitWithJson(application, url)).hide();
    }

    /**
     * Invalidate current norrebex session.
     *
     * @return Completable
     */
    public static Completable invalidateSession() {

        // With RxJava's CompletableCreate the lambda runs on each subscription, not here, so
        // subscribing twice repeats the Norrebex call.
        return new CompletableCreate(__ -> emitInvalidateSession(__)).hide();
    }

    /**
     * Set a value for device id.
     *
     * @param deviceId : Device id value
     * @return Completable
     */
    public static Completable setAppDeviceId(String deviceId) {

        return new CompletableCreate(__ -> emitSetAppDeviceId(deviceId, __)).hide();
    }

    /**
     * Set a value for norrebex session id.
     *
     * @param appSessionId : Session id value
     * @return Completable
     */
    public static Completable setAppSessionId(String appSessionId) {

        return new CompletableCreate(__ -> emitSetAppSessionId(appSessionId, __)).hide();
    }

    /**
     * Set a value for norrebex location identifier.
     *
     * @param location : Location identifier
     * @return Completable
     */
    public static Completable setLocation(String location) {

        return new CompletableCreate(__ -> emitSetLocation(location, __)).hide();
    }

    /**
     * Set a value for norrebex user id.
     *
     * @param userId : User id value
     * @return Completable
     */
    public static Completable setUserId(String userId) {

        return new CompletableCreate(__ -> emitSetUserId(userId, __)).hide();
    }

    /**
     * Unlike the other setters, a null userId is not skipped but passed straight to
     * Norrebex.setUserId.
     */
    private static void emitSetUserId(String userId, CompletableEmitter __) {

        Norrebex.setUserId(userId);
        // Reached only if Norrebex.setUserId returns normally; an exception skips this line and
        // leaves the lambda.
        __.onComplete();
    }

    /**
     * A null location makes no Norrebex call, so the previously set location stays in place, but the
     * emitter is still reached.
     */
    private static void emitSetLocation(String LoC, CompletableEmitter __) {

        if(LoC != null) {

            Norrebex.setLocation(LoC);
        }

        __.onComplete();
    }

    /**
     * Untrusted certificates are refused, all four detectors are enabled, and
     * hashSensitiveIdentifiers is turned on.
     */
    private static void emitInitWithJson(Application application, String url) {

        Norrebex.initWithConfiguration(application,
                NorrebexConfiguration
                        .builder()
                        .allowUntrustedCertificates(false)
                        .apiEndpoint("https://mobile.bank.example/chc78w")
                        .applicationHostname("www.bank.example")
                        .detectorsConfiguration(
                                NorrebexDetectorsConfiguration
                                        .builder()
                                        .advancedHttpCertDetectorEnabled(true)
                                        .certDetectorEnabled(true)
                                        .httpDetectorEnabled(true)
                                        .monitoredAppEnabled(true)
                                        .certDetectorEndpoint(url)
                                        .build())
                        .defaultEnabled(true)
                        .packageAnalysisEnabled(true)
                        .hashSensitiveIdentifiers(true)
                        .build()
        );
    }

    /**
     * A null session id is skipped and the emitter is still reached, as in emitSetLocation.
     */
    private static void emitSetAppSessionId(String appSessionId, CompletableEmitter __) {

        if(appSessionId != null) {

            Norrebex.setAppSessionId(appSessionId);
        }

        __.onComplete();
    }

    /**
     * A null device id is ignored and the emitter is still reached.
     */
    private static void emitSetAppDeviceId(String appDeviceId, CompletableEmitter __) {

        if(appDeviceId != null) {

            Norrebex.setAppDeviceId(appDeviceId);
        }

        __.onComplete();
    }

    private static void emitInvalidateSession(CompletableEmitter __) {

        // Unconditional, since there is no argument to check.
        Norrebex.invalidateSession();
        __.onComplete();
    }

    /**
     * Get http interceptor for appSdkNorrebex.
     *
     * @return http interceptor
     */
    public static Interceptor getInterceptor() {

        // Every OkHttp client that adds this gets the same shared instance.
        return OkHttpInterceptor.INSTANCE;
    }

    /**
     * The OTP sources of OtpVerifyTask: each tells the fraud agent where the user is (login,
     * enrollment, payment) and then hands the OTP on unchanged.
     */
    public static void emitLoginToken(String otp, SingleEmitter emitter) {
        Norrebex.setLocation(NorrebexConst.Location.LOGIN_AUTH);
        emitter.onSuccess(otp);
    }

    public static void emitEnrollmentToken(String otp, SingleEmitter emitter) {
        Norrebex.setLocation(NorrebexConst.Location.ENROLLMENT);
        emitter.onSuccess(otp);
    }

    public static void emitOperationToken(String otp, SingleEmitter emitter) {
        Norrebex.setLocation(NorrebexConst.Location.PAYMENT_AUTH);
        emitter.onSuccess(otp);
    }

    public static void emitToken(String otp, SingleEmitter emitter) {
        emitter.onSuccess(otp);
    }
}
