/*
 * Drives a home-screen widget that shows a grid of filters for the current account. Every
 * broadcast first injects dependencies and blocks to load the current account. It then either
 * handles the widget's own actions (refresh completed, filter tapped) and returns, or falls
 * through to the base class, which dispatches to onUpdate and onDeleted. onUpdate and refresh
 * completions both rebuild the whole RemoteViews in updateWidgetUI, which picks a logged-in or
 * logged-out layout from account and wires taps for refresh, settings, login and filters. The grid
 * rows come from JNAAppWidgetService, which receives the account in a bundle on the service
 * intent.
 */
package com.atlassian.android.jira.core.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.presentation.message.error.Process
import com.atlassian.android.jira.core.widget.common.JNAWidgetTracker
import com.atlassian.android.jira.core.widget.common.deleteWidgetIdsKey
import com.atlassian.android.jira.core.widget.common.doesWidgetExist
import com.atlassian.android.jira.core.widget.common.saveWidgetAddedToPref
import com.atlassian.android.jira.core.widget.configuration.WidgetConfigurationActivity
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.jira.feature.profile.SiteProviderRetriever
import com.atlassian.jira.feature.settings.AppLocaleUseCase
import com.atlassian.jira.feature.widget.issue.counter.widget.impl.data.LaunchIntentProvider
import com.atlassian.jira.infrastructure.account.AccountRepository
import dagger.android.AndroidInjection
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site

/**
 * Implementation of App Widget functionality.
 */
class JNAAppWidgetProvider : AppWidgetProvider() {

    @Inject
    lateinit var accountRepository: AccountRepository
    /**
     * Null until init loads it, and stays null if loading throws; null switches the widget to its
     * login layout and makes filter taps do nothing.
     */
    var account: Account? = null
    @Inject
    lateinit var widgetTracker: JNAWidgetTracker
    @Inject
    @field:Process
    lateinit var externalScope: CoroutineScope
    @Inject
    lateinit var siteProviderRetriever: SiteProviderRetriever
    @Inject
    lateinit var launcherIntentProvider: LaunchIntentProvider
    @Inject
    lateinit var localeUseCase: AppLocaleUseCase

    /**
     * init must run first because every branch reads account or injected fields. Custom actions
     * return early so the base class never sees them. ACTION_APPWIDGET_UPDATE only records a
     * manual refresh here, then continues to super, which calls onUpdate.
     */
    override fun onReceive(context: Context, intent: Intent) {
        init(context)
        when (intent.action) {
            REFRESH_COMPLETED -> {
                // Becomes -1 when the extra is missing, and is passed on to updateAppWidget
                // unchecked.
                val appWidgetId = intent.getIntExtra(EXTRA_JNA_WIDGET_ID, -1)
                // Expects the sender to put an UpdateStatus under EXTRA_JNA_REFRESH_STATUS; any
                // other value makes the cast throw.
                val status = intent.getSerializableExtra(EXTRA_JNA_REFRESH_STATUS) as UpdateStatus
                refreshCompleted(context, appWidgetId, status)
                return
            }
            LAUNCH_FILTER_SCREEN_ACTION -> {
                // The template intent built in setupGridView never sets this extra, so it must
                // come from the tapped grid item's fill-in intent.
                launchFilterScreen(context, intent.getStringExtra(EXTRA_JNA_LIST_ITEM))
                return
            }
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                handleAppWidgetUpdateAction(intent)
            }
        }
        super.onReceive(context, intent)
    }

    /**
     * Does nothing when the id is null or no account is loaded. Otherwise the id is parsed to a
     * Long and the activity starts in a fresh task. The click is tracked only after the start
     * call.
     */
    private fun launchFilterScreen(context: Context, filterId: String?) {
        if (filterId == null) {
            return
        }
        account?.let {
            val appIntent = Intent(context, JNAWidgetAppLockMonitorActivity::class.java)
                .putExtra(".EXTRA_FILTER_ID", filterId.toLong())
                .putExtra("com.atlassian.android.jira.core.ACCOUNT", it)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(appIntent)
            trackFilterClicked()
        }
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
    }

    /**
     * Removes the stored keys for these ids. One removal event is recorded per call, however many
     * ids are deleted.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        deleteWidgetIdsKey(context, appWidgetIds)
        trackWidgetRemoval()
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Each id is checked for a first-time add, then drawn in the STARTED state, which shows
        // progress and asks the grid to reload.
        for (appWidgetId in appWidgetIds) {
            trackAddWdiget(context, appWidgetId)
            updateWidgetUI(appWidgetManager, context, appWidgetId, UpdateStatus.STARTED)
        }
    }

    /**
     * A new RemoteViews is built on every call, and updateAppWidget replaces the previous views
     * wholesale. Every visibility, text and click handler therefore has to be set again on each
     * call.
     */
    private fun updateWidgetUI(
        appWidgetManager: AppWidgetManager,
        context: Context,
        appWidgetId: Int,
        status: UpdateStatus
    ) {
        val views = RemoteViews(context.packageName, R.layout.widget_layout)

        // Update the header
        views.setTextViewText(R.id.title, context.getString(R.string.jna_widget_title))

        if (account != null) {
            showHideItemsBasedOnAccount(views, true)

            setupHeader(context, views, appWidgetId, status)
            setupFooter(context, views, status)
            setupGridView(context, views, appWidgetId, status)
        } else {
            showHideItemsBasedOnAccount(views, false)
            setLoginAction(context, views, appWidgetId)
        }

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * The login button and message show only without an account. The spinner is always hidden
     * here; setupHeader runs afterwards and overrides refresh_pb and refresh for the STARTED
     * state.
     */
    private fun showHideItemsBasedOnAccount(views: RemoteViews, isValidAccount: Boolean) {
        setVisibility(views, R.id.login, !isValidAccount)
        setVisibility(views, R.id.login_msg, !isValidAccount)
        setVisibility(views, R.id.widget_msg, isValidAccount)
        setVisibility(views, R.id.settings, isValidAccount)
        setVisibility(views, R.id.refresh, isValidAccount)
        setVisibility(views, R.id.content, isValidAccount)
        setVisibility(views, R.id.footer, isValidAccount)
        setVisibility(views, R.id.refresh_pb, false)
    }

    private fun setupHeader(
        context: Context,
        remoteViews: RemoteViews,
        appWidgetId: Int,
        status: UpdateStatus
    ) {
        showRefreshProgressBar(context, remoteViews, status)
        setRefreshAction(context, remoteViews, appWidgetId)
        setSettingsAction(context, remoteViews, appWidgetId)
    }

    private fun setupFooter(context: Context, remoteViews: RemoteViews, status: UpdateStatus) {
        // With no account the site name is empty, so the footer string is formatted with an empty
        // argument.
        val site = account?.let {
            siteProviderRetriever
                .siteProviderRetriever(it)
                .site
                .siteName
        }.orEmpty()

        remoteViews.setTextViewText(R.id.site, context.getString(R.string.jna_widget_site_name, site))
        setLastSyncTime(context, remoteViews, status)
    }

    private fun setupGridView(
        context: Context,
        views: RemoteViews,
        appWidgetId: Int,
        status: UpdateStatus
    ) {
        // The account is nested in a Bundle under BUNDLE_JNA_ACCOUNT, which JNAAppWidgetService
        // unpacks with the same keys.
        val intent = Intent(context, JNAAppWidgetService::class.java)
        val bundle = Bundle()
        bundle.putParcelable(EXTRA_JNA_ACCOUNT, account)
        intent.putExtra(BUNDLE_JNA_ACCOUNT, bundle)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Intent equality ignores extras. Setting data to the intent's own URI, which includes the
        // widget id, makes each widget's service intent distinct, so widgets don't share one
        // factory.
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))

        views.setRemoteAdapter(R.id.grid_view, intent)

        // widget_msg appears whenever the adapter has no items; its text is chosen in
        // showRefreshProgressBar.
        views.setEmptyView(R.id.grid_view, R.id.widget_msg)

        val launchFilterIntent = Intent(context, JNAAppWidgetProvider::class.java)
        launchFilterIntent.action = LAUNCH_FILTER_SCREEN_ACTION
        launchFilterIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        launchFilterIntent.data = Uri.parse(launchFilterIntent.toUri(Intent.URI_INTENT_SCHEME))
        // Using the widget id as request code gives each widget its own broadcast PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        views.setPendingIntentTemplate(
            R.id.grid_view,
            PendingIntent.getBroadcast(
                context,
                appWidgetId,
                launchFilterIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // SUCCESS and FAILED only redraw the header and footer; they don't ask the list to reload
        // its data.
        if (status == UpdateStatus.STARTED) {
            // Instruct the widget manager to update the widget
            refreshList(context, appWidgetId)
        }
    }

    /**
     * Makes the system call onDataSetChanged on the grid_view factory for this widget.
     */
    private fun refreshList(context: Context, widget: Int) {
        AppWidgetManager.getInstance(context)
            .notifyAppWidgetViewDataChanged(widget, R.id.grid_view)
    }

    /**
     * Injection must come before initializeAccount, which uses accountRepository.
     */
    private fun init(context: Context) {
        AndroidInjection.inject(this, context)
        initializeAccount()
    }

    private fun initializeAccount() {
        try {
            // runBlocking holds the broadcast thread until the repository returns. A failure is
            // logged and leaves account at its previous value.
            account = runBlocking { accountRepository.getCurrentAccount() }
        } catch (e: Exception) {
            Sawyer.safe.e(TAG, e, "account not intialized")
        }
    }

    /**
     * SUCCESS stamps the redraw time, such as "9:05 PM", in the app's locale, not the time the
     * data was fetched. STARTED puts the syncing text into the same last-updated string, and
     * FAILED shows an error string.
     */
    private fun setLastSyncTime(context: Context, removteViews: RemoteViews, status: UpdateStatus) {
        val lastSynced = when (status) {
            UpdateStatus.SUCCESS -> {
                val sdf = SimpleDateFormat("h:mm a", localeUseCase.get())
                val currentDateandTime = sdf.format(Calendar.getInstance().time)
                context.getString(R.string.jna_widget_last_updated, currentDateandTime)
            }
            UpdateStatus.STARTED -> context.getString(
                R.string.jna_widget_last_updated,
                context.getString(R.string.jna_widget_syncing)
            )
            UpdateStatus.FAILED -> context.getString(R.string.jna_widget_error_failed)
        }
        removteViews.setTextViewText(R.id.last_sync, lastSynced)
    }

    private fun refreshCompleted(context: Context, appWidgetId: Int, status: UpdateStatus) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        updateWidgetUI(appWidgetManager, context, appWidgetId, status)
    }

    /**
     * The spinner and the refresh button are mutually exclusive: during STARTED the button is
     * hidden, so it can't be tapped again mid-load. widget_msg, the grid's empty view, reads
     * loading, no data, or a load error, matching the status.
     */
    private fun showRefreshProgressBar(
        context: Context,
        removteViews: RemoteViews,
        status: UpdateStatus
    ) {
        val show = status == UpdateStatus.STARTED
        setVisibility(removteViews, R.id.refresh_pb, show)
        setVisibility(removteViews, R.id.refresh, !show)

        removteViews.setTextViewText(
            R.id.widget_msg,
            when (status) {
                UpdateStatus.SUCCESS -> context.getString(R.string.jna_widget_error_no_data)
                UpdateStatus.STARTED -> context.getString(R.string.jna_widget_loading)
                UpdateStatus.FAILED -> context.getString(R.string.jna_widget_error_loading_data_fails)
            }
        )
    }

    private fun setVisibility(views: RemoteViews, viewId: Int, show: Boolean) {
        views.setViewVisibility(viewId, if (show) View.VISIBLE else View.GONE)
    }

    /**
     * Opens the configuration activity for this widget with the account attached. The widget id as
     * request code keeps each widget's settings intent separate.
     */
    private fun setSettingsAction(context: Context, removteViews: RemoteViews, widgetId: Int) {
        val starterIntent = Intent(context, WidgetConfigurationActivity::class.java)
        starterIntent.action = SETTING_ACTION
        starterIntent.putExtra("com.atlassian.android.jira.core.ACCOUNT", account)
        starterIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        starterIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        starterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(
            context,
            widgetId,
            starterIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        removteViews.setOnClickPendingIntent(R.id.settings, pendingIntent)
    }

    /**
     * The login tap opens whatever launcher intent the provider returns, with one PendingIntent
     * per widget id.
     */
    private fun setLoginAction(context: Context, remoteViews: RemoteViews, widgetId: Int) {
        val starterIntent = launcherIntentProvider.getLauncherIntent(context)
        val pendingIntent = PendingIntent.getActivity(
            context,
            widgetId,
            starterIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        remoteViews.setOnClickPendingIntent(R.id.login, pendingIntent)
    }

    /**
     * The tap broadcasts ACTION_APPWIDGET_UPDATE for this id only, marked manual. onReceive tracks
     * it, then the base class calls onUpdate with that single id, which redraws in the STARTED
     * state.
     */
    private fun setRefreshAction(context: Context, removteViews: RemoteViews, widgetId: Int) {
        val starterIntent = Intent(context, JNAAppWidgetProvider::class.java)
        starterIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        starterIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
        starterIntent.putExtra(EXTRA_KEY_JNA_WIDGET_REFRESH_TYPE, EXTRA_JNA_WIDGET_REFRESH_TYPE_MANUAL)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            widgetId,
            starterIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        removteViews.setOnClickPendingIntent(R.id.refresh, pendingIntent)
    }

    /**
     * Updates with no extras or no manual marker (default -1) aren't tracked, so system-scheduled
     * updates don't count as manual refreshes.
     */
    private fun handleAppWidgetUpdateAction(intent: Intent) {
        val bundle = intent.extras
        if (bundle != null) {
            val refreshType = bundle.getInt(EXTRA_KEY_JNA_WIDGET_REFRESH_TYPE, -1)
            if (refreshType == EXTRA_JNA_WIDGET_REFRESH_TYPE_MANUAL) {
                trackManualRefresh()
            }
        }
    }

    /**
     * onUpdate runs on every refresh, so without the doesWidgetExist check each refresh would be
     * counted as a new widget. The id is saved before the event is sent.
     */
    private fun trackAddWdiget(context: Context, appWidgetId: Int) {
        if (!doesWidgetExist(context, appWidgetId)) {
            saveWidgetAddedToPref(context, appWidgetId)
            widgetTracker.trackAddWidget()
        }
    }

    private fun trackManualRefresh() {
        widgetTracker.trackManualRefreshClicked()
    }

    private fun trackFilterClicked() {
        widgetTracker.trackFilterClicked()
    }

    private fun trackWidgetRemoval() {
        widgetTracker.trackRemoveWidget()
    }

    /**
     * BUNDLE_JNA_ACCOUNT and EXTRA_JNA_ACCOUNT are also read by JNAAppWidgetService, so both
     * classes must keep the same values.
     */
    companion object {
        const val TAG = "JNAAppWidgetProvider"
        const val BUNDLE_JNA_ACCOUNT = "accountbundle"
        const val EXTRA_JNA_ACCOUNT = "account"
        const val EXTRA_JNA_WIDGET_ID = "jnaWidgetId"
        const val EXTRA_KEY_JNA_WIDGET_REFRESH_TYPE = "jnaWidgetRefreshType"
        const val EXTRA_JNA_WIDGET_REFRESH_TYPE_MANUAL = 1
        /**
         * A broadcast with this action must carry EXTRA_JNA_WIDGET_ID and EXTRA_JNA_REFRESH_STATUS
         * for onReceive to redraw the right widget.
         */
        const val REFRESH_COMPLETED = "com.atlassian.android.jira.core.app.REFRESH_COMPLETED"
        const val EXTRA_JNA_REFRESH_STATUS = "status"
        const val EXTRA_JNA_LIST_ITEM = "com.atlassian.android.jira.core.app.EXTRA_ITEM"
        const val SETTING_ACTION = "com.atlassian.android.jira.core.app.WIDGET_SETTING"
        const val LAUNCH_FILTER_SCREEN_ACTION = "com.atlassian.android.jira.core.app.LAUNCH_FILTER_SCREEN_ACTION"
    }
}
