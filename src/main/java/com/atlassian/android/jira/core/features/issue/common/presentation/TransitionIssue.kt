/*
 * Packs the arguments of the issue-transition screen into a Bundle, reads them back, and provides
 * a navigation action to the issue view. Private extension properties on Bundle, backed by
 * delegate objects, map each field to a bundle entry. toBundle writes issueId, transitionId, rank
 * and requestKey through these properties, and toArguments reads the same four back into
 * Arguments. Actions.viewIssue wraps IssueDetails arguments in a NavDirections.
 */
package com.atlassian.android.jira.core.features.issue.common.presentation

import android.os.Bundle

import androidx.navigation.NavDirections

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object TransitionIssue {
    private var Bundle.issueId: Long by LongProperty
    private var Bundle.transitionId: Long by LongProperty
    private var Bundle.analyticStackTrace: AnalyticStackTrace? by object : ReadWriteProperty<Bundle, AnalyticStackTrace?> {
        override fun getValue(thisRef: Bundle, property: KProperty<*>): AnalyticStackTrace? =
            thisRef.getSerializable(property.name) as? AnalyticStackTrace

        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: AnalyticStackTrace?) {
            thisRef.putSerializable(property.name, value)
        }
    }
    /**
     * Stores the Rank as a Serializable under the key "rank", which is the property name; a
     * missing entry or one of another type reads back as null through the safe cast.
     */
    private var Bundle.rank: Rank? by object : ReadWriteProperty<Bundle, Rank?> {
        override fun getValue(thisRef: Bundle, property: KProperty<*>): Rank? =
            thisRef.getSerializable(property.name) as? Rank

        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Rank?) {
            thisRef.putSerializable(property.name, value)
        }
    }
    private var Bundle.requestKey: String by StringProperty

    fun toBundle(arguments: Arguments): Bundle {
        return Bundle().apply {
            issueId = arguments.issueId
            transitionId = arguments.transitionId
            rank = arguments.rank
            requestKey = arguments.requestKey
        }
    }

    /**
     * Reads the four entries that toBundle writes, through the same property delegates and
     * therefore the same keys.
     */
    fun toArguments(bundle: Bundle): Arguments = with(bundle) {
        Arguments(
            issueId = issueId,
            transitionId = transitionId,
            rank = rank,
            requestKey = requestKey
        )
    }

    data class Arguments(
        val issueId: Long,
        val transitionId: Long,
        val rank: Rank?,
        val requestKey: String = "transition-issue"
    )

    object Actions {
        fun viewIssue(arguments: IssueDetails.Arguments): NavDirections {
            // Kept under another name so the overridden `arguments` below doesn't shadow it
            val issueArguments = arguments
            return object : NavDirections {
                /**
                 * Computed on every read, so each access builds a fresh Bundle from
                 * issueArguments.
                 */
                override val arguments: Bundle
                    get() = IssueDetails.toBundle(issueArguments)

                override val actionId: Int
                    get() = R.id.issue_panel_action_view_issue
            }
        }
    }
}
