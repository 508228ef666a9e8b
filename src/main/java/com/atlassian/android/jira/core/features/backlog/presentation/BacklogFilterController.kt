/*
 * Drives the backlog's filter UI, a text search box and a horizontal bar of filter chips, both of
 * which feed an IssueSearchViewModel. On tablets that are not dual-screen, the chip bar is placed
 * inline above the backlog list, with the text query as its first chip. Otherwise a toolbar menu
 * item acts as an ExpandedActionProvider that supplies the text field view and the chip bar view.
 * Selected-filter updates pass through filterObserver into buildFilterBarAdapterList, and the
 * resulting models go to the FilterBarAdapter; tapping a chip opens the matching bottom-sheet
 * picker. onViewCreated must run to start observing filters, and onCreateOptionsMenu registers the
 * menu item only when the inline bar is off.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.MenuItemCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentBacklogBinding
import com.atlassian.android.jira.core.app.databinding.ViewBacklogFilterQueryBinding
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.displayBottomSheetDialogFragment
import com.atlassian.jira.feature.issue.filter.bar.FilterBarItemDecoration
import com.atlassian.android.jira.core.common.internal.presentation.view.FilterBarModelBuilder
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.features.pvs.ui.ExpandedActionProvider
import com.atlassian.android.jira.core.features.search.assignee.presentation.AssigneePickerFragment
import com.atlassian.android.jira.core.features.search.data.IssueSearchSelectedFilters
import com.atlassian.android.jira.core.features.search.data.activeFilters
import com.atlassian.android.jira.core.features.search.data.isBlank
import com.atlassian.android.jira.core.features.search.epic.presentation.EpicFilterFragment
import com.atlassian.android.jira.core.features.search.issuetype.presentation.IssueSearchIssueTypePickerFragment
import com.atlassian.android.jira.core.features.search.label.presentation.LabelPickerFragment
import com.atlassian.android.jira.core.features.search.presentation.ClearFilterModel
import com.atlassian.android.jira.core.features.search.presentation.FilterBarAdapter
import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemModel
import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemType
import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemType.ASSIGNEE
import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemType.EPIC
import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemType.LABEL
import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemType.SPRINT
import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemType.STATUS
import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemType.TYPE
import com.atlassian.android.jira.core.features.search.presentation.IssueSearchViewModel
import com.atlassian.android.jira.core.features.search.presentation.QueryFilterItemModel
import com.atlassian.android.jira.core.features.search.sprint.presentation.SprintPickerFragment
import com.atlassian.android.jira.core.features.search.status.presentation.StatusPickerFragment
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard

/**
 * Logic to support backlog filters.
 *
 * Filters are added and managed via a FilterBarAdapter.
 * */
internal class BacklogFilterController(
    context: Context,
    private val viewModel: IssueSearchViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val userEventTracker: JiraUserEventTracker,
    private val fragmentManager: FragmentManager,
    private val boardMeta: BoardMeta
) : ExpandedActionProvider(context) {

    /**
     * Each picker tag is passed to displayBottomSheetDialogFragment to key its bottom sheet in the
     * fragment manager. TEXT is the name reported as the active filter when a text search is
     * submitted.
     */
    companion object {
        private const val ASSIGNEE_PICKER_TAG = "BACKLOG_ASSIGNEE_PICKER"
        private const val EPIC_PICKER_TAG = "BACKLOG_EPIC_PICKER"
        private const val SPRINT_PICKER_TAG = "BACKLOG_SPRINT_PICKER"
        private const val ISSUE_TYPE_PICKER_TAG = "BACKLOG_ISSUE_TYPE_PICKER"
        private const val STATUS_PICKER_TAG = "BACKLOG_STATUS_PICKER"
        private const val LABEL_PICKER_TAG = "BACKLOG_LABEL_PICKER"
        private const val TEXT = "text"
    }

    /**
     * Lazy, so boardMeta is read on first use. The list order sets the chip order given to the
     * model builder and the list published to the view model. SPRINT is included only when the
     * board has sprints enabled, so a board without sprints gets five types.
     */
    private val filtersToShow: List<FilterBarItemType> by lazy {
        if (boardMeta.sprintsEnabled) {
            listOf(
                TYPE,
                STATUS,
                ASSIGNEE,
                LABEL,
                EPIC,
                SPRINT
            )
        } else {
            listOf(
                TYPE,
                STATUS,
                ASSIGNEE,
                LABEL,
                EPIC
            )
        }
    }

    /**
     * The builder's click callback sends each chip tap to onFilterItemClicked, which picks the
     * bottom sheet to open.
     */
    private val filterBarModelBuilder: FilterBarModelBuilder =
        FilterBarModelBuilder(context.resources) { onFilterItemClicked(it) }
    private val filterBarAdapter = FilterBarAdapter()
    /**
     * Assigned in init because the observer captures the constructor's context for building chip
     * models.
     */
    private val filterObserver: Observer<IssueSearchSelectedFilters?>

    /**
     * Starts false and is set only by onExpanded and onCollapsed. onCreateOptionsMenu observes it
     * to hide the menu item while the action view is expanded.
     */
    private val _isExpanded: MutableLiveData<Boolean> = MutableLiveData(false)
    val isExpanded: LiveData<Boolean> = _isExpanded

    /**
     * True only on tablet resources that are not a dual-screen device. It selects the inline bar
     * over the toolbar menu item for the whole lifetime of this controller.
     */
    private val showInlineFilter =
        context.resources.getBoolean(R.bool.is_tablet) && !context.packageManager.isDualScreenDevice()

    init {
        // A null emission becomes an empty list, which empties the chip bar. Every emission also
        // republishes the enabled filter types to the view model.
        filterObserver = Observer { selectedFilters ->
            filterBarAdapter.submitList(
                selectedFilters?.let {
                    buildFilterBarAdapterList(it, context)
                }.orEmpty()
            )

            viewModel.publishEnabledFilter(filtersToShow)
        }
    }

    override fun onCreateActionView(parent: ViewGroup): View {
        val binding = ViewBacklogFilterQueryBinding.inflate(parent.layoutInflater, parent, false)
        val searchEditText = binding.searchEditText
        val clearButton = binding.searchClearView

        // The clear button and text are seeded from the current params before the watcher is
        // added, so the initial setText is not echoed back through setTextQuery.
        clearButton.isVisible = !viewModel.issueSearchParams.value?.textQuery.isNullOrEmpty()
        searchEditText.setText(viewModel.issueSearchParams.value?.textQuery)
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit, including clearing to an empty string, is pushed to the view model,
                // and the clear button is shown only while the text has non-blank content.
                clearButton.isVisible = !s.isNullOrBlank()
                viewModel.setTextQuery(s.toString())
            }
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        // The search key hides the keyboard and returns true to consume the action. Analytics fire
        // only when the text is non-empty. Any other IME action returns false, leaving default
        // handling.
        searchEditText.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                view.hideSoftKeyboard()
                val text: CharSequence = view.text
                if (text.isNotEmpty()) {
                    userEventTracker.trackUIEvent(
                        screen = AnalyticsScreenTypes.Backlog,
                        action = AnalyticAction.Updated(AnalyticSubject.FILTER),
                        attributes = mapOf(
                            "activeFilters" to listOf(TEXT).toString()
                        )
                    )
                }
                true
            } else {
                false
            }
        }

        // A tap anywhere on the row focuses the field. Clearing sets empty text, which runs
        // afterTextChanged, so setTextQuery("") is called and the button hides.
        binding.root.setOnClickListener { searchEditText.requestFocus() }
        clearButton.setOnClickListener { searchEditText.setText("") }

        return binding.root
    }

    /**
     * The RecyclerView is built in a theme wrapper so it takes BacklogInlineFilterStyle.
     * onViewCreated reuses this method for the inline bar, so both modes share one adapter.
     */
    override fun onCreateExpandedActionView(parent: ViewGroup): RecyclerView {
        val wrapper = ContextThemeWrapper(parent.context, R.style.BacklogInlineFilterStyle)
        val filterRV = RecyclerView(wrapper).apply {
            id = R.id.backlogFilterRv
            adapter = filterBarAdapter
            layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(FilterBarItemDecoration(parent.resources))
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        return filterRV
    }

    override fun onExpanded(actionView: View) {
        _isExpanded.value = true
    }

    override fun onCollapsed(actionView: View) {
        _isExpanded.value = false
    }

    /**
     * Call once the backlog binding exists. The filter observer is registered in both modes, while
     * the inline container is built only when showInlineFilter is true.
     */
    fun onViewCreated(view: FragmentBacklogBinding) {
        if (showInlineFilter) {
            val resources = view.root.resources
            val height = resources.getDimensionPixelSize(R.dimen.backlog_inline_filter_height)
            // clipToPadding false lets chips scroll through the padding area instead of being cut
            // off at it.
            val filterRV = onCreateExpandedActionView(view.backlogContent).apply {
                clipToPadding = false
            }

            val container = FrameLayout(view.root.context)
            val typedValue = TypedValue()
            // The container's background comes from the theme's windowBackground of the provider's
            // context, so backlog rows do not show through the bar.
            context.theme.resolveAttribute(android.R.attr.windowBackground, typedValue, true)
            container.setBackgroundResource(typedValue.resourceId)
            container.addView(filterRV, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            })
            // canScrollVertically(-1) is true once the list has scrolled away from its top. The
            // bar then casts the toolbar-elevation shadow, and at the top it drops back to 0.
            view.backlogRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                val maxElevation =
                    resources.getDimensionPixelSize(R.dimen.toolbar_elevation).toFloat()

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    container.elevation = if (recyclerView.canScrollVertically(-1)) {
                        maxElevation
                    } else {
                        0f
                    }
                }
            })

            // Index 0 puts the bar above the other children of backlogContent, at the fixed inline
            // height.
            view.backlogContent.addView(container, 0, LinearLayout.LayoutParams(MATCH_PARENT, height))
        }

        viewModel.issueSearchSelectedFilter.observe(lifecycleOwner, filterObserver)
    }

    fun onCreateOptionsMenu(menu: Menu) {
        // With the inline bar shown, no menu item, icon observer or analytics observer is set up
        // here.
        if (!showInlineFilter) {
            val item = menu.add(Menu.NONE, R.id.backlogFilterAction, Menu.NONE, R.string.action_search).also { item ->
                item.setIcon(R.drawable.jira_ic_filter_off)
                // COLLAPSE_ACTION_VIEW lets the item expand into the provider's action view.
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
            }
            MenuItemCompat.setActionProvider(item, this)
            // The icon switches to the "on" drawable whenever the search params are non-null and
            // not blank.
            viewModel.issueSearchParams.observe(lifecycleOwner) { issueSearchParams ->
                item.apply {
                    setIcon(
                        if (issueSearchParams != null && !issueSearchParams.isBlank()) {
                            R.drawable.jira_ic_filter_on
                        } else {
                            R.drawable.jira_ic_filter_off
                        }
                    )
                }
            }
            // Reports the active filter list on each emission that has at least one active filter,
            // so repeated emissions report again.
            viewModel.issueSearchSelectedFilter.observe(lifecycleOwner) { selectedFilter ->
                if (selectedFilter != null && selectedFilter.activeFilters().isNotEmpty()) {
                    userEventTracker.trackUIEvent(
                        screen = AnalyticsScreenTypes.Backlog,
                        action = AnalyticAction.Updated(AnalyticSubject.FILTER),
                        attributes = mapOf(
                            "activeFilters" to selectedFilter.activeFilters().toString()
                        )
                    )
                }
            }

            (isExpanded).observe(lifecycleOwner) { expanded ->
                item.setVisible(!expanded)
            }
        }
    }

    /**
     * Returns the builder's chips in filtersToShow order. When inline, the text query chip goes at
     * index 0, and the clear chip is always last.
     */
    private fun buildFilterBarAdapterList(
        selectedFilters: IssueSearchSelectedFilters,
        context: Context
    ): List<FilterBarItemModel> {
        val filterBarModels =
            filterBarModelBuilder.buildModels(selectedFilters, filtersToShow).toMutableList()
        // The query chip shows the current text and writes edits through the same setTextQuery as
        // the toolbar field.
        val textQuery = viewModel.issueSearchParams.value?.textQuery
        val queryFilterModel = QueryFilterItemModel(
            hint = context.getString(R.string.backlog_search_hint),
            query = textQuery,
            onTextChanged = { viewModel.setTextQuery(it) }
        )
        // Enabled only when at least one of the six filter lists is non-empty, since the text
        // query is not checked. Tapping it calls clearBacklogSelectedFilters.
        val clearFilterItemModel = ClearFilterModel(
            isClearFilterEnabled = !selectedFilters.isEmpty()
        ) { viewModel.clearBacklogSelectedFilters() }
        if (showInlineFilter) {
            filterBarModels.add(0, queryFilterModel)
        }
        filterBarModels.add(clearFilterItemModel)
        return filterBarModels.toList()
    }

    /**
     * True only when the issue type, assignee, status, label, epic and sprint lists are all empty.
     */
    private fun IssueSearchSelectedFilters.isEmpty() = issueTypes.isEmpty() && assignees.isEmpty() && statuses.isEmpty() && labels.isEmpty() && epics.isEmpty() && sprints.isEmpty()

    private fun onFilterItemClicked(filterBarItemType: FilterBarItemType) {
        // Any type not matched here is ignored, so its chip opens nothing.
        when (filterBarItemType) {
            TYPE -> showIssueTypePicker()
            ASSIGNEE -> showAssigneesPicker()
            STATUS -> showStatusPicker()
            LABEL -> showLabelPicker()
            EPIC -> showEpicPicker()
            SPRINT -> showSprintPicker()
            else -> Unit
        }
    }

    /**
     * Unlike the other pickers, the epic picker sends no analytics on open.
     */
    private fun showEpicPicker() {
        fragmentManager.displayBottomSheetDialogFragment(EPIC_PICKER_TAG, ::EpicFilterFragment)
    }

    private fun showSprintPicker() {
        // The sprint picker is tracked as a screen view, not as a named event.
        userEventTracker.trackScreen(AnalyticsScreenTypes.BacklogSprintPickerModal)
        fragmentManager.displayBottomSheetDialogFragment(SPRINT_PICKER_TAG, ::SprintPickerFragment)
    }

    private fun showIssueTypePicker() {
        userEventTracker.trackEvent("backlog.filter.search.issuetypepicker.open")
        fragmentManager.displayBottomSheetDialogFragment(ISSUE_TYPE_PICKER_TAG, ::IssueSearchIssueTypePickerFragment)
    }

    private fun showAssigneesPicker() {
        userEventTracker.trackEvent("backlog.filter.search.assigneepicker.open")
        // Once the dialog is ready, the assignee picker also focuses its search header and expands
        // to full screen.
        fragmentManager.displayBottomSheetDialogFragment(ASSIGNEE_PICKER_TAG, ::AssigneePickerFragment, onDialogReady = { fragment ->
            fragment.focusSearchHeader()
            fragment.setFullScreenAndExpand()
        })
    }

    private fun showStatusPicker() {
        userEventTracker.trackEvent("backlog.filter.search.statuspicker.open")
        fragmentManager.displayBottomSheetDialogFragment(STATUS_PICKER_TAG, ::StatusPickerFragment)
    }

    private fun showLabelPicker() {
        userEventTracker.trackEvent("backlog.filter.search.labelpicker.open")
        fragmentManager.displayBottomSheetDialogFragment(LABEL_PICKER_TAG, ::LabelPickerFragment)
    }
}
