package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q_2;

import app.activation.ActivationState;
import app.dialogs.Holder;

/**
 * Both fields start null and must be assigned before use.
 */
public class AppViewModel extends ViewModel {

  public q_2<Holder<String>> messageEvents;
  public q_2<ActivationState> stateData;

}
