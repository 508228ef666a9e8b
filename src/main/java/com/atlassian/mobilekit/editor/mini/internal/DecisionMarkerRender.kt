/*
 * Finishes rendering a decision node: after the plain render ends, it spans the output from offset
 * 0 with a DecisionMarkerSpan and switches the toolbar's decision mode on.
 */
package com.atlassian.mobilekit.editor.mini.internal

import android.text.Editable
import android.text.Spanned
import com.atlassian.mobilekit.module.actions.DecisionMarkerSpan
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.PlainRender

internal class DecisionMarkerRender(renderer: BaseRenderer, private val view: EditorLightView) : PlainRender(renderer) {
    override fun end(out: Editable, content: Content) {
        view.addMagicCharacter(out)
        super.end(out, content)
        // A missing or non-String localId attribute gives the span a null localId; the list id is
        // whatever ItemListRenderFactory recorded for the last started list.
        out.setSpan(
            DecisionMarkerSpan(view.context, view.itemListRenderFactory.currentListLocalId, content.attrs?.get("localId") as? String),
            0,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        view.editorToolbar?.viewModel?.decisionActive = true
    }
}
