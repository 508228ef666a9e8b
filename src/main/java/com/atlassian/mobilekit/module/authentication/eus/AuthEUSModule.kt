package com.atlassian.mobilekit.module.authentication.eus

/** Provides the one step-up holder that the sign-in component shares. */
abstract class AuthEUSModule {
    companion object {
        fun provideEUSConfig(): EUSConfig = EUSConfig()
    }
}
