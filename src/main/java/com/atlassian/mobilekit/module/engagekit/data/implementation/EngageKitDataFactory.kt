/*
 * Builds the data service by wiring three parts: a state store that starts from a fresh
 * EngageKitState, a remote service built from the config and headers provider, and the Android
 * context.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation

import android.content.Context
import com.atlassian.mobilekit.module.engagekit.data.EngageKitData
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitStateStoreFactory
import com.atlassian.mobilekit.module.engagekit.remote.EngagementRemoteServiceFactory
import com.atlassian.mobilekit.restkit.HeadersProvider

internal class EngageKitDataFactory {
    companion object {
        fun createDataService(config: EngageKitDataConfig, context: Context, headersProvider: HeadersProvider): EngageKitData {
            // The store begins from a default EngageKitState. The lambda tells it two states count
            // as the same when they compare equal with ==.
            val stateStore = EngageKitStateStoreFactory.create(EngageKitState(), { lhs: EngageKitState, rhs: EngageKitState -> rhs == lhs })
            val service = EngagementRemoteServiceFactory.createService(config.remoteServiceConfig, headersProvider)
            return ConcreteEngageKitData(stateStore, service, context)
        }
    }
}
