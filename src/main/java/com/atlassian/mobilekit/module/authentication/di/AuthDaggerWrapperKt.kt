/*
 * Builds the module's Dagger component by reading every dependency from AuthInstanceHolder at call
 * time and handing them to DaggerLibAuthDiComponent's factory. Most of them go inside a
 * LibAuthModule together with the Context, next to two modules built with no arguments.
 * AuthDaggerWrapper calls this once and caches the result, so later changes to the holder do not
 * reach that component.
 */
@file:JvmName("AuthDaggerWrapperKt")

package com.atlassian.mobilekit.module.authentication.di

import android.content.Context

import com.atlassian.mobilekit.module.authentication.consent.impl.ConsentModule
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule

/**
 * Named like the component type so it reads as a constructor and can be passed as
 * ::LibAuthDiComponent; it throws if AuthInstanceHolder.setDependencies has not run yet, because
 * the lateinit reads fail.
 */
internal fun LibAuthDiComponent(context: Context): LibAuthDiComponent {
    return DaggerLibAuthDiComponent.factory().create(
        AuthInstanceHolder.experimentsClient,
        LibAuthModule(
            context,
            AuthInstanceHolder.mobileKitAuthInstance,
            AuthInstanceHolder.authInternal,
            AuthInstanceHolder.authAnalyticsInstance,
            AuthInstanceHolder.ioScheduler,
            AuthInstanceHolder.mainScheduler,
            AuthInstanceHolder.computationScheduler,
            AuthInstanceHolder.networkManager,
            AuthInstanceHolder.authInternalSettings,
            AuthInstanceHolder.signUpUseCase,
            AuthInstanceHolder.loginUseCase,
            AuthInstanceHolder.joinableSiteTracker,
            AuthInstanceHolder.authConfig,
            AuthInstanceHolder.accountStatsReporter,
            AuthInstanceHolder.devicePolicyApi,
            AuthInstanceHolder.deviceComplianceApi,
            AuthInstanceHolder.notificationService,
            AuthInstanceHolder.userContentProvider,
        ),
        ConsentModule(),
        CreateSiteModule(),
        AuthInstanceHolder.productLogo,
        AuthInstanceHolder.valuePropAssets,
    )
}
