package com.atlassian.mobilekit.module.authentication.localauth.di

/**
 * Holds the component of the local auth module for the classes that inject themselves.
 */
internal object LocalAuthDependencyContainer {
    lateinit var component: LocalAuthComponent
}
