package com.atlassian.mobilekit.dynamicconfig

import android.content.Context
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigContext.Identifier
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigContext.MetadataValue
import com.atlassian.mobilekit.dynamicconfig.impl.DynamicConfigClientImpl

/**
 * DynamicConfigClient is the client interface to the entire Dynamic Config flow.
 */
interface DynamicConfigClient {
    /**
     * Context used to perform the targeted dynamic config fetch. See [DynamicConfigContext] for details.
     */
    val context: DynamicConfigContext

    /**
     * Fetch the latest config values.
     */
    suspend fun refreshConfigs(): Result<Unit>
}

/**
 * Construct an instance of the default implementation of {@link DynamicConfigClient}.
 *
 * @param apiKey API key from Flags editor.
 * @param targetApp Name of app which the client is associated with. This will allow for visually filtering specific
 * features required.
 * @param context standard Android [Context] used to find SharedPreferences and PackageManager
 * resources. Any terminating Context can be used here, as the client will convert to Application Context as needed.
 * @param identifiers Set of identifiers that define a user for targeting dynamic config.
 * @param metadata Map of string keys to metadata values that control what targeted values are returned to the client.
 * @param environment The Flags environment to use.
 */
fun DynamicConfigClient(
    apiKey: String,
    targetApp: String,
    context: Context,
    identifiers: Set<Identifier>,
    metadata: Map<String, MetadataValue>,
    environment: DynamicConfigEnvironment,
): DynamicConfigClient {
    // identifiers and metadata are always passed explicitly here, so the defaults in
    // DynamicConfigContext are never built; the caller's sets replace the stable ID and default
    // metadata rather than adding to them.
    val clientContext = DynamicConfigContext(
        appContext = context,
        targetApp = targetApp,
        identifiers = identifiers,
        metadata = metadata,
    )

    // The Context is handed over as given, separately from clientContext, whose copy is @Transient
    // and would not survive serialization.
    return DynamicConfigClientImpl(
        context,
        apiKey,
        clientContext,
        environment = environment,
    )
}

@Deprecated(message = "Use the new function signature that doesn't take a context",
    replaceWith = ReplaceWith("DynamicConfigClient(apiKey, context.targetApp, appContext, context.identifiers.toSet(), context.metadata, environment)"),
)
/**
 * Only the appContext parameter reaches the new overload; the appContext field inside the given
 * context is never read. Its identifiers and metadata are forwarded as they are, so no defaults
 * are added.
 */
fun DynamicConfigClient(
    apiKey: String,
    context: DynamicConfigContext,
    environment: DynamicConfigEnvironment,
    appContext: Context,
) = DynamicConfigClient(apiKey, context.targetApp, appContext, context.identifiers.toSet(), context.metadata, environment)
