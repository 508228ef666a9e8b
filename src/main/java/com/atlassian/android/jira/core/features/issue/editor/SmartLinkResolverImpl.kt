/*
 * Implements the editor's SmartLinkResolver by forwarding to a single LinkResolver, built once
 * from the given coroutine scope, cloud configuration and context with a default file store
 * factory. Both calls pass their arguments and result callback through unchanged, so results
 * arrive however the LinkResolver delivers them.
 */
package com.atlassian.android.jira.core.features.issue.editor

import android.annotation.SuppressLint
import android.content.Context
import com.atlassian.mobilekit.editor.smartlink.LinkResolver
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.datakit.filestore.DefaultFileStoreFactory
import com.atlassian.mobilekit.renderer.ui.utils.SmartLinkResolver
import kotlinx.coroutines.CoroutineScope

@SuppressLint("RestrictedApi")
class SmartLinkResolverImpl(
    coroutineScope: CoroutineScope,
    cloudConfig: CloudConfig,
    context: Context
) : SmartLinkResolver {
    private val linkResolver = LinkResolver(
        coroutineScope = coroutineScope,
        cloudConfig = cloudConfig,
        context = context,
        fileStoreFactory = DefaultFileStoreFactory()
    )

    override fun fetchSchema(
        datSourceId: String,
        dataSourceParams: Map<String, String>,
        fields: List<String>,
        pageSize: Int,
        pageCursor: String?,
        timeZoneCanonicalId: String,
        onResult: (Result<String>) -> Unit
    ) {
        // Page size, optional cursor and time zone id go through as given; a null pageCursor is
        // forwarded as null.
        linkResolver.fetchSchema(
            datSourceId,
            dataSourceParams,
            fields,
            pageSize,
            pageCursor,
            timeZoneCanonicalId,
            onResult
        )
    }

    override fun resolveLink(
        url: String,
        onResult: (Result<String>) -> Unit
    ) {
        // Uses the LinkResolver's batch variant; the callback still receives the Result for this
        // one url.
        linkResolver.resolveLinkWithBatch(
            url,
            onResult
        )
    }
}
