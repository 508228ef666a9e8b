/*
 * onCreate checks for an account first, then injects, binds the views and wires the view model:
 * state updates redraw the list through render, and ShowError effects reach showError. The
 * selection lives in two places, the adapter's current list and the preference kept per widget id
 * and account. render reads the preference to mark items, and each toggle in the adapter writes
 * the adapter's selection back through saveSelection. The widget id is read from the launching
 * intent on each access.
 */
package com.atlassian.android.jira.core.widget.configuration

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ActivityWidgetSettingsBinding
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.base.di.authenticated.Account
import com.atlassian.android.jira.core.base.di.authenticated.AccountEntryPoint
import com.atlassian.android.jira.core.base.di.authenticated.HasAccount
import com.atlassian.android.jira.core.base.di.authenticated.logHasNoAccount
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity
import com.atlassian.android.jira.core.features.filter.data.DEFAULT_WIDGET_FILTERS
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.android.jira.core.widget.JNAAppWidgetProvider
import com.atlassian.android.jira.core.widget.common.DEFAULT_SELECTED_ITEM_COUNT
import com.atlassian.android.jira.core.widget.common.getSavedFiltersIdsFromPref
import com.atlassian.android.jira.core.widget.common.saveFilterIdsToPref
import com.atlassian.android.jira.core.widget.configuration.WidgetFilterListAdapter.WidgetFilterListItem
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * The widget's settings: the filters the widget can show (the default ones and the user's
 * favourite filters), of which the user picks those it shows. Each change is kept for the widget
 * and the account at once, and the widget is redrawn with it.
 */
class WidgetConfigurationActivity : BaseActivity(), AccountEntryPoint {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val account: Account by Account()
    private val hasAccount by HasAccount()

    private val viewModel: WidgetConfigurationViewModel by viewModels { viewModelFactory }

    /**
     * Delegates.notNull throws if read before setContentView assigns it, so no view can be touched
     * until the content view is set.
     */
    private var binding: ActivityWidgetSettingsBinding by Delegates.notNull()

    private lateinit var adapter: WidgetFilterListAdapter

    /**
     * Falls back to INVALID_APPWIDGET_ID when the launching intent carries no id.
     */
    private val widgetId: Int
        get() = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)

    override val layoutResource: Int = R.layout.activity_widget_settings

    /**
     * Inflates [layoutResource] through the binding, so the binding is set whenever the content
     * view is.
     */
    override fun setContentView(layoutResID: Int) {
        // Inflated with a null parent and no attach, so the root's layout params come from the
        // layout alone; super then receives the bound root view instead of the id.
        binding = ActivityWidgetSettingsBinding.bind(layoutInflater.inflate(layoutResID, null, false))
        super.setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without an account the activity finishes before injection; super.onCreate still runs,
        // since Android requires it, but with null state so nothing saved is restored.
        if (!hasAccount) {
            logHasNoAccount(savedInstanceState)
            super.onCreate(null)
            finishAndRemoveTask()
            return
        }

        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.filtersToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.titleTv.setText(R.string.jna_widget_settings)

        // The callback's two arguments are ignored: saveSelection rebuilds the whole selection
        // from the adapter's current list.
        adapter = WidgetFilterListAdapter(resources) { _, _ -> saveSelection() }
        binding.filtersListRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.filtersListRecyclerView.adapter = adapter

        viewModel.state.observeNonNull(this) { state -> render(state) }
        onEvent(viewModel.viewEffects) { effect ->
            when (effect) {
                is WidgetConfigurationViewModel.ViewEffect.ShowError -> showError()
            }
        }
        // The state observer and the effect handler are in place before loading starts.
        viewModel.loadFilters()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun render(state: WidgetConfigurationViewModel.FilterScreenState) {
        binding.filtersListProgress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        // Every render hides the empty state; only showError makes it visible again.
        binding.filtersListEmptyState.visibility = View.GONE
        // An empty filter list leaves the adapter's previous list in place instead of clearing it.
        if (state.filtersList.isNotEmpty()) {
            val selectedIds = savedFilterIds()
            // Example: filters A, B and C with saved ids "B" give the header, then A unselected, B
            // selected and C unselected.
            adapter.submitList(
                listOf(WidgetFilterListItem.FilterHeader) +
                    state.filtersList.map { WidgetFilterListItem.FilterItem(it, it.id in selectedIds) }
            )
        }
    }

    private fun showError() {
        // The error appears as the empty state only while nothing is listed; once filters are
        // shown, a later error leaves them as they are.
        if (adapter.currentList.isEmpty()) {
            binding.filtersListEmptyState.bind(
                R.drawable.jira_ic_filters_default,
                getString(R.string.jna_widget_error_loading_data_fails),
                null as String?
            )
            binding.filtersListEmptyState.visibility = View.VISIBLE
        }
    }

    /**
     * The filters the widget shows: those kept for it, or the first default ones when nothing was
     * kept yet (as the widget itself does).
     */
    private fun savedFilterIds(): List<String> =
        getSavedFiltersIdsFromPref(this, widgetId, account.uniqueId)
            ?.takeIf { it.isNotEmpty() }
            ?.split(",")
            ?: DEFAULT_WIDGET_FILTERS.take(DEFAULT_SELECTED_ITEM_COUNT).map(Filter::id)

    /**
     * Keeps the selected filters, in the order of the list, and has the widget redraw with them.
     */
    private fun saveSelection() {
        // Only FilterItem entries count, so the header is skipped; selected items with ids 1 and 3
        // give "1,3", and with nothing selected the empty string is kept, which savedFilterIds
        // reads as nothing kept and answers with the defaults.
        val selectedIds = adapter.currentList
            .filterIsInstance<WidgetFilterListItem.FilterItem>()
            .filter { it.selected }
            .joinToString(separator = ",") { it.filter.id }
        // Keyed by both widget id and account, so two widgets, or one widget under another
        // account, keep separate selections.
        saveFilterIdsToPref(this, widgetId, selectedIds, account.uniqueId)
        // The update broadcast names only this widget's id, so the provider is asked to redraw
        // just this widget.
        sendBroadcast(
            Intent(this, JNAAppWidgetProvider::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
        )
    }
}
