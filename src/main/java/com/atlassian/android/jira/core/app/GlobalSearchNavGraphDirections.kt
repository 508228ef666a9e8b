/*
 * Builds navigation directions for the global action that opens the issue panel. It packs the
 * issue parameters, the home-as value and the request key into a Bundle. Callers use the companion
 * factory, which returns the private data class typed as NavDirections. A navigation controller
 * then reads actionId and arguments from that result. Each argument type is checked by reflection
 * at runtime to choose Parcelable or Serializable storage.
 */
package com.atlassian.android.jira.core.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.jira.infrastructure.ui.HomeAs
import java.io.Serializable

/**
 * The private constructor means no instance is ever created, so only the companion's factory is
 * used.
 */
class GlobalSearchNavGraphDirections private constructor() {

    private data class ActionGlobalIssuePanelFragment(
        val viewIssueParams: ViewIssueParams,
        val homeAs: HomeAs,
        val requestKey: String
    ) : NavDirections {

        override val actionId: Int = R.id.action_global_issuePanelFragment

        /**
         * A new Bundle is built on every read of this property.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                when {
                    // Parcelable is checked first, so a type that implements both interfaces is
                    // stored as a Parcelable.
                    Parcelable::class.java.isAssignableFrom(ViewIssueParams::class.java) ->
                        result.putParcelable("viewIssueParams", this.viewIssueParams as Parcelable)
                    Serializable::class.java.isAssignableFrom(ViewIssueParams::class.java) ->
                        result.putSerializable("viewIssueParams", this.viewIssueParams as Serializable)
                    else ->
                        throw UnsupportedOperationException(ViewIssueParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                when {
                    // homeAs is passed here without a cast, which compiles only because HomeAs is
                    // a Parcelable subtype.
                    Parcelable::class.java.isAssignableFrom(HomeAs::class.java) -> result.putParcelable(
                        "homeAs",
                        this.homeAs
                    )
                    Serializable::class.java.isAssignableFrom(HomeAs::class.java) -> result.putSerializable(
                        "homeAs",
                        this.homeAs as Serializable
                    )
                    else ->
                        throw UnsupportedOperationException(HomeAs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("requestKey", this.requestKey)
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface so the data class itself stays private.
         */
        fun actionGlobalIssuePanelFragment(
            viewIssueParams: ViewIssueParams,
            homeAs: HomeAs,
            requestKey: String
        ): NavDirections = ActionGlobalIssuePanelFragment(viewIssueParams, homeAs, requestKey)
    }
}
