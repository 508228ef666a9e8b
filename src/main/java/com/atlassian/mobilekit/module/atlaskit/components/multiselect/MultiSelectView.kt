package com.atlassian.mobilekit.module.atlaskit.components.multiselect

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText

/**
 * Text input that holds the selected items as tags ahead of the typed query; typing always lands
 * after the tags.
 */
class MultiSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : SecureEditText(context, attrs, defStyleAttr) {

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? =
        super.onCreateInputConnection(outAttrs)?.let { MultiSelectInputConnectionWrapper(this, it) }
}
