/*
 * Shows the sort-field picker as a bottom sheet that is rebuilt from the view model's state on
 * every emission, and sends taps back to the view model. Dependencies are injected in onAttach, so
 * they are ready before onCreate starts observing. Tapping an unsorted field selects it in
 * descending order, and tapping the active field flips its direction. The reset link resets the
 * sort, and each user action is tracked with an analytics event.
 */
package com.atlassian.android.jira.core.features.search.orderby.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.`object`.checkAllMatched
import com.atlassian.android.jira.core.features.search.data.SearchOrder
import com.atlassian.android.jira.core.features.search.data.SearchOrderBy
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SubHeaderConfiguration
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class OrderByPickerFragment : BottomSheetFragment<OrderByPickerItem, OrderByItemView>() {

    @Inject
    lateinit var viewModel: OrderByPickerViewModel

    @Inject
    lateinit var analytics: JiraUserEventTracker

    private val subHeaderTitle by stringFor(R.string.issue_filter_order_by)

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach and before onCreate, because onCreate reads
        // viewModel right away; without it the lateinit access would throw.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each state emission rebinds the whole sheet, header and rows together, and the
        // fragment's lifecycle stops delivery once it is destroyed.
        viewModel.items.observe(this) { state ->
            bind(
                BottomSheetConfiguration(
                    subHeader = subHeaderConfiguration(state.resetOrderByEnabled),
                    items = itemsConfiguration(state.items)
                )
            )
        }
    }

    /**
     * The same flag drives both visibility and enablement, so when reset is not allowed the
     * clear-all link is hidden rather than greyed out.
     */
    private fun subHeaderConfiguration(clearOrderEnabled: Boolean) = SubHeaderConfiguration.HasSubheader.TextAndClearAll(
        title = subHeaderTitle,
        enabledClearAll = clearOrderEnabled,
        showClearAll = clearOrderEnabled,
        clearAllTextResId = com.atlassian.jira.infrastructure.ui.R.string.search_order_by_picker_reset
    )

    /**
     * areItemsTheSame compares only the field, so a row that changes from NotSelected to
     * SelectedItem counts as the same row and is rebound in place.
     */
    private fun itemsConfiguration(items: List<OrderByPickerItem>) = ItemsConfiguration<OrderByPickerItem, OrderByItemView, BottomSheetFragment<OrderByPickerItem, OrderByItemView>>(
        items = items.map { AdapterItem.Item(it) },
        createView = {
            LayoutInflater.from(it.context)
                .inflate(com.atlassian.android.jira.core.app.R.layout.view_order_by_item, it, false) as OrderByItemView
        },
        bindView = this::bindItemView,
        areItemsTheSame = { lhs, rhs -> lhs.field == rhs.field },
        areContentsTheSame = { lhs, rhs -> lhs == rhs },
        onItemClicked = { item ->
            analytics.trackEvent("search.issue.sortorderpicker.changedselection")
            when (item) {
                is OrderByPickerItem.NotSelected -> {
                    // A field that was not sorted starts in descending order.
                    viewModel.selectOrderBy(
                        SearchOrderBy(item.field, SearchOrder.DESC)
                    )
                }
                is OrderByPickerItem.SelectedItem -> {
                    // For example, a field sorted DESC becomes ASC when tapped, and a second tap
                    // returns it to DESC.
                    val buttonToSelect = when (item.orderBy.order) {
                        SearchOrder.DESC -> SearchOrder.ASC
                        // Only other possibility is ASC -> DESC
                        else -> SearchOrder.DESC
                    }
                    // copy keeps the field and changes only the direction.
                    viewModel.selectOrderBy(item.orderBy.copy(order = buttonToSelect))
                }
            }.checkAllMatched
        },
        onClearAllClicked = {
            analytics.trackEvent("search.issue.filterbar.sortorder.removed")
            viewModel.resetOrderBy()
        }
    )

    @VisibleForTesting
    internal fun bindItemView(item: OrderByPickerItem, itemView: OrderByItemView) {
        // The row title comes from the field's own string resource, whichever variant the item is.
        itemView.setText(getString(item.field.titleStringResId))

        // NotSelected rows give a null order, which tells the view to show no direction.
        val itemOrder = (item as? OrderByPickerItem.SelectedItem)
            ?.orderBy
            ?.order

        itemView.order = itemOrder
    }
}
