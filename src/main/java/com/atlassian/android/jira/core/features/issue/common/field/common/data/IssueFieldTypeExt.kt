/*
 * Provides typed readers over an IssueField's content, its pending edit request and its default
 * value, plus the JSON parsing that builds TypedContent from a field type's TypeInfo.
 * getRequestElseContentAs decides the source: the request when it is updating content, otherwise
 * the content and then the default. The list readers fetch a raw List and cast it unchecked to the
 * element type. getTypedContent sends unknown types to an all-null result and parses known ones
 * with safeParseToType, which logs parsing failures and returns null instead of throwing.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.data

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.di.fromJson
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.data.AffectedService
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.data.CmdbItem
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.data.CmdbObject
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
import com.atlassian.android.jira.core.features.issue.common.field.organisations.AllOrganisations
import com.atlassian.android.jira.core.features.issue.common.field.organisations.Organisation
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.lang.reflect.Type

/**
 * Null input gives null, and a value of another class throws IllegalStateException naming both
 * classes, for example "the content is of type String but expected Double".
 */
fun <T> Any?.getNullableFieldAs(
    clazz: Class<T>
): T? {
    return if (this == null) {
        null
    } else if (!clazz.isInstance(this)) {
        error("the content is of type ${this.javaClass.simpleName} but expected ${clazz.simpleName}")
    } else {
        clazz.cast(this)
    }
}

/**
 * Same checks as getNullableFieldAs, but a null value also throws IllegalStateException.
 */
fun <T> Any?.getNonNullFieldAs(
    clazz: Class<T>
): T {
    return getNullableFieldAs(clazz) ?: error("the content of type ${clazz.name} was not expected to be null")
}

inline fun <reified T : Any> IssueField.getRequestElseContentAs(request: EditRequest?): T? =
    getRequestElseContentAs(T::class.java, request)

/**
 * Passing List::class.java checks only that the value is a List; the element type is never
 * verified, so a wrong element surfaces later as a ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun IssueField.getAffectedServicesList(request: EditRequest?): List<AffectedService>? =
    getRequestElseContentAs(List::class.java, request) as List<AffectedService>?

@Suppress("UNCHECKED_CAST")
fun IssueField.getCmdbItemList(request: EditRequest?): List<CmdbItem>? =
    getRequestElseContentAs(List::class.java, request) as List<CmdbItem>?

fun IssueField.getCmdbObject(request: EditRequest?): CmdbObject? =
    getRequestElseContentAs(CmdbObject::class.java, request)

@Suppress("UNCHECKED_CAST")
fun IssueField.getMultiGroupPickerList(request: EditRequest?): List<Group>? =
    getRequestElseContentAs(List::class.java, request) as List<Group>?

@Suppress("UNCHECKED_CAST")
fun IssueField.getOrganisationList(request: EditRequest?): List<Organisation>? {
    // A request holding a value is read as an AllOrganisations wrapper and unwrapped; otherwise
    // the value is read as a plain list.
    if (request?.request != null) {
        return getRequestElseContentAs(AllOrganisations::class.java, request)?.organisations
    }

    return getRequestElseContentAs(List::class.java, request) as List<Organisation>?
}

@Suppress("UNCHECKED_CAST")
fun IssueField.getResponderList(request: EditRequest?): List<Responder>? =
    getRequestElseContentAs(List::class.java, request) as List<Responder>?

fun IssueField.getOrganisationText(request: EditRequest?): CharSequence? =
    getOrganisationList(request)?.joinToString { it.name }

val IssueField.flaggedStatus: Boolean?
    get() = getNullableContentAs(Boolean::class.javaObjectType)

/**
 * When the request is updating content, its value wins even if it is null, and there is no
 * fallback. Otherwise the content is used, then the default value when the content is null.
 */
fun <T : Any> IssueField.getRequestElseContentAs(type: Class<T>, request: EditRequest?): T? {
    return if (request?.isUpdatingContent == true) {
        request.getNullableRequestAs(type)
    } else {
        getNullableContentAs(type) ?: getNullableDefaultValueAs(type)
    }
}

private const val TAG = "IssueFieldTypeExt"

/**
 * Returns a new typed content object based on [Nothing] if the [IssueFieldType] is unknown or based on the type
 * provided by [IssueFieldType.KnownType.typeInfo] if this is a known issue field type.
 */
fun <T> IssueFieldType<T>.getTypedContent(
    rawContent: String?,
    rawRenderedContent: String?,
    rawDefaultValue: String?
): TypedContent<out Any?> {
    // Unknown types are never parsed, so all three parts of the result are null.
    return when (this) {
        is IssueFieldType.UnknownFieldType -> TypedContent(null, null, null)
        is IssueFieldType.KnownType -> getTypedContent(rawContent, rawRenderedContent, rawDefaultValue)
    }
}

/**
 * Returns a new typed content object based on the type provided by [IssueFieldType.KnownType.typeInfo].
 */
fun <T> IssueFieldType.KnownType<T>.getTypedContent(
    rawContent: String?,
    rawRenderedContent: String?,
    rawDefaultValue: String?
): TypedContent<T?> {
    // The content and the default value are parsed with contentType, and the rendered content with
    // renderedType, which is always String.
    return TypedContent(
        safeParseToType(rawContent, typeInfo.contentType),
        safeParseToType(rawRenderedContent, typeInfo.renderedType),
        safeParseToType(rawDefaultValue, typeInfo.contentType)
    )
}

@Suppress("UNCHECKED_CAST")
private fun <T> safeParseToType(toParse: String?, type: Type?): T? {
    return try {
        toParse.fromJson<T>(type ?: return null)
    } catch (theIssue: Exception) {
        Sawyer.safe.wtf(TAG, theIssue, "parseToType() failed converting to type: %s", type)
        null
    }
}
