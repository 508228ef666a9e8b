/*
 * Singleton Dagger component, built from DeviceIntegrityDaggerModule, whose one method injects
 * fields into a DeviceIntegrityModule.
 */
package com.atlassian.mobilekit.deviceintegrity.di

import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModule
import dagger.Component
import javax.inject.Singleton

@Component(modules = [DeviceIntegrityDaggerModule::class])
@Singleton
internal interface DeviceIntegrityComponent {
    fun inject(module: DeviceIntegrityModule)
}
