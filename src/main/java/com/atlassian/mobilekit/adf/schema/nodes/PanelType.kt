/*
 * Lists the panel kinds together with the strings used for them in panelType.
 */
package com.atlassian.mobilekit.adf.schema.nodes

enum class PanelType(val jsonName: String) {
    SUCCESS("success"),
    WARNING("warning"),
    ERROR("error"),
    NOTE("note"),
    INFO("info"),
    TIP("tip"),
    CUSTOM("custom"),
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive, and any unknown name maps to CUSTOM: "Info" and ""
         * both give CUSTOM.
         */
        fun from(name: String): PanelType = PanelType.values().firstOrNull { it.jsonName == name } ?: CUSTOM
    }
}
