/*
 * A ClearableTextField whose inner TextField always uses R.style.LinkDialogTextField instead of
 * the default tint style; all other constructor arguments pass through unchanged.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link

import android.content.Context
import android.util.AttributeSet
import com.atlassian.mobilekit.editor.toolbar.R

internal class LinkDialogClearableTextField
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ClearableTextField(
        context,
        attrs,
        defStyleAttr,
        defStyleRes,
        R.style.LinkDialogTextField,
    )
