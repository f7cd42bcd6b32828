/*
 * Holds phone number, device id and imsi, each of which may be null.
 */
package com.norrebex.mobile.detection.detectors.device.emulator

data class DeviceTelephony(
        val phoneNumber: String?,
        val deviceId: String?,
        val imsi: String?
)
