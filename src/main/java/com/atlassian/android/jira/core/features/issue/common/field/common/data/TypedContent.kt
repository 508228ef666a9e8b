/*
 * Holds a field's content, rendered form and default value; each helper safe-casts one to a
 * caller-chosen type.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.data

class TypedContent<T>(
    val content: T,
    val renderedContent: Any?,
    val defaultValue: T
) {
    /**
     * This reified T is separate from the class's T, so any type may be requested; a mismatch
     * returns null.
     */
    inline fun <reified T> getTypedContentOrNull(): T? =
        content as? T

    inline fun <reified T> getTypedRenderedContentOrNull(): T? =
        renderedContent as? T

    inline fun <reified T> getTypedDefaultValueOrNull(): T? =
        defaultValue as? T
}
