/*
 * Names the back behaviours an outcome screen can take; DeleteTokenFragment passes
 * BACK_TO_SETTINGS.
 */
package ch.bps.access.menu;

public enum SettingsEsitoBackAction {
  NORMAL_BACK,
  BACK_TO_HOME,
  BACK_TO_WELCOME,
  BACK_TO_SETTINGS
}
