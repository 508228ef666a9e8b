/*
 * Implements the public app trust API by building one dependency graph per instance from the
 * application context and anonymous tracker, then forwarding each call to that graph's repository.
 * The Rx variant wraps the suspend token call in an RxJava 2 Single, runs it on the dispatcher the
 * graph exposes as IO, and converts the result to an RxJava 1 Single.
 */
package com.atlassian.mobilekit.apptrust

import android.content.Context
import com.atlassian.mobilekit.apptrust.di.AppTrustComponent
import com.atlassian.mobilekit.apptrust.di.DaggerAppTrustComponent
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import hu.akarnokd.rxjava.interop.RxJavaInterop
import kotlinx.coroutines.rx2.rxSingle
import rx.Single

internal class AppTrustModule(
    applicationContext: Context,
    atlassianAnonymousTracking: AtlassianAnonymousTracking
) : AppTrustModuleApi {
    /**
     * Built once at construction; both token paths and the integrity check share the repository it
     * provides.
     */
    private val component: AppTrustComponent = DaggerAppTrustComponent
        .builder()
        .appContext(applicationContext)
        .atlassianAnonymousTracking(atlassianAnonymousTracking)
        .build()

    override suspend fun getAppTrustToken(
        environment: AppTrustEnvironment,
        oauthClientId: String
    ): Result<String> = component.appTrustRepository.getAppTrustToken(environment, oauthClientId)

    override fun getAppTrustTokenRx(
        environment: AppTrustEnvironment,
        oauthClientId: String
    ): Single<Result<String>> = RxJavaInterop.toV1Single(
        rxSingle(component.dispatcherProvider.IO) {
            getAppTrustToken(environment, oauthClientId)
        }
    )

    override suspend fun getDeviceIntegrityStatus(): Result<DeviceIntegrityResult> {
        return component.appTrustRepository.getDeviceIntegrityResult()
    }
}
