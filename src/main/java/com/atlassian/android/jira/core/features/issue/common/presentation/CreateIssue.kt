/*
 * Packs the arguments for issue creation into an Android Bundle and rebuilds them from one, and
 * builds navigation directions for the transition-issue action. Each Bundle extension property
 * reads and writes its own key, so toBundle and toArguments stay in step as long as both use the
 * same properties. Actions wraps a transition request in a NavDirections object whose Bundle is
 * built by TransitionIssue.
 */
package com.atlassian.android.jira.core.features.issue.common.presentation

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavDirections
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object CreateIssue {

    // Each value is stored in the Bundle under its property name.
    private var Bundle.analyticStacktrace by
        object : ReadWriteProperty<Bundle, AnalyticStackTrace?> {
            // The safe cast yields null when the key is missing or holds a value of another type,
            // rather than throwing.
            override fun getValue(thisRef: Bundle, property: KProperty<*>) =
                thisRef.getSerializable(property.name) as? AnalyticStackTrace

            override fun setValue(
                thisRef: Bundle,
                property: KProperty<*>,
                value: AnalyticStackTrace?
            ) = thisRef.putSerializable(property.name, value)
        }
    private var Bundle.srcScreen: String by StringProperty
    private var Bundle.createIssueParameters by ParcelableProperty<CreateIssueParameters>()
    private var Bundle.analyticAttributeMeta by
        object : ReadWriteProperty<Bundle, AnalyticAttributeMeta?> {
            override fun getValue(thisRef: Bundle, property: KProperty<*>) =
                thisRef.getSerializable(property.name) as? AnalyticAttributeMeta

            override fun setValue(
                thisRef: Bundle,
                property: KProperty<*>,
                value: AnalyticAttributeMeta?
            ) = thisRef.putSerializable(property.name, value)
        }
    private var Bundle.intent by ParcelableProperty<Intent>()
    private var Bundle.requestKey: String? by StringProperty

    /**
     * Only createIssueParameters is required to be present on the way back; when no key is given,
     * requestKey is "create-issue".
     */
    data class Arguments(
        val srcScreen: String,
        val createIssueParameters: CreateIssueParameters,
        val analyticAttributeMeta: AnalyticAttributeMeta?,
        val intent: Intent?,
        val requestKey: String = "create-issue",
    )

    fun toBundle(arguments: Arguments): Bundle = with(arguments) {
        /**
         * Nullable values such as a null intent are still written, so the later read sees null for
         * that key.
         */
        Bundle().also { bundle ->
            bundle.srcScreen = srcScreen
            bundle.createIssueParameters = createIssueParameters
            bundle.analyticAttributeMeta = analyticAttributeMeta
            bundle.intent = intent
            bundle.requestKey = requestKey
        }
    }

    /**
     * Throws IllegalArgumentException if the create parameters or the request key is absent,
     * even though requestKey has a default in Arguments.
     */
    fun toArguments(bundle: Bundle): Arguments = with(bundle) {
        // Only the create parameters and request key are checked; the other values pass through as
        // read.
        Arguments(
            srcScreen = srcScreen,
            createIssueParameters = requireNotNull(createIssueParameters),
            analyticAttributeMeta = analyticAttributeMeta,
            intent = intent,
            requestKey = requireNotNull(requestKey)
        )
    }

    object Actions {
        fun transitionIssue(arguments: TransitionIssue.Arguments): NavDirections {
            // The local copy is needed because inside the anonymous object, the name arguments
            // refers to its own overriding property, whose getter would then call itself.
            val transitionArguments = arguments
            return object : NavDirections {
                override val actionId: Int
                    get() = R.id.issue_panel_action_transition_issue
                /**
                 * The Bundle is rebuilt from the captured arguments on every read of this
                 * property.
                 */
                override val arguments: Bundle
                    get() = TransitionIssue.toBundle(transitionArguments)
            }
        }
    }
}
