/*
 * Applies Transform steps to small documents from the test schema and checks the results. The
 * cases cover mark splitting and merging, position mapping through an insert and a delete, and
 * inverting steps. They also cover split and join, pasting an open slice, content validation and
 * an attribute step.
 */
package com.atlassian.prosemirror

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Slice
import com.atlassian.prosemirror.transform.ReplaceStep
import com.atlassian.prosemirror.transform.Transform
import com.atlassian.prosemirror.transform.canJoin
import com.atlassian.prosemirror.transform.canSplit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class TransformTest {
    @Test
    fun addingAndRemovingAMarkSplitsTheText() {
        val strong = schema.mark("strong")
        val tr = Transform(doc(p("hello")))
        // In p(hello) the text starts at 1, so 2 to 4 covers el.
        tr.addMark(2, 4, strong)
        val para = tr.doc.child(0)
        assertEquals(listOf("h", "el", "lo"), (0 until para.childCount).map { para.child(it).text })
        assertTrue(tr.doc.rangeHasMark(2, 4, strong.type))
        assertFalse(tr.doc.rangeHasMark(4, 6, strong.type))

        tr.removeMark(1, 6, strong)
        // With the mark gone, the three text nodes merge back into one.
        assertEquals(1, tr.doc.child(0).childCount)
        assertTrue(tr.doc.eq(doc(p("hello"))))
    }

    @Test
    fun positionsMapThroughSteps() {
        val tr = Transform(doc(p("abcdef")))
        tr.insert(3, schema.text("XY")) // ab|XY|cdef
        tr.delete(6, 8) // abXYc|de|f
        assertEquals("abXYcf", tr.doc.textContent)
        // before the insertion: unchanged; after it: shifted; the insertion point sticks by side
        assertEquals(2, tr.mapping.map(2))
        // Position 3 is the insertion point: bias -1 keeps it before XY, and bias 1 moves it
        // after, to 3 + 2 = 5, which the later deletion at 6 to 8 leaves alone.
        assertEquals(3, tr.mapping.map(3, -1))
        assertEquals(5, tr.mapping.map(3, 1))
        // inside the deleted text: collapsed onto the deletion point and reported deleted
        val inside = tr.mapping.mapResult(5)
        assertEquals(6, inside.pos)
        assertTrue(inside.deleted)
        // Old 7, after f, becomes 9, then 9 - 2 = 7 past the deletion.
        assertFalse(tr.mapping.mapResult(7).deleted)
        assertEquals(7, tr.mapping.map(7))
        // inverting the steps restores the original document
        val undo = Transform(tr.doc)
        // Steps are inverted last first, each against docs[i], the document as it was before step
        // i.
        for (i in tr.steps.indices.reversed()) undo.step(tr.steps[i].invert(tr.docs[i]))
        assertTrue(undo.doc.eq(doc(p("abcdef"))))
    }

    @Test
    fun splittingAndJoiningParagraphs() {
        val tr = Transform(doc(p("abcd")))
        assertTrue(canSplit(tr.doc, 3))
        // Position 3 is between b and c.
        tr.split(3)
        assertTrue(tr.doc.eq(doc(p("ab"), p("cd"))))
        // After the split, the ab paragraph spans 0 to 4, so 4 is the boundary between the two
        // paragraphs.
        assertTrue(canJoin(tr.doc, 4))
        tr.join(4)
        assertTrue(tr.doc.eq(doc(p("abcd"))))
    }

    @Test
    fun pastingAnOpenSliceJoinsItsStartToTheText() {
        // 2 is between a and b, and 7 is between c and d inside the quoted paragraph. So the slice
        // holds the paragraph with b, open at its start, and the quote with c, open at its end.
        val copied = doc(p("ab"), schema.node("blockquote", null, listOf(p("cd")))).slice(2, 7)
        val tr = Transform(doc(p("hello")))
        // Position 3 is between e and l: b joins he, the quote with c follows, and llo goes into a
        // paragraph of its own.
        tr.replace(3, 3, copied)
        assertEquals(
            doc(p("heb"), schema.node("blockquote", null, listOf(p("c"))), p("llo")).toString(),
            tr.doc.toString()
        )
    }

    @Test
    fun invalidContentIsRefused() {
        // doc needs at least one block, and blocks hold no bare text
        assertThrows(IllegalArgumentException::class.java) { schema.node("doc", null, Fragment.empty) }
        assertThrows(IllegalArgumentException::class.java) { schema.node("doc", null, listOf(schema.text("x"))) }
        // a blockquote holds paragraphs only
        assertThrows(IllegalArgumentException::class.java) {
            schema.node("blockquote", null, listOf(schema.node("blockquote", null, listOf(p("x")))))
        }
        // Empty content fails paragraph+.
        assertFalse(schema.nodeType("blockquote").validContent(Fragment.empty))
        // a step that would put text directly into the doc fails and changes nothing
        val tr = Transform(doc(p("a")))
        // A raw ReplaceStep with a closed text slice at 0 would place text directly in the doc;
        // maybeStep reports the failure instead of throwing.
        assertNotNull(tr.maybeStep(ReplaceStep(0, 0, Slice(Fragment.from(schema.text("x")), 0, 0))).failed)
        assertFalse(tr.docChanged)
        // but replace() fits the text into a paragraph
        tr.replace(0, 0, Slice(Fragment.from(schema.text("x")), 0, 0))
        // The text is wrapped in a new paragraph placed before a.
        assertTrue(tr.doc.eq(doc(p("x"), p("a"))))
        // Exactly two children: index 2 does not exist.
        assertNull(tr.doc.maybeChild(2))
    }

    @Test
    fun settingANodeAttributeKeepsItsContentOnce() {
        val tr = Transform(doc(p("ab")))
        // Position 0 is right before the paragraph, so the step targets it. The paragraph declares
        // no attributes, and the checks cover only that the node is not duplicated and its text is
        // kept.
        tr.setNodeAttribute(0, "level", 1)
        assertEquals(1, tr.doc.childCount)
        assertEquals("ab", tr.doc.textContent)
    }
}
