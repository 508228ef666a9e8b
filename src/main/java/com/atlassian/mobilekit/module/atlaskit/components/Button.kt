/*
 * Styles an AppCompatButton from two independent settings, a ButtonType and an Appearance, both
 * read from XML attributes in init. The buttonType setter swaps the background drawable and the
 * state-list animator. Both setters then call updateButtonForAppearance, which picks the text
 * color and background tint from the current pair. Each setter reapplies colors using whatever
 * value the other property holds, so the two can be changed in either order and the final look
 * reflects both.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes
import com.atlassian.mobilekit.module.atlaskit.R

/**
 * This class sets up a Button that looks like a button in our Design System.
 */
class Button
@JvmOverloads
constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = R.attr.akButtonStyle
) :
    AppCompatButton(context, set, defStyleAttr) {

    // Raised buttons get the raised background and the material state-list animator. Flat buttons
    // get the flat background and a null animator, which removes any animator left by an earlier
    // raised state. Colors are then reapplied because they depend on the type.
    var buttonType: ButtonType = ButtonType.RAISED
        set(value) {
            field = value
            when (field) {
                ButtonType.RAISED -> setBackgroundResource(R.drawable.ak_bg_raised_button)
                ButtonType.FLAT -> setBackgroundResource(R.drawable.ak_bg_flat_button)
            }
            val animator = when (field) {
                ButtonType.RAISED -> {
                    AnimatorInflater.loadStateListAnimator(
                        this.context,
                        R.animator.ak_button_state_list_anim_material
                    )
                }
                // Not required for Flat Button
                else -> null
            }
            this.stateListAnimator = animator
            updateButtonForAppearance()
        }

    var appearance: Appearance =
        Appearance.STANDARD
        set(value) {
            field = value
            updateButtonForAppearance()
        }

    init {
        obtainStyledAttributes(
            set, R.styleable.Button, defStyleAttr
        ) {
            // Both defaults are 0, matching the xmlValue of STANDARD and of RAISED.
            val appearanceOrdinal =
                it.getInt(R.styleable.Button_buttonAppearance, Appearance.STANDARD.ordinal)
            val buttonTypeOrdinal =
                it.getInt(R.styleable.Button_buttonType, ButtonType.RAISED.ordinal)

            appearance = Appearance.fromXmlAttr(appearanceOrdinal)

            // Set after appearance, so the call its setter makes to updateButtonForAppearance uses
            // the XML appearance and the XML type together.
            buttonType = ButtonType.fromXmlAttr(buttonTypeOrdinal)
        }
    }

    // The text color comes from Appearance.getTextColor for the current type. Raised buttons are
    // tinted with the appearance's backgroundColor, while flat ones get a null tint list so their
    // drawable keeps its own colors. For example, WARNING shows N800 text on a Y200 tint when
    // raised, and Y300 text with no tint when flat.
    private fun updateButtonForAppearance() {
        this.setTextColor(
            resources.getColor(
                appearance.getTextColor(buttonType),
                context.theme
            )
        )
        // Flat buttons get no background tint
        val backgroundColor = when (buttonType) {
            ButtonType.RAISED -> context.getColorStateList(appearance.backgroundColor)
            ButtonType.FLAT -> null
        }
        ViewCompat.setBackgroundTintList(this, backgroundColor)
    }

    // Each entry pairs an xmlValue with color resources. textColor is used for raised buttons and
    // flatTextColor for flat ones, which have no colored fill behind the text.
    enum class Appearance(
        val xmlValue: Int,
        @androidx.annotation.ColorRes val backgroundColor: Int,
        @androidx.annotation.ColorRes private val textColor: Int,
        @androidx.annotation.ColorRes private val flatTextColor: Int
    ) {
        STANDARD(
            xmlValue = 0,
            backgroundColor = R.color.N30,
            textColor = R.color.N500,
            flatTextColor = R.color.N500
        ),
        PRIMARY(
            xmlValue = 1,
            backgroundColor = R.color.B400,
            textColor = R.color.N0,
            flatTextColor = R.color.B400
        ),
        ACCENT(
            xmlValue = 2,
            backgroundColor = R.color.T300,
            textColor = R.color.N0,
            flatTextColor = R.color.T300
        ),
        WARNING(
            xmlValue = 3,
            backgroundColor = R.color.Y200,
            textColor = R.color.N800,
            flatTextColor = R.color.Y300
        ),
        DESTRUCTIVE(
            xmlValue = 4,
            backgroundColor = R.color.R300,
            textColor = R.color.N0,
            flatTextColor = R.color.R300
        ),
        WHITE(
            xmlValue = 5,
            backgroundColor = R.color.N0,
            textColor = R.color.N800,
            flatTextColor = R.color.N0
        ),
        SUBTLE(
            xmlValue = 6,
            backgroundColor = R.color.N600,
            textColor = R.color.N0,
            flatTextColor = R.color.N0
        );

        @androidx.annotation.ColorRes
        fun getTextColor(buttonType: ButtonType): Int {
            return when (buttonType) {
                ButtonType.RAISED -> textColor
                ButtonType.FLAT -> flatTextColor
            }
        }

        companion object {
            /**
             * Unknown numbers fall back to STANDARD.
             */
            fun fromXmlAttr(xmlValue: Int): Appearance {
                values().forEach {
                    if (it.xmlValue == xmlValue) return it
                }
                // default
                return STANDARD
            }
        }
    }

    enum class ButtonType(val xmlValue: Int) {
        RAISED(xmlValue = 0),
        FLAT(xmlValue = 1);

        companion object {
            /**
             * Unknown numbers fall back to RAISED.
             */
            fun fromXmlAttr(xmlValue: Int): ButtonType {
                values().forEach {
                    if (it.xmlValue == xmlValue) return it
                }
                // default
                return RAISED
            }
        }
    }
}
