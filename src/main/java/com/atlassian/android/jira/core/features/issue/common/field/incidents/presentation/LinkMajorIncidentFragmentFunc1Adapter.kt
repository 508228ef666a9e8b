/*
 * Wraps a Kotlin function as an RxJava 1 Func1, forwarding each value and returning its result
 * unchanged.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import rx.functions.Func1

internal class LinkMajorIncidentFragmentFunc1Adapter(private val function: (Any?) -> Any?) : Func1<Any?, Any?> {

    override fun call(value: Any?): Any? {
        return function.invoke(value)
    }
}
