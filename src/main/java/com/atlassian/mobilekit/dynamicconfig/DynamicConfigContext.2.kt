package com.atlassian.mobilekit.dynamicconfig

import android.content.Context
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * Only `targetApp` is required when deserializing; missing identifiers or metadata become empty.
 */
@Serializable
public data class DynamicConfigContext(
    val identifiers: List<Identifier> = emptyList(),
    val metadata: Map<String, MetadataValue> = emptyMap(),
    val targetApp: String,
) {
    /**
     * Metadata merges the other way round to identifiers: in map `+` the right-hand entries win,
     * so caller metadata replaces a default with the same key.
     */
    public constructor(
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

    @Serializable
    public data class MetadataValue(
        public val value: JsonPrimitive,
    ) {
        // Both overloads wrap the value as a JsonPrimitive.
        public constructor(value: Number) : this(JsonPrimitive(value))
        public constructor(value: String) : this(JsonPrimitive(value))
    }

    /**
     * `name` is the key the constructor deduplicates on. Two identifiers with the same name but
     * different values are distinct in a Set, yet only the first survives `distinctBy`.
     */
    @Serializable
    public sealed class Identifier(
        public val name: String,
        public val value: String
    ) {
        /**
         * Anonymous analytics ID.
         */
        @Serializable
        public data class StableID(val id: String) : Identifier("analyticsAnonymousID", id)

        @Serializable
        public data class ActivationID(val id: String) : Identifier("activationID", id)

        @Serializable
        public data class BitbucketWorkspaceID(val id: String) : Identifier("bitbucketWorkspaceID", id)

        @Serializable
        public data class AlignUserID(val id: String) : Identifier("alignUserID", id)

        @Serializable
        public data class AtlassianAccountID(val id: String) : Identifier("atlassianAccountID", id)

        @Serializable
        public data class AtlassianOrgID(val id: String) : Identifier("atlassianOrgID", id)

        @Serializable
        public data class IntercomConversationID(val id: String) : Identifier("intercomConversationID", id)

        @Serializable
        public data class RandomizationID(val id: String) : Identifier("randomizationID", id)

        @Serializable
        public data class TenantID(val id: String) : Identifier("tenantID", id)

        @Serializable
        public data class MsTeamsTenantID(val id: String) : Identifier("msTeamsTenantID", id)

        @Serializable
        public data class MarketplaceAnonymousID(val id: String) : Identifier("marketplaceAnonymousID", id)

        @Serializable
        public data class MarketplacePartnerID(val id: String) : Identifier("marketplacePartnerID", id)

        @Serializable
        public data class GsacIssueID(val id: String) : Identifier("gsacIssueID", id)

        @Serializable
        public data class TransactionAccountID(val id: String) : Identifier("transactionAccountID", id)

        @Serializable
        public data class TrelloWorkspaceID(val id: String) : Identifier("trelloWorkspaceID", id)

        @Serializable
        public data class TrelloUserID(val id: String) : Identifier("trelloUserID", id)

        /**
         * Any name is allowed here, so an Other that reuses a built-in name such as "tenantID"
         * counts as the same identifier when the constructor deduplicates by name.
         */
        @Serializable
        public data class Other(val otherName: String, val id: String) : Identifier(otherName, id)
    }
}
