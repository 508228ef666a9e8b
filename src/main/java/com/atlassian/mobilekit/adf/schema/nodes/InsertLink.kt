/*
 * Insert-link node that reads its text and an InputMethod from attributes, resolving the method
 * through a fallback chain.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import androidx.compose.runtime.Stable
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

@Stable
class InsertLink(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>
) : Node(type, attrs, content, marks) {

    /**
     * Replaces Node's text with the text attribute. It is null when that attribute is missing or
     * is not a String.
     */
    override val text: String?
        get() = computeAttr("text") as? String

    val inputMethod: InputMethod
        get() {
            // Tries the computed attribute, then the schema default. It throws only when neither
            // holds a String.
            val title = computeAttr("inputMethod") as? String
                ?: defaultAttr("inputMethod") as? String
                ?: throw IllegalArgumentException(
                    "Cannot resolve attribute inputMethod for node ${type.name} - attribute doesn't exist or is null, and <T> is not nullable but there is no non-null default to return"
                )
            // A title that fromTitle cannot map (returns null for) becomes INSERT_MENU.
            return InputMethod.fromTitle(title) ?: InputMethod.INSERT_MENU
        }
}
