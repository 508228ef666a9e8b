/*
 * Supplies the rows of a home-screen list widget by loading the current account's widget items
 * into itemList in onDataSetChanged, then rendering them through getCount and getViewAt. The
 * widget host calls onDataSetChanged before it reads rows, so itemList is the state that loading
 * and rendering share. Each load ends by broadcasting a REFRESH_COMPLETED intent to
 * JNAAppWidgetProvider with SUCCESS or FAILED. It also reports either a screen view or the load
 * error to the tracker.
 */
package com.atlassian.android.jira.core.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import androidx.core.content.res.ResourcesCompat

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.R
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.android.jira.core.features.filter.FilterUtils
import com.atlassian.android.jira.core.widget.common.JNAWidgetTracker
import kotlinx.coroutines.runBlocking

/**
 * A view factory handles data fetching and GUI presentation of  a list widget.
 */
internal class JNAWidgetListRemoteViewsFactory(
    private val context: Context,
    intent: Intent,
    private val accountProvider: AccountRepository,
    private val tracker: JNAWidgetTracker
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Falls back to INVALID_APPWIDGET_ID when the intent has no widget id. The value keys both the
     * data load and the completion broadcast.
     */
    private val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)

    val itemList: MutableList<WidgetItem> = mutableListOf()

    /**
     * Remembers which account the items in itemList came from, so onDataSetChanged can spot an
     * account switch.
     */
    var lastAccount: Account? = null

    override fun onCreate() {}

    override fun onDestroy() {
        itemList.clear()
    }

    override fun getCount(): Int = itemList.size

    override fun getViewAt(position: Int): RemoteViews {
        // Construct a remote views item based on the item layout file
        val rv = RemoteViews(context.packageName, R.layout.widget_item)

        // A position past the end, for example after the list was cleared between getCount and
        // getViewAt, gets an empty row with no text and no click intent.
        if (position < itemList.size) {
            val item = itemList[position]
            rv.setTextViewText(R.id.widget_text_count, item.count.toString())
            rv.setTextViewText(R.id.widget_text_category, FilterUtils.getFilterName(context.resources, item.filter))
            val itemColor = ResourcesCompat.getColor(context.resources, R.color.widget_item_text_color, null)
            rv.setInt(R.id.widget_text_category, "setTextColor", itemColor)
            rv.setInt(R.id.widget_text_count, "setTextColor", itemColor)

            // The fill-in intent carries only the filter id. Android merges it into the
            // collection's pending-intent template when the row is tapped.
            val extras = Bundle().apply {
                putString("com.atlassian.android.jira.core.app.EXTRA_ITEM", item.filter.id)
            }
            val fillInIntent = Intent().apply {
                putExtras(extras)
            }

            // Handle clicks on items in the list
            rv.setOnClickFillInIntent(R.id.widget_item, fillInIntent)
        }

        return rv
    }

    /**
     * A row's id is its position, so the third row gets id 2.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Returning null lets the host show its default loading view.
     */
    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun hasStableIds(): Boolean = true

    override fun onDataSetChanged() {
        val isSameAccount: Boolean

        try {
            // Blocking is acceptable here because onDataSetChanged may do its work synchronously.
            val currentAccount = runBlocking { accountProvider.getCurrentAccount() }
            // When lastAccount is null, the comparison is null rather than 0, so the first load
            // counts as a new account and records it.
            isSameAccount = lastAccount?.compareTo(currentAccount) == 0
            if (!isSameAccount) {
                itemList.clear()
                lastAccount = currentAccount
            }

            val dataProvider = JNAAppWidgetDataProvider(currentAccount, context.applicationContext)
            val appWidgetItemList = dataProvider.loadList(appWidgetId)
            // Clearing first and then adding replaces the whole list, so rows from the last load
            // never mix with new ones.
            itemList.clear()
            itemList.addAll(appWidgetItemList)

            sendRefreshCompleted(UpdateStatus.SUCCESS)
            trackWidgetScreenShown()
        } catch (error: Throwable) {
            sendRefreshCompleted(UpdateStatus.FAILED)
            trackWidgetScreenError(error)
        }
    }

    private fun sendRefreshCompleted(status: UpdateStatus) {
        // Uses an explicit intent to the provider. The status enum goes in as a Serializable
        // extra.
        val widgetUpdate = Intent(context, JNAAppWidgetProvider::class.java).apply {
            action = "com.atlassian.android.jira.core.app.REFRESH_COMPLETED"
            putExtra("jnaWidgetId", appWidgetId)
            putExtra("status", status)
        }

        context.sendBroadcast(widgetUpdate)
    }

    private fun trackWidgetScreenShown() {
        tracker.trackWidgetScreenViewed()
    }

    private fun trackWidgetScreenError(error: Throwable) {
        tracker.trackWidgetScreenLoadError(error)
    }
}
