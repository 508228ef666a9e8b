/*
 * Lists issue types with name and icon, tracks one selected type and marks its row as selected,
 * and publishes clicked types as an Rx stream. A click sets selected, which refreshes the old and
 * new rows, then emits the item to subscribers of selections. Rows reuse a view binding cached on
 * each view.
 */
package com.atlassian.android.jira.core.features.issue.common.presentation

import android.view.View
import android.view.ViewGroup
import com.atlassian.android.common.ui.components.SimpleAdapter
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewSubTaskTypeItemBinding
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.javaextensions.Optional
import kotlin.properties.Delegates
import rx.Emitter
import rx.Observable

class IssueTypeAdapter : SimpleAdapter<IssueType, View>() {
    /**
     * Observable.create installs the click listener only when a subscriber arrives; LATEST
     * backpressure keeps only the newest unconsumed click.
     */
    val selections: Observable<IssueType> = Observable.create(onSubscribe(), Emitter.BackpressureMode.LATEST)

    private fun onSubscribe(): (Emitter<IssueType>) -> Unit = { emitter ->
        setOnItemClickListener { _, item, _ ->
            selected = Optional.Value(item)
            // selected is updated before emitting, so the rows are already refreshed when
            // subscribers receive the item.
            emitter.onNext(item)
        }
        emitter.setCancellation { setOnItemClickListener(null) }
    }

    // Refreshes the rows of both the previous and the new selection.
    var selected by Delegates.observable<Optional<IssueType>>(Optional.Empty) { _, old, new ->
        val oldIndex: Optional<Int> = when (old) {
            is Optional.Empty -> Optional.Empty
            is Optional.Value -> list.optionalIndexOf(old.value)
        }
        // Example: moving the selection from the item at index 1 to the one at index 3 notifies
        // rows 1 and 3; a value not found in the list notifies nothing for that side.
        when (oldIndex) {
            is Optional.Empty -> Unit
            is Optional.Value -> notifyItemChanged(oldIndex.value)
        }

        val newIndex: Optional<Int> = when (new) {
            is Optional.Empty -> Optional.Empty
            is Optional.Value -> list.optionalIndexOf(new.value)
        }
        when (newIndex) {
            is Optional.Empty -> Unit
            is Optional.Value -> notifyItemChanged(newIndex.value)
        }
    }

    override fun createView(parent: ViewGroup, viewType: Int): View {
        val binding = ViewSubTaskTypeItemBinding.inflate(parent.layoutInflater, parent, false)
        return binding.root
    }

    override fun bindView(view: View, position: Int) {
        // The binding is kept in the view's R.id.binding tag, so bind(view) runs only the first
        // time each view is bound.
        val binding: ViewSubTaskTypeItemBinding = view.getTag(R.id.binding) as? ViewSubTaskTypeItemBinding
                ?: ViewSubTaskTypeItemBinding.bind(view).also { view.setTag(R.id.binding, it) }
        val item = getItemAt(position)

        binding.name.setText(item.name)
        val icon = item.icon
        if (icon != null) {
            binding.icon.load(ImageModel.URL(icon))
        } else {
            binding.icon.setImageDrawable(null)
        }

        // isSelected is set only while a selection exists, by IssueType equality.
        when (val current = selected) {
            is Optional.Empty -> Unit
            is Optional.Value -> {
                view.isSelected = current.value == item
            }
        }
    }
}

/**
 * Example: [a, b, a].optionalIndexOf(a) gives Value(0), the first match, and a missing item gives
 * Empty instead of -1.
 */
internal fun <T> List<T>.optionalIndexOf(item: T): Optional<Int> {
    val index = indexOf(item)
    return if (index == -1) Optional.Empty else Optional.Value(index)
}
