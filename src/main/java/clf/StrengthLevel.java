/*
 * Grades strength in three steps, NONE, LIGHT and STRONG, in ascending declaration order.
 */
package clf;

public enum StrengthLevel {
    NONE,
    LIGHT,
    STRONG;
}
