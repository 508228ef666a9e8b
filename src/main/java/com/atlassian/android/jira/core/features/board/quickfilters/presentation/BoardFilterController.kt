/*
 * Builds the board's quick-filter UI from the view model's FilterState, in one of two modes. On
 * tablets that are not dual-screen, it injects a horizontal filter row above the board list.
 * Otherwise it adds a filter menu action whose action view is a search field and whose expanded
 * view is a horizontal chip list. Both modes feed the same BoardQuickFilterAdapter with models
 * from buildFilterModels: select chips, custom quick filters, toggles, then a clear-all item.
 * Select chips open picker bottom sheets, while search text and toggles go straight to the view
 * model. The host calls onCreateMenu and onViewCreated, and the expanded flag hides the menu item
 * while the list is open.
 */
package com.atlassian.android.jira.core.features.board.quickfilters.presentation

import android.view.View
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.databinding.ViewBoardFilterQueryBinding
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.displayBottomSheetDialogFragment
import com.atlassian.android.jira.core.features.board.data.EMPTY_SWIMLANE
import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategyId
import com.atlassian.android.jira.core.features.board.presentation.resolveSwimlaneName
import com.atlassian.android.jira.core.features.pvs.ui.ExpandedActionProvider
import com.atlassian.android.jira.core.features.quickfilters.presentation.AssigneePickerFragment
import com.atlassian.android.jira.core.features.quickfilters.presentation.EpicPickerFragment
import com.atlassian.android.jira.core.features.quickfilters.presentation.FilterState
import com.atlassian.android.jira.core.features.quickfilters.presentation.FilterViewModelInterface
import com.atlassian.android.jira.core.features.quickfilters.presentation.GroupByPickerFragment
import com.atlassian.android.jira.core.features.quickfilters.presentation.IssueParentPickerFragment
import com.atlassian.android.jira.core.features.quickfilters.presentation.LabelPickerFragment
import com.atlassian.android.jira.core.features.quickfilters.presentation.SprintPickerFragment
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

private const val TAG_ASSIGNEE = "assignee_picker"
private const val TAG_EPIC = "epic_picker"
private const val TAG_LABEL = "label"
private const val TAG_ISSUE_PARENT = "issueParent"
private const val TAG_SPRINTS = "sprints"
private const val TAG_GROUP_BY = "group_by"

// Reuses the binding cached in the view's tag, binding and caching it on first use
internal fun View.ViewBoardFilterQueryBinding(): ViewBoardFilterQueryBinding {
    // The as? cast yields null when the tag is unset or holds another type, so the view is then
    // bound and the new binding stored under R.id.binding.
    return getTag(R.id.binding) as? ViewBoardFilterQueryBinding
        ?: ViewBoardFilterQueryBinding.bind(this).also { setTag(R.id.binding, it) }
}

/**
 * Built through Factory: the caller passes the context, lifecycle owner and fragment manager,
 * while injection supplies the view model and mobile config.
 */
class BoardFilterController @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted private val lifecycleOwner: LifecycleOwner,
    @Assisted private val fragmentManager: FragmentManager,
    private val viewModel: FilterViewModelInterface,
    configProvider: MobileConfigProvider
) : ExpandedActionProvider(context) {

    /**
     * One adapter serves both the expanded menu list and the inline row; whichever mode is active
     * submits lists to it.
     */
    private val filterAdapter = BoardQuickFilterAdapter()
    /**
     * Kept as a field so onExpandedViewDestroyed can remove exactly this observer; a null state
     * leaves the current list as it is.
     */
    private val filterStateObserver = Observer<FilterState?> { filterState ->
        filterState?.let {
            filterAdapter.submitList(buildFilterModels(it))
        }
    }

    /**
     * Starts false and is written by onExpanded and onCollapsed; outside code sees it read-only
     * through isExpanded.
     */
    private val _isExpanded = MutableLiveData(false)
    /**
     * Delegated to the config provider, so each read of the property goes through the delegate; it
     * decides whether createToggeableFilters adds the Flagged chip.
     */
    private val isFlaggedFilterEnabled: Boolean by configProvider.isFlaggedFilterEnabled

    /**
     * True only on a tablet that is not a dual-screen device. When true, onViewCreated builds the
     * inline row and onCreateMenu adds nothing; a phone gets false and uses the menu action
     * instead.
     */
    private var showInlineFilter = if (context.resources.getBoolean(R.bool.is_tablet)) {
        !context.packageManager.isDualScreenDevice()
    } else {
        false
    }

    val isExpanded: LiveData<Boolean> get() = _isExpanded

    /**
     * Builds the search field used as the menu action's view, pre-filled with the current query
     * before the watcher is attached.
     */
    override fun onCreateActionView(parent: ViewGroup): View {
        val view = ViewBoardFilterQueryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val etSearch = view.searchEditText
        val clSearchClear = view.searchClearView

        etSearch.setText(viewModel.filterState.value?.query)
        // Initial clear-button visibility comes from the pre-filled text; from then on the watcher
        // updates it and also hides it for whitespace-only text.
        clSearchClear.visibility = if (etSearch.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                clSearchClear.visibility = if (s.isNullOrBlank()) View.GONE else View.VISIBLE
                // Every later edit pushes the query to the view model, including setText from
                // onExpanded and from the clear button; a null Editable becomes an empty string.
                viewModel.setSearchQuery(s?.toString().orEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Consumes only the IME search action and just hides the keyboard, since the query is
        // already applied as the user types; other actions return false so the default handling
        // runs.
        etSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                view.hideSoftKeyboard()
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        // Tapping anywhere on the row moves focus into the text field.
        view.root.setOnClickListener { etSearch.requestFocus() }
        view.searchClearView.setOnClickListener { etSearch.setText("") }

        // Caches the binding on the root under R.id.binding, the same tag the
        // View.ViewBoardFilterQueryBinding extension reads back.
        view.root.setTag(R.id.binding, view)

        return view.root
    }

    /**
     * The expanded view is a horizontal chip list padded by key_line on both sides; with
     * clipToPadding off, chips can scroll into that padding.
     */
    override fun onCreateExpandedActionView(parent: ViewGroup): View {
        val keyLine = parent.resources.getDimensionPixelSize(R.dimen.key_line)

        return RecyclerView(parent.context).apply {
            (itemAnimator as? SimpleItemAnimator)?.apply { supportsChangeAnimations = false }
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            setPadding(keyLine, paddingTop, keyLine, paddingBottom)
            clipToPadding = false
            addItemDecoration(BoardQuickFilterItemDecoration(parent.resources))
            adapter = filterAdapter
        }
    }

    /**
     * The expanded list observes filter state only while it exists, using the shared observer that
     * onExpandedViewDestroyed removes.
     */
    override fun onExpandedViewCreated() {
        viewModel.filterState.observe(lifecycleOwner, filterStateObserver)
    }

    /**
     * In inline mode this returns without adding a menu item, because the filters already sit in
     * the inline row.
     */
    fun onCreateMenu(menu: Menu) {
        if (showInlineFilter) return

        val actionFilter: MenuItem = menu.add(
            0,
            R.id.boardFilterAction,
            0,
            R.string.action_filter
        ).apply {
            setIcon(R.drawable.jira_ic_filter_off)
            // COLLAPSE_ACTION_VIEW lets the item expand into its action view. The item starts
            // hidden, and the isExpanded observer below makes it visible once the owner is active,
            // since the initial value is false.
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
            isVisible = false
        }

        // Makes this controller the item's action provider, so the collapsed search field and
        // expanded chip list come from the methods above.
        MenuItemCompat.setActionProvider(actionFilter, this)

        // Switches to the 'on' icon whenever any filter is selected, the query is not blank, or
        // the swimlane is not the empty one.
        viewModel.filterState.observe(lifecycleOwner) {
            it?.let {
                actionFilter.setIcon(
                    if (it.filterStateIsEmpty()) {
                        R.drawable.jira_ic_filter_off
                    } else {
                        R.drawable.jira_ic_filter_on
                    }
                )
            }
        }

        // The filter action is hidden while expanded and shown again after collapse.
        isExpanded.observe(lifecycleOwner) { isExpanded: Boolean ->
            actionFilter.isVisible = !isExpanded
        }
    }

    @SuppressLint("PrivateResource")
    fun onViewCreated(view: View) {
        // Inline mode only: inserts the filter row into the fragment's root view and re-anchors
        // the board list (R.id.boardRv) below it.
        if (showInlineFilter) {
            // Throws IllegalArgumentException when the root is not a ConstraintLayout.
            require(view is ConstraintLayout)

            val res: Resources = view.resources
            val paddingLeft = res.getDimensionPixelSize(R.dimen.boards_inline_filter_left_padding)
            val paddingRight = res.getDimensionPixelSize(R.dimen.boards_horizontal_padding)

            val context: Context = view.context
            val filterFrameLayout = FrameLayout(context)
            val filterFrameLayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            filterFrameLayoutParams.gravity = Gravity.CENTER_VERTICAL
            filterFrameLayout.id = R.id.boardInlineFilter

            // The row's RecyclerView takes BoardInlineFilterStyle through a themed context
            // wrapper.
            val themedContext: Context = ContextThemeWrapper(context, R.style.BoardInlineFilterStyle)

            val filterView = RecyclerView(themedContext)
            val inlineFilterHeight = res.getDimensionPixelSize(R.dimen.board_inline_filter_height)

            (filterView.itemAnimator as? SimpleItemAnimator)?.apply { supportsChangeAnimations = false }
            filterView.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            filterView.addItemDecoration(BoardQuickFilterItemDecoration(res))
            filterView.clipToPadding = false
            filterView.setPadding(paddingLeft, filterView.paddingTop, paddingRight, filterView.paddingBottom)
            // The row stays hidden until the first non-null filter state arrives in the observer
            // below.
            filterView.visibility = View.GONE
            filterView.adapter = filterAdapter

            filterFrameLayout.addView(filterView, filterFrameLayoutParams)
            // MATCH_CONSTRAINT width lets the left and right constraints set below define the
            // width; the height is board_inline_filter_height.
            view.addView(filterFrameLayout, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, inlineFilterHeight))

            // Clones the current constraints so only the connections below change. boardRv's top
            // is tied to the row's bottom with a key_line_small margin. The row is tied to the
            // parent's top, left and right, and to boardRv's top.
            val set = ConstraintSet()
            set.clone(view)

            set.connect(R.id.boardRv, ConstraintSet.TOP, R.id.boardInlineFilter, ConstraintSet.BOTTOM, res.getDimensionPixelSize(R.dimen.key_line_small))
            set.connect(R.id.boardInlineFilter, ConstraintSet.BOTTOM, R.id.boardRv, ConstraintSet.TOP)

            set.connect(R.id.boardInlineFilter, ConstraintSet.TOP, PARENT_ID, ConstraintSet.TOP)
            set.connect(R.id.boardInlineFilter, ConstraintSet.LEFT, PARENT_ID, ConstraintSet.LEFT)
            set.connect(R.id.boardInlineFilter, ConstraintSet.RIGHT, PARENT_ID, ConstraintSet.RIGHT)

            set.applyTo(view)

            // Inline mode puts a QueryModel search item first, then the same models the menu list
            // shows; a null state hides the row.
            viewModel.filterState.observe(lifecycleOwner) { viewState: FilterState? ->
                if (viewState != null) {
                    filterAdapter.submitList(listOf(QueryModel(viewModel)) + buildFilterModels(viewState))
                    filterView.visibility = View.VISIBLE
                } else {
                    filterView.visibility = View.GONE
                }
            }
        }
    }

    override fun onExpandedViewDestroyed() {
        viewModel.filterState.removeObserver(filterStateObserver)
    }

    /**
     * Marks the view expanded and resets the search field to the current query, or an empty string
     * when there is no state. It then reports the expansion to the view model.
     */
    override fun onExpanded(actionView: View) {
        _isExpanded.value = true

        val etSearch = ViewBoardFilterQueryBinding.bind(actionView).searchEditText
        etSearch.setText(viewModel.filterState.value?.query ?: "")

        viewModel.trackFiltersExpanded()
    }

    override fun onCollapsed(actionView: View) {
        _isExpanded.value = false
    }

    /**
     * Empty means no selected filters, a blank query and the empty swimlane; only the menu icon
     * uses this check.
     */
    private fun FilterState.filterStateIsEmpty() = selectedFilters.isEmpty() && query.isBlank() && swimlaneState.selectedSwimlane.id == EMPTY_SWIMLANE.id

    /**
     * Uses the name of the sprint matching the first selected sprint id, or the 'all sprints'
     * label when none is selected. first throws NoSuchElementException if that id is absent from
     * sprints.
     */
    private fun FilterState.getSprintTitle() = if (selectedFilters.sprintIds.isNotEmpty()) {
        sprints.first { it.id == selectedFilters.sprintIds.first() }.name
    } else {
        getString(R.string.boards_quick_filter_all_sprints)
    }

    /**
     * Builds six select chips in a fixed order: group-by, assignee, sprint, issue parent, label
     * and epic. Each click opens the matching picker bottom sheet rather than changing state here.
     * buildFilterModels later drops chips that have too few items.
     */
    private fun FilterState.createSelectFilters(): List<QuickFilterModel> {
        val selectedSwimlaneId: SwimlaneStrategyId = swimlaneState.selectedSwimlane.id
        // Swimlane options are offered only when the swimlane state allows editing; with an empty
        // list, the group-by chip is filtered out in buildFilterModels.
        val swimLanes = if (swimlaneState.canEdit) {
            // When a swimlane has no name, a name resolved from its strategy id is used instead.
            swimlaneState.selectableSwimlanes.map { QuickFilterItem(it.id.id, it.name ?: it.id.resolveSwimlaneName(context)) }
        } else {
            emptyList()
        }

        val assigneeTitle = getAssigneeTitle()
        // The current user appears under the localized 'current user' label instead of a user
        // name, both here and in the assignee title.
        val assigneeItems = teamMembers.map { member ->
            QuickFilterItem(
                id = member.accountId,
                name = when (member) {
                    is TeamMember.Other -> member.userName
                    is TeamMember.Me -> context.getString(R.string.boards_quick_filter_current_user)
                }
            )
        }
        val assigneeSelectedItems = selectedFilters.userAccountIds.toSet()

        val issueParentTitle = getIssueParentTitle()
        val issueParentItems = issueParents.map { QuickFilterItem(it.id.toString(), it.summary) }
        // Selected ids go through the same toString as the item ids, so selection matching
        // compares equal strings.
        val issueParentSelectedItems = selectedFilters.issueParentIds.map { it.toString() }.toSet()

        val labelTitle = getLabelTitle()
        // A label serves as both its id and display name; epics below use their key for both.
        val labelItems = labels.map { QuickFilterItem(it, it) }
        val labelSelectedItems = selectedFilters.labels.toSet()

        val epicTitle = getEpicTitle()
        val epicItems = epics.map { QuickFilterItem(it.key, it.key) }
        val epicSelectedItems = selectedFilters.epics.toSet()

        return listOf(
            QuickFilterModel.SingleSelect(getSwimlaneName(), swimLanes, selectedId = selectedSwimlaneId.takeIf { it != SwimlaneStrategyId.None }?.id) { _, _ ->
                showGroupByQuickFilterFragment()
            },
            QuickFilterModel.MultiSelect(assigneeTitle, assigneeItems, assigneeSelectedItems) { _, _ ->
                showAssigneePickerFragment()
            },
            QuickFilterModel.SingleSelect(getSprintTitle(), sprints.map { QuickFilterItem(it.id.toString(), it.name) }, selectedFilters.sprintIds.firstOrNull()?.toString()) { _, _ ->
                showSprintQuickFilterFragment()
            },
            QuickFilterModel.MultiSelect(issueParentTitle, issueParentItems, issueParentSelectedItems) { _, _ ->
                showIssueParentQuickFilterFragment()
            },
            QuickFilterModel.MultiSelect(labelTitle, labelItems, labelSelectedItems) { _, _ ->
                showLabelQuickFilterFragment()
            },
            QuickFilterModel.MultiSelect(epicTitle, epicItems, epicSelectedItems) { _, _ ->
                showEpicPickerFragment()
            }
        )
    }

    /**
     * Makes one toggle chip per custom board quick filter, marked toggled when its id is in
     * selectedFilters.quickFilterIds; clicks go to onCustomQuickFilterClicked.
     */
    private fun FilterState.createQuickFilters() = quickFilterInfoList.map { info ->
        QuickFilterModel.QuickFilter(
            item = QuickFilterItem(info.id.toString(), info.name),
            toggled = this.selectedFilters.quickFilterIds.contains(info.id),
            onClick = this@BoardFilterController::onCustomQuickFilterClicked
        )
    }

    /**
     * With a swimlane selected, the chip shows the group-by label formatted with the swimlane's
     * name, or a resolved name; with None, it shows the empty group-by label.
     */
    private fun FilterState.getSwimlaneName(): String = if (swimlaneState.selectedSwimlane.id != SwimlaneStrategyId.None) {
        val swimlaneTitle = swimlaneState.selectedSwimlane.let { swimlaneStrategy ->
            swimlaneStrategy.name ?: swimlaneStrategy.id.resolveSwimlaneName(context)
        }
        context.getString(R.string.boards_quick_filter_group_by_label, swimlaneTitle)
    } else {
        context.getString(R.string.boards_quick_filter_group_by_label_empty)
    }

    /**
     * Shows a count once parents are selected, so two selected ids give the 'selected' string
     * formatted with 2; getLabelTitle below follows the same rule.
     */
    private fun FilterState.getIssueParentTitle(): String = if (selectedFilters.issueParentIds.isNotEmpty()) {
        getString(R.string.boards_quick_filter_issue_parent_selected, selectedFilters.issueParentIds.size)
    } else {
        getString(R.string.boards_quick_filter_issue_parent)
    }

    private fun FilterState.getLabelTitle(): String = if (selectedFilters.labels.isNotEmpty()) {
        getString(R.string.boards_quick_filter_label_selected, selectedFilters.labels.size)
    } else {
        getString(R.string.boards_quick_filter_label)
    }

    /**
     * Lists the selected assignees' names joined by ", " in team-member order. Selected ids that
     * match no team member are left out of the title.
     */
    private fun FilterState.getAssigneeTitle(): String = if (selectedFilters.userAccountIds.isEmpty()) {
        context.getString(R.string.boards_quick_filter_assignee)
    } else {
        teamMembers.asSequence()
            .filter { selectedFilters.userAccountIds.contains(it.accountId) }
            .joinToString { member ->
                when (member) {
                    is TeamMember.Other -> member.userName
                    is TeamMember.Me -> context.getString(R.string.boards_quick_filter_current_user)
                }
            }
    }

    /**
     * Joins the selected epics' names in epics order; an epic with a null or empty name shows the
     * 'unlabelled' string formatted with its key.
     */
    private fun FilterState.getEpicTitle(): String = if (selectedFilters.epics.isEmpty()) {
        context.getString(R.string.swimlane_epic_name)
    } else {
        epics.asSequence()
            .filter { selectedFilters.epics.contains(it.key) }
            .joinToString { epic ->
                val name = epic.name
                if (name.isNullOrEmpty()) {
                    context.resources.getString(R.string.field_view_epic_unlabelled, epic.key)
                } else {
                    name
                }
            }
    }

    /**
     * Each picker opens as a bottom sheet under its own tag, and the lambda creates the fragment
     * on demand.
     */
    private fun showSprintQuickFilterFragment() = fragmentManager.displayBottomSheetDialogFragment(
        tag = "sprints",
        fragmentCreator = { SprintPickerFragment() }
    )

    private fun showGroupByQuickFilterFragment() = fragmentManager.displayBottomSheetDialogFragment(
        tag = "group_by",
        fragmentCreator = { GroupByPickerFragment() }
    )

    /**
     * createQuickFilters built item ids from the numeric quick-filter ids with toString, so toLong
     * recovers the id.
     */
    private fun onCustomQuickFilterClicked(item: QuickFilterItem, selected: Boolean) {
        viewModel.updateCustomQuickFilters(item.id.toLong(), selected)
    }

    private fun showIssueParentQuickFilterFragment() = fragmentManager.displayBottomSheetDialogFragment(
        tag = "issueParent",
        fragmentCreator = { IssueParentPickerFragment() }
    )

    private fun showLabelQuickFilterFragment() = fragmentManager.displayBottomSheetDialogFragment(
        tag = "label",
        fragmentCreator = { LabelPickerFragment() }
    )

    private fun showAssigneePickerFragment() = fragmentManager.displayBottomSheetDialogFragment(
        tag = "assignee_picker",
        fragmentCreator = { AssigneePickerFragment() }
    )

    private fun showEpicPickerFragment() = fragmentManager.displayBottomSheetDialogFragment(
        tag = "epic_picker",
        fragmentCreator = { EpicPickerFragment() }
    )

    /**
     * Click handler of the Flagged toggle chip built in createToggeableFilters.
     */
    private fun toggleFlagged(toggled: Boolean) {
        viewModel.updateFlagged(toggled)
    }

    /**
     * Shorthands over context.getString used by the chip title builders.
     */
    private fun getString(@StringRes resId: Int) = context.getString(resId)

    private fun getString(@StringRes resId: Int, vararg formatArgs: Any) = context.getString(resId, *formatArgs)

    /**
     * Adds the Flagged chip only when the config flag is on; its toggled state mirrors
     * selectedFilters.flagged.
     */
    private fun FilterState.createToggeableFilters(): List<QuickFilterModel.Toggeable> = if (isFlaggedFilterEnabled) {
        listOf(
            QuickFilterModel.Toggeable(
                title = getString(R.string.boards_quick_filter_flagged),
                toggled = selectedFilters.flagged,
                onClick = this@BoardFilterController::toggleFlagged
            )
        )
    } else {
        emptyList()
    }

    /**
     * Concatenates select, custom quick filter and toggle models and drops select chips that have
     * too few options. It wraps each remaining model in its FilterModel and always appends
     * clear-all last. For example, one sprint gives a SingleSelect with a single item, which is
     * dropped, while a MultiSelect with one label stays. Clear-all is enabled when any filter is
     * selected or the swimlane is not the empty one; the query is not considered.
     */
    private fun buildFilterModels(filterState: FilterState): List<FilterModel> = (filterState.createSelectFilters() +
        filterState.createQuickFilters() +
        filterState.createToggeableFilters())
        .asSequence()
        // Single selects need a real choice, multi selects at least one option
        .filter { model ->
            when (model) {
                is QuickFilterModel.SingleSelect -> model.items.size > 1
                is QuickFilterModel.MultiSelect -> model.items.isNotEmpty()
                else -> true
            }
        }
        .map<QuickFilterModel, FilterModel> { model ->
            when (model) {
                is QuickFilterModel.SingleSelect -> SingleSelectFilterModel(model)
                is QuickFilterModel.MultiSelect -> MultiSelectFilterModel(model)
                is QuickFilterModel.QuickFilter -> CustomQuickFilterModel(model)
                is QuickFilterModel.Toggeable -> ToggleFilterModel(model)
            }
        }
        .toList() +
        ClearFilterModel(viewModel, !filterState.selectedFilters.isEmpty() || filterState.swimlaneState.selectedSwimlane.id != EMPTY_SWIMLANE.id)

    /**
     * Dagger assisted factory: callers pass context, lifecycle owner and fragment manager, and
     * Dagger fills in the view model and config provider.
     */
    @AssistedFactory
    interface Factory {
        fun newInstance(context: Context, lifecycleOwner: LifecycleOwner, fragmentManager: FragmentManager): BoardFilterController
    }
}
