/*
 * Renders a single action node. Once the base render's end has run, it collects the node's
 * localId, state and list metadata, plus the document's container and object ARIs. It passes these
 * to an ActionSpanner, which attaches a checkable ActionSpan. The Handler supplies the checked
 * listener shared by every span this renderer makes, and an optional per-action predicate that
 * decides whether the checkbox can be toggled.
 */
package com.atlassian.mobilekit.module.actions

import android.text.Editable
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.content.ActionState
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.service.ActionParam
import com.atlassian.mobilekit.renderer.core.BaseRenderer

open class ActionRender(
    renderer: BaseRenderer,
    private val handler: Handler,
    analyticsContextProvider: AnalyticsContextProvider?,
) : ActionDecisionBaseRender(renderer) {
    /**
     * The listener is captured once here, so assigning handler.onActionCheckedListener later does
     * not reach this spanner.
     */
    private val actionSpanner = ActionSpanner(handler.onActionCheckedListener, analyticsContextProvider)

    override fun end(out: Editable, content: Content) {
        super.end(out, content)

        val actionParams = getActionParams(content)
        actionSpanner.apply(
            renderer.context,
            actionParams,
            out,
            start,
            end,
            isEnabledModifications(actionParams),
            getDefaultActionState(content),
            getActionListContext(content),
        )
    }

    private fun getDefaultActionState(content: Content): ActionState {
        // ActionSpanner checks the box only when this parses to DONE.
        return ActionState.from(Content.getAttrOrEmptyString(content, "state"))
    }

    private fun isEnabledModifications(param: ActionParam): Boolean {
        // With no predicate, modifications are allowed.
        return handler.enableActionModification?.invoke(param) ?: true
    }

    private fun getActionParams(content: Content): ActionParam {
        val documentContext = renderer.documentContext
        // A missing document context leaves both ARIs as empty strings.
        val containerAri = documentContext?.containerAri ?: ""
        val objectAri = documentContext?.objectAri ?: ""
        val localId = Content.getAttrOrEmptyString(content, "localId")
        return ActionParam(containerAri, objectAri, localId)
    }

    private fun getActionListContext(content: Content): ActionDecisionListContext? {
        // Returns null when the node carries no ActionDecisionListContext metadata, and that null
        // is what the tracker factory receives.
        return Content.getMetadata(content, ActionDecisionListContext::class.java)
    }

    interface Handler {
        var onActionCheckedListener: OnActionCheckedListener?
        val enableActionModification: ((ActionParam) -> Boolean)?
    }

    /**
     * With the defaults, every action is editable and no check changes are reported.
     */
    class DefaultHandler(
        override var onActionCheckedListener: OnActionCheckedListener? = null,
        override val enableActionModification: ((ActionParam) -> Boolean)? = null,
    ) : Handler
}
