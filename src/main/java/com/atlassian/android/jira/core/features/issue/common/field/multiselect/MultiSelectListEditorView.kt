/*
 * A full-size vertical editor for picking several values of an issue field from a searchable list.
 * bind stores the data and the edit callback, passes both to the nested adapter, and filters by
 * whatever text is already in the search field. Once the view is attached, each text change runs
 * the same filter again while the lifecycle owner is at least started. The adapter keeps its own
 * set of checked values, flips one on each tap, and reports the checked options through the
 * callback. Nothing is listed until bind runs, because bindQuery does nothing while no data is
 * held.
 */
package com.atlassian.android.jira.core.features.issue.common.field.multiselect

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.atlassian.android.jira.core.base.databinding.ViewFieldEditorMultiSelectBinding
import com.atlassian.android.jira.core.presentation.utils.adapters.SimpleAdapter
import com.atlassian.android.jira.core.presentation.utils.afterTextChangedFlow
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.SelectedStateConfig
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

class MultiSelectListEditorView(
    context: Context
) : LinearLayoutCompat(context.asMaterial3()) {

    private val binding = ViewFieldEditorMultiSelectBinding.inflate(layoutInflater, this)
    /**
     * Stays null until bind runs, and bindQuery skips all work while it is null.
     */
    private var multiSelectData: MultiSelectData? = null

    private val multiSelectAdapter = MultiSelectAdapter()

    init {
        layoutParams = LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        orientation = VERTICAL

        binding.itemRv.apply {
            // Stable ids are set before the adapter is attached, because RecyclerView refuses this
            // change once the adapter has observers.
            multiSelectAdapter.setHasStableIds(true)
            adapter = multiSelectAdapter
        }

        binding.searchEt.showSoftKeyboard()
    }

    fun bind(multiSelectData: MultiSelectData, onEdit: (Set<IssueFieldValue>) -> Unit) {
        this.multiSelectData = multiSelectData

        multiSelectAdapter.bind(multiSelectData)
        multiSelectAdapter.onEdit = onEdit

        binding.searchTil.hint = multiSelectData.title
        // Applies the current search text again, so a rebind keeps the filter the user already
        // typed.
        bindQuery(binding.searchEt.text.toString())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Filter the options on every text change while the search field stays attached
        val afterTextChangedFlow = binding.searchEt.afterTextChangedFlow
            .takeWhile { binding.searchEt.isAttachedToWindow }
        // Throws if the search field has no lifecycle owner in its view tree, so the view must be
        // attached under one.
        val owner = requireNotNull(binding.searchEt.findViewTreeLifecycleOwner())
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection pauses below STARTED and restarts on return. takeWhile ends the flow
                // at the first text change seen after the field detaches.
                afterTextChangedFlow.collect { bindQuery(it) }
            }
        }
    }

    /**
     * Matching is a case-insensitive substring test on the trimmed query, so " bug " matches "Bug
     * fix". Options with null text never match. Null options give an empty list, which shows the
     * no-matches view.
     */
    internal fun bindQuery(query: String) {
        multiSelectData?.also { editorData ->
            val filteredData = editorData.options
                ?.filter { it.userDisplayableText?.contains(query.trim(), ignoreCase = true) == true }
                ?.let { ArrayList<IssueFieldValue>(it) }
                ?: arrayListOf()

            multiSelectAdapter.setData(filteredData)
            ViewUtils.visibleIf(filteredData.isNotEmpty(), binding.itemRv)
            ViewUtils.visibleIf(filteredData.isEmpty(), binding.noMatches)
        }
    }

    private class MultiSelectAdapter : SimpleAdapter<IssueFieldValue, IconTitleSubtitleItemView>() {

        private var multiSelectData: MultiSelectData? = null

        /**
         * Starts from the selected options at bind time and then changes only on taps, apart from
         * the filter, so checked options stay checked while hidden.
         */
        private var checkedItems: Set<IssueFieldValue> = emptySet()
        var onEdit: ((Set<IssueFieldValue>) -> Unit)? = null

        fun bind(multiSelectData: MultiSelectData) {
            this.multiSelectData = multiSelectData

            this.checkedItems = multiSelectData.selectedOptions
        }

        override fun createView(parent: ViewGroup, viewType: Int): IconTitleSubtitleItemView {
            return IconTitleSubtitleItemView(parent.context)
        }

        override fun getItemId(position: Int): Long {
            val item = getItemAt(position)

            // Falls back to the hash code when the id is null or not numeric. For example, "10001"
            // gives 10001, while "abc" gives its hash code.
            return item.id?.toLongOrNull() ?: item.hashCode().toLong()
        }

        @SuppressLint("NotifyDataSetChanged") // simple list de/selection
        override fun bindView(view: IconTitleSubtitleItemView, position: Int) {
            val item = getItemAt(position)
            val isChecked = checkedItems.contains(item)

            view.bind(
                IconTitleSubtitleConfig.TitleOnly(
                    title = item.userDisplayableText ?: "",
                    isSelected = isChecked,
                    selectedStateConfig = SelectedStateConfig.MultiSelectIcon,
                )
            )

            view.setOnClickListener {
                // isChecked was captured when the row was bound. notifyDataSetChanged below
                // rebinds every row, so the next tap reads a fresh value.
                val toBeChecked = !isChecked
                checkedItems =
                    if (toBeChecked) checkedItems + item
                    else checkedItems - item

                // Reports checked options in the order of the full option list, not the filtered
                // one, and drops checked values that are not among the options.
                onEdit?.invoke(multiSelectData?.options?.filter { it in checkedItems }?.toSet() ?: emptySet())
                notifyDataSetChanged()
            }
        }
    }
}
