/*
 * Lists the quick-insert options, each with a string id and an optional drawable. It also builds
 * the set offered for a given EditorConfig. optionsWithConfig always starts with a fixed default
 * list and then appends the options whose feature flags are enabled. from maps an incoming id back
 * to an option and falls back to UNKNOWN.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.quickinsert

import com.atlassian.mobilekit.editor.hybrid.EditorConfig
import com.atlassian.mobilekit.editor.hybrid.R

/**
 * id is the exact string from() matches against. icon is a drawable resource id and is null for
 * the six headings and UNKNOWN.
 */
enum class QuickInsertOption(val id: String, val icon: Int? = null) {
    ACTION("action", R.drawable.ic_insert_action),
    BLOCK_QUOTE("blockquote", R.drawable.ic_insert_quote),
    CODEBLOCK("codeblock", R.drawable.ic_insert_code),
    DATE("date", R.drawable.ak_calendar),
    DECISION("decision", R.drawable.ic_insert_decision),
    EMOJI("emoji", R.drawable.ic_insert_emoji),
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
    DRAWING("drawing", R.drawable.ak_ic_edit),

    TABLE("table", R.drawable.ic_insert_table),
    LAYOUT("layout", R.drawable.ic_insert_layout),
    EXPAND("expand", R.drawable.ic_insert_expand),
    DIVIDER("rule", R.drawable.ic_insert_divider),
    HYPERLINK("hyperlink", R.drawable.ic_insert_link),

    /**
     * Has an empty id; from() returns it for any value no other entry matches, including null.
     */
    UNKNOWN("");

    companion object {
        /**
         * Always included by optionsWithConfig, in this order, ahead of every config-dependent
         * option.
         */
        private val defaultWhiteList: List<QuickInsertOption> = listOf(
            HEADING1, HEADING2, HEADING3, HEADING4, HEADING5, HEADING6,
            BLOCK_QUOTE,
            CODEBLOCK,
            UNORDERED_LIST, ORDERED_LIST,
            MENTION,
            INFO_PANEL,
            NOTE_PANEL,
            SUCCESS_PANEL,
            WARNING_PANEL,
            ERROR_PANEL
        )

        /**
         * Linear, case-sensitive search of values() by id. For example, "rule" gives DIVIDER,
         * while "Rule" or null gives UNKNOWN.
         */
        fun from(value: String?): QuickInsertOption {
            return values().find { quickInsertOption -> quickInsertOption.id == value } ?: UNKNOWN
        }

        /**
         * Appends options in the order of the checks below. For example, with only emoji and table
         * adding enabled, the result is the fifteen defaults followed by EMOJI, TABLE. MEDIA,
         * DRAWING and UNKNOWN are never added here.
         */
        fun optionsWithConfig(config: EditorConfig): List<QuickInsertOption> {
            val additionalOption = mutableListOf<QuickInsertOption>()
            if (config.isEmojiEnabled) {
                additionalOption += EMOJI
            }
            if (config.isActionEnabled) {
                additionalOption += ACTION
            }
            if (config.isDecisionEnabled) {
                additionalOption += DECISION
            }
            if (config.statusOptions.enableAdd) {
                additionalOption += STATUS
            }
            if (config.tableOptions.enableAdd) {
                additionalOption += TABLE
            }
            if (config.layoutOptions.enableAdd) {
                additionalOption += LAYOUT
            }
            if (config.expandOptions.enableAdd) {
                additionalOption += EXPAND
            }
            if (config.dividerOptions.enableAdd) {
                additionalOption += DIVIDER
            }
            if (config.linkOptions.enableAdd) {
                additionalOption += HYPERLINK
            }
            if (config.dateOptions.enableAdd) {
                additionalOption += DATE
            }
            // Custom panels need both flags set; either one alone adds nothing.
            if (config.panelOptions.enableCustomPanel && config.panelOptions.enableCustomPanelEdit) {
                additionalOption += CUSTOM_PANEL
            }
            // List plus builds a new list, so defaultWhiteList itself is never modified.
            return defaultWhiteList + additionalOption
        }
    }
}
