/*
 * Lists the value kinds a list-of-links property can take, each paired with its lowercase string
 * in propertyType; parcelling uses the constant name instead.
 */
package com.atlassian.mobilekit.renderer.ui.utils

public enum class ListOfLinksPropertyType(public val propertyType: String) {
    BOOLEAN("boolean"),
    DATE("date"),
    DATETIME("datetime"),
    ICON("icon"),
    LINK("link"),
    NUMBER("number"),
    RICH_TEXT("richtext"),
    STATUS("status"),
    STRING("string"),
    TAG("tag"),
    TIME("time"),
    USER("user"),
}
