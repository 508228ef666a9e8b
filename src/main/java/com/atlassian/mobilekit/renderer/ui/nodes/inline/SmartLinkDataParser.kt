/*
 * Turns a smart link resolve response, given as a JSON string, into card data for rendering, or
 * null when the response does not succeed. extractJsonData reads the top-level status, meta and
 * data objects and delegates each part of the card to a private helper: icon, image, generator,
 * counts, status lozenge and analytics. The analytics helper derives an unresolved reason from the
 * meta visibility and access fields. The status lozenge colour comes from mapStatusColor, which
 * maps an appearance string onto a StatusColor.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import com.atlassian.mobilekit.atlaskit.icon.IconObject
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.renderer.ui.utils.SmartCardAdditionalData
import com.atlassian.mobilekit.renderer.ui.utils.SmartCardAnalyticsData
import com.atlassian.mobilekit.renderer.ui.utils.SmartCardData
import com.atlassian.mobilekit.renderer.ui.utils.SmartCardGeneratorData
import com.atlassian.mobilekit.renderer.ui.utils.SmartCardStatus
import com.atlassian.mobilekit.renderer.ui.utils.UnresolvedSmartLinkReason
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

object SmartLinkDataParser {

    private val tag = "SmartLinkDataParser"

    /**
     * Malformed JSON in data makes the JSONObject constructor throw instead of returning null; a
     * missing status counts as 200, so only an explicit non-200 status or an absent data object
     * reaches the null branch.
     */
    fun extractJsonData(data: String, url: String, analyticsID: String, hasDatasource: Boolean): SmartCardData? {
        val jsonObject = JSONObject(data)
        val firstData = jsonObject.optJSONObject("data")
        val status = jsonObject.optInt("status", 200)

        if (status == 200 && firstData != null) {
            // Falls back to the requested url when the response data has no url.
            val linkUrl = firstData.optString("url", url)
            val name = firstData.getStringOrNull("name")
            val ico = getIconUrl(firstData)
            // Only an array value is used, so a single string under @type yields no icon resource
            // and isUndefined false.
            val linkType = firstData.opt("@type") as? JSONArray
            val linkIcon = linkType?.let { getIconResource(it) }
            val isUndefined = linkType?.let { checkUndefined(it) } ?: false

            // Shadows the numeric status above; from here on status is the lozenge, set only when
            // data holds a tag object.
            var status: SmartCardStatus? = null
            (firstData.opt("tag") as? JSONObject)?.let { tagJson ->
                val definitionId = jsonObject.optJSONObject("meta")?.optString("definitionId")
                // The tag appearance is honoured only when the meta definitionId contains "jira";
                // otherwise the lozenge is always NEUTRAL, whatever the tag says.
                val appearance = if (definitionId?.contains("jira") == true) {
                    tagJson.optString("appearance", "default")
                } else {
                    "default"
                }
                val statusName = tagJson.optString("name", "")
                val statusColor = mapStatusColor(appearance)
                status = SmartCardStatus(statusName, statusColor)
            }
            val topLevelText = firstData.getStringOrNull("summary")
            val analyticsData = getAnalyticsData(jsonObject, analyticsID)
            val generatorData = getGeneratorData(firstData)
            val additionalData = getAdditionalData(firstData)
            val imageUrl = getImageUrl(firstData)
            return SmartCardData(
                url = linkUrl,
                title = name,
                iconUrl = ico,
                iconResource = linkIcon,
                summary = topLevelText,
                status = status,
                analyticsData = analyticsData,
                generator = generatorData,
                additionalData = additionalData,
                imageUrl = imageUrl,
                isUndefined = isUndefined,
                hasDatasource = hasDatasource,
            )
        } else {
            // Logs the URL with the raw response before returning null.
            Sawyer.unsafe.e(tag, "Smartlink loading error: $url json $data")
            return null
        }
    }

    /**
     * The first entry starting with "schema" or "atlassian" decides the result, even when its
     * lookup returns null, so later entries are never tried.
     */
    private fun getIconResource(linkType: JSONArray): Int? {
        for (i in 0 until linkType.length()) {
            // Each entry is cast to String, so a non-string entry makes the cast throw.
            val value = linkType.get(i) as String
            if (value.startsWith("schema") || value.startsWith("atlassian")) {
                return IconObject.getIconResourceNullable(value)
            }
        }

        return null
    }

    private fun checkUndefined(linkType: JSONArray): Boolean {
        for (i in 0 until linkType.length()) {
            val value = linkType.get(i) as String
            if (value == "atlassian:UndefinedLink") {
                return true
            }
        }

        return false
    }

    private fun getIconUrl(dataObject: JSONObject): String? {
        val obj = dataObject.opt("icon") as? JSONObject
        return obj?.getStringOrNull("url")
    }

    private fun getImageUrl(dataObject: JSONObject): String? {
        val obj = dataObject.opt("image") as? JSONObject

        // The image URL is kept only when the image object's @type is exactly "Image".
        return if (obj?.getStringOrNull("@type") == "Image") {
            obj.getStringOrNull("url")
        } else {
            null
        }
    }

    /**
     * Each count is null when its key is missing or not numeric, and fractional numbers are
     * truncated by toInt.
     */
    private fun getAdditionalData(dataObject: JSONObject): SmartCardAdditionalData {
        val storyPoints = dataObject.getIntOrNull("atlassian:storyPoints")
        val watchers = dataObject.getIntOrNull("atlassian:subscriberCount")
        val comments = dataObject.getIntOrNull("schema:commentCount")
        return SmartCardAdditionalData(comments, storyPoints, watchers)
    }

    private fun getGeneratorData(dataObject: JSONObject): SmartCardGeneratorData? {
        val generatorObject = dataObject.opt("generator") as? JSONObject
        // The result is null unless the generator object has both an icon URL and a name; the
        // product icon from @id stays optional.
        return if (generatorObject != null) {
            val iconUrl = getIconUrl(generatorObject)
            val name = generatorObject.getStringOrNull("name")
            val id = generatorObject.getStringOrNull("@id")?.let {
                IconObject.getProductIconResourceNullable(it)
            }

            iconUrl?.let {
                name?.let {
                    SmartCardGeneratorData(name, iconUrl, id)
                }
            }
        } else {
            null
        }
    }

    private fun getAnalyticsData(jsonObject: JSONObject, analyticsID: String): SmartCardAnalyticsData {
        val resolveMetaData = jsonObject.optJSONObject("meta")
        val definitionID = resolveMetaData?.optString("definitionId") ?: ""
        val visibility = resolveMetaData?.optString("visibility")

        // When meta is missing, visibility is null and falls to the else branch, giving ERRORED.
        val error = when (visibility) {
            "public" -> null
            "restricted", "other" -> {
                // meta cannot be null here, because visibility was read from it.
                val access = resolveMetaData!!.optString("access")
                if (access != "granted") {
                    try {
                        UnresolvedSmartLinkReason.valueOf(access.uppercase(Locale.ROOT))
                    } catch (e: IllegalArgumentException) {
                        Sawyer.safe.e(
                            tag,
                            e,
                            "Received unknown smart link access value when resolving: $access"
                        )
                        UnresolvedSmartLinkReason.ERRORED
                    }
                } else {
                    null
                }
            }
            else -> {
                // Any other visibility yields NOT_FOUND only when it equals that constant's
                // string, and ERRORED otherwise.
                UnresolvedSmartLinkReason.NOT_FOUND.takeIf {
                    visibility == it.string
                } ?: UnresolvedSmartLinkReason.ERRORED
            }
        }

        return SmartCardAnalyticsData(definitionID, analyticsID, error)
    }

    /**
     * For example, "success" maps to GREEN, and both "inprogress" and "In Progress" map to BLUE;
     * any unlisted appearance falls back to NEUTRAL, as "default" does.
     */
    private fun mapStatusColor(statusAppearance: String) = when (statusAppearance) {
        "new" -> StatusColor.PURPLE
        "success" -> StatusColor.GREEN
        "removed" -> StatusColor.RED
        "inprogress", "In Progress" -> StatusColor.BLUE
        "moved" -> StatusColor.YELLOW
        "default" -> StatusColor.NEUTRAL
        else -> StatusColor.NEUTRAL
    }
}

/**
 * The string under [name], or null when it is missing, null or not a string.
 */
private fun JSONObject.getStringOrNull(name: String): String? = opt(name) as? String

/**
 * The number under [name] as an Int, or null when it is missing, null or not a number.
 */
private fun JSONObject.getIntOrNull(name: String): Int? = (opt(name) as? Number)?.toInt()
