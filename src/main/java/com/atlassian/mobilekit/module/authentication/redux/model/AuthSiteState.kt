package com.atlassian.mobilekit.module.authentication.redux.model

/**
 * Lifecycle of a site refresh: NOT_SET at start, REFRESHING while it runs, then AVAILABLE or one
 * of the ERROR_ values naming the failure.
 */
@Suppress("EnumNaming")
public enum class AuthSiteState {
    /**
     * State just indicating that nothing is set. The system is initialised with this value.
     * This is a perfectly normal state and usually goes away in the process of normal execution.
     */
    NOT_SET,

    /**
     * AuthSite is available and it is being refreshed.
     */
    REFRESHING,

    /**
     * AuthSite is available and ready to use.
     */
    AVAILABLE,

    /**
     * An unexpected result when refreshing an AuthSite, due to an invalid token.
     */
    ERROR_INVALID_TOKEN,

    /**
     * An unexpected result when refreshing an AuthSite, due to lack of internet connectivity.
     */
    ERROR_NO_INTERNET_CONNECTIVITY,

    /**
     * The [AuthSite] is refreshed and it has updated single/no sites but the developers app(XP, JS, etc) still thinks it is already linked with another site.
     */
    ERROR_NO_SITES,

    /**
     * An unexpected result when refreshing an AuthSite.
     */
    ERROR_UNKNOWN,
}
