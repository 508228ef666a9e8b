/*
 * Shows the board's charts through a presenter created for each view, handing it the view model's
 * chart state and answering one-off view model events with a snackbar, a mail intent or a list
 * dialog. Chart cards get click callbacks when attached and lose them when detached. Each callback
 * reads the latest chart state to build a refresh request or to open a bottom-sheet picker in the
 * child fragment manager. Injection happens in onAttach, and the presenter exists only between
 * onCreateView and onDestroyView.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.app.SnackbarMessage
import com.atlassian.android.jira.core.common.internal.util.showDialogFragment
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.SprintReportsEstimationStatisticType
import com.atlassian.android.jira.core.features.reports.charts.cfd.CFDDateFilter
import com.atlassian.android.jira.core.features.reports.charts.presentation.burndown.BurndownChartCardView
import com.atlassian.android.jira.core.features.reports.charts.presentation.cfd.CfdChartCardView
import com.atlassian.android.jira.core.features.reports.charts.presentation.velocity.VelocityChartCardView
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The board's reports: its burndown, velocity and cumulative flow charts, laid out by the
 * [ReportsPresenter] that suits the device. The charts' pickers and refresh buttons are wired while
 * their cards are attached.
 */
class ReportsFragment : Fragment(), HasAndroidInjector {

    /**
     * Child fragment manager tags, one for each picker sheet.
     */
    companion object {
        private const val SPRINT_PICKER_TAG = "SPRINT_PICKER_TAG"
        private const val ESTIMATION_PICKER_TAG = "ESTIMATION_PICKER_TAG"
        private const val CFD_DATE_PICKER_TAG = "CFD_DATE_PICKER_TAG"
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var messageDelegate: MessageDelegate

    @Inject
    lateinit var tracker: ChartsTracker

    @Inject
    lateinit var boardInfo: BoardInfo

    @Inject
    lateinit var viewModel: ChartsViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView, so later callbacks reach it through safe
     * calls.
     */
    private var presenter: ReportsPresenter? = null

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so every lateinit field is set before later lifecycle
        // calls read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The presenter is stored so that onViewCreated and the state observer reach the same
        // instance.
        val presenter = ReportsPresenter.newInstance(this).also { presenter = it }
        return presenter.onCreateView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireNotNull(presenter).onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so updates stop after onDestroyView.
        viewModel.chartsState.observe(viewLifecycleOwner) { state ->
            presenter?.displayCharts(state.items)
        }
        // Each event is handled once: an error queues a snackbar, a send-email event opens a mail
        // app, and a want-more event lists the unsupported charts.
        viewLifecycleOwner.onEvent(viewModel.chartsEvents) { event ->
            when (event) {
                ChartsEvent.ShowError -> messageDelegate.addToDisplayQueue(SnackbarMessage(R.string.velocity_chart_loading_error))
                ChartsEvent.SendEmail -> sendFeedbackEmail()
                is ChartsEvent.ShowWantMore -> showWantMore(event.unsupportedCharts)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackResumed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter = null
    }

    /**
     * The name the burndown's estimation picker shows for an estimation type.
     */
    fun displayValue(estimation: SprintReportsEstimationStatisticType): String? = when (estimation) {
        // Only story points and issue count have names; any other estimation type maps to null.
        SprintReportsEstimationStatisticType.STORY_POINTS -> getString(R.string.burn_down_story_points)
        SprintReportsEstimationStatisticType.ISSUE_COUNT -> getString(R.string.burn_down_issue_count)
        else -> null
    }

    /**
     * Each callback calls currentItems() when it fires, not when it is wired, so it acts on the
     * state at click time.
     */
    fun onChartViewAttached(view: View) {
        when (view) {
            is BurndownChartCardView -> {
                view.sprintPickerListener = ::showSprintPicker
                view.estimationPickerListener = ::showEstimationPicker
                // The refresh request carries the selected estimation filter and sprint, read at
                // click time.
                view.refreshChartListener = {
                    val items = currentItems()
                    viewModel.refreshChart(ChartType.Burndown(items.selectedBurndownFilter(), items.selectedSprint()))
                }
            }
            is VelocityChartCardView -> view.refreshChartClicked = { viewModel.refreshChart(ChartType.Velocity) }
            is CfdChartCardView -> {
                view.selectedDateRangeListener = ::showCfdDatePicker
                // The refresh button and the column checkboxes both request the CFD with the
                // hidden columns and the current date range; the boolean is true for the button
                // and false for checkbox changes.
                view.refreshChartListener = { hiddenColumns ->
                    viewModel.refreshChart(
                        ChartType.CFD(null, true, hiddenColumns, currentItems().selectedDateRange())
                    )
                }
                view.setCheckChangeListener { hiddenColumns ->
                    viewModel.refreshChart(
                        ChartType.CFD(null, false, hiddenColumns, currentItems().selectedDateRange())
                    )
                }
            }
            is WantMoreCardView -> view.onClickListener = WantMoreChartsAction(viewModel)
        }
    }

    /**
     * Clears the listeners set on attach, so a detached card keeps no lambdas that capture this
     * fragment.
     */
    fun onChartViewDetached(view: View) {
        when (view) {
            is BurndownChartCardView -> {
                view.sprintPickerListener = null
                view.estimationPickerListener = null
                view.refreshChartListener = null
            }
            is VelocityChartCardView -> view.refreshChartClicked = null
            is CfdChartCardView -> {
                view.selectedDateRangeListener = null
                view.refreshChartListener = null
            }
            is WantMoreCardView -> view.onClickListener = null
        }
    }

    /**
     * Gives an empty list before any state is posted, so the pickers below find nothing and return
     * early.
     */
    private fun currentItems(): List<ChartsLineItem> = viewModel.chartsState.value?.items.orEmpty()

    private fun showSprintPicker() {
        val items = currentItems()
        // Shows no sheet when there are no sprints or no filter can be chosen. For example, with
        // sprints [A, B] and none selected, A is passed in and marked selected.
        val sprints = items.availableSprints() ?: return
        val selectedSprint = items.selectedSprint() ?: sprints.firstOrNull() ?: return
        val selectedFilter = items.selectedBurndownFilter() ?: items.availableBurndownFilters()?.firstOrNull() ?: return
        childFragmentManager.showDialogFragment(
            SPRINT_PICKER_TAG,
            SprintPickerSheetFactory,
            SprintPickerSheetConfigurer(
                sprints.map { AdapterItem.Item(SelectableState(it, it == selectedSprint)) },
                selectedSprint,
                this,
                selectedFilter
            )
        )
    }

    private fun showEstimationPicker() {
        val items = currentItems()
        // Mirrors showSprintPicker, marking the selected filter or else the first, and returning
        // early when a filter or sprint is missing.
        val filters = items.availableBurndownFilters() ?: return
        val selectedFilter = items.selectedBurndownFilter() ?: filters.firstOrNull() ?: return
        val selectedSprint = items.selectedSprint() ?: items.availableSprints()?.firstOrNull() ?: return
        childFragmentManager.showDialogFragment(
            ESTIMATION_PICKER_TAG,
            EstimationPickerSheetFactory,
            EstimationPickerSheetConfigurer(
                filters.map { AdapterItem.Item(SelectableState(it, it == selectedFilter)) },
                this,
                selectedFilter,
                selectedSprint
            )
        )
    }

    private fun showCfdDatePicker() {
        val items = currentItems()
        // This picker never returns early; if the selected range is null, no CFDDateFilter entry
        // matches and none is marked.
        val selectedDateRange = items.selectedDateRange()
        val hiddenColumns = items.hiddenColumns()
        // The selection handler receives the range and hidden columns read here, plus the sheet.
        childFragmentManager.showDialogFragment(CFD_DATE_PICKER_TAG, CfdDatePickerSheetFactory) { sheet ->
            sheet.bind(
                configuration = BottomSheetConfiguration(
                    header = HeaderConfiguration.Title(title = getString(R.string.charts_cfd_name)),
                    items = ItemsConfiguration(
                        items = CFDDateFilter.values().map { AdapterItem.Item(SelectableState(it, it == selectedDateRange)) },
                        createView = CfdDatePickerItemViewFactory,
                        bindView = CfdDatePickerItemBinder(this),
                        areItemsTheSame = CfdDatePickerItemsMatcher,
                        areContentsTheSame = CfdDatePickerContentMatcher,
                        onItemClicked = CfdDatePickerSelectionHandler(selectedDateRange, this, hiddenColumns, sheet)
                    )
                )
            )
        }
    }

    private fun showWantMore(unsupportedCharts: List<UnsupportedCharts>) {
        // Each label is the enum name lowercased with underscores turned into spaces, so
        // SPRINT_REPORT becomes "sprint report"; the tapped index maps back to the same list entry
        // for tracking.
        AlertDialog.Builder(requireContext())
            .setItems(unsupportedCharts.map { it.name.lowercase().replace('_', ' ') }.toTypedArray()) { _, which ->
                tracker.trackWantMoreChartsOptionSelected(unsupportedCharts[which])
            }
            .show()
    }

    private fun sendFeedbackEmail() {
        // A mailto: URI with no address targets email apps; the subject is the velocity chart's
        // name.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.charts_velocity_name))
        // Starts the intent only when some activity resolves it, so a device with no handler does
        // nothing instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }
}
