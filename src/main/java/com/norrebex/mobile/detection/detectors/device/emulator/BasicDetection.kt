/*
 * Groups properties, nullable telephony data and resolve-info strings; only deviceResolveInfos is
 * reassignable.
 */
package com.norrebex.mobile.detection.detectors.device.emulator

data class BasicDetection(
        val deviceProperties: List<DeviceProperty>,
        val deviceTelephony: DeviceTelephony?,
        var deviceResolveInfos: List<String>
)
