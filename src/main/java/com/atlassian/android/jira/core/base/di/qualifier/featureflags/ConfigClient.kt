/*
 * Injection qualifier whose nested Scope argument, Application or Account, selects which of two
 * bindings of the same type is injected.
 */
package com.atlassian.android.jira.core.base.di.qualifier.featureflags

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigClient(val scope: Scope) {

    enum class Scope {
        Application,
        Account
    }
}
