package com.atlassian.mobilekit.dynamicconfig

import android.content.Context
import android.os.Build
import com.atlassian.mobilekit.androidextensions.PackageManagerCompat
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigContext.Identifier
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigContext.MetadataValue
import com.atlassian.mobilekit.module.analytics.atlassian.AtlassianStableId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive
import java.util.Locale

/**
 * Provide a standardized set of properties all key-value clients can use as a base to target content back to clients.
 * This class can be supplied to a dynamic config client when being constructed.
 *
 * Only `targetApp` is required when deserializing; missing identifiers or metadata become empty.
 */
@Serializable
data class DynamicConfigContext(
    /**
     * Identifiers that define a user for targeting dynamic config.
     */
    val identifiers: List<Identifier> = emptyList(),

    /**
     * Metadata about the currently running application.
     */
    val metadata: Map<String, MetadataValue> = emptyMap(),

    /**
     * Name of app which the client is associated with. This will allow for visually filtering specific
     * features required.
     */
    val targetApp: String,
) {
    /**
     * [appContext] is a standard Android [Context] used to find SharedPreferences and PackageManager
     * resources; it is not kept. The [AtlassianStableId] is added to the identifiers, and appId,
     * appVersion, appVersionCode, preflang, country, deviceType, deviceInfo and osVersion to the
     * metadata.
     *
     * Metadata merges the other way round to identifiers: in map `+` the right-hand entries win,
     * so caller metadata replaces a default with the same key.
     */
    constructor(
        appContext: Context,
        targetApp: String,
        identifiers: Set<Identifier> = emptySet(),
        metadata: Map<String, MetadataValue> = emptyMap(),
    ) : this(
        // Caller identifiers win over the defaults when names collide
        identifiers = (identifiers + buildDefaultIdentifiers(appContext)).distinctBy { it.name },
        metadata = buildDefaultMetadata(appContext) + metadata,
        targetApp = targetApp,
    )

    /**
     * Support for various types of metadata values.
     */
    @Serializable
    data class MetadataValue(
        val value: JsonPrimitive,
    ) {
        // Each overload wraps the value as a JsonPrimitive.
        constructor(value: Number) : this(JsonPrimitive(value))
        constructor(value: String) : this(JsonPrimitive(value))
        constructor(value: Boolean) : this(JsonPrimitive(value))

        // Every UInt fits in a Long, so the value is kept as is; 5u gives 5 and 2147483648u gives
        // 2147483648.
        constructor(value: UInt) : this(value.toLong())
    }

    /**
     * Identifier types used for defining a group of users in Flags context settings.
     *
     * `name` is the key the constructor deduplicates on. Two identifiers with the same name but
     * different values are distinct in a Set, yet only the first survives `distinctBy`.
     */
    @Serializable
    sealed class Identifier(
        val name: String,
        val value: String
    ) {
        /**
         * Anonymous analytics ID.
         */
        @Serializable
        data class StableID(val id: String) : Identifier("analyticsAnonymousID", id)

        @Serializable
        data class ActivationID(val id: String) : Identifier("activationID", id)

        @Serializable
        data class BitbucketWorkspaceID(val id: String) : Identifier("bitbucketWorkspaceID", id)

        @Serializable
        data class AlignUserID(val id: String) : Identifier("alignUserID", id)

        @Serializable
        data class AtlassianAccountID(val accountId: String) : Identifier("atlassianAccountID", accountId)

        @Serializable
        data class AtlassianOrgID(val id: String) : Identifier("atlassianOrgID", id)

        @Serializable
        data class IntercomConversationID(val id: String) : Identifier("intercomConversationID", id)

        @Serializable
        data class RandomizationID(val id: String) : Identifier("randomizationID", id)

        @Serializable
        data class TenantID(val id: String) : Identifier("tenantID", id)

        @Serializable
        data class MsTeamsTenantID(val id: String) : Identifier("msTeamsTenantID", id)

        @Serializable
        data class MarketplaceAnonymousID(val id: String) : Identifier("marketplaceAnonymousID", id)

        @Serializable
        data class MarketplacePartnerID(val id: String) : Identifier("marketplacePartnerID", id)

        @Serializable
        data class GsacIssueID(val id: String) : Identifier("gsacIssueID", id)

        @Serializable
        data class TransactionAccountID(val id: String) : Identifier("transactionAccountID", id)

        @Serializable
        data class TrelloWorkspaceID(val id: String) : Identifier("trelloWorkspaceID", id)

        @Serializable
        data class TrelloUserID(val id: String) : Identifier("trelloUserID", id)

        /**
         * Any name is allowed here, so an Other that reuses a built-in name such as "tenantID"
         * counts as the same identifier when the constructor deduplicates by name.
         */
        @Serializable
        data class Other(val otherName: String, val id: String) : Identifier(otherName, id)
    }
}

internal fun buildDefaultIdentifiers(context: Context): Set<Identifier> {
    val stableId = AtlassianStableId(context)
    return setOf(Identifier.StableID(stableId.value))
}

internal fun buildDefaultMetadata(context: Context): Map<String, MetadataValue> {
    val appContext = context.applicationContext
    // Flags 0 requests no optional PackageInfo fields; only versionName and the version code are
    // read.
    val packageInfo = PackageManagerCompat.getPackageInfo(appContext, appContext.packageName, 0)
    // Devices with a smallest width of at least 600dp are reported as tablets
    val isTablet = appContext.resources.configuration.smallestScreenWidthDp >= 600
    // The default locale is read once, when this map is built; later locale changes do not update
    // the metadata.
    val locale = Locale.getDefault()
    // preflang holds the language's display name in the default locale, e.g. "English", not a code
    // like "en". osVersion goes through the Int overload, so it is stored as a Long.
    return mapOf(
        "appId" to MetadataValue(appContext.packageName),
        "appVersion" to MetadataValue(packageInfo.versionName.orEmpty()),
        "appVersionCode" to MetadataValue(packageInfo.longVersionCode),
        "preflang" to MetadataValue(locale.displayLanguage),
        "country" to MetadataValue(locale.country),
        "deviceType" to MetadataValue(if (isTablet) "tablet" else "phone"),
        "deviceInfo" to MetadataValue("${Build.MANUFACTURER} ${Build.BRAND} ${Build.MODEL}"),
        "osVersion" to MetadataValue(Build.VERSION.SDK_INT),
    )
}
