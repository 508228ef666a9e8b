/*
 * Holds what a section header shows and does: its title, optional description, collapsed and
 * expandable flags, an optional progress item and a click callback. The title is a sealed Title
 * whose companion invoke overloads choose plain text, a string resource or a string resource with
 * format arguments from the argument types. toDisplayText turns any of these into a String using
 * Resources.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data

import android.content.res.Resources
import com.atlassian.android.jira.core.common.internal.data.ProgressItem
import com.atlassian.mobilekit.javaextensions.Optional

data class HeaderContent(
    val title: Title,
    val description: Optional<String>,
    val isCollapsed: Boolean,
    val progressItem: ProgressItem? = null,
    val isExpandable: Boolean = true,
    val onClicked: () -> Unit
) {

    /**
     * Wraps a plain string title and leaves progressItem null.
     */
    constructor(
        title: String,
        description: Optional<String>,
        isCollapsed: Boolean,
        isExpandable: Boolean = true,
        onClicked: () -> Unit
    ) : this(Title(title), description, isCollapsed, isExpandable = isExpandable, onClicked = onClicked)

    /**
     * The text of [title]: as given, or read from [resources] with its arguments.
     */
    fun toDisplayText(title: Title, resources: Resources): String = when (title) {
        is Title.StringTitle -> title.content
        is Title.StringResourceTitle -> resources.getString(title.resId)
        is Title.ParameterizedStringResourceTitle -> resources.getString(title.resId, *title.arguments)
    }

    /**
     * Header title given either as plain text or as a string resource.
     */
    sealed class Title {

        data class StringTitle(val content: String) : Title()

        data class StringResourceTitle(val resId: Int) : Title()

        /**
         * A plain class rather than a data class, so two instances are equal only if they are the
         * same object; arrays have no content equality.
         */
        class ParameterizedStringResourceTitle(val resId: Int, val arguments: Array<out Any>) : Title()

        companion object {
            operator fun invoke(content: String): Title = StringTitle(content)

            /**
             * Title(5) resolves here rather than to the vararg overload, because Kotlin prefers
             * the overload without varargs.
             */
            operator fun invoke(resId: Int): Title = StringResourceTitle(resId)

            /**
             * The arguments are kept as an array and spread again when toDisplayText calls
             * getString.
             */
            operator fun invoke(resId: Int, vararg arguments: Any): Title =
                ParameterizedStringResourceTitle(resId, arguments)
        }
    }
}
