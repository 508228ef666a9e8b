/*
 * Tree whose level methods take no tag. The private prepareLog checks isLoggable, then derives the
 * tag from the caller's class found on the current stack. It builds the message the same way
 * LogTree's lambda path does and calls log. The tag is looked up only for entries that pass the
 * priority check, and a null tag from createStackElementTag becomes an empty string.
 */
package com.atlassian.mobilekit.infrastructure.logging

import java.util.regex.Pattern

abstract class UnsafeLogTree : LogTree() {
    /**
     * Automatically infer the tag from the call stack.
     */
    private val tag: String?
        get() {
            val stackTrace = Throwable("").stackTrace
            // Skips frames from the logging classes in fqcnIgnore, along with their nested and
            // anonymous classes, because each name is cut at the first "$". first throws
            // NoSuchElementException if no frame remains.
            val stackElement = stackTrace.first { it.className.substringBefore("$") !in fqcnIgnore }
            return createStackElementTag(stackElement)
        }

    private val fqcnIgnore: List<String> = listOf(
        Sawyer::class.java.name,
        LogTree::class.java.name,
        UnsafeLogTree::class.java.name,
        UnsafeLogger::class.java.name,
        BaseLogger::class.java.name
    )

    /**
     * Extract the tag which should be used for the message from the [element]. By default this
     * will use the class name without any anonymous class suffixes (e.g., `Foo$1`
     * becomes `Foo`).
     */
    protected open fun createStackElementTag(element: StackTraceElement): String? {
        var tag = element.className
        tag = tag.substringAfterLast('.')
        // For example, "com.example.Foo$1$2" becomes "Foo$1$2" and then "Foo". A named inner class
        // like "Foo$Bar" keeps its suffix, because only "$" followed by digits is removed.
        val m = ANONYMOUS_CLASS.matcher(tag)
        if (m.find()) {
            tag = m.replaceAll("")
        }
        return tag
    }

    open fun v(t: Throwable?, message: () -> String) {
        prepareLog(LoggingPriority.VERBOSE, t, message)
    }

    open fun d(t: Throwable?, message: () -> String) {
        prepareLog(LoggingPriority.DEBUG, t, message)
    }

    open fun i(t: Throwable?, message: () -> String) {
        prepareLog(LoggingPriority.INFO, t, message)
    }

    open fun w(t: Throwable?, message: () -> String) {
        prepareLog(LoggingPriority.WARN, t, message)
    }

    open fun e(t: Throwable?, message: () -> String) {
        prepareLog(LoggingPriority.ERROR, t, message)
    }

    open fun wtf(t: Throwable?, message: () -> String) {
        prepareLog(LoggingPriority.ASSERT, t, message)
    }

    private fun prepareLog(
        priority: LoggingPriority,
        t: Throwable?,
        messageFunction: () -> Any
    ) {
        if (isLoggable(priority)) {

            var tag = this.tag ?: ""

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

    companion object {
        /**
         * Pattern for filtering anonymous classes.
         */
        private val ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$")
    }
}
