/*
 * Styles a heading once its text is in the output. It reads the heading level from the content
 * attributes and picks a size factor for that level. It then spans the range between start and end
 * with that relative size and a medium sans-serif typeface, and level 6 also gets a themed text
 * color. Last, it adds vertical padding above the first character and below the last, scaled by
 * the same factor, so larger headings get more space around them.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.module.renderer.core.VerticalPaddingSpan
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.nativerenderer.R
import kotlin.math.min

class HeaderRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {
    /**
     * Base padding of 8dp converted to pixels; end() multiplies it by the level's size factor.
     */
    private val padding = renderConfig.context.dpToPx(8)

    override fun end(out: Editable, content: Content) {
        super.end(out, content)

        val level: Int = getLevel(content)
        val sizeMultiplier = getSizeMultiplier(level)
        out.setSpan(RelativeSizeSpan(sizeMultiplier), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        out.setSpan(TypefaceSpan("sans-serif-medium"), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (level == 6) {
            val color: Int = renderer.context.getColorFromAttributes(R.attr.rendererHeader6Text)
            out.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Example: for a level 2 heading with padding at 20px, each side gets (1.7 * 20).toInt() =
        // 34px.
        applyPadding(out, start, end, (sizeMultiplier * padding).toInt())
    }

    private fun getLevel(content: Content): Int {
        // A missing attrs map, a missing "level" key or a value that is not a Number (the failed
        // cast is caught by runCatching) all yield level 0. Level 0 maps to a factor of 1f, and a
        // Double such as 2.0 truncates to 2.
        val levelInContent: Int? = runCatching {
            content.attrs?.get("level")
                ?.let { it as Number }
                ?.toInt()
        }.getOrNull()
        return levelInContent ?: 0
    }

    override fun isBlockContainer(): Boolean = false

    private fun applyPadding(spannable: Spannable, start: Int, end: Int, paddingPx: Int) {
        // min(start + 1, end) keeps the top padding span on the first character without letting it
        // run past end.
        spannable.setSpan(VerticalPaddingSpan(paddingPx, true), start, min(start + 1, end), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(VerticalPaddingSpan(paddingPx, false), end - 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Level 5, 0 and any other value fall through to 1f, so they keep body text size.
     */
    private fun getSizeMultiplier(level: Int) = when(level) {
        1 -> 2f
        2 -> 1.7f
        3 -> 1.3f
        4 -> 1.15f
        6 -> 0.9f
        else -> 1f
    }
}
