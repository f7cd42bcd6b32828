/*
 * Holds eight untyped slots whose contents depend on which constructor filled them, with the
 * chosen variant recorded in kind. With kind 2 it builds package-filter predicates and runs app
 * snapshots for overlay and task-injection probes through the AppSnapshotter kept in overlayProbe.
 * Kinds 0 and 1 hold the views of two different layouts. Kind 3 resolves calendar item styles and
 * a paint from the material calendar theme attributes. The probe methods cast the slots to probe
 * types, so they rely on the kind 2 constructor having filled them.
 */
package app.ui.bind;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import attrs.ColorAttributes;
import attrs.ThemeAttributes;

import ch.bps.access.R;

import kotlin.jvm.internal.Intrinsics;

import clf.AppSnapshotter;
import clf.PackageFilters;
import clf.PackageFilter;
import clf.OrPredicate;
import clf.AndPredicate;
import clf.NotPredicate;
import clf.StrengthLevel;
import clf.ProbeReason;

import com.norrebex.mobile.detection.probes.Dto$Apps;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.datepicker.CalendarItemStyle;
import com.google.android.material.datepicker.MaterialCalendar;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import agent.runtime.CacheStore;
import agent.runtime.EncryptedPreferences;
import agent.runtime.MockLocationPermissionCheck;
import agent.runtime.ProbeOptions;
import probes.ProbeRunner;
import agent.runtime.RequiredPermissionFilter;
import probes.TaskInjectionFilter;

import app.styles.StyleableIds;

import java.util.Iterator;

public final class CalendarStyles implements ProbeRunner {

    /**
     * Every slot is typed Object because what it holds changes with kind, and the slot names match
     * none of those uses.
     */
    public final Object context;
    public Object headerStyle;
    public Object dayStyle;
    public Object paint;
    public final Object selectedStyle;
    public Object overlayProbe;
    public Object titleStyle;
    public final Object todayStyle;

    /**
     * The values are 0 and 1 for the two view layouts, 2 for the probe setup and 3 for the
     * calendar styles.
     */
    public final int kind;


    /**
     * Kotlin intrinsics throw at once if the context or the preferences argument is null.
     */
    public CalendarStyles(Context context, CacheStore encryptedPreferences) {
        kind = 2;

        Intrinsics.checkNotNullParameter(context, "context");

        Intrinsics.checkNotNullParameter(encryptedPreferences, "encryptedPreferences");

        this.context = context;


        // The preferences are cast to EncryptedPreferences, so a CacheStore of any other type
        // throws ClassCastException here.
        this.overlayProbe = new AppSnapshotter((EncryptedPreferences) encryptedPreferences);

        // Folds the filters pairwise into a single predicate.
        final Iterator filters = CollectionsKt.listOf(new Function1[]{new PackageFilter(context, 1), new PackageFilter(), PackageFilters.INSTANCE.getNonSystemFilter(), new RequiredPermissionFilter(context)}).iterator();
        Object combined = null;
        Object folded;
        // The list literal always has four elements, so this empty branch is not taken, though it
        // keeps the fold defined for an empty list.
        if (!filters.hasNext()) {
            folded = null;
        } else {
            folded = filters.next();
            while (filters.hasNext()) {
                final Function1 next = (Function1) filters.next();
                final Function1 current = (Function1) folded;
                Intrinsics.checkNotNullParameter(current, "<this>");
                Intrinsics.checkNotNullParameter(next, "arg");
                // Each step wraps the running predicate together with the next one, so filters A,
                // B, C and D nest as AndPredicate(AndPredicate(AndPredicate(A, B), C), D), the
                // left-leaning shape of a reduce.
                folded = new AndPredicate(current, next);
            }
        }

        final Function1 overlayFilter = (Function1) folded;
        // Falls back to the reject-all filter if the fold produced nothing; the result is the
        // filter the overlay probe passes on.
        this.titleStyle = overlayFilter == null ? PackageFilters.INSTANCE.getRejectAllFilter() : overlayFilter;

        // These two PackageFilters take the integer arguments 0 and 2, and the overlay fold above
        // used 1.
        this.dayStyle = new PackageFilter((Context) this.context, 0);
        this.todayStyle = new PackageFilter((Context) this.context, 2);
        this.selectedStyle = new MockLocationPermissionCheck();
        final TaskInjectionFilter taskFilter = new TaskInjectionFilter((Context) this.context);
        // The task filter is kept in its own slot so runTaskInjectionProbe can pass it alone,
        // apart from the combined chain.
        this.headerStyle = taskFilter;

        // Folds every filter into one chained predicate.
        final Iterator allFilters = CollectionsKt.listOf(new Function1[]{(Function1) this.titleStyle, (PackageFilter) this.dayStyle, (Function1) this.todayStyle, (Function1) this.selectedStyle, taskFilter}).iterator();
        if (allFilters.hasNext()) {
            combined = allFilters.next();
            while (allFilters.hasNext()) {
                final Function1 next = (Function1) allFilters.next();
                final Function1 current = (Function1) combined;
                Intrinsics.checkNotNullParameter(current, "<this>");
                Intrinsics.checkNotNullParameter(next, "arg");
                // The five predicates nest into OrPredicate pairs in list order, with the combined
                // overlay filter innermost and the task filter outermost.
                combined = new OrPredicate(current, next);
            }
        }

        Function1 chain = (Function1) combined;
        // The guard mirrors the first fold; with five elements the list is never empty.
        if (chain == null) {
            chain = PackageFilters.INSTANCE.getRejectAllFilter();
        }

        Intrinsics.checkNotNullParameter(chain, "<this>");

        // The negation of the whole OR chain is stored in paint.
        this.paint = new NotPredicate(chain);

    }


    @Override
    public Dto$Apps runOverlayProbe() {
        // Both probe methods use the same snapshotter and the same option values, and differ only
        // in the reason and the filter they pass.
        return ((AppSnapshotter) this.overlayProbe).snapshotApps((Context) this.context, new ProbeOptions(ProbeReason.OVERLAY, (Function1) this.titleStyle, StrengthLevel.STRONG, false, null, 0, 0, 504));
    }

    @Override
    public Dto$Apps runTaskInjectionProbe() {
        return ((AppSnapshotter) this.overlayProbe).snapshotApps((Context) this.context, new ProbeOptions(ProbeReason.TASK_INJECTION, (TaskInjectionFilter) this.headerStyle, StrengthLevel.STRONG, false, null, 0, 0, 504));
    }

    /**
     * This view constructor stores the root, a button, three text views, an image and a camera
     * preview, with the preview kept in paint.
     */
    public CalendarStyles(ConstraintLayout root, Button button, AppCompatTextView title, AppCompatTextView dayText, AppCompatTextView todayText, AppCompatImageView image, PreviewView preview, ConstraintLayout rootView) {
        this.kind = 1;
        this.context = root;
        this.selectedStyle = button;
        this.titleStyle = title;
        this.dayStyle = dayText;
        this.todayStyle = todayText;
        this.headerStyle = image;
        this.paint = preview;
        this.overlayProbe = rootView;
    }

    /**
     * This view constructor stores a layout with an app bar, a button, a progress bar and text
     * views, with the app bar kept in todayStyle.
     */
    public CalendarStyles(ConstraintLayout root, AppCompatTextView title, AppBarLayout appBarLayout, Button button, ContentLoadingProgressBar progressBar, TextView text, AppCompatTextView dayText, ConstraintLayout rootView) {
        this.kind = 0;
        this.context = root;
        this.titleStyle = title;
        this.todayStyle = appBarLayout;
        this.selectedStyle = button;
        this.headerStyle = progressBar;
        this.paint = text;
        this.dayStyle = dayText;
        this.overlayProbe = rootView;
    }

    public CalendarStyles(Context context) {
        this.kind = 3;

        // Resolves the materialCalendarStyle theme attribute to a style and reads it through the
        // StyleableIds set; the indices below are positions in that set.
        TypedArray array = context.obtainStyledAttributes(ThemeAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()), StyleableIds.attrsSet15);

        // A missing resource reads as id 0, which is passed to CalendarItemStyle.create unchanged.
        this.context = CalendarItemStyle.create(context, array.getResourceId(3, 0));
        this.headerStyle = CalendarItemStyle.create(context, array.getResourceId(1, 0));
        this.overlayProbe = CalendarItemStyle.create(context, array.getResourceId(2, 0));
        this.titleStyle = CalendarItemStyle.create(context, array.getResourceId(4, 0));
        // Only the default color of this list is used, and it colours the paint.
        final ColorStateList colors = ColorAttributes.getColorStateList(context, array, 6);
        this.dayStyle = CalendarItemStyle.create(context, array.getResourceId(8, 0));
        this.todayStyle = CalendarItemStyle.create(context, array.getResourceId(7, 0));
        this.selectedStyle = CalendarItemStyle.create(context, array.getResourceId(9, 0));
        final Paint paint = new Paint();
        this.paint = paint;
        paint.setColor(colors.getDefaultColor());
        // Recycling must come after every read from the array, since the array cannot be used once
        // it is recycled.
        array.recycle();
    }

    public ConstraintLayout getRootLayout() {

        int kind = this.kind;
        // Both branches cast the same slot, so the result does not depend on kind.
        switch (kind) {
            default:
                return (ConstraintLayout)this.context;
            case 0:
                return (ConstraintLayout)this.context;

        }

    }

}
