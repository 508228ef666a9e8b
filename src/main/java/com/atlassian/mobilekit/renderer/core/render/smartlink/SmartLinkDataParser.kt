/*
 * Turns a JSON smart-link response string into InlineSmartCardData, or into null when the response
 * reports failure. extractJsonData reads the url, title, icon and an optional status tag from the
 * "data" object through the private helpers. getAnalyticsData derives the unresolved-link reason
 * from the "meta" object. The object keeps no state, so each call stands alone.
 */
package com.atlassian.mobilekit.renderer.core.render.smartlink

import androidx.annotation.DrawableRes

import com.atlassian.mobilekit.atlaskit.icon.IconObject
import com.atlassian.mobilekit.fabric.analytics.FabricAnalyticsTracker
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.renderer.core.render.status.StatusColor
import com.atlassian.mobilekit.renderer.nativerenderer.R

import org.json.JSONArray
import org.json.JSONObject

object SmartLinkDataParser {
    fun extractJsonData(
        data: String,
        url: String,
        analyticsID: String
    ): InlineSmartCardData? {
        // Malformed input makes the JSONObject constructor throw JSONException, which is not
        // caught here.
        val jsonObject = JSONObject(data)

        val dataObject = jsonObject.optJSONObject("data")
        // A missing status counts as 200, so only an explicit non-200 status or a missing or
        // non-object "data" entry leads to null.
        val status = jsonObject.optInt("status", 200)
        val hasSucceededDataFetch = status == 200 && dataObject != null

        return if (hasSucceededDataFetch) {
            // Each field falls back in turn: the url falls back to the passed url, and the title
            // falls back to that resolved url.
            val dataUrl = dataObject!!.optString("url", url)
            val title = dataObject.optString("name", dataUrl)
            val imageUrl = getImageUrl(dataObject)
            val iconUrl = if (imageUrl.isNullOrEmpty()) null else imageUrl
            val iconResource = getIconResource(dataObject)
            val tagObject = dataObject.opt("tag") as? JSONObject
            val tagSmartLink = if (tagObject != null) {
                val metaObject = jsonObject.optJSONObject("meta")
                val definitionId = metaObject?.optString("definitionId")
                val isJiraSmartlink = definitionId?.contains("jira") == true
                // Only Jira definitions read the tag's appearance; for any other definition, or
                // when meta is missing, the colour stays NEUTRAL.
                var appearance = "default"
                if (isJiraSmartlink) {
                    appearance = tagObject.optString("appearance", "default")
                }
                val color = mapStatusColor(appearance)
                val statusText = tagObject.optString("name", "")
                InlineSmartCardStatus(statusText, color)
            } else {
                null
            }

            InlineSmartCardData(
                dataUrl,
                title,
                iconUrl,
                iconResource,
                tagSmartLink,
                getAnalyticsData(jsonObject, analyticsID)
            )
        } else {
            // Logs the url and the raw response before returning null for a failed fetch.
            Sawyer.unsafe.e("SmartLinkDataParser", "Smartlink loading error: $url json $data")
            null
        }
    }

    private fun mapStatusColor(appearance: String): StatusColor =
        when (appearance) {
            "success" -> StatusColor.GREEN
            "inprogress", "In Progress" -> StatusColor.BLUE
            "new" -> StatusColor.PURPLE
            "moved" -> StatusColor.YELLOW
            "removed" -> StatusColor.RED
            "default" -> StatusColor.NEUTRAL
            else -> StatusColor.NEUTRAL
        }

    @DrawableRes
    private fun getIconResource(dataObject: JSONObject): Int {
        // Only a JSON array under "@type" is examined; the first entry starting with "schema" or
        // "atlassian" decides the icon, and later entries are ignored.
        val type = dataObject.opt("@type")
        if (type is JSONArray) {
            val length = type.length()
            for (i in 0 until length) {
                val item = type[i] as String
                if (item.startsWith("schema") || item.startsWith("atlassian")) {
                    // A prefixed type with no matching icon still yields the generic document
                    // drawable rather than trying the next entry.
                    return IconObject.getIconResourceNullable(item) ?: R.drawable.ak_icon_object_generic_document
                }
            }
        }
        return R.drawable.ak_icon_object_generic_document
    }

    private fun getImageUrl(dataObject: JSONObject): String? {
        var imageUrl: String? = null
        val icon = dataObject.opt("icon") as? JSONObject
        val optIconUrl = icon?.optString("url")
        // optString without a default does not return null, so once an icon object exists the
        // generator lookup is skipped even if the icon has no url.
        if (optIconUrl != null) {
            imageUrl = optIconUrl
        } else {
            val generator = dataObject.opt("generator") as? JSONObject
            if (generator != null) {
                imageUrl = getImageUrl(generator)
            }
        }
        return imageUrl
    }

    private fun getAnalyticsData(
        jsonObject: JSONObject,
        analyticsID: String
    ): InlineSmartCardAnalyticsData {
        val metaObject = jsonObject.optJSONObject("meta")
        val definitionId = metaObject?.optString("definitionId") ?: ""

        var reason: FabricAnalyticsTracker.UnresolvedSmartLinkReason? = null
        // A missing meta leaves visibility null, which falls to the else branch and reports
        // ERRORED.
        val visibility = metaObject?.optString("visibility")
        when {
            visibility == "public" -> {
                // Public links are resolved, no reason to report
            }
            visibility == "restricted" || visibility == "other" -> {
                val access = metaObject.optString("access")
                // Granted access leaves reason null; any other access value is upper-cased and
                // matched by name to an UnresolvedSmartLinkReason constant.
                if (access != "granted") {
                    try {
                        reason =
                            FabricAnalyticsTracker.UnresolvedSmartLinkReason.valueOf(access.uppercase())
                    } catch (throwable: IllegalArgumentException) {
                        // Access values with no matching constant are logged and reported as
                        // ERRORED.
                        Sawyer.safe.e(
                            "SmartLinkDataParser",
                            throwable,
                            "Received unknown smart link access value when resolving: $access"
                        )
                        reason = FabricAnalyticsTracker.UnresolvedSmartLinkReason.ERRORED
                    }
                }
            }
            else -> {
                // Any other visibility counts as unresolved: NOT_FOUND when it equals that
                // constant's string, otherwise ERRORED.
                reason = if (visibility == FabricAnalyticsTracker.UnresolvedSmartLinkReason.NOT_FOUND.string) {
                    FabricAnalyticsTracker.UnresolvedSmartLinkReason.NOT_FOUND
                } else {
                    FabricAnalyticsTracker.UnresolvedSmartLinkReason.ERRORED
                }
            }
        }

        return InlineSmartCardAnalyticsData(definitionId, analyticsID, reason)
    }
}
