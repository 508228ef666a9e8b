/*
 * Supplies plain renders for list nodes that remember the localId of the list being started, so
 * marker renders can tag their items with it.
 */
package com.atlassian.mobilekit.editor.mini.internal

import android.text.Editable
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.RenderFactory
import com.atlassian.mobilekit.renderer.core.render.PlainRender

internal class ItemListRenderFactory : RenderFactory {

    /**
     * Overwritten at each list start and never reset here, so it holds the most recently started
     * list's localId, or null if that list had none.
     */
    var currentListLocalId: String? = null

    override fun createTypeRender(config: BaseRenderer): TypeRender =
        object : PlainRender(config) {
            override fun start(out: Editable, content: Content) {
                super.start(out, content)
                currentListLocalId = content.attrs?.get("localId") as? String
            }
        }
}
