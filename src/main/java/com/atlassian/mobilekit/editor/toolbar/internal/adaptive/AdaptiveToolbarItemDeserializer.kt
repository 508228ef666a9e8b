/*
 * Picks the concrete toolbar item class for a JSON object from its "type" field, and for select
 * items from "selectType". It then hands the same JSON back to Gson to fill that class. A missing
 * type counts as a button, and an unknown type yields null.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class AdaptiveToolbarItemDeserializer : JsonDeserializer<AdaptiveToolbarItem> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AdaptiveToolbarItem? {
        // asJsonObject throws for arrays or primitives, so each item must be a JSON object.
        val jsonObject = json.asJsonObject
        // asString throws if "type" is present but is not a primitive.
        val type = if (jsonObject.has("type")) jsonObject.get("type").asString else AdaptiveToolbarItemTypes.BUTTON.typeName
        return when (type) {
            AdaptiveToolbarItemTypes.BUTTON.typeName -> context.deserialize(json, AdaptiveToolbarButtonItem::class.java)
            AdaptiveToolbarItemTypes.DROPDOWN.typeName -> context.deserialize(json, AdaptiveToolbarDropdownItem::class.java)
            AdaptiveToolbarItemTypes.SELECT.typeName -> {
                // A missing selectType becomes the empty string, which, like any unmatched value,
                // falls back to the list select item.
                when (jsonObject.get("selectType")?.asString ?: "") {
                    "list" -> context.deserialize(json, AdaptiveToolbarSelectItem::class.java)
                    "date" -> context.deserialize(json, AdaptiveToolbarDatePickerSelectItem::class.java)
                    "emoji" -> context.deserialize(json, AdaptiveToolbarEmojiItem::class.java)
                    "color" -> context.deserialize(json, AdaptiveToolbarColorPickerSelectItem::class.java)
                    else -> context.deserialize(json, AdaptiveToolbarSelectItem::class.java)
                }
            }
            AdaptiveToolbarItemTypes.SEPARATOR.typeName -> context.deserialize(json, AdaptiveToolbarSeparatorItem::class.java)
            AdaptiveToolbarItemTypes.INPUT.typeName -> context.deserialize(json, AdaptiveToolbarInputItem::class.java)
            else -> null
        }
    }
}
