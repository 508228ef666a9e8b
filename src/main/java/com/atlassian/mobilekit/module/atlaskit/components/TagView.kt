/*
 * A text view styled as a tag, whose text colour and pressed or normal background come from an
 * Appearance preset. The tagAppearance XML integer is mapped to one of the fixed presets in the
 * companion. Applying a preset goes through onAppearanceUpdated for the text colour. The
 * background comes from createBackground, which extends the base background with a pressed-aware
 * colour list.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes
import com.atlassian.mobilekit.module.atlaskit.R

class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.akTagStyle
) : BaseAppearanceTextView<TagView.Appearance>(Appearance.standard, context, attrs, defStyleAttr) {

    init {
        // Unless the caller gives another attribute, styling comes from the theme's akTagStyle.
        obtainStyledAttributes(attrs, R.styleable.TagView, defStyleAttr) {
            // A missing attribute reads as -1, and fromXmlAttr maps it to standard, so an
            // appearance is always assigned here.
            val appearanceInt = it.getInt(R.styleable.TagView_tagAppearance, -1)
            appearance = Appearance.fromXmlAttr(appearanceInt)
        }
    }

    override fun onAppearanceUpdated(newAppearance: Appearance) {
        // The colour resource is resolved against the current theme on each update.
        setTextColor(resources.getColor(newAppearance.textColor, context.theme))
    }

    /**
     * Index 0 of the relative compound drawables is the start slot. The setter also clears the
     * top, end and bottom drawables and sizes the new one to its intrinsic bounds.
     */
    var startDrawable: Drawable?
        get() = this.compoundDrawablesRelative[0]
        set(value) = setCompoundDrawablesRelativeWithIntrinsicBounds(value, null, null, null)

    /**
     * The constructor is private, so the companion presets are the only instances. All three
     * values are colour resource ids, resolved against a context only when used.
     */
    class Appearance private constructor(
        val textColor: Int,
        private val backgroundColor: Int,
        private val pressedBackgroundColor: Int
    ) : BaseAppearance {

        // The colour list pairs by index with backgroundStates, so the pressed colour matches the
        // pressed state and the other colour is used otherwise.
        override fun createBackground(context: Context, shape: BaseAppearance.Shape): GradientDrawable {
            return super.createBackground(context, shape).apply {
                setColor(
                    ColorStateList(
                        backgroundStates, intArrayOf(
                            context.resources.getColor(
                                pressedBackgroundColor,
                                context.theme
                            ), context.resources.getColor(backgroundColor, context.theme)
                        )
                    )
                )
            }
        }

        // Pressed state first, then the default state
        private val backgroundStates =
            arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(0))

        companion object {
            // @JvmField exposes each preset as a plain static field to Java callers.
            @JvmField val standard = Appearance(R.color.N500, R.color.N20, R.color.N10)
            @JvmField val grey =  Appearance(R.color.N0, R.color.N500, R.color.N400)
            @JvmField val yellow = Appearance(R.color.N800, R.color.Y200, R.color.Y100)
            @JvmField val red =  Appearance(R.color.N800, R.color.R100, R.color.R75)
            @JvmField val purple =  Appearance(R.color.N800, R.color.P100, R.color.P75)
            @JvmField val blue =  Appearance(R.color.N800, R.color.B100, R.color.B75)
            @JvmField val teal =  Appearance(R.color.N800, R.color.T200, R.color.T100)
            @JvmField val green =  Appearance(R.color.N800, R.color.G200, R.color.G100)
            @JvmField val greyLight =  Appearance(R.color.N500, R.color.N30, R.color.N20)
            @JvmField val yellowLight =  Appearance(R.color.N500, R.color.Y100, R.color.Y75)
            @JvmField val redLight =  Appearance(R.color.N500, R.color.R75, R.color.R50)
            @JvmField val purpleLight =  Appearance(R.color.P500, R.color.P75, R.color.P50)
            @JvmField val blueLight =  Appearance(R.color.B500, R.color.B75, R.color.B50)
            @JvmField val tealLight =  Appearance(R.color.N500, R.color.T100, R.color.T75)
            @JvmField val greenLight =  Appearance(R.color.G500, R.color.G100, R.color.G75)

            // The values 1 to 14 pick a preset, for example 10 gives redLight. Zero, -1 and any
            // other value give standard.
            internal fun fromXmlAttr(xmlValue: Int) = when (xmlValue) {
                1 -> grey
                2 -> yellow
                3 -> red
                4 -> purple
                5 -> blue
                6 -> teal
                7 -> green
                8 -> greyLight
                9 -> yellowLight
                10 -> redLight
                11 -> purpleLight
                12 -> blueLight
                13 -> tealLight
                14 -> greenLight
                else -> standard
            }
        }
    }
}
