/*
 * Toolbar that resets its layout height and minimum height to auth_toolbar_height on each
 * configuration change, so the dimension picked for the new configuration takes effect.
 */
package com.atlassian.mobilekit.module.authentication

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

class AdjustingHeightToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs after super and expects layoutParams to be already assigned by a parent.
        adjustHeight()
    }

    private fun adjustHeight() {
        val params = layoutParams
        val heightPixels = resources.getDimension(R.dimen.auth_toolbar_height).toInt()
        params.height = heightPixels
        // Assigning layoutParams again requests a new layout; changing the height field alone does
        // not.
        layoutParams = params
        minimumHeight = heightPixels
    }
}
