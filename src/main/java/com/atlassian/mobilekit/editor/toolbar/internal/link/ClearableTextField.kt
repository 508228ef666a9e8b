/*
 * Wraps a TextField inside a container layout and overlays a clear button that empties the field.
 * The constructor adds the TextField first and then inflates the button binding into the same
 * container. It also widens the inner edit text's end padding so typed text stays clear of the
 * button. A text watcher and the attach hook both keep the button visible only while there is
 * text. Tapping the button empties the text, which fires the watcher and hides the button again.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.atlassian.mobilekit.androidextensions.DefaultTextWatcher
import com.atlassian.mobilekit.androidextensions.spToPx
import com.atlassian.mobilekit.editor.toolbar.databinding.AkClearableTextFieldBinding
import com.atlassian.mobilekit.editor.toolbar.internal.link.viewgroup.ContainerFrameLayout
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.components.TextField
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText

/**
 * Provide a TextField that has a 'cross' icon at the end that can clear/empty
 * the contents of the text field.
 */
@OptIn(
    com.atlassian.mobilekit.module.atlaskit.components.internal.InternalAitApi::class,
)
internal open class ClearableTextField
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    textFieldStyleRes: Int = R.style.ak_textfield_color_tint,
) : ContainerFrameLayout(
        context,
        attrs,
        defStyleAttr,
        defStyleRes,
    ) {
    // Built with the container's attrs and defStyleAttr but with textFieldStyleRes as its style
    // resource, so a subclass can change the field's styling through that constructor argument.
    private val textField: TextField =
        TextField(
            context,
            attrs,
            defStyleAttr,
            textFieldStyleRes,
        )

    // End padding reserved for the clear button: 36 converted from sp to pixels, applied to the
    // edit text in init.
    private val clearButtonWidthOffset = context.spToPx(36)

    var text: String
        get() = textField.text
        set(value) {
            textField.text = value
        }

    val textInputEditText: SecureTextInputEditText by lazy {
        @Suppress("UnsafeOptInUsageError")
        textField.internalTextInputEditText
    }

    private val binding: com.atlassian.mobilekit.editor.toolbar.databinding.AkClearableTextFieldBinding

    init {
        // Added before the binding is inflated, so the clear button is the later child and draws
        // above the field.
        addView(textField, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding = com.atlassian.mobilekit.editor.toolbar.databinding.AkClearableTextFieldBinding.inflate(LayoutInflater.from(context), this)
        with(textInputEditText) {
            // Keeps the existing start, top and bottom padding and replaces only the end padding.
            setPaddingRelative(paddingStart, paddingTop, clearButtonWidthOffset, paddingBottom)
            addTextChangedListener(DefaultTextWatcher(onTextChanged = { text, _, _, _ ->
                binding.clearableTextFieldClearButton.visibility =
                    if (text.isNullOrEmpty()) {
                        GONE
                    } else {
                        VISIBLE
                    }
            }))
        }
        binding.clearableTextFieldClearButton.setOnClickListener {
            // Emptying the text through the edit text triggers the watcher above, which hides the
            // button.
            textInputEditText.setText("")
        }
    }

    // We only want to show the clear button when we have some text already present when the view is reattached.
    override fun onAttachedToWindow() {
        // Applies the same rule as the watcher, where empty text means hidden, before the attach
        // completes.
        binding.clearableTextFieldClearButton.isVisible = text.isNotEmpty()
        super.onAttachedToWindow()
    }

    fun setErrorIcon(@DrawableRes resId: Int) {
        textField.setErrorIconDrawable(resId)
    }

    var error: CharSequence?
        get() = textField.error
        set(value) {
            textField.error = value
        }
}
