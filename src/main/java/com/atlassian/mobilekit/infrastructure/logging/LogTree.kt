/*
 * Base class for a log destination. Every level method (v, d, i, w, e, wtf) and both log overloads
 * hand off to one of two private prepareLog variants, which return early unless isLoggable accepts
 * the priority, then build the final text and pass it to the abstract log. The string variant
 * formats with args, and the lambda variant runs its supplier only after the priority check, so
 * disabled levels cost no message building. Subclasses decide filtering and output by implementing
 * isLoggable and log.
 */
package com.atlassian.mobilekit.infrastructure.logging

import java.io.PrintWriter
import java.io.StringWriter

abstract class LogTree {

    open fun v(tag: String?, message: String?, vararg args: Any?) { prepareLog(tag, LoggingPriority.VERBOSE, null, message, *args) }
    open fun v(tag: String?, t: Throwable?, message: String?, vararg args: Any?) { prepareLog(tag, LoggingPriority.VERBOSE, t, message, *args) }
    open fun v(tag: String, t: Throwable? = null, message: () -> String) {
        // Arguments are passed priority first, which selects the lambda-based prepareLog overload
        // rather than the tag-first string one.
        prepareLog(LoggingPriority.VERBOSE, tag, t, message)
    }

    open fun d(tag: String?, message: String?, vararg args: Any?) { prepareLog(tag, LoggingPriority.DEBUG, null, message, *args) }
    open fun d(tag: String?, t: Throwable?, message: String?, vararg args: Any?) { prepareLog(tag, LoggingPriority.DEBUG, t, message, *args) }
    open fun d(tag: String, t: Throwable? = null, message: () -> String) {
        prepareLog(LoggingPriority.DEBUG, tag, t, message)
    }

    open fun i(tag: String?, message: String?, vararg args: Any?) { prepareLog(tag, LoggingPriority.INFO, null, message, *args) }
    open fun i(tag: String?, t: Throwable?, message: String?, vararg args: Any?) { prepareLog(tag, LoggingPriority.INFO, t, message, *args) }
    open fun i(tag: String, t: Throwable? = null, message: () -> String) {
        prepareLog(LoggingPriority.INFO, tag, t, message)
    }

    open fun w(tag: String?, message: String?, vararg args: Any?) { prepareLog(tag, LoggingPriority.WARN, null, message, *args) }
    open fun w(tag: String?, t: Throwable?, message: String?, vararg args: Any?) { prepareLog(tag, LoggingPriority.WARN, t, message, *args) }
    open fun w(tag: String, t: Throwable? = null, message: () -> String) {
        prepareLog(LoggingPriority.WARN, tag, t, message)
    }

    open fun e(tag: String?, message: String?, vararg args: Any?) { prepareLog(tag, LoggingPriority.ERROR, null, message, *args) }
    open fun e(tag: String?, t: Throwable?, message: String?, vararg args: Any?) { prepareLog(tag, LoggingPriority.ERROR, t, message, *args) }
    open fun e(tag: String, t: Throwable? = null, message: () -> String) {
        prepareLog(LoggingPriority.ERROR, tag, t, message)
    }

    fun wtf(tag: String?, message: String?, vararg args: Any?) { prepareLog(tag, LoggingPriority.ASSERT, null, message, *args) }
    open fun wtf(tag: String?, t: Throwable?, message: String?, vararg args: Any?) { prepareLog(tag, LoggingPriority.ASSERT, t, message, *args) }
    open fun wtf(tag: String, t: Throwable? = null, message: () -> String) {
        prepareLog(LoggingPriority.ASSERT, tag, t, message)
    }

    open fun log(tag: String?, priority: LoggingPriority, message: String?, vararg args: Any?) {
        prepareLog(tag, priority, null, message, *args)
    }

    open fun log(tag: String?, priority: LoggingPriority, t: Throwable?, message: String?, vararg args: Any?) {
        prepareLog(tag, priority, t, message, *args)
    }

    /**
     * Builds text from a format string. With a non-empty message, args are applied only when
     * present, so a lone "100%" is kept as is, and a throwable's stack trace is appended after a
     * newline. With a null or empty message, the stack trace alone becomes the text.
     */
    private fun prepareLog(
        tag: String?,
        priority: LoggingPriority,
        t: Throwable?,
        message: String?,
        vararg args: Any?
    ) {
        if (isLoggable(priority)) {
            var msg = message
            if (msg != null && msg.isNotEmpty()) {
                if (args.isNotEmpty()) {
                    // String.format throws if the pattern and args do not match, for example "%d"
                    // given a String argument.
                    msg = msg.format(*args)
                }
                if (t != null) {
                    msg += "\n" + getStackTraceString(t)
                }
            } else {
                if (t == null) {
                    return  // Swallow message if it's null and there's no throwable.
                }
                msg = getStackTraceString(t)
            }
            log(priority, tag, msg, t)
        }
    }

    private fun prepareLog(
        priority: LoggingPriority,
        tag: String,
        t: Throwable? = null,
        messageFunction: () -> Any
    ) {
        if (isLoggable(priority)) {
            // The supplier runs once here, after the priority check, and its result is converted
            // with toString. An empty result with no throwable drops the entry, and an empty
            // result with a throwable logs just the stack trace.
            var message = messageFunction().toString()
            if (message.isEmpty()) {
                if (t == null) return
                message = getStackTraceString(t)
            } else {
                if (t != null) {
                    message += "\n" + getStackTraceString(t)
                }
            }
            log(priority, tag, message, t)
        }
    }

    /**
     * Return whether a message at [priority] should be logged.
     */
    protected abstract fun isLoggable(priority: LoggingPriority): Boolean

    /**
     * Write a log message to its destination. Called for all level-specific methods by default.
     *
     * @param priority Log level.
     * @param tag Explicit or inferred tag. May be `null`.
     * @param message Formatted log message.
     * @param t Accompanying exception. May be `null`.
     */
    protected abstract fun log(priority: LoggingPriority, tag: String?, message: String, t: Throwable?)

    /**
     * The default returns a fresh empty list, and filterTags below does nothing by default.
     * Subclasses that filter tags override them.
     */
    protected open fun getFilteredTags(): List<String> {
        return mutableListOf()
    }

    protected open fun filterTags(vararg tags: String) {
    }

    /**
     * Return the stack trace for [t] as a String.
     */
    protected fun getStackTraceString(t: Throwable): String {
        // 256 is only the initial buffer capacity, and the StringWriter grows for longer traces.
        val sw = StringWriter(STACK_TRACE_SIZE)
        val pw = PrintWriter(sw, false)
        t.printStackTrace(pw)
        // Flushing ensures everything printed through the non-auto-flushing PrintWriter has
        // reached the StringWriter before it is read.
        pw.flush()
        return sw.toString()
    }

    companion object {
        private const val STACK_TRACE_SIZE = 256
    }
}
