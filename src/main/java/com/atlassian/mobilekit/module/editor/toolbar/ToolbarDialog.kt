/*
 * A bottom sheet dialog that uses the editor toolbar theme by default. When created, it sets its
 * window's soft input mode to adjust nothing, so an open keyboard neither resizes nor pans it.
 */
package com.atlassian.mobilekit.module.editor.toolbar

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.atlassian.mobilekit.editor.core.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class ToolbarDialog(context: Context, themeId: Int = R.style.EditorToolbarBottomSheetDialog) :
    BottomSheetDialog(context, themeId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }
}
