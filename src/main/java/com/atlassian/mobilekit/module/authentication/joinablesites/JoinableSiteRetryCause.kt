package com.atlassian.mobilekit.module.authentication.joinablesites

/** Why the state of a site being joined is asked for again: not complete yet, or no network. */
enum class JoinableSiteRetryCause {
    NON_COMPLETE,
    NO_INTERNET,
}
