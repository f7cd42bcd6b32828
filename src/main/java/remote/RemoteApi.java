package remote;

import ch.bps.networklayer.model.ActivationMessage1;
import ch.bps.networklayer.model.ActivationMessage2;
import ch.bps.networklayer.model.OperationDetail;
import ch.bps.networklayer.model.ServerKey;
import ch.bps.networklayer.model.User;
import ch.bps.networklayer.model.VerifyApplication;
import ch.bps.networklayer.request.ActivationMessage1Request;
import ch.bps.networklayer.request.ActivationMessage2Request;
import ch.bps.networklayer.request.IdentificationPushRequest;
import ch.bps.networklayer.request.PassaAManualeRequest;
import ch.bps.networklayer.request.ServerKeyRequest;
import ch.bps.networklayer.request.VerifyOtpRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The authentication backend's REST interface, relative to ApiClient.baseUrl.
 */
public interface RemoteApi {

    @PUT("moduli/{idModuloStatus}")
    Completable submitModuleStatus(@Path("idModuloStatus") String idModuloStatus, @Query("passcode") String passcode);

    @GET("operazioni/{idOperazione}")
    Single<OperationDetail> getOperationDetail(@Path("idOperazione") String idOperazione,
                                               @Query("idModuloStatus") String idModuloStatus,
                                               @Query("passcode") String passcode,
                                               @Query("modalita") String mode);

    @POST("istanze/identificazione-push")
    Completable identificationPush(@Body IdentificationPushRequest request);

    @POST("richieste/{idRichiestaAutenticazione}/passa-a-manuale")
    Completable switchToManual(@Header("Token") String token,
                               @Path("idRichiestaAutenticazione") String idRichiestaAutenticazione,
                               @Body PassaAManualeRequest request);

    @DELETE("richieste/{idRichiestaAutenticazione}")
    Completable cancelRequest(@Header("Token") String token,
                              @Path("idRichiestaAutenticazione") String idRichiestaAutenticazione,
                              @Query("idTokenIstanza") String idTokenIstanza,
                              @Query("canale") String canale);

    /** A null ctUser (no stored instance) is left out of the query. */
    @GET("configurazione")
    Single<VerifyApplication> getConfiguration(@Query("versione") String version,
                                               @Query("sistemaOperativo") String os,
                                               @Query("ctUser") String ctUser);

    /** Deletes the token instance of this device (the settings' "delete data"). */
    @DELETE("istanze/{idTokenIstanza}")
    Completable deleteToken(@Path("idTokenIstanza") String idTokenIstanza, @Query("idUtente") String idUtente);

    @POST("otp/verifica")
    Completable verifyOtp(@Header("Encrypted-Ors-Symmetric-Key") String encryptedORSymmetricKey,
                          @Header("Ors-Id") String orsId,
                          @Body VerifyOtpRequest request);

    /** SRP activation, first step: the server's public value, salt and session for the scanned code. */
    @POST("attivazione/chiave-server")
    Single<ServerKey> getServerKey(@Body ServerKeyRequest request);

    /** SRP activation, second step: the server's evidence and the encrypted token. */
    @POST("attivazione/messaggio1")
    Single<ActivationMessage1> sendActivationMessage1(@Body ActivationMessage1Request request);

    /** Activation, third step: the device code of the activated token; the server names the instance. */
    @POST("attivazione/messaggio2")
    Single<ActivationMessage2> sendActivationMessage2(@Body ActivationMessage2Request request);

    /** The encrypted code of the user the instance belongs to. */
    @GET("attivazione/utente")
    Single<User> getUser(@Query("idTokenIstanza") String idTokenIstanza);
}
