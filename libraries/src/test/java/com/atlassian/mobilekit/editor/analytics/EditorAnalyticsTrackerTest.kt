/*
 * Checks that EditorAnalyticsTracker sends its events through the AnalyticsTracker it wraps. A
 * fake AtlassianContextTracking returns a context factory whose setters just return the factory
 * itself. Its log records "action actionSubject". The provider hands out this same fake for the
 * operational, UI and track contexts. So logged gains one entry for each event that reaches log,
 * whichever context the tracker uses, while the attributes, containers, subject id and tags are
 * not recorded.
 */
package com.atlassian.mobilekit.editor.analytics

import com.atlassian.mobilekit.fabric.analytics.AnalyticsTracker
import com.atlassian.mobilekit.module.core.analytics.interfaces.AbstractContextFactory
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditorAnalyticsTrackerTest {

    private val logged = mutableListOf<String>()

    private val context = object : AtlassianContextTracking {
        override fun action(action: String, actionSubject: String): AbstractContextFactory =
            object : AbstractContextFactory() {
                override fun setAttributes(attributes: Map<String, Any?>): AbstractContextFactory = this
                override fun setContainers(containers: Map<String, AnalyticsContainerData>): AbstractContextFactory = this
                override fun setSubjectId(subjectId: String): AbstractContextFactory = this
                override fun setTags(tags: List<String>): AbstractContextFactory = this
                override fun log() {
                    logged += "$action $actionSubject"
                }
            }
    }

    private val provider = object : AnalyticsContextProvider {
        override fun operationalContext(): AtlassianContextTracking = context
        override fun uiContext(): AtlassianContextTracking = context
        override fun trackContext(): AtlassianContextTracking = context
    }

    @Test
    fun shownLinkResultsAreSentToTheGivenTracker() {
        val tracker = EditorAnalyticsTracker(AnalyticsTracker(provider, emptyMap(), emptyList()))

        // Reports one recents search result, a page, for session-1 with an empty second argument.
        tracker.trackLinkDialogRecentsShownSearchResult(
            "session-1",
            "",
            listOf(EditorAnalyticsTracker.SearchResultsDetails("page-1", "page"))
        )

        // Exactly one event is logged, with the action "shown" and the subject "searchResult".
        assertEquals(listOf("shown searchResult"), logged)
    }
}
