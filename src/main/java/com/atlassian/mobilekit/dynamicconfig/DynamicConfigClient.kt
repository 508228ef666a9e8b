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
    // The stable ID and the default metadata are added to the caller's identifiers and metadata;
    // the caller's win where names collide.
    val clientContext = DynamicConfigContext(
        appContext = context,
        targetApp = targetApp,
        identifiers = identifiers,
        metadata = metadata,
    )

    // The Context is handed over as given, separately from clientContext, which keeps none.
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
 * The given context's identifiers and metadata are forwarded to the new overload; defaults already
 * among them are not added twice.
 */
fun DynamicConfigClient(
    apiKey: String,
    context: DynamicConfigContext,
    environment: DynamicConfigEnvironment,
    appContext: Context,
) = DynamicConfigClient(apiKey, context.targetApp, appContext, context.identifiers.toSet(), context.metadata, environment)
