/*
 * Toolbar of list formatting buttons and a text colour picker. Clicks on the bullet, ordered,
 * indent and outdent buttons go to callback, which init sets and which is read at click time. When
 * a lifecycle owner is available, init also observes the toolbar view model so each button
 * reflects its matching state. updateTextColorPicker sets the shown colour and whether it can be
 * picked.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.atlassian.mobilekit.editor.hybrid.databinding.StyleToolbarBinding
import com.atlassian.mobilekit.module.editor.ToolbarCallback
import com.atlassian.mobilekit.editor.core.internal.EditorToolbarVM
import androidx.lifecycle.LifecycleOwner
import androidx.annotation.ColorInt

class TextStyleToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated and attached to this frame, and public so callers can reach the views directly.
     */
    val binding = StyleToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    var callback: ToolbarCallback? = null

    /**
     * Wires the buttons to [callback] and, while a lifecycle owner exists, keeps the list buttons in
     * step with the toolbar state.
     */
    fun init(callback: ToolbarCallback?, viewModel: EditorToolbarVM, lifecycleOwnerProvider: () -> LifecycleOwner?) {
        this.callback = callback
        // With no lifecycle owner nothing is observed, and the buttons keep their current state.
        lifecycleOwnerProvider()?.let { lifecycleOwner ->
            viewModel.observeState(lifecycleOwner) { state ->
                binding.styleToolbarActionBulletList.updateState(state.bulletList)
                binding.styleToolbarActionOrderList.updateState(state.orderedList)
                binding.styleToolbarActionIndent.updateState(state.indentList)
                binding.styleToolbarActionOutdent.updateState(state.outdentList)
            }
        }
    }

    /**
     * Marks [color] as the colour in use; the colours can't be picked while [isDisabled].
     */
    fun updateTextColorPicker(@ColorInt color: Int, isDisabled: Boolean) {
        binding.textColorPickerRecyclerView.update(color)
        binding.textColorPickerRecyclerView.isEnabled = !isDisabled
    }

    init {
        // Until init runs callback is null, so clicks are ignored.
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
