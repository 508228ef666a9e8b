/*
 * Renders a leaf node by running the base render and then appending the node's text attribute, as
 * read through getAttrOrEmptyString.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Content.Companion.getAttrOrEmptyString
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

open class SimpleTypeRender(
    renderConfig: BaseRenderer,
) : TypeRender(renderConfig) {
    override fun from(
        out: Editable,
        content: Content,
    ) {
        super.from(out, content)
        out.append(getAttrOrEmptyString(content, "text"))
    }
}
