package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.atlassian.mobilekit.editor.hybrid.databinding.StyleToolbarBinding
import com.atlassian.mobilekit.module.editor.ToolbarCallback

class TextStyleToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this FrameLayout.
     */
    val binding = StyleToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    var callback: ToolbarCallback? = null

    /**
     * Each click reads callback at click time, so it can be set or replaced later. Clicks while it
     * is null are dropped.
     */
    init {
        binding.styleToolbarActionBulletList.setOnClickListener {
            callback?.onBulletListClicked()
        }
        binding.styleToolbarActionOrderList.setOnClickListener {
            callback?.onOrderedListClicked()
        }
        binding.styleToolbarActionIndent.setOnClickListener {
            callback?.onIndentClicked()
        }
        binding.styleToolbarActionOutdent.setOnClickListener {
            callback?.onOutdentClicked()
        }
    }
}
