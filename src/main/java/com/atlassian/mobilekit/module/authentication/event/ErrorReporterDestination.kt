/*
 * Lists where logged errors can be sent, NOWHERE meaning not reported.
 */
package com.atlassian.mobilekit.module.authentication.event

enum class ErrorReporterDestination {
    SENTRY,
    SPLUNK,
    NOWHERE
}
