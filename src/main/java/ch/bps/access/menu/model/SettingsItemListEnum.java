/*
 * Defines the six settings menu entries, each holding only the string resource id that IListItem
 * exposes as its row label.
 */
package ch.bps.access.menu.model;

import ch.bps.access.R;

public enum SettingsItemListEnum implements IListItem {

  ACCESSO_SICUREZZA(R.string.IMPOSTAZIONI_CAMBIA_PIN),
  ACCESSO_VELOCE(R.string.ACCESSO_VELOCE_TITOLO),
  CAMBIA_LINGUA(R.string.CAMBIA_LINGUA_TITOLO),
  CANCELLA_DATI(R.string.IMPOSTAZIONI_RIPRISTINA_TOKEN),
  INFORMAZIONI(R.string.INFORMAZIONI_TITOLO),
  TERMINI_DEL_SERVIZIO(R.string.TOS_TITOLO_IMPOSTAZIONI);

  private final int labelResource;

  SettingsItemListEnum(int labelResource) {
    this.labelResource = labelResource;
  }

  @Override
  public int getLabelResource() {
    return this.labelResource;
  }
}
