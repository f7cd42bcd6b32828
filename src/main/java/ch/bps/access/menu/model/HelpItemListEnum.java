/*
 * Supplies the ten help entries that HelpMenuFragment lists, each pairing a title string resource
 * with a description string resource. The title serves as the row label through IListItem. The
 * description is read only when an entry is tapped, and it goes to the detail screen together with
 * the title.
 */
package ch.bps.access.menu.model;

import ch.bps.access.R;

public enum HelpItemListEnum implements IListItem {

  HELP1(R.string.HELP_RIGA1_TITOLO, R.string.HELP_RIGA1_DESCRIZIONE),
  HELP2(R.string.HELP_RIGA2_TITOLO, R.string.HELP_RIGA2_DESCRIZIONE),
  HELP3(R.string.HELP_RIGA3_TITOLO, R.string.HELP_RIGA3_DESCRIZIONE),
  HELP4(R.string.HELP_RIGA4_TITOLO, R.string.HELP_RIGA4_DESCRIZIONE),
  HELP5(R.string.HELP_RIGA5_TITOLO, R.string.HELP_RIGA5_DESCRIZIONE),
  HELP6(R.string.HELP_RIGA6_TITOLO, R.string.HELP_RIGA6_DESCRIZIONE),
  HELP7(R.string.HELP_RIGA7_TITOLO, R.string.HELP_RIGA7_DESCRIZIONE),
  HELP8(R.string.HELP_RIGA8_TITOLO, R.string.HELP_RIGA8_DESCRIZIONE),
  HELP9(R.string.HELP_RIGA9_TITOLO, R.string.HELP_RIGA9_DESCRIZIONE),
  HELP10(R.string.HELP_RIGA10_TITOLO, R.string.HELP_RIGA10_DESCRIZIONE);

  private int labelResource;
  private int contentResource;

  HelpItemListEnum(int labelResource, int contentResource) {
    this.labelResource = labelResource;
    this.contentResource = contentResource;
  }

  /**
   * Resource id of the description text; HelpMenuFragment puts it in the navigation bundle under
   * ContentResource.
   */
  public int getContentResource() {
    return this.contentResource;
  }

  @Override
  public int getLabelResource() {
    return this.labelResource;
  }
}
