/*
 * Finishes rendering an action node: after the plain render ends, it spans the output from offset
 * 0 with an ActionMarkerSpan and switches the toolbar's action mode on.
 */
package com.atlassian.mobilekit.editor.mini.internal

import android.text.Editable
import android.text.Spanned
import com.atlassian.mobilekit.module.actions.ActionMarkerSpan
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.PlainRender

internal class ActionMarkerRender(renderer: BaseRenderer, private val view: EditorLightView) : PlainRender(renderer) {
    override fun end(out: Editable, content: Content) {
        view.addMagicCharacter(out)
        super.end(out, content)
        // A missing or non-String localId attribute gives the span a null localId; the list id is
        // whatever ItemListRenderFactory recorded for the last started list.
        out.setSpan(
            ActionMarkerSpan(view.context, view.itemListRenderFactory.currentListLocalId, content.attrs?.get("localId") as? String),
            0,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        view.editorToolbar?.viewModel?.actionActive = true
    }
}
