/*
 * Render that collects each media node it meets as a MediaItemConfiguration in the factory's all
 * collection.
 */
package com.atlassian.mobilekit.editor.mini.internal

import android.text.Editable
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.PlainRender
import com.atlassian.mobilekit.renderer.nativerenderer.MediaItemConfiguration

internal class MediaDetectorRender(renderer: BaseRenderer, private val factory: EditorLightView.MediaDetectorFactory) : PlainRender(renderer) {
    override fun from(out: Editable, content: Content) {
        // The node is only collected; super.from is not called here.
        factory.all.add(MediaItemConfiguration(content))
    }
}
