/*
 * Renders an inline extension and hands it to a smart link render when the node's attributes hold
 * a Jira link. start() looks up the link and, if found, builds the delegate through the factory.
 * from() and isBlockContainer() then forward to that delegate when it exists and use the base
 * behaviour otherwise. start() must therefore run before the other two for each node.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.smartlink.SmartLinkRender

private const val JIRAKEY = "jira"

internal class InlineExtensionRender(
    renderConfig: BaseRenderer,
    private val smartLinkRenderFactory: SmartLinkRender.SmartLinkRenderFactory,
    private val analyticsTracker: RendererAnalyticsTracker? = null
) : TypeRender(renderConfig) {

    override fun isBlockContainer(): Boolean = smartLinkRender?.isBlockContainer() ?: false

    /**
     * Set in start(): a smart link render when a Jira link is found, otherwise null.
     */
    private var smartLinkRender: SmartLinkRender? = null

    override fun start(out: Editable, content: Content) {
        // Reassigned on every start(), so a delegate left from an earlier node is cleared when the
        // current node has no link.
        smartLinkRender = getJiraLink(content.attrs)?.let {
            smartLinkRenderFactory.createSmartLinkRender(it, analyticsTracker)
        }
        super.start(out, content)
    }

    override fun from(out: Editable, content: Content) {
        smartLinkRender?.from(out, content) ?: run { super.from(out, content) }
    }

    private fun getJiraLink(map: Map<String, Any?>?): String? {
        // Any extensionKey other than "jira" gives null. A null map passes this check, but the
        // lookup chain below then yields null anyway.
        if (map != null && map["extensionKey"] != JIRAKEY) return null

        // Follows parameters → macroParams → jiraLink → value; a missing level or a value of the
        // wrong type gives null through the safe casts.
        return ((
                (map?.get("parameters") as? Map<*, *>)?.get("macroParams") as? Map<*, *>
                )?.get("jiraLink") as? Map<*, *>
                )?.get("value") as? String
    }

}
