package pushstate;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.prefs.Result2;

import ch.bps.access.push.model.PushItem;
import ch.bps.networklayer.model.OperationDetail;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The state of one push authorization, shared by the screens of the push graph: the push
 * received, the operation detail loaded for it, the texts of the PIN prompt and the fraud
 * agent's location for the operation.
 */
public class PushDetailState extends AndroidViewModel {

    public final Context context;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<Result2<OperationDetail>> result = new MutableLiveData<>();
    public PushItem pushItem;
    public String pinTitle;
    public String pinMessage;
    public String location;

    public PushDetailState(Application application) {
        super(application);
        this.context = application;
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
