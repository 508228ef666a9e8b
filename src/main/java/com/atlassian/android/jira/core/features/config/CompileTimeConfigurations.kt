/*
 * Factory contract with one overload per supported value type, each of which wraps a given default
 * value in a Configuration of that type.
 */
package com.atlassian.android.jira.core.features.config

interface CompileTimeConfigurations {
    fun value(defaultValue: Int): Configuration<Int>
    fun value(defaultValue: Long): Configuration<Long>
    fun value(defaultValue: String): Configuration<String>
    fun value(defaultValue: List<String>): Configuration<List<String>>
    fun value(defaultValue: Boolean): Configuration<Boolean>
}
