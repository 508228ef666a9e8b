/*
 * Log levels, declared in order from VERBOSE up to ASSERT.
 */
package com.atlassian.mobilekit.infrastructure.logging

enum class LoggingPriority {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    ASSERT,
}
