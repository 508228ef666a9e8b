/*
 * Adapts an RxJava Func2 so that its two arguments are combined into a Kotlin Pair.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import rx.functions.Func2

class Func2Pair<T1, T2> : Func2<T1, T2, Pair<T1, T2>> {
  override fun call(t1: T1, t2: T2): Pair<T1, T2> = Pair(t1, t2)
}
