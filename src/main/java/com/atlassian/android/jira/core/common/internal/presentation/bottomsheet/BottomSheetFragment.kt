/*
 * Hosts a bottom sheet inside a dialog fragment and forwards each sheet operation to a delegate
 * built from the inflated layout binding. The delegate exists only between onCreateView and
 * onDestroyView, so sheet operations must be called while the view is alive.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.atlassian.android.jira.core.base.databinding.ViewJiraBottomsheetBinding
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment

/**
 * Standalone implementation of Bottom Sheet based on [BaseBottomSheetDialogFragment]
 */
open class BottomSheetFragment<T : Any, V : View> :
  BaseBottomSheetDialogFragment(),
  BottomSheet<T, V, BottomSheetFragment<T, V>> {

  override val container: BottomSheetFragment<T, V>
    get() = this

  /**
   * Null before the view is created and after it is destroyed; requireDelegate relies on this to
   * detect calls made outside the view lifetime.
   */
  private var delegate: BottomSheetDelegate<T, V, BottomSheetFragment<T, V>>? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = ViewJiraBottomsheetBinding.inflate(inflater, container, false)
    // Built fresh for every view creation, so a recreated view gets a delegate tied to its new
    // binding.
    delegate = BottomSheetDelegate(binding, this)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the delegate releases the destroyed view's binding; later bind, reconfigure or
    // search header calls will throw.
    delegate = null
  }

  override fun bind(
    configuration: BottomSheetConfiguration<T, V, BottomSheetFragment<T, V>>,
    onItemsUpdated: (() -> Unit)?
  ) {
    requireDelegate().bind(configuration, onItemsUpdated)
  }

  override fun reconfigure(
    f: BottomSheetConfiguration<T, V, BottomSheetFragment<T, V>>.() -> BottomSheetConfiguration<T, V, BottomSheetFragment<T, V>>
  ) {
    requireDelegate().reconfigure(f)
  }

  override fun focusSearchHeader() {
    requireDelegate().focusSearchHeader()
  }

  override fun clearSearchHeader() {
    requireDelegate().clearSearchHeader()
  }

  /**
   * requireNotNull throws IllegalArgumentException with this message when called outside the view
   * lifetime.
   */
  private fun requireDelegate() = requireNotNull(delegate) {
    "Delegate not initialized. Make sure that you are not invoking any bottom sheet functionality until the view has been created"
  }

  /**
   * Unlike the other operations, this quietly does nothing when no view exists.
   */
  fun scrollTo(item: T) {
    delegate?.scrollTo(item)
  }
}
