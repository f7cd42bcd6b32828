/*
 * Pairs a qemu file with a pipe string; equality compares both fields.
 */
package com.norrebex.mobile.detection.detectors.device.emulator

import java.io.File

data class DeviceFolder(val qemuFile: File, val pipe: String)
