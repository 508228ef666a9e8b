/*
 * Sorts a MIME type string into a coarse category by testing each constant's regex, in declaration
 * order, against the whole string. Null input, or input that matches no pattern, falls back to
 * OTHER.
 */
package com.atlassian.android.jira.core.features.issue.common.field.attachment.data

import java.util.regex.Pattern

enum class MimeType(val pattern: String) {
    PDF("^application\\/pdf$"),
    TEXT_PLAIN("^text\\/plain$"),
    DOCUMENT("(^application\\/msword$|^application\\/.*excel$|^application\\/.*powerpoint$|^application\\/x-iwork-keynote-sffkey$|^application\\/x-iwork-pages-sffpages$|^application\\/x-iwork-numbers-sffnumbers$)"),
    CODE("(^text\\/x-java-source$|^text\\/x-c$|^text\\/html$|^text\\/xml$|^application\\/xml$)"),
    ZIP("(^application\\/x-zip-compressed$|^application\\/zip$|^application\\/x-tar$|^application\\/x-compressed$)"),
    AUDIO("^audio\\/.*"),
    VIDEO("^video\\/.*"),
    GIF_SVG("(^image\\/svg\\+xml$|^image\\/gif$)"),
    /**
     * The lookahead leaves out svg+xml and gif, so those go to GIF_SVG. For example, "image/png"
     * is IMAGE and "image/gif" is GIF_SVG.
     */
    IMAGE("image\\/(?!svg\\+xml$|gif$).*$"),
    OTHER("");

    private fun compilePattern(): Pattern = Pattern.compile(pattern)

    companion object {

        // The first constant whose pattern matches the entire string wins, and each pattern is
        // recompiled on every call. For example, "audio/mpeg" reaches AUDIO.
        fun fromString(type: String?): MimeType {
            if (type != null) {
                for (mimeType in values()) {
                    if (mimeType.compilePattern().matcher(type).matches()) {
                        return mimeType
                    }
                }
            }
            return OTHER
        }
    }
}
