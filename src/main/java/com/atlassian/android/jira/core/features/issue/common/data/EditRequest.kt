package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.field.common.data.getNonNullFieldAs
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getNullableFieldAs

data class EditRequest(
    val fieldKey: String,
    val request: Any?,
    val isUpdatingContent: Boolean,
    val editType: EditType
) {
    /**
     * Builds the request keyed by the field's id string.
     */
    constructor(
        issueFieldId: IssueFieldId,
        request: Any?,
        isUpdatingContent: Boolean,
        editType: EditType
    ) : this(
        fieldKey = issueFieldId.id,
        request = request,
        isUpdatingContent = isUpdatingContent,
        editType = editType
    )

    enum class EditType {
        CREATE,
        UPDATE,
        DELETE
    }

    // Returns the request cast to the given class; fails if it is null or of another type
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    @Throws(IllegalStateException::class)
    fun <T> getRequestAs(clazz: Class<T>): T = request.getNonNullFieldAs(clazz)

    // Returns the request cast to the given class, or null when there is none
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    @Throws(IllegalStateException::class)
    fun <T> getNullableRequestAs(clazz: Class<T>): T? = request.getNullableFieldAs(clazz)

    inline fun <reified T : Any> getRequestAs(): T = getRequestAs(T::class.java)

    inline fun <reified T : Any> getNullableRequestAs(): T? = getNullableRequestAs(T::class.java)

    // isUpdatingContent is deliberately left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requests differing only in isUpdatingContent count as equal.
        if (javaClass != other?.javaClass) return false

        other as EditRequest

        if (fieldKey != other.fieldKey) return false
        if (request != other.request) return false
        return editType == other.editType
    }

    /**
     * Uses the same fields as equals, so requests differing only in isUpdatingContent hash alike.
     * A null request contributes 0, giving 31 * (31 * fieldKey + 0) + editType.
     */
    override fun hashCode(): Int {
        var result = fieldKey.hashCode()
        result = 31 * result + (request?.hashCode() ?: 0)
        result = 31 * result + editType.hashCode()
        return result
    }
}
