/*
 * Records a chain of edits on a document: each step is applied to the current doc, and a step is
 * kept only if it succeeds, together with the document it was applied to and its position map. The
 * lists grow together, so docs[i] is the input of steps[i], mapping holds one map per step in step
 * order, and doc is the output of the last step. Apart from replace and setNodeAttribute, the
 * editing methods build no step themselves. They either go through replace or pass this transform
 * to a top-level function of the same name, and every one returns this so calls can be chained.
 */
package com.atlassian.prosemirror.transform

import com.atlassian.prosemirror.model.Attrs
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkType
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeBase
import com.atlassian.prosemirror.model.NodeRange
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.Slice

/**
 * Builds a sequence of steps on a document, tracking the documents between them and the mapping
 * through all of them.
 */
open class Transform(doc: Node) {
    /**
     * The output of the last recorded step, or the starting document when there is none. The
     * setter is internal, so code outside the module changes it only by adding steps.
     */
    var doc: Node = doc
        internal set
    val steps: MutableList<Step> = mutableListOf()
    val docs: MutableList<Node> = mutableListOf()
    val mapping: Mapping = Mapping()

    /**
     * The document before the first step.
     */
    val before: Node get() = if (docs.isNotEmpty()) docs[0] else doc

    /**
     * Applies [step], throwing a [TransformError] when it fails.
     */
    open fun step(step: Step): Transform {
        val result = maybeStep(step)
        // maybeStep records a step only when it did not fail, so this throw happens exactly when
        // nothing was added.
        if (result.failed != null) throw TransformError(result.failed)
        return this
    }

    fun maybeStep(step: Step): StepResult {
        val result = step.apply(doc)
        // On success the result's doc is asserted non-null. On failure doc, steps, docs and
        // mapping stay as they were, and the result goes back for the caller to inspect.
        if (result.failed == null) addStep(step, result.doc!!)
        return result
    }

    /**
     * True once any step has been recorded, even one whose output equals its input; the documents
     * are never compared.
     */
    val docChanged: Boolean get() = steps.isNotEmpty()

    protected open fun addStep(step: Step, doc: Node) {
        // The old document must be pushed before doc is overwritten to keep docs[i] as the input
        // of steps[i]. For example, after two steps docs holds the original and the first output,
        // while doc holds the second output.
        docs.add(this.doc)
        steps.add(step)
        mapping.appendMap(step.getMap())
        this.doc = doc
    }

    fun replace(from: Int, to: Int = from, slice: Slice = Slice.empty): Transform {
        val step = replaceStep(doc, from, to, slice)
        // When replaceStep gives null, only a slice with an open side gets a second try through
        // replaceOpen. A closed slice with no step is dropped silently and nothing is recorded.
        if (step != null) step(step)
        else if (slice.openStart > 0 || slice.openEnd > 0) replaceOpen(this, from, to, slice)
        return this
    }

    /**
     * The content becomes a slice with both open depths 0. When no direct step fits, replace
     * therefore never takes the replaceOpen path for these overloads, or for the insert overloads
     * built on them.
     */
    fun replaceWith(from: Int, to: Int, content: Fragment): Transform = replace(from, to, Slice(content, 0, 0))

    fun replaceWith(from: Int, to: Int, content: Node): Transform = replaceWith(from, to, Fragment.from(content))

    fun replaceWith(from: Int, to: Int, content: List<Node>): Transform = replaceWith(from, to, Fragment.from(content))

    fun delete(from: Int, to: Int): Transform = replace(from, to, Slice.empty)

    fun insert(pos: Int, content: Fragment): Transform = replaceWith(pos, pos, content)

    fun insert(pos: Int, content: Node): Transform = replaceWith(pos, pos, content)

    fun insert(pos: Int, content: List<Node>): Transform = replaceWith(pos, pos, content)

    fun replaceRange(from: Int, to: Int, slice: Slice): Transform {
        replaceRange(this, from, to, slice)
        return this
    }

    fun replaceRangeWith(from: Int, to: Int, node: Node): Transform {
        replaceRangeWith(this, from, to, node)
        return this
    }

    fun deleteRange(from: Int, to: Int): Transform {
        deleteRange(this, from, to)
        return this
    }

    fun lift(range: NodeRange, target: Int): Transform {
        lift(this, range, target)
        return this
    }

    fun join(pos: Int, depth: Int = 1): Transform {
        join(this, pos, depth)
        return this
    }

    fun wrap(range: NodeRange, wrappers: List<NodeBase>): Transform {
        wrap(this, range, wrappers)
        return this
    }

    fun setBlockType(from: Int, to: Int = from, type: NodeType, attrs: Attrs? = null): Transform {
        setBlockType(this, from, to, type, attrs)
        return this
    }

    fun setNodeMarkup(pos: Int, type: NodeType? = null, attrs: Attrs? = null, marks: List<Mark>? = null): Transform {
        setNodeMarkup(this, pos, type, attrs, marks)
        return this
    }

    /**
     * Goes straight through step, so an AttrStep that fails throws TransformError instead of
     * returning a failed result.
     */
    fun setNodeAttribute(pos: Int, attr: String, value: Any?): Transform = step(AttrStep(pos, attr, value))

    fun split(pos: Int, depth: Int = 1, typesAfter: List<NodeBase?>? = null): Transform {
        split(this, pos, depth, typesAfter)
        return this
    }

    fun addMark(from: Int, to: Int, mark: Mark): Transform {
        addMark(this, from, to, mark)
        return this
    }

    fun removeMark(from: Int, to: Int, mark: Mark? = null): Transform {
        removeMark(this, from, to, mark)
        return this
    }

    fun removeMark(from: Int, to: Int, mark: MarkType): Transform {
        removeMark(this, from, to, mark)
        return this
    }

    fun clearIncompatible(pos: Int, parentType: NodeType, match: com.atlassian.prosemirror.model.ContentMatch? = null): Transform {
        clearIncompatible(this, pos, parentType, match)
        return this
    }
}
