/*
 * Builds the app switcher's analytics events: one screen event recording which products are
 * available or discoverable, click events for switching to or discovering a product, and a fixed
 * cancel event. Every product attribute comes from getAttributeNameForPackage, which turns a
 * package name into a short product key.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AtlassianAppUiModel

object AppSwitcherEvents {

    /**
     * Fixed cancel-button click event that carries no attributes.
     */
    internal val userClosedEvent = AppSwitcherEvent(
        AppSwitcherScreen.APP_SWITCHER_SCREEN,
        AppSwitcherAction.CLICKED,
        AppSwitcherActionSubject.BUTTON,
        AppSwitcherActionSubjectId.CANCEL_APP_SWITCHER,
        AppSwitcherEventType.UI
    )


    /**
     * Screen event whose attributes map each product key to true if the product is available or
     * false if it is discoverable, plus the current app's key under "product".
     */
    internal fun getAppSwitcherEvent(
        availableProducts: List<AtlassianAppUiModel>,
        discoverableProducts: List<AtlassianAppUiModel>,
        currentPackageName: String
    ): AppSwitcherEvent {

        val attributesMap: MutableMap<String, Any> = mutableMapOf()

        // Each product's appModel must be non-null, or the !! throws; unknown packages all share
        // one key, so they collapse into a single entry.
        availableProducts.forEach { product ->
            val attributeName = getAttributeNameForPackage(product.appModel!!.atlassianApp.packageName)
            attributesMap[attributeName] = true
        }

        // Runs after the available loop, so a product in both lists ends up false.
        discoverableProducts.forEach { product ->
            val attributeName = getAttributeNameForPackage(product.appModel!!.atlassianApp.packageName)
            attributesMap[attributeName] = false
        }

        // For example, currentPackageName "com.trello" stores product = "trello".
        attributesMap["product"] = getAttributeNameForPackage(currentPackageName)

        return AppSwitcherEvent(
            AppSwitcherScreen.APP_SWITCHER_SCREEN,
            AppSwitcherAction.NONE,
            AppSwitcherActionSubject.NONE,
            AppSwitcherActionSubjectId.NONE,
            AppSwitcherEventType.SCREEN,
            attributesMap
        )
    }

    /**
     * Click event for switching to a product, carrying only that product's key; for example,
     * "com.atlassian.android.jira.core" gives product = "jira".
     */
    internal fun getSwitchToEvent(packageName: String): AppSwitcherEvent {
        val attributesMap: Map<String, Any> = mapOf("product" to getAttributeNameForPackage(packageName))

        return AppSwitcherEvent(
            AppSwitcherScreen.APP_SWITCHER_SCREEN,
            AppSwitcherAction.CLICKED,
            AppSwitcherActionSubject.BUTTON,
            AppSwitcherActionSubjectId.SWITCH_TO,
            AppSwitcherEventType.UI,
            attributesMap
        )
    }

    /**
     * Same shape as getSwitchToEvent but with the DISCOVER subject id.
     */
    internal fun getDiscoverEvent(packageName: String): AppSwitcherEvent {
        val attributesMap: Map<String, Any> = mapOf("product" to getAttributeNameForPackage(packageName))

        return AppSwitcherEvent(
            AppSwitcherScreen.APP_SWITCHER_SCREEN,
            AppSwitcherAction.CLICKED,
            AppSwitcherActionSubject.BUTTON,
            AppSwitcherActionSubjectId.DISCOVER,
            AppSwitcherEventType.UI,
            attributesMap
        )
    }

    /**
     * Exact, case-sensitive match on six known package names; any other package falls through to
     * the else branch.
     */
    internal fun getAttributeNameForPackage(packageName: String): String {
        return when (packageName) {
            "com.atlassian.android.jira.core" -> {
                "jira"
            }
            "com.atlassian.android.confluence.core" -> {
                "confluence"
            }
            "com.ifountain.opsgenie" -> {
                "opsgenie"
            }
            "com.trello" -> {
                "trello"
            }
            "com.atlassian.jira.server" -> {
                "jiraServer"
            }
            "com.atlassian.confluence.server" -> {
                "confluenceServer"
            }
            else -> {
                ""
            }
        }
    }
}
