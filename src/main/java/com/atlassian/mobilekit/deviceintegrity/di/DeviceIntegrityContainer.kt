package com.atlassian.mobilekit.deviceintegrity.di

/**
 * Holds the component of the last created module, which injects it.
 */
internal object DeviceIntegrityContainer {
    lateinit var component: DeviceIntegrityComponent
}
