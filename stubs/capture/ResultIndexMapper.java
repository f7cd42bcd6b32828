// Stand-in for CameraX's TagBundle (renamed; androidx.camera is AAR-only): the tags a capture carries, by key.
package capture;

import java.util.HashMap;
import java.util.Map;

public class ResultIndexMapper {
    protected final Map<String, Integer> tags;

    public ResultIndexMapper(Map<String, Integer> tags) {
        this.tags = new HashMap<>(tags);
    }

    public Integer getTag(String key) {
        return tags.get(key);
    }
}
