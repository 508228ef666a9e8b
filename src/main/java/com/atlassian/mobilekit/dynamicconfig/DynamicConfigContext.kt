package com.atlassian.mobilekit.dynamicconfig

import android.content.Context
import android.os.Build
import com.atlassian.mobilekit.androidextensions.PackageManagerCompat
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigContext.Identifier
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigContext.MetadataValue
import com.atlassian.mobilekit.module.analytics.atlassian.AtlassianStableId
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import java.util.Locale

/**
 * Provide a standardized set of properties all key-value clients can use as a base to target content back to clients.
 * This class can be supplied to a dynamic config client when being constructed.
 */
@Serializable
data class DynamicConfigContext(
    /**
     * Standard Android [Context] used to find SharedPreferences and PackageManager
     * resources. Any terminating Context can be used here, as the client will convert to Application Context as needed.
     */
    // Context is transient, so we don't need to write it to serialized cache file.
    @Transient
    val appContext: Context? = null,

    /**
     * Name of app which the client is associated with. This will allow for visually filtering specific
     * features required.
     */
    val targetApp: String,

    /**
     * Set of identifiers that define a user for targeting dynamic config.
     *
     * The [AtlassianStableId] is added by default for all applications.
     */
    val identifiers: Set<Identifier> = if (appContext == null) {
        /**
         * These defaults read appContext, so it must stay declared before them. With no Context
         * nothing can be derived, and the set is empty.
         */
        emptySet()
    } else {
        // This default applies only when the argument is omitted; an explicit set, even an empty
        // one, replaces the stable ID.
        buildDefaultIdentifiers(appContext)
    },

    /**
     * Metadata about the currently running application.
     * Metadata available by default includes: appId, appVersion, appVersionCode, preflang, country, deviceType,
     * deviceInfo, osVersion.
     */
    val metadata: Map<String, MetadataValue> = if (appContext == null) {
        // This default applies only when the argument is omitted; an explicit map drops every
        // default key.
        emptyMap()
    } else {
        buildDefaultMetadata(appContext)
    },
) {
    /**
     * Identifier types used for defining a group of users in Flags context settings.
     */
    @Suppress("EnumEntryName")
    @Serializable
    sealed class Identifier {
        @Serializable
        data class Other(val id: String): Identifier()
        @Serializable
        data class StableID(val id: AtlassianStableId): Identifier()
        @Serializable
        data class AtlassianAccountID(val accountId: String): Identifier()
        @Serializable
        data class TenantID(val id: String): Identifier()
        @Serializable
        data class AlignUserID(val id: String): Identifier()
        @Serializable
        data class ActivationID(val id: String): Identifier()
        @Serializable
        data class RandomizationID(val id: AtlassianStableId): Identifier()
        @Serializable
        data class MarketplacePartnerID(val id: String): Identifier()
        @Serializable
        data class MarketplaceAnonymousID(val id: String): Identifier()
        @Serializable
        data class TransactionAccountID(val id: String): Identifier()
        @Serializable
        data class AtlassianOrgID(val id: String): Identifier()
        @Serializable
        data class BitbucketWorkspaceID(val id: String): Identifier()
        @Serializable
        data class IntercomConversationID(val id: String): Identifier()
        @Serializable
        data class GsacIssueID(val id: String): Identifier()
        @Serializable
        data class MsTeamsTenantID(val id: String): Identifier()
        @Serializable
        data class TrelloUserID(val id: String): Identifier()
        @Serializable
        data class TrelloWorkspaceID(val id: String): Identifier()
    }

    /**
     * Support for various types of metadata values.
     */
    @Serializable
    sealed class MetadataValue {
        /**
         * These nested names shadow the built-in types inside MetadataValue, so the primitives
         * must be written as kotlin.Long, kotlin.Double and so on.
         */
        @Serializable
        data class Long(val value: kotlin.Long) : MetadataValue()
        @Serializable
        data class Double(val value: kotlin.Double) : MetadataValue()
        @Serializable
        data class Boolean(val value: kotlin.Boolean) : MetadataValue()
        @Serializable
        data class String(val value: kotlin.String) : MetadataValue()

        // convenience converter for common types
        companion object {
            operator fun invoke(value: kotlin.Long): MetadataValue = Long(value)
            operator fun invoke(value: kotlin.Double): MetadataValue = Double(value)
            operator fun invoke(value: kotlin.Boolean): MetadataValue = Boolean(value)
            operator fun invoke(value: kotlin.String): MetadataValue = String(value)
            /**
             * Int has no case of its own and is widened to Long without loss, e.g. 42 becomes
             * Long(42).
             */
            operator fun invoke(value: kotlin.Int): MetadataValue = Long(value.toLong())
            operator fun invoke(value: kotlin.UInt): MetadataValue = when {
                // Values above Int.MAX_VALUE (2147483647) map to Long.MAX_VALUE rather than to
                // their own value; 5u gives Long(5) but 2147483648u gives Long(Long.MAX_VALUE).
                value > Int.MAX_VALUE.toUInt() -> Long(kotlin.Long.MAX_VALUE)
                else -> Long(value.toLong())
            }
            /**
             * Widening keeps the float's binary value, so 0.1f is stored as 0.10000000149011612.
             */
            operator fun invoke(value: kotlin.Float): MetadataValue = Double(value.toDouble())
        }
    }
}

internal fun buildDefaultIdentifiers(context: Context): Set<Identifier> {
    val stableId = AtlassianStableId(context)
    return setOf(Identifier.StableID(stableId))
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
        "appVersion" to MetadataValue(packageInfo.versionName),
        "appVersionCode" to MetadataValue(packageInfo.longVersionCode),
        "preflang" to MetadataValue(locale.displayLanguage),
        "country" to MetadataValue(locale.country),
        "deviceType" to MetadataValue(if (isTablet) "tablet" else "phone"),
        "deviceInfo" to MetadataValue("${Build.MANUFACTURER} ${Build.BRAND} ${Build.MODEL}"),
        "osVersion" to MetadataValue(Build.VERSION.SDK_INT),
    )
}
