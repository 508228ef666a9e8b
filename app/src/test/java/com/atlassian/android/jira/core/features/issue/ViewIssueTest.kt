package com.atlassian.android.jira.core.features.issue

import android.text.Spanned
import android.view.View
import android.view.WindowManagerGlobal
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.di.authenticated.putAccount
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.field.text.description.DescriptionField
import com.atlassian.android.jira.core.features.issue.editor.fullscreen.FullScreenEditorViewModel
import com.atlassian.android.jira.core.features.issue.editor.fullscreen.FullscreenAdfEditorFragment
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenActivity
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.issue.view.transition.TransitionDialogFragment
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.site.SiteServer
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.atlassian.jira.infrastructure.editor.convertOrCreateDoc
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertRowAfter
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.module.editor.render.span.MentionSpan
import com.atlassian.prosemirror.state.TextSelection
import com.google.gson.Gson
import com.atlassian.mobilekit.module.reactions.R as ReactionsR
import com.atlassian.mobilekit.fabric.toolbar.TextColorPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Instant
import java.util.concurrent.TimeUnit

/**
 * The issue screen, opened signed in as the app's lists open it, on an issue that the site's stand-in holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
@LazyApplication(LazyLoad.ON)
class ViewIssueTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val me = device.siteUser
    private val project = site.addProject("TEAM", "Team")
    private val todo = site.addStatus("To Do", StatusCategory.TO_DO)
    private val doing = site.addStatus("In Progress", StatusCategory.IN_PROGRESS)
    private val start = site.addTransition("Start work", doing)
    private val issue = site.addIssue(project, "Fix the login page", site.addIssueType("Task"), todo, me).apply {
        priority = site.addPriority("High")
        description = "Users on tablets cannot sign in"
    }

    @Test
    fun anIssueShowsItsSummaryStatusFieldsAndComments() {
        site.addComment(issue, me, "Seen on the tablet too")

        val screen = launch()
        // while the issue loads, its frames show no "can't be shown"
        waitForFrames { assertFalse("This issue can't be shown" in texts()); issue.summary.takeIf { it in texts() } }

        waitForText(screen, "Seen on the tablet too")
        val texts = textsOf(screen)
        listOf("Fix the login page", "To Do", "High", me.displayName, "Users on tablets cannot sign in").forEach { assertTrue(it, it in texts) }
    }

    @Test
    fun anUnassignedIssueShowsTheDefaultAvatarToTapAndAssign() {
        val screen = open()

        device.waitFor { shownViews(screen.requireView()).firstOrNull { it.id == R.id.assigneeIv } }
    }

    @Test
    fun aTransitionMovesTheIssueAndTheScreenToItsStatus() {
        val screen = open()

        chooseTransition(screen, start.to.name)

        device.waitFor { issue.status.takeIf { it == doing } }
        device.waitFor { statusShown(screen).takeIf { it == "In Progress" } }
        // no transition leads on from there, so the status takes no tap: the handler of its first bind is gone
        device.waitFor { Unit.takeIf { screen.childFragmentManager.findFragmentByTag(TransitionDialogFragment::class.java.name) == null } }
        shownViews(screen.requireView()).first { it.id == R.id.primaryStatus }.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse("This transition can't be made here." in texts())
    }

    @Test
    fun aTransitionWithoutAScreenAndThenOneWithAScreenEachShowTheirStatus() {
        val done = site.addStatus("Done", StatusCategory.DONE)
        val resolve = site.addTransition("Resolve", done).apply { hasScreen = true }
        val screen = open()

        chooseTransition(screen, start.to.name)
        device.waitFor { statusShown(screen).takeIf { it == "In Progress" } }
        chooseTransition(screen, resolve.to.name)
        submitTransitionScreen(screen)

        assertEquals(done, issue.status)
        device.waitFor { statusShown(screen).takeIf { it == "Done" } }
    }

    @Test
    fun aTransitionsScreenAsksForItsRequiredFieldAndMovesTheIssueWithItsValue() {
        val done = site.addStatus("Done", StatusCategory.DONE)
        val cause = site.addField("Root cause", "string", "textfield", required = true)
        site.addTransition("Resolve", done).apply { hasScreen = true; fields += cause }
        val screen = open()

        chooseTransition(screen, done.name)
        submitTransitionScreen(screen) { transitionScreen ->
            val field = device.waitFor { transitionField(transitionScreen, cause.id) }
            assertEquals("Root cause", field.findViewById<TextView>(R.id.title_tv).text.toString())
            // saved while the field is empty, the screen stays and shows what the field lacks
            transitionScreen.findViewById<Toolbar>(R.id.titleTb).menu.performIdentifierAction(R.id.saveBtn, 0)
            device.waitFor { transitionField(transitionScreen, cause.id)?.findViewById<TextView>(R.id.messageTv)?.takeIf { it.isShown && it.text.toString() == "Required" } }
            assertEquals(todo, issue.status)
            assertFalse(transitionScreen.isFinishing)

            transitionField(transitionScreen, cause.id)!!.performClick()
            device.waitFor { transitionField(transitionScreen, cause.id)?.let(::shownViews)?.filterIsInstance<EditText>()?.firstOrNull() }.setText("Cache expired")
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the user stops typing
        }

        assertEquals(done, issue.status)
        assertEquals("Cache expired", issue.values[cause.id])
        device.waitFor { statusShown(screen).takeIf { it == "Done" } }
    }

    @Test
    fun aFailedTransitionLeavesTheStatusAsItWas() {
        val screen = open()
        site.transitions.remove(start) // the workflow changes under the open screen

        chooseTransition(screen, start.to.name)

        waitForText(screen, "Transition id '${start.id}' is not valid for this issue.")
        assertEquals(todo, issue.status)
        assertEquals("To Do", statusShown(screen))
    }

    @Test
    fun aTransitionShowsInTheIssuesHistory() {
        val screen = open()
        chooseTransition(screen, start.to.name)
        device.waitFor { statusShown(screen).takeIf { it == "In Progress" } }

        chooseActivity(screen, "History")
        screen.onRefresh() // the user pulls the screen down

        waitForText(screen, "changed the Status")
        val change = site.changes.single()
        assertEquals(listOf(issue, me, "status", "To Do", "In Progress"), listOf(change.issue, change.actor, change.field, change.from, change.to))
    }

    @Test
    fun allActivityShowsTheCommentsAndTheChangesTogether() {
        site.addComment(issue, me, "Seen on the tablet too")
        site.worklogs += SiteServer.Worklog(1, issue, me, 3 * 3600L, "Found the cause", Instant.now())
        val screen = open()
        chooseTransition(screen, start.to.name)
        device.waitFor { statusShown(screen).takeIf { it == "In Progress" } }

        chooseActivity(screen, "All")

        waitForText(screen, "changed the Status")
        val author = device.waitFor { windows().flatMap(::textViews).firstOrNull { it.text.toString() == "${me.displayName} commented" } }
        // the comment's row shows its text under its author
        val row = generateSequence<View>(author) { it.parent as? View }.first { it is FieldView }
        device.waitFor { Unit.takeIf { "Seen on the tablet too" in composeTexts(row) } }
        waitForText(screen, "${me.displayName} logged 3h")
        assertEquals(1, site.changes.size)
    }

    @Test
    fun theChosenActivityOrderIsKeptWhenTheIssueIsOpenedAgain() {
        me.activitySortOrder = "OLDEST_FIRST"
        site.comments += SiteServer.Comment(9001, issue, me, "Seen on the tablet too", Instant.now().minusSeconds(3600))
        site.comments += SiteServer.Comment(9002, issue, me, "Seen on phones too", Instant.now())
        val first = open()

        chooseActivity(first, "Newest first")
        device.waitFor { me.activitySortOrder.takeIf { it == "NEWEST_FIRST" } }
        val screen = openAgain()
        chooseActivity(screen, "All")

        // the newer comment shows above the older one
        device.waitFor {
            composeTexts(screen.requireView()).filter { it.startsWith("Seen on") }
                .takeIf { it == listOf("Seen on phones too", "Seen on the tablet too") }
        }
    }

    @Test
    fun theWorkLogShowsTheWorkLoggedOnTheIssue() {
        val logged = SiteServer.Worklog(1, issue, me, 3 * 3600L, "Found the cause", Instant.now()).also { site.worklogs += it }
        val screen = open()

        chooseActivity(screen, "Work log")

        waitForText(screen, "${me.displayName} logged 3h")
        assertEquals(listOf(logged), site.worklogs.toList())
    }

    @Test
    fun aUserPickedFromTheMentionTypeaheadShowsInTheDescriptionAndTheCommentWhenOpenedAgain() {
        site.addUser("bob-id", "Bob Stone", "bob@example.net")
        val screen = open(byId = true)

        withFramesAsTheClockMoves {
            // "@" and part of a name offer the site's matching user, in the description's editor and in the comment editor
            val description = editDescription(screen)
            type(description.requireView(), "@", "Bo")
            waitForDrawn(description.requireView(), "@Bo") // each editor draws what is typed and picked, as it comes
            tapTypeaheadRow("Bob Stone")
            waitForDrawn(description.requireView(), "@Bob")
            description.requireView().findViewById<Toolbar>(R.id.titleTb).menu.performIdentifierAction(R.id.saveBtn, 0)
            waitForFrames { issue.description?.takeIf { "@Bob Stone" in it } }
            type(screen.requireView().findViewById(R.id.input), "@", "Bo")
            tapTypeaheadRow("Bob Stone")
            waitForDrawn(screen.requireView().findViewById(R.id.input), "@Bob")
            waitForFrames { sendButton(screen)?.takeIf { it.isEnabled } }.performClick()
            waitForFrames { site.comments.singleOrNull()?.takeIf { it.issue == issue && it.body.trim() == "@Bob Stone" } }
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the frame asked for while frames were held comes

        openAgain()
        device.waitFor { windows().flatMap(::textViews).firstOrNull { view -> (view.text as? Spanned)?.let { it.getSpans(0, it.length, MentionSpan::class.java).any { span -> span.id == "bob-id" } } == true } }
        // the comment's mention, its name kept on one line
        device.waitFor { composeNodes().firstOrNull { node -> inlineText(node) == "@Bob\u00A0Stone" } }
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun theMentionListsCloseButtonClosesTheListAndKeepsTheTypedText() {
        site.addUser("bob-id", "Bob Stone", "bob@example.net")
        val screen = open()

        withFramesAsTheClockMoves {
            // in the description's editor, whose toolbar starts with its own buttons, and in the comment box
            for (editor in listOf({ editDescription(screen).requireView() }, { screen.requireView().findViewById<View>(R.id.input) })) {
                val root = editor()
                type(root, "@", "Bo")
                waitForFrames { windows().flatMap(::textViews).firstOrNull { it.text.toString() == "Bob Stone" && it.width > 0 } }
                val close = waitForFrames { shownIn(R.id.typeaheadContainerCloseButton) }
                assertEquals(close.width, rectOf(close).width()) // whole inside the window
                touch(close)
                waitForFrames { Unit.takeIf { windows().flatMap(::textViews).none { it.text.toString() == "Bob Stone" } } }
                waitForDrawn(root, "@Bo")
                root.findViewById<Toolbar>(R.id.titleTb)?.menu?.performIdentifierAction(R.id.saveBtn, 0)
                waitForFrames { issue.description?.takeIf { it.startsWith("@Bo") } }
            }
        }
    }

    @Test
    fun aHeadingAWordColourAndADividerPickedFromTheEditorsToolbarAreStoredInTheDescription() = pickHeadingColourAndDivider()

    @Test
    @Config(qualifiers = "sw600dp-w800dp-h1280dp")
    fun aHeadingAWordColourAndADividerPickedFromTheTabletsToolbarPopUpsAreStoredInTheDescription() = pickHeadingColourAndDivider()

    private fun pickHeadingColourAndDivider() {
        val screen = open()

        withFramesAsTheClockMoves {
            val description = editDescription(screen)
            type(description.requireView(), "Steps")
            touch(waitForFrames { shownIn(R.id.actionTextStyles) })
            // the pop-up lies on the screen and draws its own background over it
            val popup = waitForFrames { shownIn(R.id.bottomPopupCloseButton) }.parent as View
            assertTrue("The pop-up on the screen", popupOnScreen(popup))
            assertOpaque(popup)
            touch(waitForFrames { shownIn(R.id.textStylePickerBtn) })
            // the heading list slides in over the style buttons, which hide once it is in place
            waitForFrames { Unit.takeIf { shownIn(R.id.styleToolbarBold) == null } }
            touch(waitForFrames { windows().flatMap(::textViews).firstOrNull { it.text.toString() == "Heading 1" && it.width > 0 } })
            touch(waitForFrames { shownIn(R.id.bottomPopupCloseButton) })
            touch(waitForFrames { shownIn(R.id.actionTextStyles) })
            touch(waitForFrames { shownIn(R.id.textColorPickerBtn) })
            // the colour list slides in over the style buttons, which hide once it is in place
            waitForFrames { Unit.takeIf { shownIn(R.id.styleToolbarBold) == null } }
            touch(waitForFrames { windows().flatMap(::shownViews).filterIsInstance<TextColorPickerView>().firstOrNull { it.contentDescription == "Red" && it.width > 1 } })
            touch(waitForFrames { shownIn(R.id.bottomPopupCloseButton) })
            type(description.requireView(), " now")
            touch(waitForFrames { shownIn(R.id.actionInsert) })
            assertTrue("The insert pop-up on the screen", popupOnScreen(waitForFrames { shownIn(R.id.bottomPopupCloseButton) }))
            touchAt(waitForFrames { composeNodeWithText("Divider") })
            type(description.requireView(), "Run")
            touch(waitForFrames { shownIn(R.id.actionInsert) })
            touchAt(waitForFrames { composeNodeWithText("Code snippet") })
            type(description.requireView(), "make")
            description.requireView().findViewById<Toolbar>(R.id.titleTb).menu.performIdentifierAction(R.id.saveBtn, 0)
            waitForFrames { issue.descriptionDoc?.toString()?.takeIf { "heading" in it && "textColor" in it } }
        }
        // the divider, the words typed after it and the code typed into the snippet, each kept
        val blocks = (issue.descriptionDoc!!["content"] as List<*>).map { it as Map<*, *> }.filter { it["type"] != "heading" }
        assertEquals(listOf("rule" to "", "paragraph" to "Run", "codeBlock" to "make"), blocks.map { block ->
            block["type"] to (block["content"] as? List<*>).orEmpty().joinToString("") { (it as Map<*, *>)["text"]?.toString().orEmpty() } })
    }

    @Test
    fun aTablesCellOptionsListReadablyAndCloseAndAColourPickedForTheCellIsStored() {
        val screen = open()

        withFramesAsTheClockMoves {
            val description = editDescription(screen)
            type(description.requireView(), "Sizes")
            touch(waitForFrames { shownIn(R.id.actionInsert) })
            // the menu's list scrolled to its end, where the table item lies
            val menu = waitForFrames { generateSequence(composeNodeWithText("Divider")) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config } }
            menu.config[SemanticsActions.ScrollBy].action!!(0f, 1000f)
            repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
            touchAt(waitForFrames { composeNodeWithText("Table") })
            touch(waitForFrames { windows().flatMap(::textViews).firstOrNull { it.text.toString() == "Cell options" && it.width > 0 } })
            val title = waitForFrames { shownIn(R.id.bottomPopupTitle)?.takeIf { (it as TextView).text.toString() == "Cell options" } }
            assertOpaque(title.parent as View)
            val options = listOf("Insert column right", "Insert row below", "Delete column", "Delete row", "Merge right", "Split cell", "Clear cell")
            // each option's words show whole below the title at some scroll, the list scrolled a row at a time
            val list = waitForFrames { shownViews(title.rootView).firstOrNull { it.canScrollVertically(1) } }
            val seen = mutableSetOf<String>()
            fun shown() = textViews(title.rootView).filter { it.text.toString() in options && rectOf(it).height() >= it.height - it.paddingBottom && rectOf(it).top >= rectOf(title).bottom }.map { it.text.toString() }
            do {
                repeat(5) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
                seen += shown()
            } while (list.canScrollVertically(1).also { if (it) list.scrollBy(0, 64) })
            waitForFrames { seen.apply { addAll(shown()) }.takeIf { it == options.toSet() } }
            touch(shownIn(R.id.bottomPopupCloseButton)!!)
            waitForFrames { Unit.takeIf { windows().flatMap(::textViews).none { it.text.toString() == "Insert row below" } } }

            touch(waitForFrames { windows().flatMap(::shownViews).filterIsInstance<TextColorPickerView>().firstOrNull { it.width > 1 && it.hasOnClickListeners() } })
            assertOpaque(waitForFrames { shownIn(R.id.bottomPopupCloseButton) }.parent as View)
            touchAt(waitForFrames { composeNodes().filter { SemanticsActions.OnClick in it.config && SemanticsProperties.TestTag in it.config }.getOrNull(1) })
            description.requireView().findViewById<Toolbar>(R.id.titleTb).menu.performIdentifierAction(R.id.saveBtn, 0)
            waitForFrames { issue.descriptionDoc?.toString()?.takeIf { "background" in it } }
        }
    }


    @Test
    fun anIssueFoundInTheLinkDialogsSearchIsInsertedAsALinkAndAQueryWithNoResultShowsTheEmptyItem() {
        val other = site.addIssue(project, "Checkout button does nothing", site.addIssueType("Bug"), todo, me)
        val screen = open()

        withFramesAsTheClockMoves {
            val description = editDescription(screen)
            type(description.requireView(), "See ")
            fun search(query: String, shows: String): TextView {
                touch(waitForFrames { windows().flatMap(::shownViews).firstOrNull { it.contentDescription == "Insert link" && it.width > 0 && it.hasOnClickListeners() } })
                waitForFrames { shownIn(R.id.link_text_field) }.let(::shownViews).filterIsInstance<EditText>().first().setText(query)
                repeat(8) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) } // past the field's pause before it searches
                return waitForFrames { windows().flatMap(::textViews).firstOrNull { it.text.toString() == shows && it.width > 0 && it.height > 0 } }
            }
            search("nothing like it", "No results found")
            pressBackOn(shownIn(R.id.link_text_field)!!)

            touch(search("checkout", other.summary))
            description.requireView().findViewById<Toolbar>(R.id.titleTb).menu.performIdentifierAction(R.id.saveBtn, 0)
            waitForFrames { issue.descriptionDoc?.toString()?.takeIf { "/browse/${other.key}" in it } }
        }
        // the issue screen shows the link as a card that reads the linked issue, after saving and when opened again
        waitForFrames { cardShown("${other.key}: ${other.summary}") }
        waitForFrames { screen.requireView().findViewById<View>(R.id.input).takeIf { it.alpha == 1f } } // the comment box has come in
        openAgain()
        waitForFrames { cardShown("${other.key}: ${other.summary}") }
        assertFalse(texts().any { "Unsupported content" in it })
    }

    @Test
    fun anEmojiPickedFromTheTypeaheadAndFromInsertEmojiShowsInTheDescriptionAndTheCommentWhenOpenedAgain() {
        val screen = open()

        withFramesAsTheClockMoves {
            // ":" and part of a name offer the matching emoji in the description's editor
            val description = editDescription(screen)
            type(description.requireView(), ":", "grinning")
            tapTypeaheadRow(":grinning_face:")
            description.requireView().findViewById<Toolbar>(R.id.titleTb).menu.performIdentifierAction(R.id.saveBtn, 0)
            waitForFrames { issue.descriptionDoc?.takeIf { "grinning_face" in it.toString() } }
            // the comment editor's "Insert emoji" offers the emoji to pick
            type(screen.requireView().findViewById(R.id.input), "Fixed ")
            waitForDrawn(screen.requireView().findViewById(R.id.input), "Fixed")
            waitForFrames { editorToolbarButton(screen, screen.getString(R.string.editor_toolbar_emoji_button_description)) }.performClick()
            tapTypeaheadRow(":grinning_face:")
            waitForDrawn(screen.requireView().findViewById(R.id.input), "\uD83D\uDE00")
            waitForFrames { sendButton(screen)?.takeIf { it.isEnabled } }.performClick()
            waitForFrames { site.comments.singleOrNull()?.takeIf { it.issue == issue && "grinning_face" in it.doc.toString() } }
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the frame asked for while frames were held comes

        openAgain()
        device.waitFor { windows().flatMap(::textViews).firstOrNull { it.text.startsWith("\uD83D\uDE00") && it.text.endsWith("Users on tablets cannot sign in") } }
        device.waitFor { composeNodes().firstOrNull { node -> inlineText(node) == "\uD83D\uDE00" } }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aDescriptionWithATableShowsItAndARowInsertedBelowItsLastRowIsSavedInTheSameTable() {
        val cell = """{"type":"%s","attrs":{"colspan":%d,"rowspan":1},"content":[{"type":"paragraph","content":[{"type":"text","text":"%s"}]}]}"""
        issue.descriptionDoc = Gson().fromJson("""{"type":"doc","version":1,"content":[{"type":"paragraph","content":[{"type":"text","text":"Steps"}]},""" +
            """{"type":"table","attrs":{"isNumberColumnEnabled":false,"layout":"default"},"content":[""" +
            """{"type":"tableRow","content":[${cell.format("tableHeader", 1, "Step")},${cell.format("tableHeader", 1, "Result")}]},""" +
            """{"type":"tableRow","content":[${cell.format("tableCell", 2, "Sign in on a tablet")}]}]}]}""", Map::class.java)
        issue.description = "Steps\nStepResultSign in on a tablet"
        val stored = issue.descriptionDoc
        val screens = BoardScreens(device)
        val screen = open()
        device.waitFor { tableShown(cells = 3) }

        withFramesAsTheClockMoves {
            val editor = editDescription(screen)
            // what the Cell options' "Insert row below" does, with the cursor in the table's last row
            ViewModelProvider(editor)[FullScreenEditorViewModel::class.java].state.value.applyTransaction {
                var lastText = 0
                doc.descendants { node, pos, _, _ -> if (node.isText) lastText = pos + node.nodeSize; true }
                setSelection(TextSelection(doc.resolve(lastText)))
                insertRowAfter(this)
            }
            val save = editor.requireView().findViewById<Toolbar>(R.id.titleTb).findViewById<View>(R.id.saveBtn)
            waitForFrames { save.takeIf { it.isEnabled } }
            screens.touch(save)
            waitForFrames { issue.descriptionDoc?.takeIf { it !== stored } }
        }
        // the new row is the table's third, and no second table is made
        val blocks = (issue.descriptionDoc!!["content"] as List<*>).map { it as Map<*, *> }
        assertEquals(listOf("paragraph" to 1, "table" to 3), blocks.map { it["type"] to (it["content"] as List<*>).size })
        device.waitFor { tableShown(cells = 5) }
        waitForFrames { screen.requireView().findViewById<View>(R.id.input).takeIf { it.alpha == 1f } } // the comment box has come in
        openAgain()
        device.waitFor { tableShown(cells = 5) }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aCodeBlocksTextDrawsInColoursOnItsPlateAndAnEmptyCodeBlockShowsItsPlate() {
        issue.descriptionDoc = Gson().fromJson("""{"type":"doc","version":1,"content":[{"type":"codeBlock","attrs":{},"content":[{"type":"text","text":"bleed front"}]},{"type":"codeBlock","attrs":{}}]}""", Map::class.java)
        issue.description = "bleed front\n"
        val screen = open()
        fun codeBlocks() = windows().flatMap(::textViews).filter { v -> (v.text as? Spanned)?.let { it.getSpans(0, it.length, Any::class.java).any { s -> s.javaClass.simpleName == "CodeBlockSpan" } } == true }
        // the colours that the highlighter gives the code's words: opaque, and apart from the plate's
        val plate = (screen.resources.getDrawable(R.drawable.code_block_bg, null) as android.graphics.drawable.GradientDrawable).color!!.defaultColor
        val colours = waitForFrames { // the colours come after the view's pause before it takes changed text
            codeBlocks().firstOrNull { "bleed front" in it.text.toString() }?.let { v -> (v.text as Spanned).let { it.getSpans(0, it.length, android.text.style.ForegroundColorSpan::class.java) } }
                ?.map { it.foregroundColor }?.takeIf { it.isNotEmpty() }
        }
        colours.forEach { assertEquals(255, android.graphics.Color.alpha(it)); org.junit.Assert.assertNotEquals(plate, it) }
        // the empty code block's view has room on the screen
        waitForFrames { codeBlocks().firstOrNull { v -> "bleed" !in v.text.toString() && v.isShown && rectOf(v).width() > 0 && rectOf(v).height() > 0 } }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aLongDescriptionCutAtItsHeightShowsWholeAfterReadMoreIsTouched() {
        val cell = """{"type":"tableCell","attrs":{"colspan":1,"rowspan":1},"content":[{"type":"paragraph","content":[{"type":"text","text":"%s"}]}]}"""
        fun row(vararg cells: String) = """{"type":"tableRow","content":[${cells.joinToString(",") { cell.format(it) }}]}"""
        issue.descriptionDoc = Gson().fromJson("""{"type":"doc","version":1,"content":[{"type":"paragraph","content":[{"type":"text","text":"Sizes"}]},""" +
            """{"type":"table","attrs":{"isNumberColumnEnabled":false,"layout":"default"},"content":[${row("Item", "Price")},${row("Front", "30")},${row("Middle", "25")},${row("Rear", "20")}]}]}""", Map::class.java)
        issue.description = "Sizes\nItemPriceFront30Middle25Rear20"
        val screen = open()

        // the description is cut, and the button below it reads its label whole
        val readMore = waitForFrames { shownIn(R.id.read_more_tv) as? TextView }
        assertEquals(screen.getString(R.string.field_view_description_read_more), readMore.text.toString())
        assertTrue("Read more, whole", rectOf(readMore).width() == readMore.width && rectOf(readMore).height() == readMore.height &&
            readMore.layout.lineCount == 1 && readMore.layout.getLineWidth(0) <= readMore.width - readMore.totalPaddingLeft - readMore.totalPaddingRight)
        assertTrue("The first row", cellShown("Item"))
        assertFalse(cellShown("Rear"))

        touch(readMore)
        waitForFrames { cellShown("Rear").takeIf { it } }
    }

    @Test
    fun aCharacterTypedInACellTouchedRightOfItsTextAMergeRightAClearedCellAndAColumnBesideASpanningCellAreStoredAsPicked() {
        val cell = """{"type":"tableCell","attrs":{"colspan":1,"rowspan":%d},"content":[{"type":"paragraph","content":[{"type":"text","text":"%s"}]}]}"""
        fun row(vararg cells: String) = """{"type":"tableRow","content":[${cells.joinToString(",")}]}"""
        issue.descriptionDoc = Gson().fromJson("""{"type":"doc","version":1,"content":[{"type":"table","attrs":{"isNumberColumnEnabled":false,"layout":"default"},"content":[""" +
            row(cell.format(2, "Wheel"), cell.format(1, "Front"), cell.format(1, "30"), cell.format(1, "20")) + "," +
            row(cell.format(1, "Rear"), cell.format(1, "622"), cell.format(1, "25")) + "]}]}", Map::class.java)
        issue.description = "WheelFront3020Rear62225"
        val stored = issue.descriptionDoc
        val screen = open()

        withFramesAsTheClockMoves {
            val description = editDescription(screen)
            fun cellOption(text: String, option: String) {
                touchAt(waitForFrames { composeNodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }.minByOrNull { n -> n.config[SemanticsProperties.Text].sumOf { it.text.length } } })
                touch(waitForFrames { windows().flatMap(::textViews).firstOrNull { it.text.toString() == "Cell options" && it.width > 0 } })
                val title = waitForFrames { shownIn(R.id.bottomPopupTitle) }
                val list = shownViews(title.rootView).firstOrNull { it.canScrollVertically(1) }
                touch(waitForFrames {
                    textViews(title.rootView).firstOrNull { it.text.toString() == option && rectOf(it).height() >= it.height - it.paddingBottom && rectOf(it).top >= rectOf(title).bottom }
                        ?: null.also { list?.scrollBy(0, 64) }
                })
                waitForFrames { Unit.takeIf { windows().flatMap(::textViews).none { it.text.toString() == option } } }
            }
            // a finger inside the cell "30", right of its text, and a character typed there
            val thirty = waitForFrames { composeNodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "30" } } }
            val box = generateSequence(thirty) { it.parent }.first { it.config.getOrNull(SemanticsProperties.TestTag).orEmpty().startsWith("GridCell_") }.boundsInWindow
            touchAt(thirty, androidx.compose.ui.geometry.Offset((thirty.boundsInWindow.right + box.right) / 2, thirty.boundsInWindow.center.y))
            type(description.requireView(), "x")
            cellOption("Front", "Merge right")
            cellOption("622", "Clear cell")
            cellOption("Wheel", "Insert column right")
            description.requireView().findViewById<Toolbar>(R.id.titleTb).menu.performIdentifierAction(R.id.saveBtn, 0)
            waitForFrames { issue.descriptionDoc?.takeIf { it !== stored } }
        }
        // each row's cells: their text and the columns they span
        fun textOf(node: Any?): String = (node as Map<*, *>)["text"]?.toString().orEmpty() + (node["content"] as? List<*>).orEmpty().joinToString("") { textOf(it) }
        val rows = ((issue.descriptionDoc!!["content"] as List<*>).single() as Map<*, *>)["content"] as List<*>
        assertEquals(listOf(listOf("Wheel" to 1, "" to 1, "Front30x" to 2, "20" to 1), listOf("" to 1, "Rear" to 1, "" to 1, "25" to 1)), rows.map { row ->
            ((row as Map<*, *>)["content"] as List<*>).map { c ->
                textOf(c) to (((c as Map<*, *>)["attrs"] as Map<*, *>)["colspan"] as Number).toInt()
            }
        })
    }

    @Test
    fun aCommentTypedIntoTheEditorIsSentWithItsSendButtonAndShowsOnTheIssue() {
        val screen = open()

        withFramesAsTheClockMoves {
            // the user taps into the comment editor at the foot of the screen, which shows its toolbar
            val editor = waitForFrames { composeNodes().firstOrNull { SemanticsActions.SetText in it.config } }
            editor.config[SemanticsActions.RequestFocus].action!!.invoke()
            val send = waitForFrames { sendButton(screen) }
            assertFalse("an empty comment can be sent", send.isEnabled)

            editor.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Fixed on staging"))
            waitForFrames { send.takeIf { it.isEnabled } }.performClick()

            waitForFrames { site.comments.singleOrNull()?.takeIf { it.issue == issue && it.body == "Fixed on staging" } }
            waitForFrames { Unit.takeIf { "Fixed on staging" in composeTexts(screen.requireView().findViewById(R.id.contentRv)) } }
        }
    }

    @Test
    fun anEditedCommentIsSavedAndShowsItsBoldTextMentionAndEmojiWhenOpenedAgain() {
        site.addComment(issue, me, "Seen on the tablet too")
        val screen = open()
        waitForText(screen, "Seen on the tablet too")

        longPress(screen, "Seen on the tablet too")
        withFramesAsTheClockMoves {
            tap("Edit")
            val editor = waitForFrames {
                (screen.childFragmentManager.fragments + screen.parentFragmentManager.fragments)
                    .filterIsInstance<FullscreenAdfEditorFragment>().firstOrNull()?.takeIf { it.view != null }
            }
            // what the editor holds once the user has typed over the comment
            ViewModelProvider(editor)[FullScreenEditorViewModel::class.java].state.value.update(
                ("""{"type":"doc","version":1,"content":[{"type":"paragraph","content":[{"type":"text","text":"Seen on phones too","marks":[{"type":"strong"}]},""" +
                    """{"type":"text","text":", thanks "},{"type":"mention","attrs":{"id":"${me.accountId}","text":"@Ann"}},{"type":"text","text":" "},""" +
                    """{"type":"emoji","attrs":{"shortName":":grinning_face:","id":"1f600","text":"\uD83D\uDE00"}}]}]}""").convertOrCreateDoc()
            )
            val toolbar = editor.requireView().findViewById<Toolbar>(R.id.titleTb)
            waitForFrames { toolbar.menu.findItem(R.id.saveBtn)?.takeIf { it.isEnabled } }
            toolbar.menu.performIdentifierAction(R.id.saveBtn, 0)
            waitForFrames { site.comments.singleOrNull()?.takeIf { it.body == "Seen on phones too, thanks @Ann " } }
            waitForFrames { texts().firstOrNull { "Seen on phones too" in it } }
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the frame asked for while frames were held comes

        openAgain()
        // the comment's paragraph: its bold text, then the mention and the emoji drawn inside it
        val paragraph = device.waitFor { composeNodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "Seen on phones too" in it.text } } }
        val body = paragraph.config[SemanticsProperties.Text].single()
        assertEquals(listOf("Seen on phones too"), body.spanStyles.filter { it.item.fontWeight == FontWeight.Bold }.map { body.text.substring(it.start, it.end) })
        assertEquals(listOf("@Ann", "\uD83D\uDE00"), paragraph.children.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text })
    }

    @Test
    fun aDeletedCommentLeavesTheIssueAndTheScreen() {
        site.addComment(issue, me, "Seen on the tablet too")
        val screen = open()
        waitForText(screen, "Seen on the tablet too")

        longPress(screen, "Seen on the tablet too")
        tap("Delete")
        device.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        device.waitFor { site.comments.takeIf { it.isEmpty() } }
        device.waitFor { Unit.takeIf { texts().none { "Seen on the tablet too" in it } } }
    }

    @Test
    fun aReactionAddedToACommentShowsItsCountAndReachesTheSite() {
        val comment = site.addComment(issue, me, "Seen on the tablet too")
        val screen = open()
        waitForText(screen, "Seen on the tablet too")

        device.waitFor { windows().flatMap(::shownViews).firstOrNull { it.id == ReactionsR.id.addReactionButton } }.performClick()
        ShadowLooper.idleMainLooper()
        // the picker's first quick reaction, a thumbs up
        shownViews(windows().last()).filterIsInstance<ImageView>().first { it.hasOnClickListeners() }.performClick()
        ShadowLooper.idleMainLooper()

        val reactions = device.waitFor { windows().flatMap(::shownViews).firstOrNull { it.id == ReactionsR.id.existingReactionsContainer } }
        device.waitFor { textViews(reactions).firstOrNull { it.text.toString() == "1" } }
        val held = device.waitFor { site.reactions.singleOrNull() }
        assertEquals(listOf("1f44d", me, "ari:cloud:jira:${site.cloudId}:comment/${comment.id}"), listOf(held.emojiId, held.user, held.ari))
    }

    @Test
    fun aReactionTakenBackLeavesTheCommentAndTheSite() {
        val comment = site.addComment(issue, me, "Seen on the tablet too")
        site.reactions += SiteServer.Reaction("ari:cloud:jira:${site.cloudId}:issue/${issue.id}", "ari:cloud:jira:${site.cloudId}:comment/${comment.id}", "1f44d", me)
        val screen = open()
        waitForText(screen, "Seen on the tablet too")

        // the user's own reaction, with its count, is tapped
        val reactions = device.waitFor { windows().flatMap(::shownViews).firstOrNull { it.id == ReactionsR.id.existingReactionsContainer } }
        val count = device.waitFor { textViews(reactions).firstOrNull { it.text.toString() == "1" } }
        generateSequence<View>(count) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        ShadowLooper.idleMainLooper()

        device.waitFor { site.reactions.takeIf { it.isEmpty() } }
        device.waitFor { Unit.takeIf { textViews(reactions).none { it.text.toString() == "1" } } }
    }

    @Test
    fun anIssueThatTheSiteNoLongerHasShowsItsEmptyState() {
        site.issues.remove(issue)

        val screen = launch()

        waitForText(screen, "This issue can't be shown")
        assertFalse(issue.summary in texts())
    }

    /** Opens the issue screen and waits for the issue to show; [byId] as home's recent issues open it, by the issue's id. */
    private fun open(byId: Boolean = false): ViewIssueFragment = launch(byId).also { waitForSummary() }

    /** Opens the issue screen as the app's issue lists do, signed in. */
    private fun launch(byId: Boolean = false): ViewIssueFragment {
        val context = RuntimeEnvironment.getApplication()
        val params = if (byId) ViewIssueParams(issueId = issue.id, stackTrace = AnalyticStackTrace.UNKNOWN_STACKTRACE)
            else ViewIssueParams(issueKey = issue.key, stackTrace = AnalyticStackTrace.UNKNOWN_STACKTRACE)
        val intent = ViewIssueActivity.getIntent(context, params)
            .putAccount(device.signIn().let { device.currentAccount() })
        val activity = Robolectric.buildActivity(ViewIssueActivity::class.java, intent).setup().also { shown = it }.get()
        return activity.supportFragmentManager.findFragmentById(R.id.view_issue_fragment) as ViewIssueFragment
    }

    private var shown: ActivityController<ViewIssueActivity>? = null

    /** Leaves the issue screen and opens the issue again, as the user does from the list they came from. */
    private fun openAgain(): ViewIssueFragment {
        val left = shown!!.pause().stop().destroy()
        val activity = Robolectric.buildActivity(ViewIssueActivity::class.java, left.intent).setup().also { shown = it }.get()
        return (activity.supportFragmentManager.findFragmentById(R.id.view_issue_fragment) as ViewIssueFragment).also { waitForSummary() }
    }

    /**
     * Waits until the issue's summary shows. The screen takes the fetched issue once the fetch has ended or once its
     * results have settled for a moment (a debounce timed by the main thread's clock), so the wait moves the clock: a
     * wait that only runs the main thread sees that moment pass only while frames are drawn.
     */
    private fun waitForSummary() = waitForFrames { issue.summary.takeIf { it in texts() } }

    /** Taps the status and then [name] in the transitions it offers (each shows the status it leads to). */
    private fun chooseTransition(screen: ViewIssueFragment, name: String) {
        device.waitFor { shownViews(screen.requireView()).firstOrNull { it.id == R.id.primaryStatus } }.performClick()
        val dialog = device.waitFor { screen.childFragmentManager.findFragmentByTag(TransitionDialogFragment::class.java.name)?.view }
        val shown = device.waitFor { textViews(dialog).firstOrNull { it.text.toString() == name } }
        generateSequence<View>(shown) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Waits for the transition screen that the issue screen opened, lets [fill] fill it in, taps its save button and,
     * once the screen closes, hands its result back to the issue screen.
     */
    private fun submitTransitionScreen(screen: ViewIssueFragment, fill: (TransitionScreenActivity) -> Unit = {}) {
        val started = device.waitFor {
            generateSequence { shadowOf(screen.requireActivity()).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == TransitionScreenActivity::class.java.name }
        }
        shown!!.pause()
        val transitionScreen = Robolectric.buildActivity(TransitionScreenActivity::class.java, started.intent).setup().get()
        shown!!.stop()
        val toolbar = transitionScreen.findViewById<Toolbar>(R.id.titleTb)
        device.waitFor { toolbar.menu.findItem(R.id.saveBtn)?.takeIf { it.isVisible } }
        fill(transitionScreen)
        toolbar.menu.performIdentifierAction(R.id.saveBtn, 0)
        device.waitFor { transitionScreen.takeIf { it.isFinishing } }
        // the issue screen comes back to the front and then gets the transition screen's result, as the system hands it over
        shown!!.restart()
        shadowOf(screen.requireActivity()).receiveResult(started.intent, shadowOf(transitionScreen).resultCode, shadowOf(transitionScreen).resultIntent)
        shown!!.resume()
    }

    /** Taps the issue's description, which opens its editor, and gives the editor once it shows. */
    private fun editDescription(screen: ViewIssueFragment): FullscreenAdfEditorFragment {
        waitForFrames { shownViews(screen.requireView()).filterIsInstance<FieldView>().firstOrNull { it.info?.content?.key == DescriptionField.KEY && it.canEdit() } }
            .performClick()
        return waitForFrames {
            (screen.childFragmentManager.fragments + screen.parentFragmentManager.fragments)
                .filterIsInstance<FullscreenAdfEditorFragment>().firstOrNull()?.takeIf { it.view != null }
        }.also { repeat(10) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) } }
    }

    /** Taps into the rich-text editor under [root] and types [keys] one after another at its cursor, as a keyboard does. */
    private fun type(root: View, vararg keys: String) {
        fun editor() = waitForFrames {
            shownViews(root).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
                .firstOrNull { SemanticsActions.InsertTextAtCursor in it.config }
        }
        editor().config[SemanticsActions.RequestFocus].action!!.invoke()
        repeat(5) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        keys.forEach { key ->
            editor().config[SemanticsActions.InsertTextAtCursor].action!!.invoke(AnnotatedString(key))
            repeat(5) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        }
    }

    /** Waits until the rich-text editor under [root] draws [text] in its paragraphs or the mentions and emoji (text or picture) inside them. */
    private fun waitForDrawn(root: View, text: String) = waitForFrames {
        shownViews(root).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .firstOrNull { text in it }
    }

    /** Taps the row that shows [text] in the list that an editor's typeahead shows above the keyboard. */
    private fun tapTypeaheadRow(text: String) {
        val row = waitForFrames { windows().flatMap(::textViews).firstOrNull { it.text.toString() == text && it.width > 0 && it.height > 0 } }
        generateSequence<View>(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        repeat(5) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
    }

    /** The button that reads [description] in the comment editor's toolbar, once it shows where a finger can reach it. */
    private fun editorToolbarButton(screen: ViewIssueFragment, description: String): View? =
        screen.requireView().findViewById<View>(R.id.input).findViewWithTag<View>("EditorToolbar")?.let(::shownViews)
            ?.firstOrNull { it.contentDescription == description && it.width > 0 && it.height > 0 && it.hasOnClickListeners() }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /** The text that the inline nodes inside [node] (a rendered paragraph's mentions and emoji) draw. */
    private fun inlineText(node: SemanticsNode): String =
        node.children.flatMap(::nodes).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.joinToString("") { it.text }

    /**
     * Whether the issue's description shows a table: its cells drawn with room on the screen, their text and borders in sight,
     * each row (a line of the view) high enough for a line of cell text below the cells' top padding.
     */
    private fun tableShown(cells: Int): Boolean? = windows().flatMap(::textViews).any { view ->
        view.width > 0 && view.height > 0 && (view.text as? Spanned)?.let { text -> text.getSpans(0, text.length, Any::class.java).count { it.javaClass.simpleName == "TableCellSpan" } == cells } == true &&
            android.text.TextPaint().apply { textSize = view.resources.getDimension(R.dimen.table_content_text_size) }.fontMetricsInt.let { line ->
                (0 until view.layout.lineCount).all { view.layout.getLineBottom(it) - view.layout.getLineTop(it) >=
                    view.resources.getDimension(R.dimen.table_cell_content_padding_top) + line.descent - line.ascent }
            } &&
            android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888).also { view.draw(android.graphics.Canvas(it)) }
                .let { b -> IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }.count { android.graphics.Color.luminance(it) < 0.5f && android.graphics.Color.alpha(it) > 0 } > 0 }
    }.takeIf { it }

    /** Whether the table cell that reads [text] lies whole inside what shows of its text view in the window. */
    private fun cellShown(text: String): Boolean = windows().flatMap(::textViews).any { view ->
        val spanned = view.text as? Spanned
        spanned != null && view.layout != null && spanned.getSpans(0, spanned.length, Any::class.java).filter { it.javaClass.simpleName == "TableCellSpan" }.any { span ->
            fun field(name: String) = span.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(span)
            val top = IntArray(2).also { view.getLocationInWindow(it) }[1] + view.totalPaddingTop
            val line = view.layout.getLineForOffset(spanned.getSpanStart(span))
            (field("cellContentData") as CharSequence).subSequence(field("start") as Int, field("end") as Int).toString().trim() == text &&
                rectOf(view).let { it.top <= top + view.layout.getLineTop(line) && top + view.layout.getLineBottom(line) <= it.bottom }
        }
    }

    /** Whether a text view shows [text] whole, with room for it: its line lies within the view's height and width. */
    private fun cardShown(text: String): Boolean? = windows().flatMap(::textViews).any { view ->
        val at = view.text.indexOf(text)
        at >= 0 && view.layout?.let { layout ->
            val line = layout.getLineForOffset(at)
            layout.getLineForOffset(at + text.length) == line && layout.getLineBottom(line) <= view.height - view.totalPaddingTop &&
                layout.getPrimaryHorizontal(at + text.length) <= view.width - view.totalPaddingLeft
        } == true
    }.takeIf { it }

    /** The send button of the comment editor's toolbar, once it shows where a finger can reach it. */
    private fun sendButton(screen: ViewIssueFragment): View? =
        screen.requireView().findViewById<View>(R.id.input).findViewWithTag<View>("EditorToolbar")?.let(::shownViews)
            ?.firstOrNull { it.contentDescription == screen.getString(R.string.editor_submit_description) && it.width > 0 && it.height > 0 }

    /** The field [key] of the transition screen's list. */
    private fun transitionField(transitionScreen: TransitionScreenActivity, key: String): FieldView? =
        shownViews(transitionScreen.window.decorView).filterIsInstance<FieldView>().firstOrNull { it.info?.content?.key == key }

    /** Opens the activity picker above the issue's activity (again, should the screen draw it anew meanwhile) and picks [name]. */
    private fun chooseActivity(screen: ViewIssueFragment, name: String) {
        device.waitFor {
            windows().flatMap(::textViews).firstOrNull { it.text.toString() == name && it.parent !== picker(screen) }
                ?: null.also { picker(screen)?.performClick(); ShadowLooper.idleMainLooper() }
        }
        tap(name)
    }

    private fun picker(screen: ViewIssueFragment): View? = shownViews(screen.requireView()).firstOrNull { it.id == R.id.activitySelectionDropdownPicker }

    /** The status that the issue's status button shows. */
    private fun statusShown(screen: ViewIssueFragment): String? =
        shownViews(screen.requireView()).firstOrNull { it.id == R.id.primaryStatus }?.let(::textViews)?.firstOrNull()?.text?.toString()

    /** Long-presses the comment that shows [text] (its body is drawn by the rich-text renderer), which opens its menu. */
    private fun longPress(screen: ViewIssueFragment, text: String) {
        val renderer = device.waitFor {
            shownViews(screen.requireView()).filterIsInstance<ViewRootForTest>().firstOrNull { root ->
                fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
                nodes(root.semanticsOwner.rootSemanticsNode).any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }
            }
        }
        generateSequence(renderer as View) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Runs [block] while frames come as the clock moves rather than all at once: an editor's blinking cursor asks
     * for every frame, so the main thread never idles otherwise.
     */
    private fun <T> withFramesAsTheClockMoves(block: () -> T): T {
        ShadowChoreographer.setPaused(true)
        try {
            return block()
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    /** Moves the clock a few frames at a time (the app works on background threads too) until [value] gives something. */
    private fun <T : Any> waitForFrames(value: () -> T?): T {
        repeat(300) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing came")
    }

    /** Waits until [text] shows in the app's windows (the screen, its bars, messages and pop-ups). */
    private fun waitForText(@Suppress("UNUSED_PARAMETER") screen: Fragment, text: String) {
        device.waitFor { text.takeIf { it in texts() } }
    }

    /** Taps what shows [text], as a finger on it would: the nearest clickable view or Compose node that holds it. */
    private fun tap(text: String) {
        val view = windows().flatMap(::textViews).firstOrNull { it.text.toString() == text }
        val list = view?.let { generateSequence<View>(it) { v -> v.parent as? View }.firstOrNull { v -> v.parent is AbsListView } }
        val clickable = view?.let { generateSequence<View>(it) { v -> v.parent as? View }.firstOrNull { v -> v.isClickable } }
        if (list != null) (list.parent as AbsListView).let { it.performItemClick(list, it.getPositionForView(list), 0) }
        else if (clickable != null) clickable.performClick() else device.waitFor { composeNodeWithText(text) }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun texts(): List<String> = windows().flatMap(::textViews).map { it.text.toString() } +
        composeNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun textsOf(@Suppress("UNUSED_PARAMETER") screen: Fragment): List<String> = texts()

    /** The texts that the Compose views under [root] draw (the rich-text renderer's). */
    private fun composeTexts(root: View): List<String> {
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        return shownViews(root).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    private fun textViews(root: View): List<TextView> = shownViews(root).filterIsInstance<TextView>()

    private fun shownViews(view: View): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) }
        else -> listOf(view)
    }

    private fun touch(view: View) {
        BoardScreens(device).touch(view)
        repeat(5) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
    }

    /** A finger's touch at the centre of [node] (or at [at] in its window), given to the window that draws it. */
    private fun touchAt(node: SemanticsNode, at: androidx.compose.ui.geometry.Offset = node.boundsInWindow.center) {
        val root = generateSequence(node) { it.parent }.last()
        val owner = windows().flatMap(::shownViews).filterIsInstance<ViewRootForTest>().first { it.semanticsOwner.rootSemanticsNode.layoutInfo === root.layoutInfo }
        val now = android.os.SystemClock.uptimeMillis()
        for ((action, time) in listOf(android.view.MotionEvent.ACTION_DOWN to now, android.view.MotionEvent.ACTION_UP to now + 50)) {
            owner.view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, time, action, at.x, at.y, 0))
        }
        repeat(5) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
    }

    /** Whether the pop-up window of [view] lies on the screen, where the window manager places it by its gravity. */
    private fun popupOnScreen(view: View): Boolean {
        val params = view.rootView.layoutParams as android.view.WindowManager.LayoutParams
        val screen = android.graphics.Rect(0, 0, shown!!.get().window.decorView.width, shown!!.get().window.decorView.height)
        val placed = android.graphics.Rect().also { android.view.Gravity.apply(params.gravity, view.rootView.width, view.rootView.height, screen, params.x, params.y, it) }
        return view.rootView.height > 0 && screen.contains(placed)
    }

    /** Checks that the pop-up [view] draws its own background, opaque, over the screen. */
    private fun assertOpaque(popup: View) = assertEquals(255, (popup.background as android.graphics.drawable.ColorDrawable).alpha)

    private fun rectOf(view: View) = android.graphics.Rect().also { view.getGlobalVisibleRect(it) }

    /** The view of [id] in the topmost window that shows it with room for a finger. */
    private fun shownIn(id: Int): View? = windows().reversed().firstNotNullOfOrNull { w -> shownViews(w).firstOrNull { it.id == id && it.isShown && it.width > 0 && it.height > 0 } }

    /** The root views of the app's windows: its screens, dialogs and pop-ups. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        .get(WindowManagerGlobal.getInstance()) as List<View>

    private fun composeNodes(): List<SemanticsNode> {
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        return windows().flatMap(::shownViews).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
    }

    /** The clickable node that shows [text] in the app's Compose windows (the screen's and its pop-ups'). */
    private fun composeNodeWithText(text: String): SemanticsNode? = composeNodes()
        .filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .firstNotNullOfOrNull { generateSequence(it) { node -> node.parent }.firstOrNull { node -> SemanticsActions.OnClick in node.config } }

    /** Presses and lets go of the back key in the window that shows [view]. */
    private fun pressBackOn(view: View) {
        listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP).forEach { view.rootView.dispatchKeyEvent(android.view.KeyEvent(it, android.view.KeyEvent.KEYCODE_BACK)) }
        repeat(5) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
    }

    private fun assertTrue(what: String, condition: Boolean) = org.junit.Assert.assertTrue("$what is not shown", condition)
}
