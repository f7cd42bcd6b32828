// Stand-in for androidx.lifecycle (an AAR-only library): a ViewModel holding the application.
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel extends ViewModel {

    private final Application application;
    // the application, under its renamed field name
    public final Application c;

    public AndroidViewModel(Application application) {
        this.application = application;
        this.c = application;
    }

    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) application;
    }
}
