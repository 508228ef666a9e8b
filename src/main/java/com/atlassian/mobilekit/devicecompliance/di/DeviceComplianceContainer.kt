package com.atlassian.mobilekit.devicecompliance.di

/**
 * Holds the component that the module builds, for the screens that inject themselves from it.
 */
internal object DeviceComplianceContainer {
    lateinit var component: DeviceComplianceComponent
}
