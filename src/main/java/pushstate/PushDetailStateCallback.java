package pushstate;

import app.prefs.Result2;
import authdata.AuthResult;

import ch.bps.access.MyApplication;
import ch.bps.networklayer.model.OperationDetail;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Loads the operation detail of the state's push. Type 0 maps the token record to the detail
 * request, type 1 posts the loaded detail and type 2 posts the error.
 */
public final class PushDetailStateCallback implements Function, Consumer {

    public final PushDetailState state;
    public final int type;

    public PushDetailStateCallback(PushDetailState state, int type) {
        this.state = state;
        this.type = type;
    }

    @Override
    public Object apply(Object obj) {
        AuthResult authResult = (AuthResult) obj;
        return MyApplication.apiClient.requestOperationDetail(state.pushItem.idRichiestaAutenticazione,
                authResult.token, authResult.token, true);
    }

    @Override
    public void accept(Object obj) {
        if (type == 1) {
            state.result.setValue(new Result2<>((OperationDetail) obj));
        } else {
            state.result.setValue(new Result2<>((Throwable) obj));
        }
    }
}
