package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import com.atlassian.mobilekit.module.authentication.di.LibAuthDiComponent

/**
 * Implemented by the host application: gives the sign-in component that fills the session
 * timeout receiver's dependencies.
 */
interface AuthDependenciesProvider {
    val authComponent: LibAuthDiComponent
}
