/*
 * Fans each logging call out to the trees planted so far, in planting order, at six levels, each
 * with a message-and-arguments form, a throwable form and a lambda form. The trees live in a
 * CopyOnWriteArrayList, so plant may run while other threads log: each forEach walks a snapshot
 * taken when it starts, and a tree planted meanwhile sees only later calls.
 */
package com.atlassian.mobilekit.infrastructure.logging

import java.util.concurrent.CopyOnWriteArrayList

/** Hands every call on to each planted [LogTree]. */
abstract class BaseLogger {

    private val trees = CopyOnWriteArrayList<LogTree>()

    /** The planted trees. */
    protected val forest: List<LogTree>
        get() = trees

    /** A copy of the planted trees. */
    fun forest(): List<LogTree> = trees.toList()

    fun plant(tree: LogTree) {
        // Nothing checks for duplicates, so planting one tree twice makes it receive every call
        // twice; with no tree planted, every call does nothing.
        trees.add(tree)
    }

    fun v(tag: String?, message: String?, vararg args: Any?) = trees.forEach { it.v(tag, message, *args) }
    fun v(tag: String?, t: Throwable?, message: String?, vararg args: Any?) = trees.forEach { it.v(tag, t, message, *args) }
    /**
     * The message lambda is passed on to each tree unevaluated, leaving it to the tree whether the
     * string is ever built; the tag must be non-null in this form.
     */
    fun v(tag: String, throwable: Throwable? = null, message: () -> String) = trees.forEach { it.v(tag, throwable, message) }

    fun d(tag: String?, message: String?, vararg args: Any?) = trees.forEach { it.d(tag, message, *args) }
    fun d(tag: String?, t: Throwable?, message: String?, vararg args: Any?) = trees.forEach { it.d(tag, t, message, *args) }
    fun d(tag: String, throwable: Throwable? = null, message: () -> String) = trees.forEach { it.d(tag, throwable, message) }

    fun i(tag: String?, message: String?, vararg args: Any?) = trees.forEach { it.i(tag, message, *args) }
    fun i(tag: String?, t: Throwable?, message: String?, vararg args: Any?) = trees.forEach { it.i(tag, t, message, *args) }
    fun i(tag: String, throwable: Throwable? = null, message: () -> String) = trees.forEach { it.i(tag, throwable, message) }

    fun w(tag: String?, message: String?, vararg args: Any?) = trees.forEach { it.w(tag, message, *args) }
    fun w(tag: String?, t: Throwable?, message: String?, vararg args: Any?) = trees.forEach { it.w(tag, t, message, *args) }
    fun w(tag: String, throwable: Throwable? = null, message: () -> String) = trees.forEach { it.w(tag, throwable, message) }

    fun e(tag: String?, message: String?, vararg args: Any?) = trees.forEach { it.e(tag, message, *args) }
    fun e(tag: String?, t: Throwable?, message: String?, vararg args: Any?) = trees.forEach { it.e(tag, t, message, *args) }
    fun e(tag: String, throwable: Throwable? = null, message: () -> String) = trees.forEach { it.e(tag, throwable, message) }

    fun wtf(tag: String?, message: String?, vararg args: Any?) = trees.forEach { it.wtf(tag, message, *args) }
    fun wtf(tag: String?, t: Throwable?, message: String?, vararg args: Any?) = trees.forEach { it.wtf(tag, t, message, *args) }
    fun wtf(tag: String, throwable: Throwable? = null, message: () -> String) = trees.forEach { it.wtf(tag, throwable, message) }
}
