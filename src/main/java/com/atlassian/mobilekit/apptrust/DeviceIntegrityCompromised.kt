/*
 * A DeviceIntegrityResult case that carries optional, possibly null, info text.
 */
package com.atlassian.mobilekit.apptrust

data class DeviceIntegrityCompromised(val info: String?) : DeviceIntegrityResult()
