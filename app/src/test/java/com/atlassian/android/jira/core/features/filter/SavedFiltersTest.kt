package com.atlassian.android.jira.core.features.filter

import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.main.MainTabs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The issues tab's saved filters, signed in: a filter's star favourites it. */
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
}
