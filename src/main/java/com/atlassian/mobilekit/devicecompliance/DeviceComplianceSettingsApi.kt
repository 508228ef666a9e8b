/*
 * Exposes an instant app key, which may be null.
 */
package com.atlassian.mobilekit.devicecompliance

interface DeviceComplianceSettingsApi {
    val instantAppKey: String?
}
