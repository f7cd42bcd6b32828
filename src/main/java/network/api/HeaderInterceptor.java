/*
 * Rebuilds each request with extra headers and proceeds with the same method and body. It adds
 * fixed JSON Accept and Content-Type values, an application code, the client's current language, a
 * random 20-digit operation code and a fresh random UUID.
 */
package network.api;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Interceptor che modifica gli header della richiesta. */
public final class HeaderInterceptor implements Interceptor {

    public final ApiClient client;

    public HeaderInterceptor(ApiClient client){
        this.client = client;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        // addHeader appends rather than replaces, so a header already present with the same name
        // is sent alongside the new value.
        Request.Builder newRequest = request.newBuilder().headers(request.headers())
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader("Codice-Applicazione-Chiamante", "APP_ID_PLACEHOLDER")
                .addHeader("Accept-Language", client.language);

        StringBuilder sb = new StringBuilder(20);
        final char[] characters = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        for (int i = 0; i < 20; i++) {
            // Math.random() * 10 lies in [0, 10), so the index is always 0 to 9. The result is
            // exactly 20 digits and may start with 0, which is why it stays a string.
            sb.append(characters[(int) (Math.random() * 10)]);
        }
        String codiceOperazione = sb.toString();

        newRequest.addHeader("Codice-Operazione", codiceOperazione);

        // l'id conversazione cambia ad ogni chiamata
        UUID idConversazione = UUID.randomUUID();
        newRequest.addHeader("Id-Conversazione", idConversazione.toString());

        // The original method and body are carried over explicitly onto the rebuilt request.
        newRequest = newRequest.method(request.method(), request.body());
        return chain.proceed(newRequest.build());
    }
}
