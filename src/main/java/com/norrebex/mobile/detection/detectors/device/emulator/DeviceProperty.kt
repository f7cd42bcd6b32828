/*
 * Records a property name, a Comparator type, a target name and a Boolean result.
 */
package com.norrebex.mobile.detection.detectors.device.emulator

data class DeviceProperty(
        val name: String,
        val type: Comparator,
        val toName: String,
        val result: Boolean
)
