/*
 * Builds feature flag clients either for an anonymous user or for a signed-in account. Both public
 * factories go through featureFlagClient, which sets the fetcher key, the environment from the
 * build config and the analytics provider. Both also attach every device detail and the same
 * custom attributes, which are read from the build and the installed package.
 */
package com.atlassian.android.jira.core.features.config

import android.content.Context
import android.os.Build
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.BuildConfig
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import com.atlassian.mobilekit.module.featureflags.DeviceDetail
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.featureflags.FeatureFlagIdentifier
import com.atlassian.mobilekit.module.featureflags.FeatureFlagUser

/**
 * Anonymous user: there is no account or tenant identifier, and the cloudID attribute keeps its
 * default.
 */
internal fun FeatureFlagClient(context: Context, tracking: AtlassianAnalyticsTracking): FeatureFlagClient {
    return featureFlagClient(
        context = context,
        user = FeatureFlagUser.createAnonymous(
            context = context,
            customAttributes = buildCustomAttributes(context),
            deviceDetailsAttributes = DeviceDetail.values().toList()
        ),
        tracking = tracking
    )

}

/**
 * Identifies the user by the account ID and adds the account's cloud ID twice: as an extra tenant
 * identifier and as the cloudID custom attribute.
 */
internal fun FeatureFlagClient(
    context: Context,
    account: Account,
    tracking: AtlassianAnalyticsTracking
): FeatureFlagClient {
    return featureFlagClient(
        context = context,
        user = FeatureFlagUser(
            identifier = FeatureFlagIdentifier.AtlassianAccountId(account.accountId),
            additionalIdentifiers = setOf(FeatureFlagIdentifier.TenantId(account.cloudId)),
            customAttributes = buildCustomAttributes(context, account.cloudId),
            deviceDetailsAttributes = DeviceDetail.values().toList()
        ),
        tracking = tracking
    )
}

private fun featureFlagClient(
    context: Context,
    user: FeatureFlagUser,
    tracking: AtlassianAnalyticsTracking
): FeatureFlagClient {
    return FeatureFlagClient(
        context = context,
        user = user,
        fetcherApiKey = "YOUR_FEATURE_FLAG_CLIENT_KEY",
        fetcherEnvironment = BuildConfig.FEATURE_FLAG_ENV,
        analyticsProvider = FeatureFlagAnalyticsContextProvider(tracking)
    )
}

/**
 * The attributes record the OS SDK level, the device manufacturer, model and product, and the
 * app's version code and name.
 */
private fun buildCustomAttributes(context: Context, cloudId: String = ""): Map<String, Any> {
    // Looks up the app's own package, with no extra flags, to read its version code and version
    // name.
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    return mapOf(
        "android.build.version.sdk_int" to Build.VERSION.SDK_INT,
        "android.build.manufacturer" to Build.MANUFACTURER,
        "android.build.model" to Build.MODEL,
        "android.build.product" to Build.PRODUCT,
        "jira.android.version_code" to packageInfo.versionCode,
        "jira.android.version_name" to packageInfo.versionName,
        "cloudID" to cloudId,
    )
}
