package com.norrebex.mobile.detection.detectors.device.emulator;

/**
 * Match modes. getType returns the same upper-case name as the constant itself.
 */
public enum Comparator {
    CONTAINS("CONTAINS"),
    EQUALS("EQUALS"),
    STARTS("STARTS");

    private final String type;

    Comparator(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
