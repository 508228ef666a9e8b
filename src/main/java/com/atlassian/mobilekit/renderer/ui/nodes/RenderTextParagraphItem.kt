/*
 * Turns a paragraph node into styled Compose text and a layout wrapper for it. Decorator wraps the
 * rendered content in a top-padded Box, which gets a minimum width inside editable table cells and
 * headers. toAnnotatedString builds one paragraph-level style from the paragraph's alignment and
 * indentation marks. It then appends each child: text nodes go through the private text helper,
 * and other nodes go through the inline renderer lookup. The containsBidiChars flag is only set
 * while that text is built, so it reflects only the children processed so far.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.atlassian.mobilekit.adf.schema.marks.AlignmentMark
import com.atlassian.mobilekit.adf.schema.marks.CodeMark
import com.atlassian.mobilekit.adf.schema.marks.IndentationMark
import com.atlassian.mobilekit.adf.schema.nodes.Paragraph
import com.atlassian.mobilekit.adf.schema.nodes.TableCellNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.TableHeaderNodeSupport
import com.atlassian.mobilekit.editor.LocalParentNodeProvider
import com.atlassian.mobilekit.editor.LocalAdfEditorState
import com.atlassian.mobilekit.renderer.ui.UISelectableTextParagraphItem
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.nodes.inline.InlineNodeRender
import com.atlassian.mobilekit.renderer.ui.utils.HIDDEN_CHAR_REPLACEMENT_LIST
import com.atlassian.mobilekit.renderer.ui.utils.addUnicodeFormatToAllChars
import com.atlassian.mobilekit.renderer.ui.utils.bringIntoViewRequesterIfNeeded
import com.atlassian.mobilekit.renderer.ui.utils.deepMerge
import com.atlassian.mobilekit.renderer.ui.utils.formatUnicode
import com.atlassian.mobilekit.renderer.ui.utils.highlightHiddenChars
import com.atlassian.mobilekit.renderer.ui.utils.indexesOfAny
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkId
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeId
import com.atlassian.prosemirror.model.TextNode

/**
 * mapMarkFunction turns a mark and its optional data into a span style, and baseStyleOverride,
 * when given, replaces getStyle as the base text style.
 */
open class RenderTextParagraphItem<T : Paragraph>(
    override val item: T,
    override val mapFunction: (Node) -> UITextItem<*>,
    val mapInlineFunction: (Node) -> InlineNodeRender<Node>?,
    private val mapMarkFunction: @Composable (mark: Mark, markData: Any?) -> SpanStyle?,
    private val baseStyleOverride: (@Composable () -> TextStyle)? = null,
) : UISelectableTextParagraphItem<T> {
    /**
     * Starts false and becomes true when a code-marked text child contains a hidden-character
     * match; nothing in this class sets it back to false.
     */
    var containsBidiChars = false
        private set
    override val bringIntoViewRequester = BringIntoViewRequester()

    /**
     * Scans only the direct children in order and returns the first one whose nodeId matches;
     * returns null for an empty paragraph or when there is no match.
     */
    override fun childNode(id: NodeId): Node? {
        for (i in 0 until item.childCount) {
            val node = item.child(i)
            if (node.nodeId == id) return node
        }
        return null
    }

    @Composable
    override fun Decorator(
        content: @Composable (UITextItem<*>) -> Unit,
    ) {
        val editorState = LocalAdfEditorState.current
        val parent = LocalParentNodeProvider.current?.item
        val parentTypeName = parent?.type?.name
        val isTableCellOrHeader = parentTypeName == TableCellNodeSupport.name ||
            parentTypeName == TableHeaderNodeSupport.name

        val paragraphModifier = Modifier
            .padding(top = topPadding())
            .bringIntoViewRequesterIfNeeded(bringIntoViewRequester, editorState)
        // The 20dp minimum width applies only to table cells or headers while editing; a null
        // editor state counts as not editable, so the plain modifier is kept.
        val decoratedModifier = if (isTableCellOrHeader && editorState?.editable == true) {
            paragraphModifier.sizeIn(minWidth = 20.dp)
        } else {
            paragraphModifier
        }

        Box(
            modifier = decoratedModifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Passes this item to the content lambda so the caller renders this paragraph inside
            // the Box.
            content(this@RenderTextParagraphItem)
        }
    }

    @Composable
    private fun getStyleInternal(): TextStyle {
        // The override wins whenever it is present; getStyle is called only when no override was
        // supplied.
        return baseStyleOverride?.invoke() ?: getStyle()
    }

    @Composable
    override fun toAnnotatedString(
        isSelected: Boolean,
        nodeData: Map<NodeId, Parcelable>,
        marksData: Map<MarkId, Parcelable>,
    ): AnnotatedString {
        val builder = AnnotatedString.Builder()
        val baseStyle = getStyleInternal()
        var paragraphStyle = baseStyle.toParagraphStyle()
        // Marks are applied in list order, so a later alignment or indentation merge overrides an
        // earlier one.
        item.marks.forEach { mark ->
            if (mark is AlignmentMark) {
                // "end" maps to TextAlign.Right rather than End, and any other value, including
                // "start", leaves the alignment from the base style unchanged.
                paragraphStyle = when (mark.align) {
                    "end" -> paragraphStyle.merge(ParagraphStyle(textAlign = TextAlign.Right))
                    "center" -> paragraphStyle.merge(ParagraphStyle(textAlign = TextAlign.Center))
                    else -> paragraphStyle
                }
            }
            if (mark is IndentationMark) {
                val indentPerLevel = 24
                // Indentation is capped at a maximum level
                val maxLevels = 6
                // For example, level 3 gives 3 * 24 = 72sp, and level 9 is capped at 6, giving
                // 144sp; the same indent is used for the first line and for every wrapped line.
                val indent = (minOf(mark.level, maxLevels) * indentPerLevel).sp
                paragraphStyle = paragraphStyle.merge(
                    ParagraphStyle(textIndent = TextIndent(firstLine = indent, restLine = indent)),
                )
            }
        }
        // The paragraph style spans every child appended below and is closed by the pop before the
        // string is built.
        builder.pushStyle(paragraphStyle)
        // Children are converted with this item provided as the parent node, so inline renderers
        // reading LocalParentNodeProvider see this paragraph.
        CompositionLocalProvider(
            LocalParentNodeProvider provides this,
        ) {
            for (i in 0 until item.childCount) {
                val node = item.child(i)
                if (node is TextNode) {
                    builder.text(baseStyle, node, marksData)
                } else {
                    // A node with no inline renderer is silently skipped, and its stored node data
                    // may be absent from nodeData.
                    mapInlineFunction(node)?.toAnnotatedString(node, nodeData[node.nodeId])
                        ?.let { builder.append(it) }
                }
            }
        }
        builder.pop()
        return builder.toAnnotatedString()
    }

    @Composable
    private fun AnnotatedString.Builder.text(
        baseStyle: TextStyle,
        node: TextNode,
        marksData: Map<MarkId, Parcelable>,
    ) {
        var style = baseStyle.toSpanStyle()
        // Including the node's identity hash in the annotation tag separates annotations from
        // different text node instances that carry marks with the same markId.
        val parentHash = System.identityHashCode(node)
        var hiddenCharsIndexList: List<Int>? = null
        var text: String? = null
        var codePadded = false

        for (mark in node.marks) {
            // Only the first CodeMark rewrites the text; later marks, including further code
            // marks, only add their span style.
            if (mark is CodeMark && !codePadded) {
                // The builder length is captured before appending, so hidden-char positions become
                // offsets into the whole string: with a length of 10 and a match at index 2, the
                // stored index is 12.
                val subtextStartIndex = length

                // dynamically place bidirectional chars after formatting string
                val sb = StringBuilder(node.text)
                sb.addUnicodeFormatToAllChars()

                val hiddenCharsFormattedUnicode = HIDDEN_CHAR_REPLACEMENT_LIST.map { it.formatUnicode() }

                hiddenCharsIndexList = sb.indexesOfAny(hiddenCharsFormattedUnicode)
                    .map { it + subtextStartIndex }
                if (hiddenCharsIndexList.isNotEmpty()) {
                    containsBidiChars = true
                }

                text = sb.toString()
                codePadded = true
            }

            // Every mark's style, code marks included, is deep-merged in mark order on top of the
            // base span style.
            val markStyle = styleForMark(mark, marksData[mark.markId])
            if (markStyle != null) {
                style = style.deepMerge(markStyle)
            }

        }
        // Each mark gets its own annotation over the same range, using the formatted text's length
        // when code formatting changed the text.
        for (mark in node.marks) {
            // The annotation starts at the current builder length and spans the appended text's
            // characters.
            addStringAnnotation(
                "com.atlassian.mobilekit.renderer.ui.mark",
                "$parentHash${mark.markId}",
                length,
                length + (text ?: node.text).length,
            )
        }
        // The merged span style is scoped to this text node's characters only.
        pushStyle(style)
        append(text ?: node.text)
        pop()
        // Highlighting runs after the append because the stored indexes point at characters that
        // are now in the builder.
        hiddenCharsIndexList?.let {
            highlightHiddenChars(it)
        }
    }

    @Composable
    open fun styleForMark(mark: Mark, markData: Any?): SpanStyle? = mapMarkFunction(mark, markData)

    /**
     * Prefixes the paragraph node's own string with a label, then appends the default object
     * string.
     */
    override fun toString(): String {
        return buildString {
            append("ADFParagraph: ")
            append("$item")
            append(" : ")
            append(super.toString())
        }
    }

    companion object
}
