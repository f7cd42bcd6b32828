package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.prefs.Result2;

import io.reactivex.disposables.CompositeDisposable;

/**
 * State of the home page: the OTP menu items, or the error that kept them from being read.
 */
public class HomePageViewModel extends ViewModel {

    public final MutableLiveData<Result2> state = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
