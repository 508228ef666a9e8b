/*
 * Holds the helpers used by the authenticated tracker: the attribute key constants, a product copy
 * with a different sub-product, and the choice of context-tracking builder from the track type and
 * whether an object and a container are present. It also merges error details from an action into
 * the attributes and sets a subject id only when one is given.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.mobilekit.module.core.analytics.interfaces.AbstractContextFactory
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserScreenTracking
import com.atlassian.mobilekit.module.core.analytics.model.Product

const val ATTRIBUTE_EVENT_NAME = "eventName"

const val ARGUMENT_ERROR_TYPE = "errorType"

const val ARGUMENT_NETWORK_ERROR_CODE = "errorCode"

const val ARGUMENT_ERROR_CAUSE_MESSAGE = "errorCauseMessage"

const val ARGUMENT_DOMAIN = "errorDomain"

/**
 * Rebuilds the product with every field kept except the sub-product.
 */
fun Product.updateProductWithSubProduct(subproduct: String) =
    Product(name, subproduct, version, tenant, gasv3TenantIdentifier)

/**
 * Each track type has four branches: container and object together, object only, container only,
 * or neither. For example, a UI event with an object and no container calls
 * uiWithObject(object.type, object.id).
 */
internal fun AtlassianUserScreenTracking.trackType(
    analyticObject: AnalyticObject?,
    analyticContainer: AnalyticContainer?,
    trackType: TrackType
): AtlassianContextTracking = when (trackType) {
    TrackType.TRACK -> {
        if (analyticContainer != null && analyticObject != null) {
            track(
                analyticContainer.type,
                analyticContainer.id,
                analyticObject.type,
                analyticObject.id
            )
        } else if (analyticContainer == null && analyticObject != null) {
            trackWithObject(analyticObject.type, analyticObject.id)
        } else if (analyticContainer != null && analyticObject == null) {
            trackWithContainer(analyticContainer.type, analyticContainer.id)
        } else {
            track()
        }
    }
    TrackType.UI -> {
        if (analyticContainer != null && analyticObject != null) {
            ui(
                analyticContainer.type,
                analyticContainer.id,
                analyticObject.type,
                analyticObject.id
            )
        } else if (analyticContainer == null && analyticObject != null) {
            uiWithObject(analyticObject.type, analyticObject.id)
        } else if (analyticContainer != null && analyticObject == null) {
            uiWithContainer(analyticContainer.type, analyticContainer.id)
        } else {
            ui()
        }
    }
    TrackType.OPERATIONAL -> {
        if (analyticContainer != null && analyticObject != null) {
            operational(
                analyticContainer.type,
                analyticContainer.id,
                analyticObject.type,
                analyticObject.id
            )
        } else if (analyticContainer == null && analyticObject != null) {
            operationalWithObject(analyticObject.type, analyticObject.id)
        } else if (analyticContainer != null && analyticObject == null) {
            operationalWithContainer(analyticContainer.type, analyticContainer.id)
        } else {
            operational()
        }
    }
}

// For certain AnalyticsErrorTypes we can also look up the HTTP error code. Provide both for detailed error level involved
fun Map<String, Any>.addErrorFromAction(action: AnalyticAction): Map<String, Any> {
    // Only actions whose error is an AnalyticErrorType.Error add keys; for any other error value
    // the receiver's entries come back unchanged in a new map. errorType comes from the type's
    // analyticName. errorCauseMessage falls back to "No message with error" when the cause has no
    // message, and errorDomain is the cause's simple class name, so an IOException cause gives
    // "IOException".
    val analyticsError = action.error
    val attributeMap = mutableMapOf<String, Any>()
    if (analyticsError is AnalyticErrorType.Error) {
        attributeMap.putAll(
            mapOf(
                ARGUMENT_ERROR_TYPE to analyticsError.type.analyticName,
                ARGUMENT_ERROR_CAUSE_MESSAGE to (analyticsError.cause.message
                    ?: "No message with error"),
                ARGUMENT_DOMAIN to analyticsError.cause.javaClass.simpleName
            )
        )
        // Only network errors carry an HTTP code, and errorCode is added only when that code is
        // non-null.
        val errorCode = (analyticsError as? AnalyticErrorType.Error.Network)?.httpErrorCode

        errorCode?.let { attributeMap[ARGUMENT_NETWORK_ERROR_CODE] = it }
    }

    // Error keys sit on the right of +, so they replace the receiver's values for the same keys.
    return this + attributeMap
}


/**
 * A null subject id returns the builder as it is, so the call can stay in the chain
 * unconditionally.
 */
fun AbstractContextFactory.addSubjectId(subjectId: String?): AbstractContextFactory {
    return if (subjectId != null) {
        setSubjectId(subjectId)
    } else this
}
