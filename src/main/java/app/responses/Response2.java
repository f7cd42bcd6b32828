package app.responses;

import app.result.BaseResult;

/**
 * Result of a secure-channel call of the token SDK: data is the parsed message, the plaintext hex
 * or the message carrying the signature, depending on the call.
 */
public class Response2 extends BaseResult {
    public Object data;

    public Response2(int code, Object data) {
        super(code, 2);
        this.data = data;
    }
}
