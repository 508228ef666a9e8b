/*
 * Provides a helper that runs code on Android's main thread, and converts analytics events,
 * product data and the user identifier into plain string-keyed maps. Each payloadForEk keeps its
 * source's fields under fixed key names, leaving absent values as null rather than dropping the
 * key.
 */
package com.atlassian.mobilekit.module.engagekit

import android.os.Handler
import android.os.Looper
import com.atlassian.mobilekit.module.analytics.atlassian.segment.identifierIfExists
import com.atlassian.mobilekit.module.analytics.atlassian.segment.getSegmentProperties
import com.atlassian.mobilekit.module.analytics.atlassian.segment.tenantIdType
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.GasV3BaseEvent
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.ScreenEvent
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.SegmentEvent
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

/**
 * Runs [block] on the UI/Main thread, posting it there when called from another thread.
 */
fun runOnUiThread(block: () -> Unit) {
    // On the main thread the block runs at once; on a thread without a looper myLooper returns
    // null, so it falls to the post branch.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        // Posting is asynchronous: the block runs later on the main thread, after this function
        // has already returned.
        Handler(Looper.getMainLooper()).post(block)
    }
}

/**
 * Screen events always get type "screen"; segment events take theirs from eventType(); any other
 * subclass yields an empty map.
 */
internal fun GasV3BaseEvent.payloadForEk(): Map<String, Any?> = when (val event = this) {
    is ScreenEvent ->
        mapOf(
            "name" to event.name,
            "attributes" to event.attributes,
            "tags" to event.tags,
            "type" to "screen"
        )
    is SegmentEvent ->
        mapOf(
            "source" to event.source,
            "action" to event.action.name,
            "actionSubject" to event.action.subject,
            "actionSubjectId" to event.action.id,
            "containerType" to event.container?.type,
            "containerId" to event.container?.id,
            "objectId" to event.analyticsObject?.id,
            "objectType" to event.analyticsObject?.type,
            "attributes" to event.attributes,
            "tags" to event.tags,
            "type" to event.eventType()
        )
    else -> emptyMap()
}

internal fun Product.payloadForEk(): Map<String, Any?> {
    val product = this
    // With no tenant identifier, tenantId and tenantIdType are both null.
    val tenantIdentifier = product.gasv3TenantIdentifier
    return mapOf(
        "product" to product.name,
        "subproduct" to product.subProductName,
        "version" to product.version,
        "tenantId" to tenantIdentifier?.identifierIfExists,
        "tenantIdType" to tenantIdentifier?.tenantIdType
    )
}

internal fun UserIdentifier.payloadForEk() = getSegmentProperties()
