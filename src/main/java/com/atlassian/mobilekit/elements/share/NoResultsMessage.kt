/*
 * Names three no-results message states: none, plain, or asking for an email.
 */
package com.atlassian.mobilekit.elements.share

enum class NoResultsMessage {
    NONE,
    NO_RESULTS,
    NO_RESULTS_ENTER_EMAIL
}
