/*
 * Declares lookup of a string-list Configuration for a key; the delimiter defaults to a comma.
 */
package com.atlassian.android.jira.core.features.config

interface StringListConfigurationProvider {
    operator fun get(
        key: String,
        default: List<String>,
        delimiter: String = ","
    ): Configuration<List<String>>
}
