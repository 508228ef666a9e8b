package com.atlassian.jira.jwm.summarytab

/**
 * Where the summary tab asks the app to go.
 */
sealed class Navigation {

    /**
     * The issues tab, searching with [jql].
     */
    data class Search(val jql: String) : Navigation()
}
