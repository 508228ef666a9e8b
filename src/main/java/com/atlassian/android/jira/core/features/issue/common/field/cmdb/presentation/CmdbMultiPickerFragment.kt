/*
 * Presents a bottom-sheet picker where the user searches for and multi-selects CMDB items, then
 * hands the final selection to a callback. Arguments packed by newInstance are read lazily and
 * passed to an injected factory that builds CmdbPickerViewModel. The fragment forwards searches,
 * selections, unselections and clear-all to that view model. It observes the view model's state
 * and converts each CmdbSearchState into a PickerState for the base PickerFragment, caching the
 * latest selection along the way. Save passes that cached list to onSave and dismisses the sheet;
 * if onSave was never set, the selection is dropped.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.EmptyStateConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SubHeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.TextAction
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.SelectedStateConfig
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.data.CmdbItem
import dagger.android.support.AndroidSupportInjection
import java.util.Objects
import javax.inject.Inject

class CmdbMultiPickerFragment : PickerFragment<IconTitleSubtitleItemView, CmdbItem>() {

  companion object {
    private const val EXTRA_ISSUE_ID = "issue_id"
    private const val AUTO_COMPLETE_URL = "AUTO_COMPLETE_URL"
    private const val FIELD_NAME = "FIELD_NAME"
    private const val SELECTED_CMDB_ITEMS = "SELECTED_CMDB_ITEMS"
    private const val EDIT_TYPE = "edit_type"
    private const val FIELD_VALUE_MAP = "field_value_map"

    fun newInstance(
      issueId: Long?,
      autoCompleteUrl: String,
      selectedCmdbItems: List<CmdbItem>,
      fieldName: String?,
      editType: EditRequest.EditType,
      fieldValueMap: Map<String, String>
    ) = CmdbMultiPickerFragment()
      .apply {
        // The selected items are copied into an ArrayList before being stored in the arguments
        // bundle.
        arguments = bundleOf(
          AUTO_COMPLETE_URL to autoCompleteUrl,
          SELECTED_CMDB_ITEMS to ArrayList(selectedCmdbItems),
          FIELD_NAME to fieldName,
          EXTRA_ISSUE_ID to issueId,
          EDIT_TYPE to editType,
          FIELD_VALUE_MAP to fieldValueMap
        )
      }
  }

  var onSave: ((List<CmdbItem>) -> Unit)? = null

  /**
   * getLong returns 0 for a missing key or a stored null, so a null issueId from newInstance reads
   * back as 0. requireNonNull only fires when the arguments bundle itself is null.
   */
  val issueId: Long by lazy {
    Objects.requireNonNull<Long>(
      arguments?.getLong(EXTRA_ISSUE_ID),
      "You have to use newInstance method of this class to generate an instance!"
    )
  }

  /**
   * A missing entry falls back to an empty list, so the picker starts with nothing selected.
   */
  val initialSelectedCmdbItems: List<CmdbItem> by lazy {
    arguments?.getParcelableArrayList(SELECTED_CMDB_ITEMS) ?: listOf()
  }

  val autoCompleteUrl: String by lazy {
    // requireArguments throws if the fragment has no arguments; a missing URL becomes an empty
    // string.
    requireArguments().getString(AUTO_COMPLETE_URL).orEmpty()
  }

  val editType: EditRequest.EditType by lazy {
    // Falls back to CREATE when the entry is missing or is not an EditType.
    arguments?.get(EDIT_TYPE) as? EditRequest.EditType ?: EditRequest.EditType.CREATE
  }

  @Suppress("UNCHECKED_CAST")
  val fieldValueMap: Map<String, String> by lazy {
    // This is an unchecked cast; a missing or non-map entry yields an empty map.
    arguments?.getSerializable(FIELD_VALUE_MAP) as? Map<String, String> ?: emptyMap()
  }

  override val searchHint: String by stringFor(R.string.issue_cmdb_objects_search_hint)

  override val subHeaderTitle: String by lazy {
    arguments?.getString(FIELD_NAME).orEmpty()
  }

  @Inject
  lateinit var viewModelFactory: CmdbPickerViewModel.Factory

  /**
   * The factory ignores modelClass and always builds a CmdbPickerViewModel. viewModelFactory must
   * already be injected when the view model is first accessed, which happens in onViewCreated.
   */
  private val viewModel: CmdbPickerViewModel by viewModels {
    object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T =
        viewModelFactory.create(
          issueId = issueId,
          autoCompleteUrl = autoCompleteUrl,
          initialSelectedCmdbItems = initialSelectedCmdbItems,
          editType = editType,
          fieldValueMap = fieldValueMap
        ) as T
    }
  }

  /**
   * Mirrors the view model's selection and is refreshed on every state conversion. It is read by
   * the sub-header and by save.
   */
  private var selectedCmdbItems = listOf<CmdbItem>()

  override fun IconTitleSubtitleItemView.bindView(
    selectableState: SelectableState<CmdbItem>
  ) {
    // A null label is shown as an empty title.
    bind(
      IconTitleSubtitleConfig.TitleOnly(
        title = selectableState.item.label.orEmpty(),
        isSelected = selectableState.isSelected,
        selectedStateConfig = SelectedStateConfig.MultiSelectIcon
      )
    )
  }

  override fun onItemSelected(item: CmdbItem) {
    viewModel.onCmdbItemSelected(item)
  }

  override fun onItemUnselected(item: CmdbItem) {
    viewModel.onCmdbItemUnselected(item)
  }

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so viewModelFactory is set before anything can touch
    // the view model.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.state.observe(viewLifecycleOwner) { state ->
      updateState(state.toPickerState())
    }
  }

  /**
   * Throws if the view model has not emitted a state yet. After initialisation, an empty list
   * shows a blank logo state; otherwise it shows the no-matches message.
   */
  override fun getEmptyStateConfiguration(state: PickerState.Empty): EmptyStateConfiguration.EmptyState = when {
    requireNotNull(viewModel.state.value).hasBeenInitialised -> EmptyStateConfiguration.EmptyState(
      R.drawable.jira_ic_white_jira_logo,
      title = "",
      body = ""
    )

    else -> EmptyStateConfiguration.EmptyState(
      R.drawable.jira_ic_empty_search_no_results,
      title = getString(R.string.user_auto_complete_result_no_matches),
      body = getString(R.string.search_bottom_sheet_empty_results_body)
    )
  }

  override fun onSearch(query: String) {
    viewModel.searchCmdbObjects(query)
  }

  override fun onClearAll() {
    viewModel.onSelectionCleared()
  }

  /**
   * Because && binds tighter than ||, the spinner shows when either the Items state is loading or
   * the view model reports loadingResults. The onSearch lambda returns true to consume the action.
   */
  override fun searchHeader(state: PickerState<CmdbItem>): HeaderConfiguration<Any?, View, Any?> =
    HeaderConfiguration.SearchHeader(
      hint = searchHint,
      onSearch = { query, _ ->
        onSearch(query)
        true
      },
      isLoading = state is PickerState.Items && state.isLoading || viewModel.state.value?.loadingResults == true,
      onSearchFocus = { onSearchFocused() },
      action = TextAction(
        text = getText(R.string.save_button),
        action = {
          onSaveClicked()
        }
      )
    )

  private fun onSearchFocused() {
    // Focusing the search box expands the sheet to full screen.
    container.setFullScreen(true)
    container.expand()
  }

  /**
   * The sub-header appears only while items are listed. Clear-all is enabled only when at least
   * one item is selected.
   */
  override fun subHeaderConfiguration(state: PickerState<CmdbItem>): SubHeaderConfiguration<Any?, View, Any?> =
    if (state is PickerState.Items && state.selectableItems.isNotEmpty()) {
      SubHeaderConfiguration.HasSubheader.TextAndClearAll(
        title = subHeaderTitle,
        showClearAll = true,
        enabledClearAll = selectedCmdbItems.isNotEmpty()
      )
    } else {
      SubHeaderConfiguration.NoSubHeader
    }

  override fun createView(parent: ViewGroup): IconTitleSubtitleItemView = IconTitleSubtitleItemView(parent.context)

  private fun CmdbSearchState.toPickerState(): PickerState<CmdbItem> {
    // This updates the cached selection as a side effect, even when the result is Error or Empty.
    this@CmdbMultiPickerFragment.selectedCmdbItems = this.selectedCmdbItems
    // An error takes precedence over any items or emptiness.
    return when {
      error != null -> {
        PickerState.Error
      }
      displayedCmdbItems.isEmpty() -> {
        PickerState.Empty()
      }
      else -> {
        // Selection is matched by id, not by instance. For example, with selected ids [7] and
        // displayed items 3 and 7, only 7 is marked selected.
        val selectedIds = selectedCmdbItems.map { it.id }
        PickerState.Items(
          isLoading = loadingResults,
          selectableItems = displayedCmdbItems.map { item -> SelectableState(item, selectedIds.contains(item.id)) }
        )
      }
    }
  }

  private fun onSaveClicked() {
    // Passes the last cached selection, or nothing if onSave is null, and closes the sheet in both
    // cases.
    onSave?.invoke(selectedCmdbItems)
    dismiss()
  }
}
