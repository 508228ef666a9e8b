/*
 * Converts HTML in a string into Android spans with HtmlCompat in legacy mode. It then copies the
 * plain text into an AnnotatedString and maps bold, italic, underline and link spans onto matching
 * compose styles at the same offsets. Links get both an underline and a "URL" string annotation
 * holding the address, so a click handler can look the address up by tag. Other span types, and
 * StyleSpans of other styles, add nothing, so their formatting is lost.
 */
package com.atlassian.mobilekit.devicecompliance.ui

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat

/**
 * Turns the HTML markup of a localised string into styled text for compose.
 */
object SpanUtils {

    fun getSpannedText(text: String): Spanned {
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    fun toAnnotatedString(spanned: Spanned): AnnotatedString = buildAnnotatedString {
        append(spanned.toString())
        // Asking for Any collects every span over the whole text. Offsets from the Spanned apply
        // unchanged, because its full text was appended first.
        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            when (span) {
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                    Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                    Typeface.BOLD_ITALIC -> addStyle(
                        SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                        start,
                        end
                    )
                }
                is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                is URLSpan -> {
                    addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                    addStringAnnotation(tag = "URL", annotation = span.url, start = start, end = end)
                }
            }
        }
    }
}
