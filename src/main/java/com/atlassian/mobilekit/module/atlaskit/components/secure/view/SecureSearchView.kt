/*
 * Gives the search query field wrapping callbacks for both selection and insertion menus. Those
 * menus then come up without copy, cut, share or select all.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.SearchView

/**
 * A SearchView whose query field has its copy, cut, share and select-all actions removed.
 */
open class SecureSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.searchViewStyle,
) : SearchView(context, attrs, defStyleAttr) {

    init {
        // The field is looked up by the appcompat id; if the layout has no such view, nothing is
        // wrapped.
        findViewById<TextView>(androidx.appcompat.R.id.search_src_text)?.apply {
            customSelectionActionModeCallback = SecureViewHelper.wrapTextViewCallback(null)
            customInsertionActionModeCallback = SecureViewHelper.wrapTextViewCallback(null)
        }
    }
}
