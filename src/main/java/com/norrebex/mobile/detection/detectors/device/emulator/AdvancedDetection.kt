/*
 * Immutable record grouping device folders, operator name, qemu driver entries and vpn text.
 */
package com.norrebex.mobile.detection.detectors.device.emulator

data class AdvancedDetection(
        val deviceFolders: List<DeviceFolder>,
        val operatorName: String,
        val qemuDriver: List<String>,
        val vpn: String
)
