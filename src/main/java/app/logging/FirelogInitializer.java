/*
 * Builds logging options for the "common" component with Firelog on and event type 1, then looks
 * them up in a LoggerCache kept in a static field of a_2. The cache is created on first use. Both
 * the creation and the lookup run while holding the a_2 class lock.
 */
package app.logging;

import app.device.DeviceInfo;

import app.logging2.LoggerCache;
import app.logging2.MLKitLoggingOptions;
import app.logging2.VisionLogger;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

public final class FirelogInitializer {

  public FirelogInitializer(DeviceInfo deviceInfo) {
    synchronized (a_2.class) {

      Boolean enableFirelog = true;

      Integer firelogEventType = 1;

      if (enableFirelog == null || firelogEventType == null) {
        StringBuilder missingProps = new StringBuilder();
        if (enableFirelog == null) {
          missingProps.append(" enableFirelog");
        }
        if (firelogEventType == null) {
          missingProps.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:" + missingProps);
      }
      MLKitLoggingOptions jankLoggerClearcutConfig = new MLKitLoggingOptions("common", enableFirelog, firelogEventType);
      synchronized (a_2.class) {
        // The lock taken above is reentrant. Checking and assigning inside it keeps two of these
        // constructors running at once from each creating a cache.
        if (a_2.a == null) {
          a_2.a = new LoggerCache();
        }
        VisionLogger simpleLoggingConfig = (VisionLogger) a_2.a.get(jankLoggerClearcutConfig);
      }
    }
  }

}
