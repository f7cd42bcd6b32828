/*
 * Wraps a Retrofit-generated RemoteApi. The constructor stores the language, "it" by default, and
 * the base URL. buildApi then assembles an OkHttp client with 60-second timeouts and two
 * interceptors, validates the URL and the interface, and returns a dynamic proxy. Each request
 * method calls the proxy and subscribes on the io scheduler, and the detail and identification
 * calls add error fallbacks. baseUrl is static, so every instance shares the value set last.
 */
package network.api;

import android.content.Context;
import android.text.TextUtils;

import ch.bps.norrebex.NorrebexManager;
import ch.bps.networklayer.model.OperationDetail;
import ch.bps.networklayer.model.UtentiIstanze;
import ch.bps.networklayer.request.IdentificationPushRequest;

import io.reactivex.internal.operators.completable.CompletableResumeNext;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.BuiltInConverters;
import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory;
import retrofit2.Converter;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.p_2;

import app.dispatch.TaskDispatcher;

import com.google.gson.Gson;

import converter.BodyConverterFactory;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import errors.CompletableFallback;
import errors.ErrorFallback;

import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.operators.completable.CompletablePeek;

import remote.RemoteApi;

import io.reactivex.schedulers.Schedulers;

/**
 * Classe che wrappa le chiamate all'API remota.
 */
public class ApiClient {
    public static String baseUrl;
    public RemoteApi api;
    public String language;

    public ApiClient(final String baseUrl, final String language) {
        // The HeaderInterceptor reads language on every request, so changing it later affects
        // later requests.
        this.language = language != null ? language : "it";
        // String.format turns a null argument into the text "null", so the null check in buildApi
        // does not catch it; HttpUrl.get rejects that text instead.
        this.baseUrl = String.format("%s", baseUrl);
        // This must come after baseUrl is set, because buildApi reads it.
        this.api = buildApi();
    }

    public Completable createCompletable(String idModuloStatus, String passcode) {
        // Nothing is sent until someone subscribes. There is no fallback, so errors reach the
        // subscriber.
        return api.submitModuleStatus(idModuloStatus, passcode).subscribeOn(Schedulers.io());
    }

    /**
     * Costruzione Retrofit API con RxJava2 / OkHttp.
     */
    public final RemoteApi buildApi() {
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // timeout di 60 secondi
        clientBuilder.connectTimeout(60, TimeUnit.SECONDS);
        clientBuilder.readTimeout(60, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(60, TimeUnit.SECONDS);

        // Interceptors run in the order added, so the Norrebex interceptor already sees the JSON,
        // language and id headers.
        clientBuilder.addInterceptor(new HeaderInterceptor(this));

        /** get the norrebex interceptor from its manager, then add it */
        clientBuilder.addInterceptor(NorrebexManager.getInterceptor());

        OkHttpClient client = clientBuilder.build();

        // hasJava8Types decides below whether the CompletableFuture adapter and the Optional
        // converter are added.
        Platform platform = Platform.PLATFORM;

        List<Converter.Factory> converterFactories = new ArrayList<>();
        List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();

        Objects.requireNonNull(baseUrl, "baseUrl == null");
        HttpUrl httpUrl = HttpUrl.get(baseUrl);
        Objects.requireNonNull(httpUrl, "baseUrl == null");
        List<String> pathSegments = httpUrl.pathSegments();
        // The last path segment is empty only when the URL ends in '/': a path ending in /api/
        // passes, while /api throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }

        Gson deviceInfo = new Gson();

        converterFactories.add(new BodyConverterFactory(deviceInfo));

        // Listed before the default adapters, so Single and Completable return types are adapted
        // by this Rx factory.
        callAdapterFactories.add(new RxJava2CallAdapterFactory(null,false));

        Objects.requireNonNull(client, "client == null");
        Executor callbackExecutor2 = platform.defaultCallbackExecutor();
        List<CallAdapter.Factory> callAdapterFactories2 = new ArrayList<>(callAdapterFactories);
        // The defaults are appended after the custom adapter; with Java 8 types the
        // CompletableFuture adapter comes before the default one.
        callAdapterFactories2.addAll(platform.hasJava8Types ? Arrays.asList(CompletableFutureCallAdapterFactory.INSTANCE
                , new DefaultCallAdapterFactory(callbackExecutor2)) : Collections.singletonList(new DefaultCallAdapterFactory(callbackExecutor2)));

        // The capacity is the built-in converter, plus the custom factories, plus one for Optional
        // when available: here 3, or 2 without Java 8 types.
        List<Converter.Factory> converterFactories2 = new ArrayList<>(1 + converterFactories.size() + (platform.hasJava8Types ? 1 : 0));
        // BuiltInConverters goes first, so the custom Gson body converter handles only the types
        // it does not.
        converterFactories2.add(new BuiltInConverters());
        converterFactories2.addAll(converterFactories);
        converterFactories2.addAll(platform.hasJava8Types ? Collections.singletonList(OptionalConverterFactory.INSTANCE) :
                Collections.emptyList());

        Retrofit retrofit = new Retrofit(client, httpUrl, Collections.unmodifiableList(converterFactories2), Collections.unmodifiableList(callAdapterFactories2),
                callbackExecutor2, false);

        final Class service = RemoteApi.class;

        // Proxy.newProxyInstance accepts only interfaces, so a class is rejected here with a
        // clearer message.
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }

        ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
        check.add(service);
        // Walks RemoteApi and all its superinterfaces breadth first. A type parameter anywhere
        // fails, and the message names the superinterface when it is not RemoteApi itself.
        while (!check.isEmpty()) {
            Class<?> candidate = check.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ").append(candidate.getName());
                if (candidate != service) {
                    message.append(" which is an interface of ").append(service.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(check, candidate.getInterfaces());
        }

        // This eager loop runs only when retrofit.validateEagerly is set.
        if (retrofit.validateEagerly) {
            Platform platform1 = Platform.PLATFORM;
            for (Method method : service.getDeclaredMethods()) {
                boolean isDefaultMethod = platform1.hasJava8Types && method.isDefault();
                // Default and static methods have bodies of their own, so they are skipped.
                if (!isDefaultMethod && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }

        // Every RemoteApi method call on the returned proxy is handed to a p_2 built from retrofit
        // and the interface.
        return (RemoteApi) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new p_2(retrofit, service));
    }

    public Single<OperationDetail> requestOperationDetail(String idOperazione, String idModuloStatus, String passcode, boolean isPush) {
        // isPush selects the mode text: true sends "PUSH" and false sends "DATA_ENTRY". An error
        // is passed to ErrorFallback, which supplies the replacement Single.
        return api.getOperationDetail(idOperazione, idModuloStatus, passcode, isPush ? "PUSH" : "DATA_ENTRY")
                .subscribeOn(Schedulers.io()).onErrorResumeNext(new ErrorFallback<>());
    }

    public Completable identifyInstance(Context context, UtentiIstanze utentiIstanze, String idModuloStatus, String passcode) {
        // Built before the check below; singletonList accepts null, so a null utentiIstanze does
        // not throw here.
        IdentificationPushRequest r = new IdentificationPushRequest(Collections.singletonList(utentiIstanze), idModuloStatus, passcode);
        // senza codice utente cifrato e token istanza la chiamata non viene effettuata
        if (utentiIstanze == null || TextUtils.isEmpty(utentiIstanze.codiceUtenteCifrato) || TextUtils.isEmpty(utentiIstanze.idTokenIstanza)) {
            // Completes at once without a network call.
            return Completable.complete().subscribeOn(Schedulers.io());
        }

        /** call to conn layer api */
        Completable call = api.identificationPush(r);

        TaskDispatcher dispatcher = new TaskDispatcher(context, idModuloStatus);

        Consumer<Object> consumer = Functions.emptyConsumer();
        Action action = Functions.EMPTY_ACTION;
        // In CompletablePeek the third argument is the completion action, so the dispatcher runs
        // only after the call succeeds; the other hooks are no-ops.
        call = new CompletablePeek(call, consumer, consumer, dispatcher, action, action, action);

        // Applied after the peek, so subscribing to the call and its peek happens on an io thread.
        call = call.subscribeOn(Schedulers.io());

        CompletableFallback fallback = new CompletableFallback();
        // CompletableResumeNext hands any error, whether from the call or the dispatcher, to the
        // fallback, which returns the Completable to continue with.
        return new CompletableResumeNext(call, fallback);
    }

}
