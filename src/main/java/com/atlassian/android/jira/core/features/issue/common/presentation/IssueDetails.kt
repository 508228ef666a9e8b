/*
 * Packs the view-issue screen's arguments into a Bundle and reads them back, and builds
 * NavDirections for viewing, transitioning and creating an issue. toBundle writes each field
 * through the private Bundle extension properties below, and toArguments reads through the same
 * properties, so writer and reader share one key per field. Each NavDirections in Actions captures
 * its argument object and builds its Bundle only when arguments is read.
 */
package com.atlassian.android.jira.core.features.issue.common.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.jira.infrastructure.ui.HomeAs
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object IssueDetails {

    /**
     * requestKey is "view-issue" when the caller passes none; homeAs may be null and is carried
     * through as null.
     */
    data class Arguments(val viewIssueParams: ViewIssueParams,
                         val homeAs: HomeAs?,
                         val requestKey: String = "view-issue")

    fun toBundle(arguments: Arguments) = Bundle().apply {
        viewIssueParams = arguments.viewIssueParams
        homeAs = arguments.homeAs
        requestKey = arguments.requestKey
    }

    /**
     * Throws IllegalArgumentException when the Bundle holds no ViewIssueParams, for example one
     * not built by toBundle; homeAs may come back null.
     */
    fun toArguments(bundle: Bundle) = Arguments(viewIssueParams = requireNotNull(bundle.viewIssueParams),
                                                homeAs = bundle.homeAs,
                                                requestKey = bundle.requestKey)

    // Bundle entries are keyed by the property name.
    private var Bundle.viewIssueParams: ViewIssueParams? by object : ReadWriteProperty<Bundle, ViewIssueParams?> {
        override fun getValue(thisRef: Bundle, property: KProperty<*>): ViewIssueParams? {
            // The safe cast yields null when the entry is missing or holds another type.
            return thisRef.getSerializable(property.name) as? ViewIssueParams
        }

        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: ViewIssueParams?) {
            thisRef.putSerializable(property.name, value)
        }
    }

    private var Bundle.homeAs: HomeAs? by ParcelableProperty<HomeAs>()

    private var Bundle.requestKey: String by StringProperty

    object Actions {
        fun viewIssue(viewIssueArguments: Arguments): NavDirections {
            return object : NavDirections {
                override val actionId: Int get() = R.id.issue_panel_action_view_issue
                /**
                 * The getter calls toBundle on every read, so each access returns a new Bundle
                 * built from the captured arguments.
                 */
                override val arguments: Bundle get() = toBundle(viewIssueArguments)
            }
        }

        fun transitionIssue(transitionArguments: TransitionIssue.Arguments): NavDirections {
            return object : NavDirections {
                override val actionId: Int get() = R.id.issue_panel_action_transition_issue
                override val arguments: Bundle get() = TransitionIssue.toBundle(transitionArguments)
            }
        }

        fun createIssue(createArguments: CreateIssue.Arguments): NavDirections {
            return object : NavDirections {
                override val actionId: Int get() = R.id.issue_panel_action_create_issue
                override val arguments: Bundle get() = CreateIssue.toBundle(createArguments)
            }
        }
    }
}
