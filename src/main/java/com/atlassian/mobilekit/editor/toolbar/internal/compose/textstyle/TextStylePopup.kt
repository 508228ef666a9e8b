/*
 * Hosts an Android View text style toolbar inside Compose. The factory picks the toolbar with or
 * without alignment controls when the view is created, and each update pushes the popup state,
 * callback and heading menu handler into it on the main thread.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.compose.textstyle

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.atlassian.mobilekit.androidextensions.runOnMainThread
import com.atlassian.mobilekit.editor.toolbar.internal.StyleToolbarNew
import com.atlassian.mobilekit.editor.toolbar.internal.TextStyleToolbarNew
import com.atlassian.mobilekit.editor.toolbar.internal.TextStyleToolbarWithAlignNew
import com.atlassian.mobilekit.editor.toolbar.internal.ToolbarCallback

@Composable
internal fun TextStylePopup(
    popupState: TextStylePopupState,
    callback: ToolbarCallback?,
    onHeadingMenuTapped: () -> Unit,
    isTextAlignEnabled: Boolean,
) {
    // Compose calls the factory once, when the view is created, so the isTextAlignEnabled value at
    // that moment fixes which toolbar class is used. Later changes to it do not swap the view;
    // only the update block runs again.
    AndroidView(
        factory = {
            if (isTextAlignEnabled) {
                TextStyleToolbarWithAlignNew(it)
            } else {
                TextStyleToolbarNew(it)
            }
        },
        modifier = Modifier.fillMaxSize(),
        update = {
            runOnMainThread {
                (it as StyleToolbarNew).init(popupState, callback)
                (it as StyleToolbarNew).updateTextStylePicker(popupState, onHeadingMenuTapped)
                // The earlier cast smart-casts it to StyleToolbarNew, so no cast is needed here.
                it.updateTextColorPicker(popupState)
            }
        }
    )
}
