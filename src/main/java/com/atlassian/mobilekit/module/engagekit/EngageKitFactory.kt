package com.atlassian.mobilekit.module.engagekit

import android.app.Application
import com.atlassian.mobilekit.module.engagekit.data.EngageKitData
import com.atlassian.mobilekit.module.engagekit.data.implementation.EngageKitDataFactory
import com.atlassian.mobilekit.restkit.HeadersProvider

/**
 * Entry point to creating an implementation of [EngageKit].
 * Example: `val engageKit = EngageKitFactory.create(config, headersProvider, application)`
 */
class EngageKitFactory {
    companion object {
        fun create(
            config: EngageKitConfig,
            headersProvider: HeadersProvider,
            application: Application,
            engageKitData: EngageKitData? = null
        ): EngageKit {
            // A supplied engageKitData is used as is. In that case config.dataConfig and
            // headersProvider are not used to build a data service.
            val dataService = engageKitData ?: EngageKitDataFactory.createDataService(
                config = config.dataConfig,
                context = application.applicationContext,
                headersProvider = headersProvider
            )

            return ConcreteEngageKit(
                config = config,
                engageKitData = dataService,
                application = application
            )
        }
    }
}
