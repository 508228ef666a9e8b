package com.atlassian.android.jira.core.common.internal.util.`object`

/**
 * Calling this on a `when` makes it an expression, so the compiler requires every branch to be
 * covered.
 */
val <T : Any?> T.checkAllMatched: T get() = this
