package errors;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import ch.bps.networklayer.exception.PopSoServiceException;
import ch.bps.networklayer.exception.PopSoServiceNoConnectionException;
import ch.bps.networklayer.response.PopSoErrorResponse;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Turns a failed call into the app's exceptions: an unreachable server into
 * PopSoServiceNoConnectionException, an error answer into PopSoServiceException with the body's
 * message and code. Anything else is passed on unchanged.
 */
final class ServiceErrors {

    static Throwable map(Throwable th) {
        if (th instanceof IOException) {
            return new PopSoServiceNoConnectionException();
        }
        if (th instanceof HttpException) {
            ResponseBody errorBody = ((HttpException) th).response().errorBody();
            PopSoErrorResponse error = null;
            try {
                error = new Gson().fromJson(errorBody == null ? null : errorBody.string(), PopSoErrorResponse.class);
            } catch (IOException | JsonParseException ignored) {
                // An unreadable body gives the exception without message and code.
            }
            return error == null ? new PopSoServiceException(null)
                    : new PopSoServiceException(error.getMessaggioErrore(), error.getCodiceErrore());
        }
        return th;
    }
}
