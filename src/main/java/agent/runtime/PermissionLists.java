package agent.runtime;

import android.os.Build;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;

/**
 * Two fixed permission sets; some entries are only added on newer SDK levels.
 */
public final class PermissionLists {
    /**
     * Shared instance; the permission sets themselves are static and filled once when the class
     * loads.
     */
    public static final PermissionLists INSTANCE = new PermissionLists();
    /**
     * Insertion order is kept: the base list, the four unconditional extras, then the entries for
     * SDK 26, 24 and 28, in that order.
     */
    public static final Set<String> dangerousPermissions;
    public static final Set<String> extraPermissions;

    static {
        Set set;

        String[] strArr = {"android.permission.READ_SMS", "android.permission.WAKE_LOCK", "android.permission.ACCESS_FINE_LOCATION", "android.permission.RECEIVE_BOOT_COMPLETED", "android.permission.SEND_SMS", "android.permission.CALL_PHONE", "android.permission.CHANGE_WIFI_STATE", "android.permission.WRITE_APN_SETTINGS", "android.permission.KILL_BACKGROUND_PROCESSES", "android.permission.SET_PROCESS_LIMIT", "android.permission.DISABLE_KEYGUARD", "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.RECEIVE_SMS", "android.permission.RECEIVE_MMS", "android.permission.READ_CONTACTS", "android.permission.WRITE_SETTINGS", "android.permission.GET_ACCOUNTS", "android.permission.BROADCAST_WAP_PUSH", "android.permission.BROADCAST_SMS", "android.permission.BIND_ACCESSIBILITY_SERVICE", "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", "android.permission.SEND_RESPOND_VIA_MESSAGE"};

        // Sized for the 23 base entries. The later additions may make the set grow, and any
        // duplicate entry is dropped.
        Set linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(23));
        ArraysKt.toCollection(strArr, linkedHashSet);
        // Read once during class init, so both sets reflect the device's SDK level at load time
        // and never change afterwards.
        int sdk = Build.VERSION.SDK_INT;
        String[] strArr2 = {"android.permission.REQUEST_INSTALL_PACKAGES", "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", "android.permission.ACCESS_NOTIFICATION_POLICY", "android.permission.GET_ACCOUNTS_PRIVILEGED"};
        Collections.addAll(linkedHashSet, strArr2);
        // ANSWER_PHONE_CALLS and REQUEST_DELETE_PACKAGES are added only on SDK 26 and above.
        if (sdk >= 26) {
            Collections.addAll(linkedHashSet, new String[]{"android.permission.ANSWER_PHONE_CALLS", "android.permission.REQUEST_DELETE_PACKAGES"});
        }
        if (sdk >= 24) {
            Collections.addAll(linkedHashSet, new String[]{"android.permission.BIND_SCREENING_SERVICE"});
        }
        // FOREGROUND_SERVICE is added only on SDK 28 and above.
        if (sdk >= 28) {
            linkedHashSet.add("android.permission.FOREGROUND_SERVICE");
        }
        // Copied out of the working set, so the published field does not alias it.
        dangerousPermissions = CollectionsKt.toSet(linkedHashSet);
        String[] strArr3 = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.CHANGE_NETWORK_STATE", "android.permission.WRITE_CONTACTS", "android.permission.WRITE_SYNC_SETTINGS", "android.permission.MODIFY_PHONE_STATE", "android.permission.STATUS_BAR", "android.permission.BIND_DEVICE_ADMIN", "android.permission.READ_SYNC_SETTINGS", "android.permission.REORDER_TASKS", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_NETWORK_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_WIFI_STATE", "android.permission.RECORD_AUDIO", "android.permission.GET_PACKAGE_SIZE", "android.permission.BIND_NFC_SERVICE", "android.permission.READ_EXTERNAL_STORAGE"};
        // Sized for the 17 base entries; BIND_DREAM_SERVICE and BIND_TV_INPUT are always appended
        // after them.
        Set hashSet = new LinkedHashSet(MapsKt.mapCapacity(17));
        ArraysKt.toCollection(strArr3, hashSet);
        Collections.addAll(hashSet, new String[]{"android.permission.BIND_DREAM_SERVICE", "android.permission.BIND_TV_INPUT"});
        // REQUEST_COMPANION_RUN_IN_BACKGROUND is included only on SDK 26 and above.
        if (sdk >= 26) {
            set = hashSet;
            hashSet.add("android.permission.REQUEST_COMPANION_RUN_IN_BACKGROUND");
        } else {
            set = hashSet;
        }
        extraPermissions = CollectionsKt.toSet(set);
    }

}
