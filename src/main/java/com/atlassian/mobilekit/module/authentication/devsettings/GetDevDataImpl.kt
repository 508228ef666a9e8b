/*
 * Produces a stream of DevData by taking the first AuthApi that authApi emits, following its
 * signed-in accounts observable and bridging that RxJava stream to a Kotlin Flow. Each accounts
 * emission maps to a new DevData built from the stable id, analytics identifiers and account
 * values.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import android.content.Context

import com.atlassian.mobilekit.module.analytics.atlassian.AnalyticsIdentifiers
import com.atlassian.mobilekit.module.analytics.atlassian.AtlassianStableId
import com.atlassian.mobilekit.module.analytics.atlassian.AtlassianTrackingFactory
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.asFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import rx.Observable

internal class GetDevDataImpl(
    private val authApi: Observable<AuthApi>,
    private val context: Context
) : GetDevData {

    /**
     * Computed once on first use and reused for every emission; when null, deviceId and
     * anonymousId are null.
     */
    private val identifiers: AnalyticsIdentifiers? by lazy { AtlassianTrackingFactory.getIdentifiers() }

    /**
     * The stable id is read again for each accounts emission.
     */
    override fun invoke(): Flow<DevData> =
        authApi.first().toSingle()
            .flatMapObservable { it.getSignedInAuthAccounts() }
            .asFlow()
            .map { accounts ->
                DevData(
                    stableId = AtlassianStableId(context).value,
                    deviceId = identifiers?.deviceId,
                    anonymousId = identifiers?.anonymousId,
                    accounts = accounts.map { it.value },
                    mkVersion = "44.15.0"
                )
            }
}
