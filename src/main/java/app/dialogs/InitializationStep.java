/*
 * RxJava Function with two branches, chosen by a mode fixed at construction. Mode 0 receives an
 * AuthResult and copies its token and encrypted user code into the shared UtentiIstanze. It then
 * builds a Single that initializes Norrebex with an endpoint read from the raw config, sets the
 * device id, and only then requests the configuration. Any other mode receives a String and
 * returns the apiClient's identifyInstance call for the same user. The user object is changed in
 * place, so anyone holding that UtentiIstanze sees the new values.
 */
package app.dialogs;

import android.content.Context;
import android.content.res.Resources;

import ch.bps.access.MyApplication;
import ch.bps.access.R;
import ch.bps.access.util.InitializationWorker;
import ch.bps.norrebex.NorrebexManager;
import ch.bps.networklayer.model.UtentiIstanze;

import io.reactivex.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.internal.operators.single.SingleResumeNext;

import io.reactivex.functions.Function;
import errors.ErrorFallback;
import network.api.ApiClient;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import authdata.AuthResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.Properties;

public final class InitializationStep implements Function {
    public final InitializationWorker worker;
    public final UtentiIstanze user;
    /**
     * 0 selects the AuthResult branch; every other value selects the identify branch.
     */
    public final int mode;

    public InitializationStep(InitializationWorker worker, UtentiIstanze user, int mode) {
        this.mode = mode;
        this.worker = worker;
        this.user = user;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                InitializationWorker initializationWorker = this.worker;
                UtentiIstanze utentiIstanze = this.user;
                AuthResult authResult = (AuthResult) obj;
                Objects.requireNonNull(initializationWorker);
                // These writes are read back a few lines below to build the user header.
                utentiIstanze.idTokenIstanza = authResult.token;
                utentiIstanze.codiceUtenteCifrato = authResult.encryptedUserCode;
                Context context = initializationWorker.a;

                MyApplication application = (MyApplication) context;

                String certEndpoint = null;
                Properties properties = new Properties();
                try {
                    // If the config cannot be read, the error is only printed and certEndpoint
                    // stays null when passed to NorrebexManager.
                    try (InputStream inputStream = context.getResources().openRawResource(R.raw.config)) {
                        properties.load(inputStream);
                    }

                    // A missing key also leaves certEndpoint null.
                    certEndpoint = properties.getProperty("certificate_detector_endpoint.url");
                } catch (Resources.NotFoundException | IOException ex) {
                    ex.printStackTrace();
                }

                Completable norrebexInitializer = NorrebexManager.initWithJson(
                        application,
                        certEndpoint);
                Completable putNorrebexDeviceId = NorrebexManager.setAppDeviceId(
                        authResult.token);
                ApiClient apiClient = MyApplication.apiClient;
                Objects.requireNonNull(apiClient);
                // The header is "code:token" only when the token is non-null and the code
                // non-empty. For example, code "abc" and token "t1" give "abc:t1", while a null or
                // empty code, or a null token, sends null.
                String ctUser = utentiIstanze.codiceUtenteCifrato;
                if (ctUser == null) {
                    ctUser = "";
                }
                boolean hasIstanzaToken = false;
                if (utentiIstanze.idTokenIstanza != null) {
                    hasIstanzaToken = !ctUser.isEmpty();
                    ctUser = ctUser + ":" + utentiIstanze.idTokenIstanza;
                }
                if (!hasIstanzaToken) {
                    ctUser = null;
                }

                Single call = apiClient.api.getConfiguration("1.0.5", "ANDROID", ctUser).subscribeOn(Schedulers.io());
                ErrorFallback errorFallback = new ErrorFallback<>();
                // Errors of the configuration call are passed to ErrorFallback, which supplies the
                // Single to continue with.
                SingleResumeNext next = new SingleResumeNext<>(call, errorFallback);
                // the Norrebex setup runs first, then the device id, then the configuration request
                Objects.requireNonNull(putNorrebexDeviceId);
                SingleDelayWithCompletable afterDeviceId = new SingleDelayWithCompletable<>(next, putNorrebexDeviceId);
                Objects.requireNonNull(norrebexInitializer);
                // Each wrapper subscribes to its Completable first and subscribes to the inner
                // Single only after it completes; if a Completable errors, that error is emitted
                // and the later steps never start.
                return new SingleDelayWithCompletable<>(afterDeviceId, norrebexInitializer);

            default:
                InitializationWorker initializationWorker2 = this.worker;
                UtentiIstanze utentiIstanze2 = this.user;
                String str = (String) obj;
                Objects.requireNonNull(initializationWorker2);
                // obj must be a String here; any other type throws ClassCastException.
                return MyApplication.apiClient.identifyInstance(initializationWorker2.a, utentiIstanze2, str, "ANDROID");
        }
    }

}
