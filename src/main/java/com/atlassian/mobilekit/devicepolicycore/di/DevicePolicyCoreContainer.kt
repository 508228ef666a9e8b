package com.atlassian.mobilekit.devicepolicycore.di

/**
 * Holds the component of the last created module, which injects it.
 */
internal object DevicePolicyCoreContainer {
    lateinit var component: DevicePolicyCoreComponent
}
