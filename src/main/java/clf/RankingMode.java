/*
 * Offers two modes, no ranking or ranking, with no behavior of its own.
 */
package clf;

public enum RankingMode {
    NONE,
    RANKING;
}
