/*
 * Contract for menu list entries: each serializable entry gives the string resource id of its row
 * label.
 */
package ch.bps.access.menu.model;

import java.io.Serializable;

public interface IListItem extends Serializable {
  int getLabelResource();
}
