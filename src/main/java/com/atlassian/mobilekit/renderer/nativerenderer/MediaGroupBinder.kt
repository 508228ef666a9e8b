/*
 * Binds a media group or mediaSingle node into a media card layout. Each child node is converted
 * to a MediaItemConfiguration and shown as a filmstrip through a newly created
 * MediaRecyclerViewController. A link mark on the node becomes the controller's URL link, and the
 * renderer's filmstrip item listener is attached to the controller. For a mediaSingle node with a
 * second child, that child is rendered as text into the caption view.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.editor.render.FixedMarkupView
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration
import com.atlassian.mobilekit.module.mediaservices.embed.controller.MediaRecyclerViewController
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaRecyclerView

class MediaGroupBinder(
    private val contentProcessor: ContentProcessor,
    private val mediaServicesConfiguration: MediaServicesConfiguration,
    private val imageService: ImageService,
    private val metadataService: MetadataService
) : ContentProcessor.Binder<LinearLayout, Content> {

    override val viewType: Int = R.layout.media_card

    override fun bind(model: Content, view: LinearLayout, renderer: Renderer) {
        val linkMark = model.marks?.find { it.type == MarkType.LINK }
        val href = linkMark?.attrs?.get("href") as? String

        val controller = MediaRecyclerViewController(
            mediaServicesConfiguration,
            imageService,
            metadataService
        ).withFilmstripItemListener(renderer.filmstripItemListener)

        // Without an href the controller is given no URL link.
        href?.let {
            controller.withUrlLink(it)
        }
        controller.addMediaItemConfigurations(getAdaptedItems(model))
        controller.showFilmstrip(view.findViewById<MediaRecyclerView>(R.id.mediaRecyclerView), false)

        // The caption is taken from the second child only when there are at least two children.
        // The caption view is both registered with the controller and filled by bindText.
        if (model.type === Type.MEDIASINGLE) {
            model.content?.takeIf { it.size > 1 }?.let {
                val mediasinglePanel = it[1]
                val mediasinglePanelView = view.findViewById<View>(R.id.captionView)
                controller.showCaption(mediasinglePanelView as TextView)
                contentProcessor.bindText(
                    mediasinglePanel,
                    view.findViewById<View>(R.id.captionView) as FixedMarkupView,
                    renderer
                )
            }
        }
    }

    /**
     * Maps every child node, the mediaSingle caption child included; a null node or a null child
     * list gives an empty list.
     */
    private fun getAdaptedItems(content: Content?): List<MediaItemConfiguration> =
        content?.content?.map { MediaItemConfiguration(it) } ?: listOf()
}
