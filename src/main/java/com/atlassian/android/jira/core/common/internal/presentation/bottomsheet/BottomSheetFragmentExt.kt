/*
 * Shows and dismisses bottom sheet dialog fragments by tag, creating each fragment through a
 * caller-supplied factory and wrapping three lambdas into a DialogCallback. The Context variant
 * looks up a FragmentManager and hands off to the FragmentManager variant. That variant writes the
 * peek height into the new fragment's arguments before passing it to
 * BaseBottomSheetDialogFragment.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.DialogCallback
import com.atlassian.android.jira.core.common.internal.util.android.traverseForFragmentManager

/**
 * JvmOverloads gives Java callers overloads for the trailing defaulted parameters;
 * peekHeightPercentage defaults to 70 and is passed on without any range check.
 */
@JvmOverloads
fun <F : BaseBottomSheetDialogFragment> FragmentManager.displayBottomSheetDialogFragment(
  tag: String,
  fragmentCreator: () -> F,
  onDialogReady: (F) -> Unit = {},
  onDialogDismissed: () -> Unit = {},
  onDialogCancelled: () -> Unit = {},
  peekHeightPercentage: Int = 70
) {
  BaseBottomSheetDialogFragment.displayDialogFragment(
    this,
    tag,
    {
      // The factory is wrapped so that every fragment it produces carries the peek height
      // argument.
      fragmentCreator().apply {
        // Must run before requireArguments, which throws when the fragment has no argument bundle.
        ensureArguments()
        BaseBottomSheetDialogFragment.setPeekHeightPercentageArg(requireArguments(), peekHeightPercentage)
      }
    },
    createDialogCallback(onDialogReady, onDialogDismissed, onDialogCancelled)
  )
}

/**
 * Each override forwards straight to its lambda, so with the {} defaults any unspecified event is
 * a no-op.
 */
private fun <F : BaseBottomSheetDialogFragment> createDialogCallback(
  onDialogReady: (F) -> Unit,
  onDialogDismissed: () -> Unit,
  onDialogCancelled: () -> Unit
) = object : DialogCallback<F> {
  override fun onDialogReady(dialogFragment: F) {
    onDialogReady(dialogFragment)
  }

  override fun onDialogDismissed() {
    onDialogDismissed()
  }

  override fun onDialogCancelled() {
    onDialogCancelled()
  }
}

@JvmOverloads
fun <F : BaseBottomSheetDialogFragment> Context.displayBottomSheetDialogFragment(
  tag: String,
  fragmentCreator: () -> F,
  onDialogReady: (F) -> Unit = {},
  onDialogDismissed: () -> Unit = {},
  onDialogCancelled: () -> Unit = {},
  peekHeightPercentage: Int = 70
) {
  // When no FragmentManager is found, nothing is shown and none of the callbacks fire.
  traverseForFragmentManager()?.displayBottomSheetDialogFragment(
    tag,
    fragmentCreator,
    onDialogReady,
    onDialogDismissed,
    onDialogCancelled,
    peekHeightPercentage
  )
}

/**
 * Uses the base fragment class as the type argument, so callers need no concrete sheet type to
 * dismiss by tag.
 */
fun FragmentManager.flushCallbacksAndDismiss(tag: String) {
  BaseBottomSheetDialogFragment.flushCallbacksAndDismiss<BaseBottomSheetDialogFragment>(this, tag)
}
