package com.atlassian.android.jira.core.features.filter

import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.main.MainTabs
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The issues tab's saved filters, signed in: a filter's star favourites it; a filter opened shows its issues. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1500dp") // a tall screen: the user's filters come after the default ones
class SavedFiltersTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val main = MainTabs(device)
    private val filter = site.addFilter("Open in Alpha", "project = ALP AND status = Open ORDER BY key ASC", device.siteUser)

    @Test
    fun theStarFavouritesTheFilterAndASecondTapUnfavouritesIt() {
        main.openTab(R.id.home_tab_filter)

        main.rowOf(R.id.filtersListRecyclerView, R.id.titleTv, "Open in Alpha").findViewById<android.view.View>(R.id.starIcon).performClick()
        device.waitFor { filter.favouritedBy.takeIf { device.user.accountId in it } }

        main.rowOf(R.id.filtersListRecyclerView, R.id.titleTv, "Open in Alpha").findViewById<android.view.View>(R.id.starIcon).performClick()
        device.waitFor { filter.favouritedBy.takeIf { device.user.accountId !in it } }
    }

    @Test
    fun aFilterOpenedShowsTheIssuesItsJqlSelects() {
        val alpha = site.addProject("ALP", "Alpha")
        val task = site.addIssueType("Task")
        val open = site.addStatus("Open", StatusCategory.TO_DO)
        site.addIssue(alpha, "Fix the login", task, open)
        site.addIssue(alpha, "Ship the app", task, site.addStatus("Done", StatusCategory.DONE))
        site.addIssue(alpha, "Write the notes", task, open)
        main.openTab(R.id.home_tab_filter)

        main.tap({ main.root().findViewById(R.id.filtersListRecyclerView) }, "Open in Alpha")

        main.waitForTexts(R.id.filterIssuesRecyclerView, R.id.summary, listOf("Fix the login", "Write the notes"))
    }
}
