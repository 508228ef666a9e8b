/*
 * Tests the native renderer on parsed documents. One test sets a heading and a formatted paragraph
 * on a NativeRendererView and checks the text its TextViews show. The others render straight to a
 * Spanned with Renderer.from and check where the panel span and the list indent spans fall.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import android.app.Activity
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.atlassian.mobilekit.module.editor.content.ContentParser
import com.atlassian.mobilekit.renderer.core.render.span.PanelSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeRendererViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Collects the text of every TextView depth first, in child order; other views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun documentTextIsShownInTheView() {
        val view = NativeRendererView(
            context = activity,
            rendererComponent = object : NativeRendererComponent {
                override fun analyticsContextProvider() = null
                // Each call gives a new Renderer for the test activity; analytics context is null.
                override fun createRenderer() = Renderer(activity)
            },
        )
        // The view is attached to the activity before content is set.
        activity.setContentView(view)

        view.content = ContentParser.fromJson(
            """{"type":"doc","version":1,"content":[
                {"type":"heading","attrs":{"level":1},"content":[{"type":"text","text":"Release notes"}]},
                {"type":"paragraph","content":[{"type":"text","text":"Fixed the "},
                    {"type":"text","text":"login","marks":[{"type":"strong"}]},{"type":"text","text":" crash"}]}]}"""
        )

        // Heading and paragraph appear as separate texts, each trimmed; the strong mark on "login"
        // does not split the paragraph.
        assertEquals("Release notes|Fixed the login crash", view.texts().joinToString("|") { it.trim() })
    }

    @Test
    fun aPanelAfterAParagraphKeepsItsMarkAndSpanOnThePanel() {
        val spanned: Spanned = Renderer(activity).from(
            ContentParser.fromJson(
                """{"type":"doc","version":1,"content":[
                    {"type":"paragraph","content":[{"type":"text","text":"Intro"}]},
                    {"type":"panel","attrs":{"panelType":"info"},"content":[
                        {"type":"paragraph","content":[{"type":"text","text":"Note"}]}]}]}"""
            )
        )

        // A newline separates the paragraph from the panel, and the panel text sits between two
        // left-to-right marks, U+200E.
        assertEquals("Intro\n\u200eNote\u200e", spanned.toString())
        val panelSpan = spanned.getSpans(0, spanned.length, PanelSpan::class.java).single()
        // The panel span starts at the first mark and ends after "Note", so the trailing mark lies
        // outside it.
        assertEquals("\u200eNote", spanned.subSequence(spanned.getSpanStart(panelSpan), spanned.getSpanEnd(panelSpan)).toString())
    }

    @Test
    fun eachBulletListItemGetsItsOwnIndent() {
        val spanned: Spanned = Renderer(activity).from(
            ContentParser.fromJson(
                """{"type":"doc","version":1,"content":[{"type":"bulletList","content":[
                    {"type":"listItem","content":[{"type":"paragraph","content":[{"type":"text","text":"One"}]}]},
                    {"type":"listItem","content":[{"type":"paragraph","content":[{"type":"text","text":"Two"}]}]}]}]}"""
            )
        )

        // Every leading-margin span's text, trimmed, in the order getSpans returns them.
        val indented = spanned.getSpans(0, spanned.length, LeadingMarginSpan::class.java)
            .map { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString().trim() }
        // One indent per item, each with its bullet, plus one more covering the whole list.
        assertEquals(listOf("\u2022 One", "\u2022 Two", "\u2022 One\n\u2022 Two"), indented)
    }
}
