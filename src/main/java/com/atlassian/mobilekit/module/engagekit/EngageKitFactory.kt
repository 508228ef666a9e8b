package com.atlassian.mobilekit.module.engagekit

import android.app.Application
import com.atlassian.mobilekit.module.engagekit.data.EngageKitData
import com.atlassian.mobilekit.module.engagekit.data.implementation.EngageKitDataFactory
import com.atlassian.mobilekit.restkit.HeadersProvider

/**
 * Entry point to creating an implementation of [EngageKit].
 * Example: `val engageKit = EngageKitFactory.create(engageKitConfig, kitAuthHeaderProvider, androidContext)`
 */
class EngageKitFactory {
    companion object {
        fun create(
            engageKitConfig: EngageKitConfig,
            kitAuthHeaderProvider: HeadersProvider,
            androidContext: Application,
            engageKitData: EngageKitData? = null
        ): EngageKit {
            // A supplied engageKitData is used as is. In that case engageKitConfig.dataConfig and
            // kitAuthHeaderProvider are not used to build a data service.
            val dataService = engageKitData ?: EngageKitDataFactory.createDataService(
                config = engageKitConfig.dataConfig,
                context = androidContext.applicationContext,
                headersProvider = kitAuthHeaderProvider
            )

            return ConcreteEngageKit(
                config = engageKitConfig,
                engageKitData = dataService,
                application = androidContext
            )
        }
    }
}
