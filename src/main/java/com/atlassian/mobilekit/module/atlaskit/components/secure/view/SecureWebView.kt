package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.webkit.WebView

/**
 * A WebView whose text selection menu has its copy, cut, share and select-all actions removed.
 */
open class SecureWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle,
) : WebView(context, attrs, defStyleAttr) {

    override fun startActionMode(callback: ActionMode.Callback?): ActionMode? =
        super.startActionMode(SecureViewHelper.wrapCallback(callback))

    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? =
        super.startActionMode(SecureViewHelper.wrapCallback(callback), type)
}
