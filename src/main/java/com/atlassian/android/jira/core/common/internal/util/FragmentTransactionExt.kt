package com.atlassian.android.jira.core.common.internal.util

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Runs the block in a new transaction and commits it.
 */
inline fun FragmentManager.transaction(block: FragmentTransaction.() -> Unit) {
    beginTransaction().apply(block).commit()
}

/**
 * Runs the block in a new transaction and commits it at once.
 */
inline fun FragmentManager.transactionNow(block: FragmentTransaction.() -> Unit) {
    beginTransaction().apply(block).commitNow()
}
