/*
 * Entry points for showing a bottom sheet dialog fragment under a tag. The FragmentManager and
 * Context extensions both forward straight to displayBottomSheetDialogFragment. The functions with
 * the Plain JVM name take the receiver as their first parameter, for Java callers.
 * displayBottomSheetForResult registers a fragment result listener before it shows the sheet.
 * Every variant has the same defaults: callbacks that do nothing and a peek height of 70 percent.
 */
package com.atlassian.jira.infrastructure.ui.components.bottomsheet

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.displayBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment

/**
 * Shows the bottom sheet under the tag, creating it unless one is already shown there, and calls
 * back when it is ready, dismissed or cancelled.
 */
fun <F : BaseBottomSheetDialogFragment> FragmentManager.displayBaseBottomSheetDialogFragment(
    tag: String,
    fragmentCreator: () -> F,
    onDialogReady: (F) -> Unit = {},
    onDialogDismissed: () -> Unit = {},
    onDialogCancelled: () -> Unit = {},
    peekHeightPercentage: Int = 70
) = displayBottomSheetDialogFragment(
    tag,
    fragmentCreator,
    onDialogReady,
    onDialogDismissed,
    onDialogCancelled,
    peekHeightPercentage
)

/**
 * Same as the FragmentManager form, but the context is passed to the shared display function
 * instead of a fragment manager.
 */
fun <F : BaseBottomSheetDialogFragment> Context.displayBaseBottomSheetDialogFragment(
    tag: String,
    fragmentCreator: () -> F,
    onDialogReady: (F) -> Unit = {},
    onDialogDismissed: () -> Unit = {},
    onDialogCancelled: () -> Unit = {},
    peekHeightPercentage: Int = 70
) = displayBottomSheetDialogFragment(
    tag,
    fragmentCreator,
    onDialogReady,
    onDialogDismissed,
    onDialogCancelled,
    peekHeightPercentage
)

/**
 * Both Java forms share one JVM name and differ only in the type of their first parameter, so Java
 * overloading chooses between them.
 */
@JvmName("displayBaseBottomSheetDialogFragmentPlain")
fun <F : BaseBottomSheetDialogFragment> displayBaseBottomSheetDialogFragment(
    fragmentManager: FragmentManager,
    tag: String,
    fragmentCreator: () -> F,
    onDialogReady: (F) -> Unit = {},
    onDialogDismissed: () -> Unit = {},
    onDialogCancelled: () -> Unit = {},
    peekHeightPercentage: Int = 70
) = fragmentManager.displayBaseBottomSheetDialogFragment(
    tag,
    fragmentCreator,
    onDialogReady,
    onDialogDismissed,
    onDialogCancelled,
    peekHeightPercentage
)

/**
 * Forwards to the Context extension and behaves exactly as it does.
 */
@JvmName("displayBaseBottomSheetDialogFragmentPlain")
fun <F : BaseBottomSheetDialogFragment> displayBaseBottomSheetDialogFragment(
    context: Context,
    tag: String,
    fragmentCreator: () -> F,
    onDialogReady: (F) -> Unit = {},
    onDialogDismissed: () -> Unit = {},
    onDialogCancelled: () -> Unit = {},
    peekHeightPercentage: Int = 70
) = context.displayBaseBottomSheetDialogFragment(
    tag,
    fragmentCreator,
    onDialogReady,
    onDialogDismissed,
    onDialogCancelled,
    peekHeightPercentage
)

/**
 * Shows the bottom sheet that [contentFactory] makes and hands the result that it sets under
 * [resultKey] to [resultListener], while [lifecycleOwner] is started.
 */
fun <F : BaseBottomSheetDialogFragment> FragmentManager.displayBottomSheetForResult(
    tag: String,
    resultKey: String,
    lifecycleOwner: LifecycleOwner,
    resultListener: (Bundle) -> Unit,
    contentFactory: () -> F,
    onDismissListener: () -> Unit = {}
) {
    // The listener is registered before the sheet is shown, so a result set any time after that is
    // caught. It receives results only while lifecycleOwner is at least started and is removed
    // when the owner is destroyed. A second call with the same resultKey replaces the earlier
    // listener.
    setFragmentResultListener(resultKey, lifecycleOwner) { _, result -> resultListener(result) }
    // Only the dismiss callback is passed. The ready and cancelled callbacks and the peek height
    // are left to displayBottomSheetDialogFragment's own defaults.
    displayBottomSheetDialogFragment(
        tag,
        contentFactory,
        onDialogDismissed = onDismissListener
    )
}
