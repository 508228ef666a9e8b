/*
 * Combines a TextField with a clear button inflated into the same frame layout. A text watcher on
 * the inner edit text shows the button only while the text is non-empty. Tapping the button sets
 * the text to an empty string, which lets the same watcher hide it again. Text and error are
 * forwarded to the inner TextField.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import com.atlassian.mobilekit.androidextensions.DefaultTextWatcher
import com.atlassian.mobilekit.androidextensions.spToPx
import com.atlassian.mobilekit.atlaskit.viewgroup.ContainerFrameLayout
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText
import com.atlassian.mobilekit.module.atlaskit.databinding.AkClearableTextFieldBinding

/**
 * A Material EditText with a clear button
 */
open class ClearableTextField @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    textFieldStyle: Int = R.style.ak_textfield_color_tint
) : ContainerFrameLayout(
        context,
        set,
        defStyleAttr,
        defStyleRes
    ) {

    /**
     * Created with the same attribute set and style attribute as this layout, plus the separate
     * textFieldStyle.
     */
    private val textField = TextField(context, set, defStyleAttr, textFieldStyle)
    val textInputEditText: SecureTextInputEditText by lazy { textField.internalTextInputEditText }
    /**
     * Width reserved at the end of the edit text so that typed text does not run under the clear
     * button.
     */
    private val clearButtonWidthOffset = context.spToPx(36)
    private val binding: AkClearableTextFieldBinding

    init {
        addView(textField, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Inflated after the text field is added, so the button is a later child and is drawn
        // above the field.
        binding = AkClearableTextFieldBinding.inflate(LayoutInflater.from(context), this)

        textInputEditText.apply {
            // Set end padding on the source EditText to leave room for the clear button
            setPaddingRelative(
                paddingStart,
                paddingTop,
                clearButtonWidthOffset,
                paddingBottom
            )

            addTextChangedListener(
                DefaultTextWatcher(
                    afterTextChanged = {
                        binding.clearableTextFieldClearButton.visibility =
                            if (it?.isNotEmpty() == true) View.VISIBLE else View.GONE
                    }
                )
            )
        }

        binding.clearableTextFieldClearButton.setOnClickListener {
            textInputEditText.setText("")
        }
    }

    /**
     * Matches the button's visibility to any text already present when the view is attached,
     * rather than relying only on the watcher, which reacts to text changes.
     */
    override fun onAttachedToWindow() {
        binding.clearableTextFieldClearButton.visibility =
            if (text.isNotEmpty()) View.VISIBLE else View.GONE
        super.onAttachedToWindow()
    }

    var text: String
        get() = textField.text
        set(value) {
            textField.text = value
        }

    /**
     * Get or set error content
     */
    var error: CharSequence? by textField::error

    /**
     * Sets the Drawable used as the error icon.
     */
    fun setErrorIcon(@DrawableRes resId: Int) {
        textField.setErrorIconDrawable(resId)
    }
}
