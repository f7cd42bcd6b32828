// Stand-in for androidx.recyclerview (an AAR-only library): the default item animations (not
// played here).
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
