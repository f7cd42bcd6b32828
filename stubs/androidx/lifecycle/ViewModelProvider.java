// Stand-in for androidx.lifecycle (an AAR-only library): gets or creates an owner's view model.
package androidx.lifecycle;

import android.app.Application;

import java.lang.reflect.Constructor;

public class ViewModelProvider {

    private final ViewModelStore store;
    private final Application application;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this.store = owner.getViewModelStore();
        this.application = android.app.ActivityThread.currentApplication();
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        String key = modelClass.getName();
        ViewModel model = store.get(key);
        if (!modelClass.isInstance(model)) {
            model = create(modelClass);
            store.put(key, model);
        }
        return (T) model;
    }

    private <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                Constructor<T> constructor = modelClass.getConstructor(Application.class);
                return constructor.newInstance(application);
            }
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
