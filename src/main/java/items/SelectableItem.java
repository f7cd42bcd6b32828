package items;

import ch.bps.access.homepage.model.HomePageItemEnum;

/**
 * One entry of the home page list: what it stands for, its label and its icon (an icon-font
 * glyph string resource).
 */
public class SelectableItem {

    public final HomePageItemEnum type;
    public final CharSequence label;
    public final Integer icon;

    public SelectableItem(HomePageItemEnum type, CharSequence label, Integer icon) {
        this.type = type;
        this.label = label;
        this.icon = icon;
    }
}
