/*
 * Inflates a row holding a title, a content line and a drop-down icon, and exposes those three
 * views directly so callers set text and icons themselves.
 */
package com.atlassian.android.jira.core.common.internal.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.base.databinding.ViewOptionFieldBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater

class OptionFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewOptionFieldBinding.inflate(layoutInflater, this)

    /**
     * Each getter returns the bound view itself, so changes made through it show at once.
     */
    val title: TextView
        get() = binding.titleTv

    val content: TextView
        get() = binding.contentTv

    val dropDown: ImageView
        get() = binding.dropDownIv
}
