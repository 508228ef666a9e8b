/*
 * Callers set a theme, add parts in the order they should appear, then call show. withTheme only
 * stores the theme and paints the background, so text added before it keeps default colours. Each
 * text part and button appends a new view; only the icon view is reused. Buttons take their
 * colours from a theme passed with each button, not from the view's theme.
 */
package com.atlassian.mobilekit.module.mediaservices.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * A message laid out in the middle of a screen: an icon, a title, a body and a button, each added
 * in the order they are to appear, in the colours of its theme. Hidden until shown.
 */
class MediaDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * An empty theme, so every colour and spacing lookup below is skipped until withTheme is
     * called.
     */
    private var theme = Theme()

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // GONE takes no layout space, so the message does not affect the screen until show.
        visibility = GONE
    }

    fun withTheme(theme: Theme) {
        this.theme = theme
        // Only a set background colour is applied; a theme without one leaves the current
        // background untouched.
        theme.backgroundColor?.let { setBackgroundColor(ContextCompat.getColor(context, it)) }
    }

    /**
     * Null until the first addIcon, which adds the view at that point in the order; later calls
     * keep that position.
     */
    private var icon: ImageView? = null

    /** The message has one icon: a second call gives it another picture. */
    fun addIcon(@DrawableRes iconRes: Int, contentDescription: String?) {
        (icon ?: ImageView(context).also { icon = it; addView(it) }).apply {
            setImageResource(iconRes)
            this.contentDescription = contentDescription
        }
    }

    fun addTitle(@StringRes textRes: Int) {
        // The title theme is read now, so a later withTheme does not recolour a title already
        // added.
        addView(text(textRes, theme.titleTheme))
    }

    /** The body reads in the title's colour, on the same background. */
    fun addBody(@StringRes textRes: Int) {
        // A fresh TextTheme carrying only the colour, so the title's line spacing does not reach
        // the body; with no title colour the body gets a null theme and default styling.
        addView(text(textRes, theme.titleTheme?.color?.let { TextTheme().withColor(it) }))
    }

    fun addButton1(@StringRes textRes: Int, onClick: () -> Unit, buttonTheme: ButtonTheme) {
        addView(Button(context).apply {
            setText(textRes)
            setOnClickListener { onClick() }
            // Tints the button's existing background drawable instead of replacing it, so its
            // shape stays.
            buttonTheme.buttonColor?.let { backgroundTintList = ContextCompat.getColorStateList(context, it) }
            buttonTheme.buttonTextColor?.let { setTextColor(ContextCompat.getColor(context, it)) }
        })
    }

    fun show() {
        visibility = VISIBLE
    }

    /**
     * A null theme, or a colour or spacing left unset, leaves that property of the new TextView at
     * its default.
     */
    private fun text(@StringRes textRes: Int, textTheme: TextTheme?) = TextView(context).apply {
        setText(textRes)
        gravity = Gravity.CENTER
        textTheme?.color?.let { setTextColor(ContextCompat.getColor(context, it)) }
        // The spacing resource becomes pixels added to each line, with the multiplier kept at 1.
        textTheme?.lineSpacing?.let { setLineSpacing(resources.getDimension(it), 1f) }
    }

    /**
     * Each with call returns the same instance through apply, so calls chain; the setters are
     * private, so values change only through these calls.
     */
    class Theme {
        @ColorRes
        var backgroundColor: Int? = null
            private set
        var titleTheme: TextTheme? = null
            private set

        fun withBackgroundColor(@ColorRes color: Int) = apply { backgroundColor = color }
        fun withTitleTheme(textTheme: TextTheme) = apply { titleTheme = textTheme }
    }

    class TextTheme {
        @ColorRes
        var color: Int? = null
            private set
        @DimenRes
        var lineSpacing: Int? = null
            private set

        fun withColor(@ColorRes color: Int) = apply { this.color = color }
        fun withLineSpacing(@DimenRes lineSpacing: Int) = apply { this.lineSpacing = lineSpacing }
    }

    class ButtonTheme {
        @ColorRes
        var buttonColor: Int? = null
            private set
        @ColorRes
        var buttonTextColor: Int? = null
            private set

        fun withButtonColor(@ColorRes color: Int) = apply { buttonColor = color }
        fun withButtonTextColor(@ColorRes color: Int) = apply { buttonTextColor = color }
    }
}
