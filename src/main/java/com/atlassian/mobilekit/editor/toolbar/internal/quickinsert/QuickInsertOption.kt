/*
 * Maps each quick-insert string id to an enum constant with an optional drawable icon, and defines
 * a default subset of options. Lookups go through from(), which the typeahead view holder uses to
 * turn an item id into an icon. Any id that matches no constant falls back to UNKNOWN.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.quickinsert

import androidx.annotation.DrawableRes
import com.atlassian.mobilekit.editor.toolbar.R

/**
 * The icon is nullable: entries built without a drawable carry null, so every caller must handle a
 * missing icon.
 */
enum class QuickInsertOption(val id: String, @DrawableRes val icon: Int? = null) {
    ACTION("action", R.drawable.ic_insert_action),
    BLOCK_QUOTE("blockquote", R.drawable.ic_insert_quote),
    CODEBLOCK("codeblock", R.drawable.ic_insert_code),
    DATE("date", com.atlassian.mobilekit.module.atlaskit.R.drawable.ak_calendar),
    DECISION("decision", R.drawable.ic_insert_decision),
    EMOJI("emoji", R.drawable.ic_insert_emoji),
    /**
     * Headings have no icon, so wherever the icon is used they appear as text only.
     */
    HEADING1("heading1"),
    HEADING2("heading2"),
    HEADING3("heading3"),
    HEADING4("heading4"),
    HEADING5("heading5"),
    HEADING6("heading6"),
    MENTION("mention", R.drawable.ic_insert_mention),
    UNORDERED_LIST("unorderedList", R.drawable.ic_action_bullet_list),
    ORDERED_LIST("orderedList", R.drawable.ic_action_order_list),
    INFO_PANEL("infopanel", R.drawable.ic_insert_info_panel),
    NOTE_PANEL("notepanel", R.drawable.ic_insert_note_panel),
    SUCCESS_PANEL("successpanel", R.drawable.ic_insert_success_panel),
    WARNING_PANEL("warningpanel", R.drawable.ic_insert_warning_panel),
    ERROR_PANEL("errorpanel", R.drawable.ic_insert_error_panel),
    CUSTOM_PANEL("custompanel", R.drawable.ic_insert_custom_panel),
    MEDIA("media", R.drawable.ic_insert_media),
    STATUS("status", R.drawable.ic_insert_status),
    DRAWING("drawing", com.atlassian.mobilekit.module.atlaskit.R.drawable.ak_ic_edit),
    TABLE("table", R.drawable.ic_insert_table),
    LAYOUT("layout", R.drawable.ic_insert_layout),
    EXPAND("expand", R.drawable.ic_insert_expand),
    /**
     * The id differs from the constant name here: from("rule") returns DIVIDER, while
     * from("divider") returns UNKNOWN.
     */
    DIVIDER("rule", R.drawable.ic_insert_divider),
    HYPERLINK("hyperlink", R.drawable.ic_insert_link),
    UNKNOWN("");

    companion object {
        /**
         * Holds the headings, quote, code block, both list kinds, mention and five panel styles;
         * CUSTOM_PANEL, MEDIA, TABLE and the other remaining options are left out.
         */
        val defaultWhiteList = listOf(
                HEADING1,
                HEADING2,
                HEADING3,
                HEADING4,
                HEADING5,
                HEADING6,
                BLOCK_QUOTE,
                CODEBLOCK,
                UNORDERED_LIST,
                ORDERED_LIST,
                MENTION,
                INFO_PANEL,
                NOTE_PANEL,
                SUCCESS_PANEL,
                WARNING_PANEL,
                ERROR_PANEL,
        )

        /**
         * Scans values() in declaration order and returns the first constant whose id equals the
         * argument exactly. Matching is case-sensitive, so from("Emoji") gives UNKNOWN.
         */
        fun from(id: String): QuickInsertOption {
            return values().find { it.id == id } ?: UNKNOWN
        }
    }
}
