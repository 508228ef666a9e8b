/*
 * Default settings whose instant app key is always null.
 */
package com.atlassian.mobilekit.devicecompliance

class DeviceComplianceSettings : DeviceComplianceSettingsApi {
    override val instantAppKey: String? = null
}
