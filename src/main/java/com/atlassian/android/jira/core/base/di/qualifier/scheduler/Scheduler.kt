/*
 * Injection qualifier whose nested Type argument picks one of four bindings: Io, Computation, Main
 * or Default.
 */
package com.atlassian.android.jira.core.base.di.qualifier.scheduler

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Scheduler(val type: Type) {
    enum class Type { Io, Computation, Main, Default }
}
