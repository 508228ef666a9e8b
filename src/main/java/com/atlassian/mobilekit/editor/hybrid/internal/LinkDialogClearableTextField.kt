package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.util.AttributeSet
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.module.atlaskit.components.ClearableTextField

// Clearable text field that always applies the link dialog text style.
internal class LinkDialogClearableTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ClearableTextField(context, attrs, defStyleAttr, defStyleRes, R.style.LinkDialogTextField)
