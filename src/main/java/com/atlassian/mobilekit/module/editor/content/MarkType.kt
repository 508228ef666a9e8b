package com.atlassian.mobilekit.module.editor.content

/**
 * The mark types of a document, by their ADF names.
 */
enum class MarkType(val label: String) {
    STRONG("strong"),
    EM("em"),
    CODE("code"),
    LINK("link"),
    UNDERLINE("underline"),
    STRIKE("strike"),
    TEXTCOLOR("textColor"),
    SUBSUP("subsup"),
    ACTION("action"),
    ANNOTATION("annotation"),
    INDENTATION("indentation"),
    CONFLUENCEINLINECOMMENT("confluenceInlineComment"),
    BREAKOUT("breakout"),
    ALIGNMENT("alignment"),
    PLAIN("plain"),
    UNKNOWN("unknown");

    companion object {
        /**
         * The mark type with this ADF name; [UNKNOWN] when there is none.
         */
        fun from(label: String): MarkType = values().firstOrNull { it.label == label } ?: UNKNOWN
    }
}
