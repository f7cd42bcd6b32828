/*
 * Maps each remote model class to the provider that creates it, built once from a set of entries.
 */
package model.remote;

import androidx.annotation.RecentlyNonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import provide.ValueProvider;

public class ModelRegistry {
    public final Map<Class<? extends RemoteModel>, ValueProvider<Object>> factories = new HashMap();

    public ModelRegistry(@RecentlyNonNull Set<ModelEntry> set) {
        // A later entry with the same model class replaces the earlier one, and which one wins
        // follows the set's iteration order; a null set throws.
        for (ModelEntry modelEntry : set) {
            this.factories.put(modelEntry.modelType, modelEntry.factory);
        }
    }

    public static class ModelEntry {
        public final Class<? extends RemoteModel> modelType;
        public final ValueProvider<Object> factory;

        public <RemoteT extends RemoteModel> ModelEntry(@RecentlyNonNull Class<RemoteT> modelType, @RecentlyNonNull ValueProvider<Object> factory) {
            this.modelType = modelType;
            this.factory = factory;
        }
    }
}
