/*
 * Holds a one-time code and an integer type that is fixed at construction, and serves two RxJava
 * roles from the same otp field. As a Function, it maps an AuthResult to a verifyOtp call. As a
 * SingleOnSubscribe, it hands the code and the subscriber's emitter to a NorrebexManager method.
 * The mapper path ignores type entirely.
 */
package app.settings;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import ch.bps.access.MyApplication;
import ch.bps.norrebex.NorrebexManager;
import ch.bps.networklayer.request.VerifyOtpRequest;

import authdata.AuthResult;

import network.api.ApiClient;

import java.util.Objects;

import io.reactivex.functions.Function;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.schedulers.Schedulers;

/**
 * As a mapper it turns an AuthResult into an OTP verification call. As a source it emits a token
 * through the NorrebexManager call chosen by type.
 */
public final class OtpVerifyTask implements Function, SingleOnSubscribe {

   public final int type;

   public final String otp;

   @Override
   public Object apply(Object value) {
      String otp = this.otp;
      // The cast throws ClassCastException if the upstream value is anything other than an
      // AuthResult.
      AuthResult authResult = (AuthResult)value;
      ApiClient apiClient = MyApplication.apiClient;
      String encryptedORSymmetricKey = authResult.encryptedUserCode;
      String orsId = authResult.userId;
      // Fails fast with NullPointerException if the static client has not been set, before any
      // request is built.
      Objects.requireNonNull(apiClient);
      VerifyOtpRequest request = new VerifyOtpRequest(otp);
      // subscribeOn(io) moves the network call off the subscribing thread, and onAssembly lets any
      // registered RxJava hooks wrap the returned source.
      return RxJavaPlugins.onAssembly(apiClient.api.verifyOtp(encryptedORSymmetricKey, orsId, request).subscribeOn(Schedulers.io()));
   }

   public OtpVerifyTask(String otp, int i) {
      this.type = i;

      // Every branch stores the same otp, so type only has an effect later, in subscribe.
      if (type != 1) {
         if (type != 2) {
            if (type != 3) {
               this.otp = otp;
            } else {
               this.otp = otp;
            }
         } else {
            this.otp = otp;
         }
      } else{
         this.otp = otp;
      }
   }

   // The type selects which NorrebexManager call delivers the result to the emitter.
   @Override
   public void subscribe(SingleEmitter emitter) {
      switch (type) {
         case 1:
            NorrebexManager.emitLoginToken(otp, emitter);
            break;
         case 2:
            NorrebexManager.emitEnrollmentToken(otp, emitter);
            break;
         case 3:
            NorrebexManager.emitOperationToken(otp, emitter);
            break;
         // Any type outside 1 to 3 lands here, such as the 0 that QuickAccessCallback passes.
         default:
            NorrebexManager.emitToken(otp, emitter);
      }
   }
}
