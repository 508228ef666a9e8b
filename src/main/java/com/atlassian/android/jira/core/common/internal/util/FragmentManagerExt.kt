/*
 * Shows a dialog fragment under a tag only when no fragment already holds that tag, so repeated
 * calls reuse the existing dialog instead of stacking copies. Each variant either builds the
 * fragment with a caller's factory or lets the FragmentManager create the reified class. It then
 * runs executePendingTransactions so the new fragment is attached and findable by tag before the
 * ready callback receives it.
 */
package com.atlassian.android.jira.core.common.internal.util

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.DialogCallback
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.SimpleDialogFragment

@JvmOverloads
fun <F : DialogFragment> FragmentManager.showDialogFragment(
    tag: String,
    fragmentCreator: () -> F,
    onDialogReady: (F) -> Unit = {}
) {
    // The factory runs only when the tag is free; an existing fragment is passed on as F without a
    // type check.
    val frag = findFragmentByTag(tag) ?: fragmentCreator().apply { show(this@showDialogFragment, tag) }

    @Suppress("UNCHECKED_CAST")
    executePendingTransactions()
    onDialogReady(frag as F)
}

inline fun <reified F : DialogFragment> FragmentManager.showDialogFragment(tag: String) {
    if (findFragmentByTag(tag) == null) {
        val fragment = F::class.java
        beginTransaction()
            .add(fragment, null, tag)
            .commit()
    }

    executePendingTransactions()
    findFragmentByTag(tag) as F?
}

inline fun <reified F : DialogFragment> FragmentManager.showDialogFragment(
    tag: String,
    onDialogReady: (F) -> Unit
) {
    if (findFragmentByTag(tag) == null) {
        val fragment = F::class.java
        beginTransaction()
            .add(fragment, null, tag)
            .commit()
    }

    executePendingTransactions()
    // The ready callback is skipped if no fragment is found under the tag after the flush.
    findFragmentByTag(tag)
        ?.let { onDialogReady(it as F) }
}

inline fun <reified F : DialogFragment> FragmentManager.showDialogFragment(
    tag: String,
    onDialogReady: (F) -> Unit = {},
    args: Bundle? = null
) {
    if (findFragmentByTag(tag) == null) {
        // Passing the class lets the FragmentManager instantiate it through its fragment factory,
        // with args set as the fragment's arguments.
        val fragment = F::class.java
        beginTransaction().run {
            add(fragment, args, tag)
        }.commit()
    }

    executePendingTransactions()
    findFragmentByTag(tag)
        ?.let { onDialogReady(it as F) }
}

fun <F : SimpleDialogFragment> FragmentManager.showDialogFragmentWithCallBacks(
    tag: String,
    fragmentCreator: () -> F,
    onDialogReady: (F) -> Unit = {},
    onDialogDismissed: (Any?) -> Unit = {},
    onDialogCancelled: () -> Unit = {},
) {
    val frag = findFragmentByTag(tag) ?: fragmentCreator().apply {
        show(this@showDialogFragmentWithCallBacks, tag)
    }

    // Throws IllegalArgumentException when the tag is held by a fragment that is not a
    // SimpleDialogFragment.
    require(frag is SimpleDialogFragment)

    // The callback is attached on every call, including when an existing dialog is reused, and
    // each method forwards to the matching lambda.
    frag.setDialogCallBack(
        object : DialogCallback<SimpleDialogFragment> {
            override fun onDialogReady(dialogFragment: SimpleDialogFragment) {
                @Suppress("UNCHECKED_CAST")
                onDialogReady(dialogFragment as F)
            }

            override fun onDialogDismissed(result: Any?) {
                onDialogDismissed(result)
            }

            override fun onDialogCancelled() {
                onDialogCancelled()
            }
        }
    )
    executePendingTransactions()
}
