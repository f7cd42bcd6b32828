// Stand-in for Retrofit's HttpException: a non-2xx response, keeping the response for its error body.
package retrofit2;

public class HttpException extends RuntimeException {
    private final transient Response<?> response;

    public HttpException(Response<?> response) {
        super("HTTP " + response.code() + " " + response.message());
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public Response<?> response() {
        return response;
    }
}
