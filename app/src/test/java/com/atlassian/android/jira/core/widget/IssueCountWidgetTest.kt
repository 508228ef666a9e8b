/*
 * Seeds the fake site with four issues and renders the first row of the widget's list. Three of
 * the issues are assigned to the user, and one of those three is done. It asks the list service
 * for its row factory the way a launcher would, by sending an intent that carries the account and
 * a widget id. The factory is created and told the data changed before any row is read. The
 * expected count of 2 follows from the seed data: issues that are assigned to the user and not in
 * a done status.
 */
package com.atlassian.android.jira.core.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The home-screen widget of the signed-in user: its rows count the issues of the default filters. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class IssueCountWidgetTest {
    private val device = SignedInDevice()
    private val site = device.site

    @Test
    fun theWidgetCountsTheUsersOpenAssignedIssues() {
        val alpha = site.addProject("ALP", "Alpha")
        val task = site.addIssueType("Task")
        val open = site.addStatus("Open", StatusCategory.TO_DO)
        site.addIssue(alpha, "Fix the login", task, open).assignee = device.siteUser
        site.addIssue(alpha, "Write the notes", task, open).assignee = device.siteUser
        site.addIssue(alpha, "Ship the app", task, site.addStatus("Done", StatusCategory.DONE)).assignee = device.siteUser
        // This issue is unassigned, so it stays out of the count even though it is open.
        site.addIssue(alpha, "Plan the trip", task, open)
        device.signIn()
        // The account is read after sign-in so the intent below asks about this user's issues.
        val account = device.currentAccount()

        // The launcher asks the widget's list service for its rows, with the account and the widget the provider gives.
        val widgetId = 7
        val list = Intent(RuntimeEnvironment.getApplication(), JNAAppWidgetService::class.java)
            .putExtra(JNAAppWidgetProvider.BUNDLE_JNA_ACCOUNT, Bundle().apply { putParcelable(JNAAppWidgetProvider.EXTRA_JNA_ACCOUNT, account) })
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        // The same intent is used both to create the service and to ask it for the factory.
        val rows = Robolectric.buildService(JNAAppWidgetService::class.java, list).create().get().onGetViewFactory(list)
        rows.onCreate()
        rows.onDataSetChanged()

        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // getViewAt returns RemoteViews. Applying them to a plain parent inflates real views whose
        // texts can be read.
        val first = rows.getViewAt(0).apply(RuntimeEnvironment.getApplication(), parent)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.filter_default_assigned),
            first.findViewById<TextView>(R.id.widget_text_category).text.toString())
        // The count is two: the two open issues assigned to the user. The done one and the
        // unassigned one are left out.
        assertEquals("2", first.findViewById<TextView>(R.id.widget_text_count).text.toString())
    }
}
