// Stand-in for CameraX's MutableTagBundle (renamed; androidx.camera is AAR-only): a tag bundle over a map the
// caller keeps filling.
package capture;

import java.util.Map;

public final class DefaultIndexMapper extends ResultIndexMapper {
    private final Map<String, Integer> source;

    public DefaultIndexMapper(Map<String, Integer> source) {
        super(source);
        this.source = source;
    }

    @Override
    public Integer getTag(String key) {
        return source.get(key);
    }
}
