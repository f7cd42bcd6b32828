package u9;

import app.result.BaseResult;

/**
 * A parsed secure-channel message: d holds the app.ixtavel.AuthResponse when the code is 0.
 */
public class g_2 extends BaseResult {
    public Object d;

    public g_2(int code, Object message) {
        super(code, 2);
        this.d = message;
    }
}
