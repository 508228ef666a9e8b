/*
 * Closed set of initialization stages; only FetchComplete carries Statsig's initialization
 * details.
 */
package com.atlassian.mobilekit.experiments.impl.core

import com.statsig.androidsdk.InitializationDetails

internal sealed interface InitState {
    data object Uninitialized : InitState
    data object Initializing : InitState
    data object Initialized : InitState
    data class FetchComplete(val initializationDetails: InitializationDetails) : InitState
}
