package agent.runtime;

import clf.RankingMode;
import clf.StrengthLevel;
import clf.ProbeReason;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Settings for an app snapshot: reason, filters, digest mode, paging and sorting.
 */
public final class ProbeOptions {
    public final ProbeReason reason;
    public final Function1 filter;
    public final Function1 extraFilter;
    public final StrengthLevel digestComputation;
    public final Function0 extraSort;
    public final boolean checkFirst;
    public final int offset;
    public final int limit;

    /**
     * Each bit set in {@code mask} replaces the matching argument with its default:
     * 4 digestComputation, 8 checkFirst, 0x10 orderBy, 0x20 offset, 0x40 limit.
     */
    public ProbeOptions(ProbeReason reason, Function1 filter, StrengthLevel digestComputation, boolean checkFirst, RankingMode orderBy, int offset, int limit, int mask) {
        // Defaults for cleared bits: digest NONE, checkFirst true, offset 0, limit 50. extraFilter
        // and extraSort are always null here.
        this(reason, filter, (mask & 4) != 0 ? StrengthLevel.NONE : digestComputation, (mask & 8) != 0 ? true : checkFirst, (mask & 0x10) != 0 ? RankingMode.NONE : null, (mask & 0x20) != 0 ? 0 : offset, (mask & 0x40) != 0 ? 50 : limit, null, null);
    }

    /**
     * orderBy is accepted but is not stored.
     */
    public ProbeOptions(ProbeReason reason, Function1 filter, StrengthLevel digestComputation, boolean checkFirst, RankingMode orderBy, int offset, int limit, Function1 extraFilter, Function0 extraSort) {
        this.reason = reason;
        this.filter = filter;
        this.digestComputation = digestComputation;
        this.checkFirst = checkFirst;
        this.offset = offset;
        this.limit = limit;
        this.extraFilter = extraFilter;
        this.extraSort = extraSort;
    }



}
