/*
 * Turns a datasource JSON response into ListOfLinksData. extractJsonData reads the top-level
 * "data" object and keeps only the schema properties whose keys appear in the requested fields,
 * ordered as in that list. getItems then converts each item's value for every kept property with a
 * type-specific getter. Date and datetime values become localized display strings, with datetimes
 * shifted into systemZoneId, and ADF rich text is parsed against the given prosemirror schema and
 * reduced to its plain text. Date and rich-text parse failures are logged through Sawyer and
 * replaced with fallback strings instead of being thrown.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.renderer.ui.utils.IconSource
import com.atlassian.mobilekit.renderer.ui.utils.Link
import com.atlassian.mobilekit.renderer.ui.utils.ListOfLinksData
import com.atlassian.mobilekit.renderer.ui.utils.ListOfLinksField
import com.atlassian.mobilekit.renderer.ui.utils.ListOfLinksItem
import com.atlassian.mobilekit.renderer.ui.utils.ListOfLinksProperty
import com.atlassian.mobilekit.renderer.ui.utils.ListOfLinksPropertyType
import com.atlassian.mobilekit.renderer.ui.utils.Status
import com.atlassian.mobilekit.renderer.ui.utils.Tag
import com.atlassian.mobilekit.renderer.ui.utils.User
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.Schema
import com.atlassian.prosemirror.model.parser.JSON

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.FormatStyle

import kotlinx.serialization.json.JsonObject

import org.json.JSONArray
import org.json.JSONObject

/**
 * systemZoneId is the zone that datetime values are converted into before display; it defaults to
 * the device's zone.
 */
public class ListOfLinksDataParser(
    private val systemZoneId: ZoneId = ZoneId.systemDefault(),
) {

    /**
     * Returns null only when the response has no "data" object. A response missing either the
     * schema or the items array still yields a ListOfLinksData, but one built from the datasource
     * id alone. pageSize is passed through unchanged, and loadingMore always starts as false.
     */
    public fun extractJsonData(
        datasourceId: String,
        fields: List<String>,
        data: String,
        pageSize: Int,
        adfSchema: Schema,
    ): ListOfLinksData? {
        val allData = JSONObject(data).optJSONObject("data") ?: return null

        val schemaObj = allData.optJSONObject("schema")
        // Sorting by the position in fields restores the caller's column order. For example,
        // fields ["b","a"] with schema properties a, b, c yields [b, a]: c is filtered out and b
        // sorts first. A schema object without a "properties" array makes getJSONArray throw.
        val properties = schemaObj?.let {
            getProperties(it.getJSONArray("properties"))
                .filter { property -> property.key in fields }
                .sortedBy { fields.indexOf(it.key) }
        }

        val itemsData = allData.optJSONArray("items")
        // With org.json, optInt falls back to 0 and optString falls back to "" when the key is
        // absent.
        val count = allData.optInt("totalCount")
        val cursor = allData.optString("nextPageCursor")

        return if (itemsData != null && properties != null) {
            ListOfLinksData(
                datasourceId = datasourceId,
                schema = properties,
                items = getItems(itemsData, properties, adfSchema),
                totalCount = count,
                pageSize = pageSize,
                nextPageCursor = cursor,
                loadingMore = false,
            )
        } else {
            ListOfLinksData(datasourceId)
        }
    }

    /**
     * Skips entries that are not objects and entries whose "type" string matches no
     * ListOfLinksPropertyType. In the entries that are kept, a missing key or title becomes "" and
     * a missing isList becomes false.
     */
    private fun getProperties(dataArray: JSONArray): List<ListOfLinksProperty> {
        val items = mutableListOf<ListOfLinksProperty>()

        for (i in 0 until dataArray.length()) {
            val obj = dataArray.optJSONObject(i) ?: continue
            val key = obj.optString("key")
            val listOfLinksPropertyType = getListOfLinksPropertyType(obj.optString("type"))
            val title = obj.optString("title")
            val isList = obj.optBoolean("isList")

            if (listOfLinksPropertyType != null) {
                items.add(ListOfLinksProperty(key, listOfLinksPropertyType, title, isList))
            }
        }

        return items
    }

    private fun getItems(
        dataArray: JSONArray,
        properties: List<ListOfLinksProperty>,
        adfSchema: Schema,
    ): List<ListOfLinksItem> {
        val items = mutableListOf<ListOfLinksItem>()
        // The formatters are built once per call and shared by every item. The datetime pattern
        // requires seconds and accepts optional milliseconds plus an optional offset in either the
        // "+02:00"/"Z" form or the short "+02" form.
        val dateFormat = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        val dateTimeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][X]")
        val dateTimeDisplayFormat = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)

        for (i in 0 until dataArray.length()) {
            val dataObj = dataArray.optJSONObject(i)
            val propertyValues = mutableMapOf<String, ListOfLinksField>()

            // A property is put into the item's map only when its getter returns non-null. The
            // string, tag and user getters always return a value, so those keys are present for
            // every item, possibly holding an empty list.
            properties.forEach { property ->
                val fieldObj = dataObj.optJSONObject(property.key)
                val value = when (property.type) {
                    ListOfLinksPropertyType.BOOLEAN -> getBoolean(fieldObj)
                    ListOfLinksPropertyType.DATE -> getDate(fieldObj, dateFormat)
                    ListOfLinksPropertyType.DATETIME -> getDateTime(fieldObj, dateTimeFormat, dateTimeDisplayFormat)
                    ListOfLinksPropertyType.ICON -> getIcon(fieldObj)
                    ListOfLinksPropertyType.LINK -> getLink(fieldObj)
                    ListOfLinksPropertyType.NUMBER -> getNumber(fieldObj)
                    ListOfLinksPropertyType.RICH_TEXT -> getRichText(fieldObj, adfSchema)
                    ListOfLinksPropertyType.STATUS -> getStatus(fieldObj)
                    ListOfLinksPropertyType.STRING -> getString(fieldObj)
                    ListOfLinksPropertyType.TAG -> getTag(fieldObj)
                    ListOfLinksPropertyType.TIME -> getTime(fieldObj)
                    ListOfLinksPropertyType.USER -> getUser(fieldObj)
                }

                if (value != null) {
                    propertyValues[property.key] = value
                }
            }

            val item = ListOfLinksItem(propertyValues)
            items.add(item)
        }

        return items
    }

    /**
     * The result is null only when the field object itself is absent. When it is present but lacks
     * a boolean "data" value, optBoolean yields false.
     */
    private fun getBoolean(fieldObj: JSONObject?): ListOfLinksField.Boolean? {
        val data = fieldObj?.optBoolean("data")

        return if (data != null) {
            ListOfLinksField.Boolean(data)
        } else {
            null
        }
    }

    /**
     * Expects an ISO local date string, which is reformatted in the locale's medium style. On a
     * parse failure the error is logged and the field holds "" rather than being dropped. Because
     * optString never returns null, a present field object always produces a Date.
     */
    private fun getDate(fieldObj: JSONObject?, dateFormat: DateTimeFormatter): ListOfLinksField.Date? {
        val string = fieldObj?.optString("data")

        return if (string != null) {
            val formattedDate = try {
                LocalDate.parse(string).format(dateFormat)
            } catch (e: DateTimeParseException) {
                Sawyer.safe.e("ListOfLinksDataParser", e, "Error parsing Date")
                ""
            }
            ListOfLinksField.Date(formattedDate)
        } else {
            null
        }
    }

    /**
     * "data" may be a single string or an array of strings; in both cases only the first string is
     * shown. Any other type leaves the list empty and the result is null. For example, an input at
     * 10:00 with offset Z is displayed as 12:00 when systemZoneId is at +02:00.
     */
    private fun getDateTime(dateObj: JSONObject?, dateTimeFormat: DateTimeFormatter, displayFormat: DateTimeFormatter): ListOfLinksField.Datetime? {
        var string: String? = null
        val data = dateObj?.opt("data")

        val stringList = mutableListOf<String>()
        when (data) {
            is JSONArray -> {
                (0 until data.length()).forEach { index ->
                    val childString = data.optString(index)
                    stringList.add(childString)
                }
            }
            is String -> {
                stringList.add(data)
            }
        }

        string = stringList.firstOrNull()


        return if (string != null) {
            val formattedDate = try {
                // Parsing needs an offset to build a ZonedDateTime. A string without one raises
                // DateTimeParseException, which takes the logged "" fallback below.
                ZonedDateTime.parse(string, dateTimeFormat).withZoneSameInstant(systemZoneId).format(displayFormat)
            } catch (e: DateTimeParseException) {
                Sawyer.safe.e("ListOfLinksDataParser", e, "Error parsing DateTime")
                ""
            }

            ListOfLinksField.Datetime(formattedDate)
        } else {
            null
        }
    }

    /**
     * A source starting with a data-URI header such as "data:image/svg+xml;base64," has that
     * header stripped, and the remaining payload is passed as an IconSource.ByteArray. Any other
     * source, including "", is treated as a URL. The media-type part of the regex accepts only
     * lowercase letters, '/' and '+'.
     */
    private fun getIcon(fieldObj: JSONObject?): ListOfLinksField.Icon? {
        val data = fieldObj?.optJSONObject("data")

        return if (data != null) {
            val source = data.optString("source") ?: ""
            val label = data.optString("label") ?: ""

            val base64Regex = Regex("^data:[a-z/+]*;base64,")
            if (base64Regex.containsMatchIn(source) == true) {
                val flatSVG = source.replaceFirst(base64Regex, "")?:""
                ListOfLinksField.Icon(source = IconSource.ByteArray(flatSVG), label = label)
            } else {
                ListOfLinksField.Icon(source = IconSource.Url(source), label = label)
            }
        } else {
            null
        }
    }

    /**
     * Accepts either one link object or an array of them. Any other non-null type produces a Link
     * field with an empty list. getJSONObject throws when an array element is not an object.
     */
    private fun getLink(fieldObj: JSONObject?): ListOfLinksField.Link? {
        val data = fieldObj?.opt("data")

        return if (data != null) {
            val links = mutableListOf<Link>()
            when (data) {
                is JSONArray -> {
                    (0 until data.length()).forEach { index ->
                        val dataObj = data.getJSONObject(index)
                        links.add(getLinkObject(dataObj))
                    }
                }

                is JSONObject -> {
                    links.add(getLinkObject(data))
                }
            }

            ListOfLinksField.Link(links)
        } else {
            null
        }
    }

    /**
     * When the "text" key is absent, the url is used as the display text.
     */
    private fun getLinkObject(dataObj: JSONObject): Link {
        val url = dataObj.optString("url")
        val text = dataObj.optString("text", url)

        return Link(url, text)
    }

    /**
     * When "data" is missing or not numeric, optDouble yields NaN rather than null. The double is
     * narrowed to Float for display.
     */
    private fun getNumber(fieldObj: JSONObject?): ListOfLinksField.Number? {
        val data = fieldObj?.optDouble("data")

        return if (data != null) {
            ListOfLinksField.Number(data.toFloat())
        } else {
            null
        }
    }

    /**
     * Only "type" == "adf" is parsed. In that case "text" holds the ADF document as a JSON string,
     * which is decoded, built into a Node against adfSchema and reduced to its textContent. Any
     * exception along that path logs the error and yields the literal text "error". Other formats
     * yield "error, not adf".
     */
    private fun getRichText(fieldObj: JSONObject?, adfSchema: Schema): ListOfLinksField.RichText? {
        val data = fieldObj?.optJSONObject("data")

        return if (data != null) {
            val format = data.optString("type")
            val text = data.optString("text")

            if (format == "adf") {
                runCatching {
                    val adfData = JSON.parseToJsonElement(text) as? JsonObject
                    val doc = Node.fromJSON(adfSchema, adfData)
                    ListOfLinksField.RichText(doc.textContent)
                }.getOrElse {
                    Sawyer.safe.e("ListOfLinksDataParser", it, "Unable to parse rich text")
                    ListOfLinksField.RichText("error")
                }
            } else {
                ListOfLinksField.RichText("error, not adf")
            }
        } else {
            null
        }
    }

    /**
     * Like getLink, this accepts a single status object or an array. Any other type gives an empty
     * Status list, and non-object array elements make getJSONObject throw.
     */
    private fun getStatus(fieldObj: JSONObject?): ListOfLinksField.Status? {
        val data = fieldObj?.opt("data")

        return if (data != null) {
            val statuses = mutableListOf<Status>()
            when (data) {
                is JSONArray -> {
                    repeat(data.length()) {
                        val dataObj = data.getJSONObject(it)
                        statuses.add(getStatusObject(dataObj))
                    }
                }

                is JSONObject -> {
                    statuses.add(getStatusObject(data))
                }
            }

            ListOfLinksField.Status(statuses)
        } else {
            null
        }
    }

    private fun getStatusObject(dataObj: JSONObject): Status {
        val id = dataObj.optString("id")
        val text = dataObj.optString("text")
        val style = dataObj.optJSONObject("style")

        // A missing style object falls back to "default". A style without "appearance" gives "",
        // which mapStatusColor also maps to NEUTRAL.
        val statusAppearance = style?.optString("appearance") ?: "default"

        val color = mapStatusColor(statusAppearance)

        return Status(
            id = id,
            text = text,
            color = color,
        )
    }

    /**
     * Always returns a field. A plain string becomes a one-element list, an array contributes each
     * element in order, and anything else, including a missing field, gives an empty list.
     */
    private fun getString(fieldObj: JSONObject?): ListOfLinksField.String {
        val data = fieldObj?.opt("data")

        val stringList = mutableListOf<String>()
        when (data) {
            is String -> {
                stringList.add(data)
            }

            is JSONArray -> {
                (0 until data.length()).forEach { index ->
                    val childString = data.getString(index)
                    stringList.add(childString)
                }
            }
        }

        return ListOfLinksField.String(stringList)
    }

    /**
     * Always returns a field, even when "data" is absent or of another type, in which case its tag
     * list is empty.
     */
    private fun getTag(fieldObj: JSONObject?): ListOfLinksField.Tag {
        val data = fieldObj?.opt("data")
        val tags = mutableListOf<Tag>()

        when (data) {
            is JSONArray -> {
                (0 until data.length()).forEach { index ->
                    val childData = data.optJSONObject(index)
                    tags.add(getTagObject(childData))
                }
            }

            is JSONObject -> {
                tags.add(getTagObject(data))
            }
        }

        return ListOfLinksField.Tag(tags)
    }

    /**
     * Compares the raw schema type against each enum entry's propertyType as an exact,
     * case-sensitive match. The first match wins, and the result is null when nothing matches.
     */
    private fun getListOfLinksPropertyType(type: String): ListOfLinksPropertyType? {
        return ListOfLinksPropertyType.entries.firstOrNull { it.propertyType == type }
    }

    private fun getTagObject(dataObj: JSONObject): Tag {
        val text = dataObj.optString("text")
        // An empty or absent url becomes null, so a tag without a link can be told apart from one
        // with a link.
        val url = dataObj.optString("url").takeUnless { it.isEmpty() }

        return Tag(
            text = text,
            url = url,
        )
    }

    /**
     * Unlike dates and datetimes, the time string is kept exactly as received, with no parsing or
     * reformatting.
     */
    private fun getTime(fieldObj: JSONObject?): ListOfLinksField.Time? {
        val data = fieldObj?.optString("data")

        return if (data != null) {
            ListOfLinksField.Time(data)
        } else {
            null
        }
    }

    /**
     * Always returns a field. A single user object or an array of them is converted, and any other
     * type leaves the list empty.
     */
    private fun getUser(fieldObj: JSONObject?): ListOfLinksField.User {
        val data = fieldObj?.opt("data")
        val users = mutableListOf<User>()

        if (data != null) {
            when (data) {
                is JSONArray -> {
                    (0 until data.length()).forEach { index ->
                        val dataObj = data.optJSONObject(index)
                        users.add(getUserObject(dataObj))
                    }
                }

                is JSONObject -> {
                    users.add(getUserObject(data))
                }
            }
        }

        return ListOfLinksField.User(users)
    }

    /**
     * Each attribute falls back to "" when its key is absent, so a User is always built even from
     * an empty object.
     */
    private fun getUserObject(dataObj: JSONObject): User {
        val id = dataObj.optString("atlassianUserId")
        val displayName = dataObj.optString("displayName")
        val avatarSource = dataObj.optString("avatarSource")
        val url = dataObj.optString("url")

        return User(
            atlassianUserId = id,
            displayName = displayName,
            avatarSource = avatarSource,
            url = url,
        )
    }

    /**
     * Matching is case-sensitive. Both "In Progress" and "inprogress" map to BLUE, while any
     * unrecognised appearance, such as "", falls back to NEUTRAL just like "default".
     */
    private fun mapStatusColor(statusAppearance: String): StatusColor = when (statusAppearance) {
        "default" -> StatusColor.NEUTRAL
        "new" -> StatusColor.PURPLE
        "moved" -> StatusColor.YELLOW
        "In Progress" -> StatusColor.BLUE
        "inprogress" -> StatusColor.BLUE
        "removed" -> StatusColor.RED
        "success" -> StatusColor.GREEN
        else -> StatusColor.NEUTRAL
    }

    public companion object
}
