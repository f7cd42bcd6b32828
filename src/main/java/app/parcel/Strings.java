/*
 * Joins two string-int pairs into one string, using a builder presized to initialCap characters.
 */
package app.parcel;

public final class Strings {
  public static String concat(int initialCap, String aStr, int atIdx, String another, int anotherIdx) {
    final StringBuilder builder = new StringBuilder(initialCap);
    return builder.append(aStr).append(atIdx).append(another).append(anotherIdx).toString();
  }
}
