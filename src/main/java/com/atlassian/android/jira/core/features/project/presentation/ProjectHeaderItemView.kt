/*
 * Draws a section header row in the projects list as a secure text view. Padding, secondary text
 * colour and vertical centring are set once at construction, and bind chooses a title string from
 * the header variant.
 */
package com.atlassian.android.jira.core.features.project.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView

class ProjectHeaderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SecureTextView(context, attrs, defStyleAttr), ProjectsListItem<ProjectsLineItem.HeaderItem> {

    /**
     * Both horizontal sides and the top use the same key-line dimension; the bottom uses the
     * smaller one.
     */
    private val horizontalPadding by dimenFor(R.dimen.key_line)
    private val topPadding by dimenFor(R.dimen.key_line)
    private val bottomPadding by dimenFor(R.dimen.key_line_small)

    init {
        setTextColor(themeAttributeColorFor(R.attr.secondaryContentColor).value)
        setPadding(horizontalPadding.toInt(), topPadding.toInt(), horizontalPadding.toInt(), bottomPadding.toInt())
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * The when expression has no else branch, so a new HeaderItem subtype will not compile until
     * it is given a string here.
     */
    override fun bind(data: ProjectsLineItem.HeaderItem) {
        setText(
            when (data) {
                is ProjectsLineItem.HeaderItem.SearchHeaderItem -> R.string.projects_header_search
                is ProjectsLineItem.HeaderItem.RecentHeaderItem -> R.string.projects_header_recent
                is ProjectsLineItem.HeaderItem.FavouriteHeaderItem -> R.string.projects_header_favourite
                is ProjectsLineItem.HeaderItem.AllProjectsHeaderItem -> R.string.projects_header_all_projects
            }
        )
    }
}
