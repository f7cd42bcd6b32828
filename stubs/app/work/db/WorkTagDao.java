// Stand-in for WorkManager's WorkTagDao (androidx.work is AAR-only): the tags of a work spec.
package app.work.db;

import java.util.List;

public interface WorkTagDao {
    List<String> getTagsByWorkSpecId(String id);
}
