/*
 * Builds AnalyticsEvent values that share one product, user, data-use policy, aliases and groups,
 * and merges a base set of properties with the properties given on each call. The factory is never
 * changed after construction: withUserId and both replacing overloads return a new factory that
 * reuses every other field. Callers therefore switch the user, product or policy by swapping
 * factories.
 */
package com.atlassian.mobilekit.module.analytics.core

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsEvent
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

class AnalyticsEventFactory(val product: Product, eventProperties: Map<String, Any?>?, private val userIdentifier: UserIdentifier?,
    private val dataUsePolicyIdentifier: DataUsePolicyIdentifier, val aliases: Map<String, String>, val groups: Map<String, String>) {

    /**
     * Base properties are copied into a HashMap, so later changes to the caller's map never reach
     * built events.
     */
    private val eventProperties = eventProperties?.let { HashMap(it) }

    fun getAnalyticsEvent(eventName: String, eventProps: Map<String, Any?>?): AnalyticsEvent {
        // Per-call values win on a key clash: base {a=1, b=2} with props {b=3} gives {a=1, b=3}.
        // When both maps are null, the event gets null properties rather than an empty map.
        val mergedProperties: MutableMap<String, Any?>? = when {
            eventProperties != null -> {
                val temp = HashMap(eventProperties)
                eventProps?.let {
                    temp.putAll(it)
                }
                temp
            }
            eventProps != null -> {
                val temp : MutableMap<String, Any?>
                temp = HashMap(eventProps)
                temp
            }
            else -> null
        }

        // Null values are dropped after the merge, so a per-call null removes a base key entirely:
        // base {a=1} with props {a=null} gives {}. The unchecked cast holds because no null value
        // remains.
        @Suppress("UNCHECKED_CAST")
        return AnalyticsEvent(eventName, mergedProperties?.filterValues { it != null } as Map<String, Any>?, product, userIdentifier, dataUsePolicyIdentifier, aliases, groups)
    }

    fun withUserId(userIdentifier: UserIdentifier?, dataUsePolicyIdentifier: DataUsePolicyIdentifier): AnalyticsEventFactory {
        return AnalyticsEventFactory(product, eventProperties, userIdentifier, dataUsePolicyIdentifier, aliases, groups)
    }

    fun replacing(product: Product): AnalyticsEventFactory {
        return AnalyticsEventFactory(product, eventProperties, userIdentifier, dataUsePolicyIdentifier, aliases, groups)
    }

    fun replacing(dataUsePolicyIdentifier: DataUsePolicyIdentifier): AnalyticsEventFactory {
        return AnalyticsEventFactory(
                product,
                eventProperties,
                userIdentifier,
                dataUsePolicyIdentifier, aliases, groups
        )
    }

    companion object
}
