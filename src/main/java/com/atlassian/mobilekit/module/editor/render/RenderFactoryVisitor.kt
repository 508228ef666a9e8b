/*
 * Chooses, for each document node type, a factory that later builds that node's renderer from a
 * BaseRenderer. Container types that draw nothing of their own share one stateless object factory.
 * Layout, expand, placeholder and any type not listed fall back to UnsupportedContentFactory.
 * Renderers that need platform callbacks get the rendersHandler given to the constructor, and
 * mention and task item renderers also get the analytics context provider, which may be null.
 * Table cells and task items use anonymous subclasses that return a marker from shareWithChild for
 * every child.
 */
package com.atlassian.mobilekit.module.editor.render

import com.atlassian.mobilekit.module.actions.ActionDecisionListRender
import com.atlassian.mobilekit.module.actions.ActionRender
import com.atlassian.mobilekit.module.actions.DecisionRender
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.RenderFactory
import com.atlassian.mobilekit.renderer.core.UnsupportedContentFactory
import com.atlassian.mobilekit.renderer.core.render.BlockQuoteRender
import com.atlassian.mobilekit.renderer.core.render.CodeBlockRender
import com.atlassian.mobilekit.renderer.core.render.DateRender
import com.atlassian.mobilekit.renderer.core.render.HardBreakRender
import com.atlassian.mobilekit.renderer.core.render.HeaderRender
import com.atlassian.mobilekit.renderer.core.render.HorizontalRuleRender
import com.atlassian.mobilekit.renderer.core.render.ImageRender
import com.atlassian.mobilekit.renderer.core.render.InlineExtensionRender
import com.atlassian.mobilekit.renderer.core.render.IsInsideActionMarker
import com.atlassian.mobilekit.renderer.core.render.IsInsideTableCellMarker
import com.atlassian.mobilekit.renderer.core.render.PanelRender
import com.atlassian.mobilekit.renderer.core.render.ParagraphRender
import com.atlassian.mobilekit.renderer.core.render.SimpleTypeRender
import com.atlassian.mobilekit.renderer.core.render.TableRender
import com.atlassian.mobilekit.renderer.core.render.TextRender
import com.atlassian.mobilekit.renderer.core.render.list.BulletListRender
import com.atlassian.mobilekit.renderer.core.render.list.OrderedListRender
import com.atlassian.mobilekit.renderer.core.render.smartlink.SmartLinkRender
import com.atlassian.mobilekit.renderer.core.render.status.StatusRender
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererRendersHandler

/**
 * The lambdas built in provideTypeRender capture rendersHandler and analyticsContextProvider, so
 * every factory this instance returns uses these same two objects.
 */
class RenderFactoryVisitor(private val rendersHandler: NativeRendererRendersHandler, private val analyticsContextProvider: AnalyticsContextProvider?) {
    /**
     * This is a single shared instance, but each createTypeRender call still builds a new
     * SimpleTypeRender around the config it is given.
     */
    object SimpleTypeRenderFactory : RenderFactory {
        override fun createTypeRender(config: BaseRenderer): TypeRender = SimpleTypeRender(config)
    }

    /**
     * Returns a factory, not a renderer, so no renderer exists until createTypeRender is called.
     * The tracker is read only by the card branch; every other branch ignores it, and it defaults
     * to null.
     */
    fun provideTypeRender(type: Type, tracker: RendererAnalyticsTracker? = null): RenderFactory {
        return when (type) {
            // The document root, list items, table rows and headers, media groups, application
            // cards and extensions all use the shared factory instead of a dedicated renderer.
            Type.DOC -> SimpleTypeRenderFactory
            Type.HEADING -> RenderFactory { baseRenderer -> HeaderRender(baseRenderer) }
            Type.PARAGRAPH -> RenderFactory { baseRenderer -> ParagraphRender(baseRenderer) }
            Type.TEXT -> RenderFactory { baseRenderer -> TextRender(baseRenderer, rendersHandler) }
            Type.BULLETLIST -> RenderFactory { baseRenderer -> BulletListRender(baseRenderer) }
            Type.LISTITEM -> SimpleTypeRenderFactory
            Type.ORDEREDLIST -> RenderFactory { baseRenderer -> OrderedListRender(baseRenderer) }
            Type.IMAGE -> RenderFactory { baseRenderer -> ImageRender(baseRenderer, rendersHandler) }
            Type.BLOCKQUOTE -> RenderFactory { baseRenderer -> BlockQuoteRender(baseRenderer) }
            Type.TABLE -> RenderFactory { baseRenderer -> TableRender(baseRenderer) }
            Type.TABLEROW -> SimpleTypeRenderFactory
            // This goes through tableCellRender rather than a plain SimpleTypeRender so that the
            // children of the cell receive the table cell marker.
            Type.TABLECELL -> RenderFactory { baseRenderer -> tableCellRender(baseRenderer) }
            Type.TABLEHEADER -> SimpleTypeRenderFactory
            Type.RULE -> RenderFactory { baseRenderer -> HorizontalRuleRender(baseRenderer) }
            Type.PANEL -> RenderFactory { baseRenderer -> PanelRender(baseRenderer, rendersHandler) }
            Type.CODEBLOCK -> RenderFactory { baseRenderer -> CodeBlockRender(baseRenderer, rendersHandler) }
            Type.MENTION -> RenderFactory { baseRenderer -> MentionRender(baseRenderer, rendersHandler, analyticsContextProvider) }
            Type.EMOJI -> RenderFactory { baseRenderer -> EmojiRender(baseRenderer, rendersHandler) }
            Type.MEDIA -> RenderFactory { baseRenderer -> MediaFileRender(baseRenderer, rendersHandler) }
            Type.MEDIAGROUP -> SimpleTypeRenderFactory
            Type.MEDIASINGLE -> SimpleTypeRenderFactory
            Type.HARDBREAK -> RenderFactory { baseRenderer -> HardBreakRender(baseRenderer) }
            Type.APPLICATIONCARD -> SimpleTypeRenderFactory
            // Decision lists and task lists, on the next branches, both use
            // ActionDecisionListRender; only their item renderers differ.
            Type.DECISIONLIST -> RenderFactory { baseRenderer -> ActionDecisionListRender(baseRenderer) }
            Type.DECISIONITEM -> RenderFactory { baseRenderer -> DecisionRender(baseRenderer) }
            Type.TASKLIST -> RenderFactory { baseRenderer -> ActionDecisionListRender(baseRenderer) }
            // Task items use the ActionRender subclass from taskItemRender, which passes an action
            // marker to their children.
            Type.TASKITEM -> RenderFactory { baseRenderer -> taskItemRender(baseRenderer) }
            Type.DATE -> RenderFactory { baseRenderer -> DateRender(baseRenderer) }
            Type.EXTENSION -> SimpleTypeRenderFactory
            Type.BODIEDEXTENSION -> SimpleTypeRenderFactory
            // The inline extension gets a smart link factory built from the same baseRenderer and
            // handler, which it can use to render link content.
            Type.INLINEEXTENSION -> RenderFactory { baseRenderer -> InlineExtensionRender(baseRenderer, SmartLinkRender.SmartLinkRenderFactory(baseRenderer, rendersHandler)) }
            Type.STATUS -> RenderFactory { baseRenderer -> StatusRender(baseRenderer) }
            // Captions reuse the paragraph renderer and have no renderer of their own.
            Type.CAPTION -> RenderFactory { baseRenderer -> ParagraphRender(baseRenderer) }
            Type.LAYOUTSECTION -> UnsupportedContentFactory
            Type.LAYOUTCOLUMN -> UnsupportedContentFactory
            // All three card kinds share one branch. The tracker passed to provideTypeRender is
            // captured here and given to createSmartLinkRender each time the factory runs.
            Type.BLOCKCARD, Type.INLINECARD, Type.EMBEDCARD -> RenderFactory { baseRenderer ->
                SmartLinkRender.SmartLinkRenderFactory(baseRenderer, rendersHandler).createSmartLinkRender(tracker = tracker)
            }
            Type.EXPAND -> UnsupportedContentFactory
            Type.NESTEDEXPAND -> UnsupportedContentFactory
            Type.PLACEHOLDER -> UnsupportedContentFactory
            else -> UnsupportedContentFactory
        }
    }

    // Children of a table cell are told they are rendered inside a table cell.
    private fun tableCellRender(renderer: BaseRenderer): TypeRender {
        // Apart from shareWithChild, this keeps the default SimpleTypeRender behaviour for the
        // cell itself.
        return object : SimpleTypeRender(renderer) {
            override fun shareWithChild(currentNode: Content, child: Content, pos: Int): Any? {
                // currentNode, child and pos are ignored, so every child at every position gets a
                // newly created marker.
                return IsInsideTableCellMarker()
            }
        }
    }

    // Children of a task item are told they are rendered inside an action.
    private fun taskItemRender(renderer: BaseRenderer): ActionRender {
        // Gets the same handler and the possibly null analytics provider as the other renderers,
        // so only the value passed to children differs from a plain ActionRender.
        return object : ActionRender(renderer, rendersHandler, analyticsContextProvider) {
            override fun shareWithChild(currentNode: Content, child: Content, pos: Int): Any? {
                // As with table cells, a new marker is returned for each child whatever its type
                // or position.
                return IsInsideActionMarker()
            }
        }
    }
}
