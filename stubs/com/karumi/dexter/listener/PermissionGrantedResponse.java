// Stand-in for Dexter (an AAR-only library): a granted permission.
package com.karumi.dexter.listener;

public final class PermissionGrantedResponse {

    private final PermissionRequest request;

    public PermissionGrantedResponse(PermissionRequest request) {
        this.request = request;
    }
}
