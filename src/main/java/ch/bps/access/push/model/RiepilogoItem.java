/*
 * Immutable summary row with a title, a value and a layout type; the detail screen uses VERTICAL
 * for text rows and ORIZZONTAL for amount rows.
 */
package ch.bps.access.push.model;

public class RiepilogoItem {

    public static final int ORIZZONTAL = 1;

    public static final int VERTICAL = 2;

    private final String titolo;

    private final String value;

    private final int type;

    /**
     * The type is stored unchecked, so any int is accepted.
     */
    public RiepilogoItem(String titolo, String value, int type) {
        this.titolo = titolo;
        this.value = value;

        this.type = type;
    }

    public String getTitolo() {
        return titolo;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
