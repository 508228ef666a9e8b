/*
 * Reports custom events and handled exceptions to New Relic for a single account. logEvent starts
 * from the event name and the account ID and adds the caller's attributes, with Boolean values
 * turned into strings. It writes the result to the debug log and records it under one fixed event
 * type. logException records the throwable, tagged with its domain.
 */
package com.atlassian.android.jira.core.common.external.newrelic

import com.atlassian.android.common.account.model.Account
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.newrelic.agent.android.NewRelic

private const val USER_ID = "userId"
private const val KEY_NAME: String = "name"
private const val CUSTOM_EVENT_MOBILE: String = "MobileCustom"
private const val DOMAIN: String = "MobileDomain"

class DefaultNewRelicLogger(
    private val account: Account
) : NewRelicLogger {

    override fun logEvent(
        name: String,
        attributes: Map<String, Any>
    ) {
        val base = mapOf(
            KEY_NAME to name,
            USER_ID to account.accountId
        )
        // For example, true is sent as the string "true". This map is added after base, so a
        // caller attribute named "name" or "userId" replaces the built-in value.
        val attributesFixed = attributes.map {
            it.key to when (it.value) {
                is Boolean -> it.value.toString()
                else -> it.value
            }
        }.toMap()

        val data = base + attributesFixed

        Sawyer.unsafe.d("NewRelic", "event logged $name attrs: \n $data")
        NewRelic.recordCustomEvent(CUSTOM_EVENT_MOBILE, data)
    }

    override fun logException(
        throwable: Throwable,
        domain: NewRelicLoggingDomain
    ) {
        // A throwable that is not an Exception, such as an Error, is wrapped in a new Exception.
        NewRelic.recordHandledException(
            throwable as? Exception ?: Exception(throwable),
            mapOf(
                DOMAIN to domain.toString()
            )
        )
    }
}
