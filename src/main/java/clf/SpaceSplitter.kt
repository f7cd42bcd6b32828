/*
 * Splits on each single space, so "a  b" yields "a", "", "b".
 */
package clf

val SpaceSplitter: (String) -> Array<out String> = { it.split(" ").toTypedArray() }
