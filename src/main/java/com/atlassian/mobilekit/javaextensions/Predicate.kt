package com.atlassian.mobilekit.javaextensions

/**
 * A test on one value, usable from Java as well as from Kotlin lambdas.
 */
fun interface Predicate<T> {
    fun apply(t: T): Boolean
}
