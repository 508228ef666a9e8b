/*
 * A mention lozenge span that takes its colours from one of three theme-attribute configs. The
 * config is chosen by whether the mention is the current user and whether that user has access.
 * The chosen MentionType is handed to LozengeSpan as its LozengeConfig. Reacting to clicks is left
 * to OnMentionClickListener implementations.
 */
package com.atlassian.mobilekit.module.atlaskit.staging.span

import android.content.Context
import android.view.View

import androidx.annotation.AttrRes

import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.module.atlaskit.staging.R

/**
 * Represents a mention lozenge.
 */
abstract class MentionSpan @JvmOverloads constructor(
    context: Context,
    isSelf: Boolean,
    hasAccess: Boolean = true,
) : LozengeSpan(context, MentionType.valueOf(isSelf, hasAccess)) {

    /**
     * Each constant stores attribute ids and resolves them against the context on every call, so
     * the colours follow the theme of the context passed in.
     */
    private enum class MentionType(
        @AttrRes private val bgColorRes: Int,
        @AttrRes private val bgPressedColorRes: Int,
        @AttrRes private val textColorRes: Int,
        @AttrRes private val borderColorRes: Int,
    ) : LozengeConfig {
        /**
         * Background and pressed background use the same attribute, so the lozenge colour stays
         * the same while pressed.
         */
        SELF(
            R.attr.mentionsUserBackground,
            R.attr.mentionsUserBackground,
            R.attr.mentionsUserText,
            android.R.color.transparent,
        ),
        NO_ACCESS(
            R.attr.mentionsNoAccessBackground,
            R.attr.mentionsNoAccessBackground,
            R.attr.mentionsNoAccessText,
            R.attr.mentionsNoAccessBorder,
        ),
        DEFAULT(
            R.attr.mentionsCoreBackground,
            R.attr.mentionsCoreBackground,
            R.attr.mentionsCoreText,
            android.R.color.transparent,
        );

        override fun getBackgroundColor(context: Context) = getColorIfContextNotNull(context, bgColorRes)

        override fun getBackgroundPressedColor(context: Context) = getColorIfContextNotNull(context, bgPressedColorRes)

        override fun getTextColor(context: Context) = getColorIfContextNotNull(context, textColorRes)

        override fun getBorderColor(context: Context) = getColorIfContextNotNull(context, borderColorRes)

        /**
         * Returns 0 for a null context. Otherwise it resolves colorRes as a theme attribute of
         * that context.
         */
        private fun getColorIfContextNotNull(context: Context?, @AttrRes colorRes: Int): Int =
            if (context == null) 0 else context.getColorFromAttributes(colorRes)

        companion object {
            // isSelf is checked first, so a self mention is SELF even without access. For example,
            // (true, false) gives SELF, (false, false) gives NO_ACCESS, and (false, true) gives
            // DEFAULT.
            internal fun valueOf(isSelf: Boolean, hasAccess: Boolean): MentionType {
                return when {
                    isSelf -> SELF
                    !hasAccess -> NO_ACCESS
                    else -> DEFAULT
                }
            }
        }
    }

    /**
     * Provide your own implementation of this in order to react to mention clicks
     */
    interface OnMentionClickListener {
        fun onMentionClicked(view: View, mentionId: String, mentionDisplayText: String)
    }
}
