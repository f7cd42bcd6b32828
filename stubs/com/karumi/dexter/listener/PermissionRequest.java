// Stand-in for Dexter (an AAR-only library): the permission being asked for.
package com.karumi.dexter.listener;

public final class PermissionRequest {

    private final String name;

    public PermissionRequest(String name) {
        this.name = name;
    }
}
