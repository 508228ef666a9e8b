/*
 * Dagger component for the device policy core: a caller builds it through the factory with five
 * app-level objects, then calls inject to fill the @Inject members of a DevicePolicyCoreModule.
 */
package com.atlassian.mobilekit.devicepolicycore.di

import android.app.Application
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyConfiguration
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModule
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.user.UserContextProvider
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [DevicePolicyCoreDaggerModule::class],
)
interface DevicePolicyCoreComponent {

    @Component.Factory
    interface Factory {
        /**
         * Each argument is bound as given, so every provider receives that same object, for
         * example the one AtlassianAnonymousTracking wrapped by the analytics provider.
         */
        fun create(
            @BindsInstance application: Application,
            @BindsInstance configuration: DevicePolicyConfiguration,
            @BindsInstance atlassianAnonymousTracking: AtlassianAnonymousTracking,
            @BindsInstance experimentsClient: ExperimentsClient,
            @BindsInstance userContextProvider: UserContextProvider,
        ): DevicePolicyCoreComponent
    }

    /**
     * Must be called on a component returned by create; it fills the module's injected members
     * from DevicePolicyCoreDaggerModule and the bound instances.
     */
    fun inject(devicePolicyCoreModule: DevicePolicyCoreModule)
}
