package app.logging;

import app.device.DeviceInfo;

import app.firelog.ConfigRegistry;
import app.firelog.LocaleUpdater;
import app.firelog.LoggingConfig;
import app.firelog.SessionCrypto;

public final class FirelogInitializer {

  /**
   * Holding the LocaleUpdater class lock serializes this constructor with other code that locks
   * the same class.
   */
  public FirelogInitializer(DeviceInfo deviceInfo) {
    synchronized (LocaleUpdater.class) {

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
      SessionCrypto jankLoggerClearcutConfig = new SessionCrypto("common", enableFirelog, firelogEventType);
      // Re-entering the lock already held is allowed, so this nesting does not deadlock.
      synchronized (LocaleUpdater.class) {
        // The check and assignment under the class lock keep the registry to one instance.
        if (LocaleUpdater.instance == null) {
          LocaleUpdater.instance = new ConfigRegistry();
        }
        LoggingConfig simpleLoggingConfig = (LoggingConfig) LocaleUpdater.instance.get(jankLoggerClearcutConfig);
      }
    }
  }

}
