/*
 * ViewModel exposing two LiveData fields, one for message holders and one for activation state;
 * both start null here.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import model.ActivationState;
import app.dialogs.Holder;

public class AppViewModel extends ViewModel {

  public MutableLiveData<Holder<String>> messageEvents;
  public MutableLiveData<ActivationState> stateData;

}
