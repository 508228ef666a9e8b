/*
 * Adapts a Predicate<String> to a Kotlin function so an account id can be tested directly.
 */
package com.atlassian.mobilekit.editor.mini.internal

import com.atlassian.mobilekit.javaextensions.Predicate

internal class SelfMentionPredicate(private val predicate: Predicate<String>) : (String) -> Boolean {
    override fun invoke(accountId: String): Boolean = predicate.apply(accountId)
}
