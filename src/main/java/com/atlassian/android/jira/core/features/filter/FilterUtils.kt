/*
 * Turns a filter's Type into what the filter screens and analytics need about it: a display name,
 * an analytics token and screen type, event attributes, and the drawable, heading, body and
 * create-issue flag for an empty result list. Every function is a stateless switch on Filter.Type,
 * reading localized text from the passed Resources, so they can be called in any order. The
 * functions with no else branch list every Type, so a new Type must be added to each before the
 * code compiles, while those with an else fall back to a default.
 */
package com.atlassian.android.jira.core.features.filter

import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.features.filter.data.BaseFilter
import com.atlassian.android.jira.core.features.filter.data.Filter

@Suppress("TooManyFunctions")
object FilterUtils {

    /**
     * Returns the stored name unless the filter is a Filter whose name is exactly empty; only then
     * is a localized default picked by type. A null filter gives "", and a non-Filter BaseFilter
     * with an empty name also gives "" because it skips the type lookup.
     */
    fun getFilterName(resources: Resources, filter: BaseFilter?): String {
        return when {
            filter is Filter && filter.name == "" -> {
                when (filter.type) {
                    Filter.Type.ASSIGNED -> resources.getString(R.string.filter_default_assigned)
                    Filter.Type.REPORTED -> resources.getString(R.string.filter_default_reported)
                    Filter.Type.VIEWED -> resources.getString(R.string.filter_default_viewed)
                    Filter.Type.ALL -> resources.getString(R.string.filter_default_all)
                    Filter.Type.OPEN -> resources.getString(R.string.filter_default_open)
                    Filter.Type.DONE -> resources.getString(R.string.filter_default_done)
                    Filter.Type.CREATED_RECENTLY -> resources.getString(R.string.filter_default_created_recently)
                    Filter.Type.RESOLVED_RECENTLY -> resources.getString(R.string.filter_default_resolved_recently)
                    Filter.Type.UPDATED_RECENTLY -> resources.getString(R.string.filter_default_updated_recently)
                    Filter.Type.DUE_THIS_WEEK -> resources.getString(R.string.filter_default_due_this_week)
                    // These types have no default label, so in this branch they return the empty
                    // name itself; for example, a CUSTOM filter named "" yields "", not a
                    // placeholder.
                    Filter.Type.CUSTOM,
                    Filter.Type.FAVOURITE,
                    Filter.Type.SERVICE_DESK,
                    Filter.Type.FAVOURITE_AND_CUSTOM -> filter.name
                    else -> ""
                }
            }
            else -> filter?.name ?: ""
        }
    }

    /**
     * Produces the token sent to analytics. CUSTOM is reported as "personal" and
     * FAVOURITE_AND_CUSTOM as "personalAndFavourite"; null and DUE_THIS_WEEK, which has no branch
     * here, give "unknown". Changing any string changes the value that is emitted.
     */
    fun getFilterNameForAnalytic(type: Filter.Type?): String {
        return when (type) {
            Filter.Type.ASSIGNED -> "assigned"
            Filter.Type.REPORTED -> "reported"
            Filter.Type.VIEWED -> "viewed"
            Filter.Type.ALL -> "all"
            Filter.Type.OPEN -> "open"
            Filter.Type.DONE -> "done"
            Filter.Type.CREATED_RECENTLY -> "createdrecently"
            Filter.Type.RESOLVED_RECENTLY -> "resolvedrecently"
            Filter.Type.UPDATED_RECENTLY -> "updatedrecently"
            Filter.Type.CUSTOM -> "personal"
            Filter.Type.FAVOURITE -> "favourite"
            Filter.Type.SERVICE_DESK -> "servicedesk"
            Filter.Type.FAVOURITE_AND_CUSTOM -> "personalAndFavourite"
            else -> "unknown"
        }
    }

    /**
     * As with the name token, all four user-defined kinds collapse to CustomFilter, and null or
     * DUE_THIS_WEEK give UnknownFilter.
     */
    fun getAnalyticsScreenType(filter: Filter?): AnalyticsScreenTypes {
        return when (filter?.type) {
            Filter.Type.ASSIGNED -> AnalyticsScreenTypes.AssignedToMe
            Filter.Type.REPORTED -> AnalyticsScreenTypes.ReportedByMe
            Filter.Type.VIEWED -> AnalyticsScreenTypes.ViewedRecently
            Filter.Type.ALL -> AnalyticsScreenTypes.All
            Filter.Type.OPEN -> AnalyticsScreenTypes.Open
            Filter.Type.DONE -> AnalyticsScreenTypes.Done
            Filter.Type.CREATED_RECENTLY -> AnalyticsScreenTypes.CreatedRecently
            Filter.Type.RESOLVED_RECENTLY -> AnalyticsScreenTypes.ResolvedRecently
            Filter.Type.UPDATED_RECENTLY -> AnalyticsScreenTypes.UpdatedRecently
            Filter.Type.CUSTOM,
            Filter.Type.FAVOURITE,
            Filter.Type.SERVICE_DESK,
            Filter.Type.FAVOURITE_AND_CUSTOM -> AnalyticsScreenTypes.CustomFilter
            else -> AnalyticsScreenTypes.UnknownFilter
        }
    }

    /**
     * Builds string-valued attributes for an analytics event. It covers every Type plus null
     * without an else, so a new Type must be placed in one of these groups.
     */
    fun getAttributesByScreenType(filter: Filter?): Map<String, String> {
        return when (filter?.type) {
            null -> emptyMap()
            Filter.Type.ASSIGNED,
            Filter.Type.REPORTED,
            Filter.Type.VIEWED,
            Filter.Type.ALL,
            Filter.Type.OPEN,
            Filter.Type.DONE,
            Filter.Type.CREATED_RECENTLY,
            Filter.Type.RESOLVED_RECENTLY,
            Filter.Type.UPDATED_RECENTLY,
            Filter.Type.DUE_THIS_WEEK,
            Filter.Type.FAVOURITE,
            Filter.Type.SERVICE_DESK -> {
                // The built-in types, FAVOURITE and SERVICE_DESK all report both flags as "false".
                mapOf(
                    "favourite" to "false",
                    "isUsers" to "false"
                )
            }
            // CUSTOM is the only type that marks isUsers as "true".
            Filter.Type.CUSTOM -> {
                mapOf(
                    "favourite" to "false",
                    "isUsers" to "true"
                )
            }
            // Only this type sets favourite to "true". Its map has a single entry with no isUsers
            // key, so readers of the map cannot assume both keys exist.
            Filter.Type.FAVOURITE_AND_CUSTOM -> {
                mapOf("favourite" to "true")
            }
        }
    }

    @DrawableRes
    fun getEmptyStateDrawable(filter: Filter): Int {
        return when (filter.type) {
            Filter.Type.ASSIGNED -> R.drawable.jira_ic_empty_assigned
            Filter.Type.ALL,
            Filter.Type.REPORTED,
            Filter.Type.VIEWED,
            Filter.Type.OPEN,
            Filter.Type.DONE,
            Filter.Type.CREATED_RECENTLY,
            Filter.Type.RESOLVED_RECENTLY,
            Filter.Type.UPDATED_RECENTLY,
            Filter.Type.DUE_THIS_WEEK,
            Filter.Type.CUSTOM,
            Filter.Type.FAVOURITE,
            Filter.Type.SERVICE_DESK,
            Filter.Type.FAVOURITE_AND_CUSTOM -> R.drawable.jira_ic_empty_roadmap_issues
        }
    }

    /**
     * Three defaults, ASSIGNED, REPORTED and VIEWED, get their own empty titles; all other types
     * share the custom-filter title.
     */
    fun getHeadingText(resources: Resources, filter: Filter): String {
        return when (filter.type) {
            Filter.Type.ASSIGNED -> resources.getString(R.string.filter_default_empty_title_assigned)
            Filter.Type.REPORTED -> resources.getString(R.string.filter_default_empty_title_reported)
            Filter.Type.VIEWED -> resources.getString(R.string.filter_default_empty_title_viewed)
            Filter.Type.ALL,
            Filter.Type.OPEN,
            Filter.Type.DONE,
            Filter.Type.CREATED_RECENTLY,
            Filter.Type.RESOLVED_RECENTLY,
            Filter.Type.UPDATED_RECENTLY,
            Filter.Type.DUE_THIS_WEEK,
            Filter.Type.CUSTOM,
            Filter.Type.FAVOURITE,
            Filter.Type.SERVICE_DESK,
            Filter.Type.FAVOURITE_AND_CUSTOM -> resources.getString(R.string.filter_custom_empty_title)
        }
    }

    fun getBodyText(resources: Resources, filter: Filter): String {
        return when (filter.type) {
            Filter.Type.ASSIGNED -> resources.getString(R.string.filter_default_empty_body_assigned)
            Filter.Type.REPORTED -> resources.getString(R.string.filter_default_empty_body_reported)
            Filter.Type.VIEWED -> resources.getString(R.string.filter_default_empty_body_viewed)
            // These built-in types have no body text and return an empty string rather than
            // reading a resource.
            Filter.Type.DUE_THIS_WEEK,
            Filter.Type.ALL,
            Filter.Type.OPEN,
            Filter.Type.DONE,
            Filter.Type.CREATED_RECENTLY,
            Filter.Type.RESOLVED_RECENTLY,
            Filter.Type.UPDATED_RECENTLY -> ""
            // User-defined and service desk filters share the custom-filter body.
            Filter.Type.CUSTOM,
            Filter.Type.FAVOURITE,
            Filter.Type.SERVICE_DESK,
            Filter.Type.FAVOURITE_AND_CUSTOM -> resources.getString(R.string.filter_custom_empty_body)
        }
    }

    /**
     * True only for ASSIGNED, so only that empty list offers to create an issue; every other type
     * returns false.
     */
    fun needShowCreateIssueForEmptyView(filter: Filter): Boolean {
        return when (filter.type) {
            Filter.Type.ASSIGNED -> true
            Filter.Type.REPORTED,
            Filter.Type.VIEWED,
            Filter.Type.ALL,
            Filter.Type.OPEN,
            Filter.Type.DONE,
            Filter.Type.CREATED_RECENTLY,
            Filter.Type.RESOLVED_RECENTLY,
            Filter.Type.UPDATED_RECENTLY,
            Filter.Type.DUE_THIS_WEEK,
            Filter.Type.CUSTOM,
            Filter.Type.FAVOURITE,
            Filter.Type.SERVICE_DESK,
            Filter.Type.FAVOURITE_AND_CUSTOM -> false
        }
    }
}
