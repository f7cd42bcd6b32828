/*
 * Holds navigation arguments in a map and compares instances by whether the "pushItem" key is
 * present and by the item's equality.
 */
package pushdetail;

import ch.bps.access.push.model.PushItem;

import java.util.HashMap;

public class PushDetailFragmentArgs {

    public final HashMap arguments;

    public PushDetailFragmentArgs() {
        // The map starts empty and nothing here adds to it, so getPushItem returns null on a new
        // instance.
        this.arguments = new HashMap();
    }

    public PushItem getPushItem() {
        return (PushItem) this.arguments.get("pushItem");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PushDetailFragmentArgs.class != obj.getClass()) {
            return false;
        }
        PushDetailFragmentArgs pushDetailFragmentArgs = (PushDetailFragmentArgs) obj;
        // A key mapped to null differs from an absent key, even though both read as null.
        if (this.arguments.containsKey("pushItem") != pushDetailFragmentArgs.arguments.containsKey("pushItem")) {
            return false;
        }
        return getPushItem() == null ? pushDetailFragmentArgs.getPushItem() == null : getPushItem().equals(pushDetailFragmentArgs.getPushItem());
    }

    @Override
    public int hashCode() {
        // Only the item feeds the hash; a null item gives 31.
        return 31 + (getPushItem() != null ? getPushItem().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PushDetailFragmentArgs{pushItem=" + getPushItem() + "}";
    }
}
