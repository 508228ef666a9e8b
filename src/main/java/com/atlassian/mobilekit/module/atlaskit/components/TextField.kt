/*
 * A Material TextInputLayout that inflates its own SecureTextInputEditText and a footer TextView
 * into itself, themed through textFieldStyleRes. Its properties map onto TextInputLayout features:
 * maxLength to the counter, isInvalid and invalidMessage to the error, label and placeholder to
 * the hint, and isLabelHidden to whether the hint is enabled. The text, inputType and maxLines
 * properties pass through to the inner edit text. The init block reads XML attributes through the
 * same setters, so their side effects apply at construction.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import com.atlassian.mobilekit.androidextensions.resolveScaledDimen
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText
import com.google.android.material.textfield.TextInputLayout

class TextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.textFieldStyle,
    @StyleRes textFieldStyleRes: Int = R.style.ak_textfield_color_tint
) : TextInputLayout(ContextThemeWrapper(context, textFieldStyleRes), attrs, defStyleAttr) {

    companion object {
        internal const val NO_MAX_LENGTH_DEFINED = -1
    }

    /**
     * This is added to the baseline only while the hint is enabled.
     */
    private val totalLabelHeight = context.resolveScaledDimen(11f)

    /**
     * A value of -1 turns the character counter off. Any other value turns it on with that value
     * as its limit.
     */
    var maxLength: Int = NO_MAX_LENGTH_DEFINED
        set(value) {
            field = value
            counterMaxLength = value
            isCounterEnabled = value != NO_MAX_LENGTH_DEFINED
        }

    internal val internalTextInputEditText: SecureTextInputEditText
    private val footerTextView: TextView

    init {
        val themedContext = ContextThemeWrapper(context, textFieldStyleRes)
        // The layout is attached straight into this view, so the requireViewById calls below find
        // both children. They throw if either id is missing.
        LayoutInflater.from(themedContext).inflate(R.layout.ak_textfield_internal, this, true)
        internalTextInputEditText = requireViewById(R.id.ak_text_field_internal)
        footerTextView = requireViewById(R.id.ak_text_field_internal_footer)

        // The footer lines up horizontally with the edit text's padding and copies its bottom
        // padding, with no top padding.
        footerTextView.setPaddingRelative(internalTextInputEditText.paddingStart, 0, internalTextInputEditText.paddingEnd, internalTextInputEditText.paddingBottom)

        // Without attrs, for example when built in code, every property keeps its default and no
        // attributes are read.
        attrs?.let {
            val typedArray = themedContext.theme?.obtainStyledAttributes(attrs, R.styleable.TextField, defStyleAttr, 0)
            try {
                // Each read falls back to a default when the attribute is absent. An empty
                // footerText still runs its setter and hides the footer.
                maxLength = typedArray?.getInt(R.styleable.TextField_maxLength, NO_MAX_LENGTH_DEFINED) ?: NO_MAX_LENGTH_DEFINED
                isInvalid = typedArray?.getBoolean(R.styleable.TextField_isInvalid, false) ?: false
                invalidMessage = typedArray?.getString(R.styleable.TextField_invalidMessage) ?: ""
                isLabelHidden = typedArray?.getBoolean(R.styleable.TextField_isLabelHidden, false) ?: false
                footerText = typedArray?.getString(R.styleable.TextField_footerText) ?: ""
                // A value of -1 means the attribute is absent, and the edit text keeps its own
                // maxLines; inputType below works the same way.
                val maxLines = typedArray?.getInt(R.styleable.TextField_android_maxLines, -1) ?: -1
                if (maxLines != -1) {
                    internalTextInputEditText.maxLines = maxLines
                }
                typedArray?.getText(R.styleable.TextField_android_text)?.let { text ->
                    internalTextInputEditText.setText(text)
                }
                val inputType = typedArray?.getInt(R.styleable.TextField_android_inputType, -1) ?: -1
                if (inputType != -1) {
                    internalTextInputEditText.inputType = inputType
                }
            } finally {
                // The typed array is recycled in finally, so it is released even if one of the
                // setters throws.
                typedArray?.recycle()
            }
        }
    }

    var isInvalid: Boolean
        get() = isErrorEnabled
        set(value) {
            isErrorEnabled = value
        }

    var invalidMessage: CharSequence?
        get() = error
        set(value) {
            error = value
        }

    /**
     * Label and placeholder both write the hint. A non-empty label shows it as a label, a
     * non-empty placeholder sets isLabelHidden, and null or empty text leaves isLabelHidden
     * unchanged.
     */
    var label: CharSequence?
        get() = hint
        set(value) {
            hint = value
            if (!TextUtils.isEmpty(value)) {
                isLabelHidden = false
            }
        }

    var placeholder: CharSequence?
        get() = hint
        set(value) {
            hint = value
            if (!TextUtils.isEmpty(value)) {
                isLabelHidden = true
            }
        }

    var isLabelHidden: Boolean
        get() = !isHintEnabled
        set(value) {
            isHintEnabled = !value
        }

    /**
     * A null or empty footer is hidden with GONE, so it takes no space.
     */
    var footerText: CharSequence?
        get() = footerTextView.text
        set(value) {
            footerTextView.text = value
            if (TextUtils.isEmpty(value)) {
                footerTextView.visibility = View.GONE
            } else {
                footerTextView.visibility = View.VISIBLE
            }
        }

    var inputType: Int
        get() = internalTextInputEditText.inputType
        set(value) {
            internalTextInputEditText.inputType = value
        }

    var maxLines: Int
        get() = internalTextInputEditText.maxLines
        set(value) {
            internalTextInputEditText.maxLines = value
        }

    /**
     * The getter copies the current Editable into a String.
     */
    var text: String
        get() = internalTextInputEditText.text.toString()
        set(value) {
            internalTextInputEditText.setText(value)
        }

    fun addTextChangedListener(textWatcher: TextWatcher) {
        internalTextInputEditText.addTextChangedListener(textWatcher)
    }

    fun getInternalTextInputEditText(): SecureTextInputEditText {
        return internalTextInputEditText
    }

    /**
     * The footer is given the same typeface as the text the superclass styles.
     */
    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        footerTextView.typeface = tf
    }

    /**
     * For example, with an edit text baseline of 40 and a totalLabelHeight of 30, the hint-enabled
     * baseline is 70, and 40 when the label is hidden.
     */
    override fun getBaseline(): Int {
        val labelOffset = if (isHintEnabled) {
            totalLabelHeight
        } else {
            0
        }
        return internalTextInputEditText.baseline + labelOffset
    }
}
