package agent.runtime;

import android.content.Context;

import app.ui.bind.CalendarStyles;
import app.ui.bind.EmulatorDetector;

import clf.AppSnapshotter;
import clf.StrengthLevel;
import clf.PackageFilter;
import clf.ProbeReason;

import com.norrebex.mobile.detection.probes.Dto$Probe;
import com.google.protobuf.GeneratedMessageLite;

/**
 * The kind chosen at construction selects the probe type. Every kind keeps the same source and
 * label.
 */
public final class ProbeProducer implements ProbeProvider {
    public final AgentHost source;
    public final CharSequence label;
    public final int kind;


    /**
     * The label is the session pid, read once. It does not follow later changes to the pid.
     */
    public ProbeProducer(AgentHost source , int i) {
        kind = i;
        switch (i) {
            case 0 -> {
                this.source = source;
                label = (CharSequence) ((EmulatorDetector) source.getResources()).getLabel();

            }
            case 1 -> {
                this.source = source;
                this.label = (CharSequence) ((EmulatorDetector) source.getResources()).getLabel();

            }
            case 2 -> {
                this.source = source;
                label = (CharSequence) ((EmulatorDetector) source.getResources()).getLabel();

            }
            case 3 -> {
                this.source = source;
                label = (CharSequence) ((EmulatorDetector) source.getResources()).getLabel();

            }
            default -> {
                this.source = source;
                label = (CharSequence) ((EmulatorDetector) source.getResources()).getLabel();

            }
        }

    }

    public AgentHost getSource() {
        switch (kind)
        {
            case 0 -> {
                return source;

            }
            case 1 -> {
                return source;

            }
            case 2 -> {
                return source;

            }
            default -> {
                return source;

            }
        }
    }

    /**
     *   Builds the probe for this producer's kind: app snapshots for mock location (0),
     *   SMS (1) and selfie (any other kind), or the task-injection probe (2).
     * */
    @Override
    public Object buildProbe() {
        switch(this.kind) {
            case 0 -> {
                final StrengthLevel digestComputation = StrengthLevel.STRONG;
                Dto$Probe.Builder probe = Dto$Probe.newBuilder();
                CalendarStyles tracker = (CalendarStyles) this.source.getTracker();
                // Mask 504 is 0x1F8: checkFirst is true, orderBy is NONE, offset is 0 and limit is
                // 50. The STRONG digest is kept because bit 4 is clear.
                ProbeOptions options = new ProbeOptions(ProbeReason.MOCK_LOCATION, (MockLocationPermissionCheck) tracker.selectedStyle, digestComputation, false, null, 0, 0, 504);

                return (Dto$Probe) probe.setApps(((AppSnapshotter) tracker.overlayProbe).snapshotApps((Context) tracker.context, options)).build();

            }
            case 1 -> {
                final StrengthLevel digestComputation = StrengthLevel.STRONG;
                // Each kind starts from a fresh builder, so no fields carry over between probes.
                Dto$Probe.Builder builder = ProbeFactory.INSTANCE.getBuilder();
                CalendarStyles tracker = (CalendarStyles) this.source.getTracker();
                ProbeOptions options = new ProbeOptions(ProbeReason.SMS, (PackageFilter) tracker.dayStyle, digestComputation, false, null, 0, 0, 504);

                GeneratedMessageLite message = builder.setApps(((AppSnapshotter) tracker.overlayProbe).snapshotApps((Context) tracker.context, options)).build();
                return (Dto$Probe) message;

            }
            case 2 -> {
                // Kind 2 sets only the task-injection result and takes no ProbeOptions.
                GeneratedMessageLite message = ProbeFactory.INSTANCE.getBuilder().setTaskInjection(((CalendarStyles) this.source.getTracker()).runTaskInjectionProbe()).build();
                return (Dto$Probe) message;

            }
            default -> {
                final StrengthLevel digestComputation = StrengthLevel.STRONG;
                Dto$Probe.Builder builder = Dto$Probe.newBuilder();
                CalendarStyles tracker = (CalendarStyles) this.source.getTracker();
                // Used for any kind other than 0, 1 or 2, with the same defaults as kind 0 but the
                // today style as filter.
                ProbeOptions options = new ProbeOptions(ProbeReason.SELFIE, (PackageFilter) tracker.todayStyle, digestComputation, false, null, 0, 0, 504);

                GeneratedMessageLite message = builder.setApps(((AppSnapshotter) tracker.overlayProbe).snapshotApps((Context) tracker.context, options)).build();
                return (Dto$Probe) message;

            }
        }
    }

    @Override
    public CharSequence getText() {
        switch(this.kind) {
            case 0 -> {
                return this.label;

            }
            case 1 -> {
                return this.label;

            }
            case 2 -> {
                return this.label;

            }
            default -> {
                return this.label;

            }
        }
    }
}
