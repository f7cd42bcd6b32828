package gms.client;

import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Library versions, read once from the "<library>.properties" resource on the class path.
 */
public final class DeviceInfo {
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    private final ConcurrentHashMap<String, String> versions = new ConcurrentHashMap<>();

    public String lookup(String libraryName) {
        return versions.computeIfAbsent(libraryName, name -> {
            String version = null;
            try (InputStream in = DeviceInfo.class.getResourceAsStream("/" + name + ".properties")) {
                if (in != null) {
                    Properties properties = new Properties();
                    properties.load(in);
                    version = properties.getProperty("version", null);
                }
            } catch (Exception ignored) {
                // a missing or broken file leaves the version unknown
            }
            return version == null ? "UNKNOWN" : version;
        });
    }
}
