/*
 * Binds an expand node to an ExpandView by handing ExpandView.setUp the node's title attribute and
 * its child nodes; the title becomes an empty string when attrs is null or has no title.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import com.atlassian.mobilekit.module.editor.content.Content

class ExpandBinder : ContentProcessor.Binder<ExpandView, Content> {
    override val viewType: Int = R.layout.bind_expand_view

    override fun bind(model: Content, view: ExpandView, renderer: Renderer) {
        val expandViewTitle = model.attrs?.get("title")?.toString() ?: ""
        val children = model.content

        view.setUp(expandViewTitle, children)
    }
}
