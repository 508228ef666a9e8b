/*
 * Builds one analytics event from a name, optional properties, product, user, data use policy,
 * aliases and groups. The constructor copies the caller's properties, adds the hour of day and the
 * day of week read from a calendar that every event shares, and wraps the result in a synchronized
 * map.
 */
package com.atlassian.mobilekit.module.core.analytics.model

import android.annotation.SuppressLint
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.Locale

class AnalyticsEvent(
    name: String,
    properties: Map<String, Any>?,
    product: Product,
    userIdentifier: UserIdentifier?,
    dataUsePolicyIdentifier: DataUsePolicyIdentifier,
    aliases: Map<String, String>,
    groups: Map<String, String>,
) {
    private val name: String
    val product: Product
    val properties: MutableMap<String, Any>
    private val creationTime: Long = System.currentTimeMillis()
    val userIdentifier: UserIdentifier?
    val dataUsePolicyIdentifier: DataUsePolicyIdentifier
    val groups: Map<String, String> // Object type to identifier
    val aliases: Map<String, String> // Object type to identifier

    init {
        this.name = name
        this.product = product
        this.userIdentifier = userIdentifier
        this.dataUsePolicyIdentifier = dataUsePolicyIdentifier
        this.aliases = aliases
        this.groups = groups
        this.properties = Collections.synchronizedMap(setupProperties(properties))
    }

    /**
     * The keys hour_of_day and day_of_week are written last, so they replace any caller values
     * under those keys; for an event at 14:30 on a Monday this stores 14 and 2.
     */
    private fun setupProperties(customProperties: Map<String, Any>?): MutableMap<String, Any> {
        // Because the map is copied, later edits to the event's properties leave the caller's map
        // unchanged, and a null input gives a map holding only the two time keys.
        val properties = customProperties?.let { HashMap<String, Any>(it) } ?: HashMap()
        // The shared calendar is moved to the current time before it is read
        synchronized(calendar) {
            with(calendar) {
                timeInMillis = System.currentTimeMillis()
                properties["hour_of_day"] = get(Calendar.HOUR_OF_DAY)
                properties["day_of_week"] = get(Calendar.DAY_OF_WEEK)
            }
        }
        return properties
    }

    companion object {
        @SuppressLint("NewApi")
        private val calendar: Calendar = Calendar.getInstance(Locale.US)
    }
}
