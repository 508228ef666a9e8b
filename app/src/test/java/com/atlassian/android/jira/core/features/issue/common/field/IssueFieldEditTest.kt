/*
 * Checks edits of the fields most issues share from end to end. Each test seeds the fake site,
 * opens IssueFieldScreen on the issue, drives the field's picker or editor, then waits for both
 * the screen and the site's issue to hold the new value. Other tests check refusals: an empty
 * summary, a lone minus sign, a required assignee, and a priority removed from the site after the
 * screen loaded. The rich text test pauses the choreographer so frames come as the clock moves.
 * stopTyping, closeSheet and allFragments supply looper time, back-key-style cancelling and a deep
 * fragment search.
 */
package com.atlassian.android.jira.core.features.issue.common.field

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.ViewIssueActivity
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.field.subheader.SUBHEADER_FIELD_KEY
import com.atlassian.android.jira.core.features.issue.common.field.text.description.DescriptionField
import com.atlassian.android.jira.core.features.issue.editor.fullscreen.FullScreenEditorViewModel
import com.atlassian.android.jira.core.features.issue.editor.fullscreen.FullscreenAdfEditorFragment
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.atlassian.mobilekit.module.editor.render.span.MentionSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The fields that most issues share, edited on the issue screen through their pickers and editors, saved to the site. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w400dp-h3000dp")
class IssueFieldEditTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh device, site and issue.
     */
    private val device = SignedInDevice()
    private val site = device.site
    private val project = site.addProject("SHOP", "Shop")
    private val low = site.addPriority("Low")
    private val high = site.addPriority("High")
    /**
     * The issue starts at low, so a change to high is visible both on the screen and on the site.
     */
    private val issue = site.addIssue(project, "Checkout button does nothing", site.addIssueType("Bug"),
        site.addStatus("To Do", StatusCategory.TO_DO), device.siteUser).apply { priority = low }

    @Test
    fun aPriorityPickedFromItsListIsSavedAndShown() {
        val screen = IssueFieldScreen(device, issue)
        // Waiting for the current value first shows the fields are bound before editing starts.
        screen.waitForText("priority", "Low")

        screen.edit("priority")
        screen.tap("High")

        screen.waitForText("priority", "High")
        // waitFor polls until takeIf returns the site's priority once it equals high.
        device.waitFor { issue.priority?.takeIf { it == high } }
    }

    @Test
    fun aSummaryTappedAndRetypedIsSavedAndShownButNotWhileEmpty() {
        val screen = IssueFieldScreen(device, issue)
        // Tapping the summary text opens its inline editor.
        screen.waitForText(SUBHEADER_FIELD_KEY, "Checkout button does nothing").performClick()

        // After an emptied summary and a typing pause, the save button must stay disabled; a
        // non-empty retype follows.
        screen.type(SUBHEADER_FIELD_KEY, "")
        stopTyping()
        assertFalse(screen.button(SUBHEADER_FIELD_KEY, R.id.saveBtn).isEnabled)
        screen.type(SUBHEADER_FIELD_KEY, "Checkout button ignores taps")
        stopTyping()
        screen.save(SUBHEADER_FIELD_KEY)

        screen.waitForText(SUBHEADER_FIELD_KEY, "Checkout button ignores taps")
        device.waitFor { issue.summary.takeIf { it == "Checkout button ignores taps" } }
    }

    @Test
    fun aUserPickedAsAssigneeIsSavedAndShown() {
        val bob = site.addUser("bob-1", "Bob", "bob@example.net")
        val screen = IssueFieldScreen(device, issue)

        screen.edit("assignee")
        // Expanding the SearchView shows its EditText, which the next lookup then finds among the
        // shown views.
        device.waitFor { screen.roots().firstNotNullOfOrNull { root -> IssueFieldScreen.views(root).filterIsInstance<SearchView>().firstOrNull { it.isShown } } }
            .isIconified = false
        device.waitFor { screen.roots().firstNotNullOfOrNull { root -> IssueFieldScreen.views(root).filterIsInstance<EditText>().firstOrNull { it.isShown } } }
            .setText("Bo")
        stopTyping()
        // tap climbs from the matching text to its first clickable ancestor.
        screen.tap("Bob")

        screen.waitForText("assignee", "Bob")
        device.waitFor { issue.assignee?.takeIf { it == bob } }
    }

    @Test
    fun labelsTypedAreSavedAndShown() {
        val screen = IssueFieldScreen(device, issue)

        screen.edit("labels")
        // The typed text ends with a space; the site must end up with exactly one label and no
        // trailing space.
        screen.type("labels", "checkout ")
        screen.save("labels")

        screen.waitForText("labels", "checkout")
        device.waitFor { issue.labels.takeIf { it == listOf("checkout") } }
    }

    @Test
    fun labelsTypedAreSavedByTheEditorsEnterActionAsAScreenReaderSendsIt() {
        val screen = IssueFieldScreen(device, issue)

        screen.edit("labels")
        screen.type("labels", "checkout ")
        // No save button is pressed here, so the save can only come from the editor's IME enter
        // accessibility action.
        screen.editor("labels").performAccessibilityAction(android.R.id.accessibilityActionImeEnter, null)

        screen.waitForText("labels", "checkout")
        device.waitFor { issue.labels.takeIf { it == listOf("checkout") } }
    }

    @Test
    fun aSingleLineTextIsSavedAndShown() {
        // A custom field of schema type "string" and custom type "textfield", keyed by its id in
        // issue.values.
        val browser = site.addField("Browser", "string", "textfield")
        val screen = IssueFieldScreen(device, issue)

        screen.edit(browser.id)
        screen.type(browser.id, "Firefox 128")
        stopTyping()
        screen.save(browser.id)

        screen.waitForText(browser.id, "Firefox 128")
        device.waitFor { issue.values[browser.id]?.takeIf { it == "Firefox 128" } }
    }

    @Test
    fun aReadOnlyTextFieldIsNotOfferedAsATextToEdit() {
        val legacy = site.addField("Legacy reference", "string", "readonlyfield")
        issue.values[legacy.id] = "LEG-7"
        val screen = IssueFieldScreen(device, issue)

        // Waiting for priority and then idling shows the fields are bound, so a missing read-only
        // field is not just one still loading.
        screen.waitForText("priority", "Low")
        ShadowLooper.idleMainLooper()

        // Only the activity's own window is searched, for any FieldView whose key is the read-only
        // field.
        assertNull(IssueFieldScreen.views(screen.activity.window.decorView).firstOrNull { it is FieldView && it.info?.content?.key == legacy.id })
    }

    @Test
    fun aNumberIsSavedAndShown() {
        val affected = site.addField("Customers affected", "number", "float")
        val screen = IssueFieldScreen(device, issue)

        screen.edit(affected.id)
        screen.type(affected.id, "42")
        stopTyping()
        screen.save(affected.id)

        screen.waitForText(affected.id, "42")
        // The typed "42" is stored as the Double 42.0 for a number field.
        device.waitFor { issue.values[affected.id]?.takeIf { it == 42.0 } }
    }

    @Test
    fun aNumberTypedWithADotWhereTheLocaleWritesACommaIsSavedAsTyped() {
        val affected = site.addField("Customers affected", "number", "float")
        val screen = IssueFieldScreen(device, issue)
        val locale = Locale.getDefault()
        // The locale changes after the screen is open and is restored in finally, so later tests
        // in the same process keep their own locale.
        Locale.setDefault(Locale.GERMANY)
        try {
            screen.edit(affected.id)
            screen.type(affected.id, "1.5")
            stopTyping()
            screen.save(affected.id)

            // Under the German locale the comma is the decimal sign, yet "1.5" must be stored as
            // 1.5 and not 15.
            assertEquals(1.5, device.waitFor { issue.values[affected.id] })
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aDatePickedIsSavedAndShown() {
        val launch = site.addField("Launch day", "date", "datepicker")
        val screen = IssueFieldScreen(device, issue)

        screen.edit(launch.id)
        val picker = device.waitFor { ShadowDialog.getLatestDialog() as? DatePickerDialog }
        // DatePicker months count from zero, so month index 2 shows as "03" in the saved value.
        picker.datePicker.updateDate(2027, 2, 14)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        screen.waitForText(launch.id, "2027-03-14")
        assertEquals("2027-03-14", device.waitFor { issue.values[launch.id] })
    }

    @Test
    fun componentsPickedFromTheirListAreSavedAndShown() {
        val backend = site.addComponent(project, "Backend")
        val screen = IssueFieldScreen(device, issue)

        screen.edit("components") // the first time, the picker tells what components are for
        closeSheet(screen)
        screen.edit("components")
        screen.tap("Backend")
        closeSheet(screen)

        screen.waitForText("components", "Backend")
        // The component's own issue list holds the issue once it is saved.
        device.waitFor { issue.takeIf { it in backend.issues } }
    }

    @Test
    fun aFixVersionPickedFromItsListIsSavedAndShown() {
        val spring = site.addVersion(project, "Spring release")
        val screen = IssueFieldScreen(device, issue)

        screen.edit("fixVersions") // the first time, the picker tells what versions are for
        closeSheet(screen)
        screen.edit("fixVersions")
        screen.tap("Spring release")
        closeSheet(screen)

        screen.waitForText("fixVersions", "Spring release")
        device.waitFor { issue.takeIf { it in spring.issues } }
    }

    @Test
    fun aSprintPickedFromItsListIsSavedAndShown() {
        val sprintField = site.sprintField()
        // The sprint hangs off a scrum board for the same project, so the picker lists it.
        val next = site.addSprint(site.addBoard("Shop board", "scrum", project), "Sprint 2")
        val screen = IssueFieldScreen(device, issue)

        screen.edit(sprintField.id)
        screen.tap("Sprint 2")

        screen.waitForText(sprintField.id, "Sprint 2")
        device.waitFor { issue.takeIf { it in next.issues } }
    }

    @Test
    fun anEpicPickedFromItsSearchIsSavedAndShown() {
        val epicField = site.epicLinkField()
        // hierarchyLevel 1 makes this issue type an epic that the epic search can offer; it shares
        // the issue's status.
        val payments = site.addIssue(project, "Payments", site.addIssueType("Epic", hierarchyLevel = 1), issue.status, device.siteUser)
        val screen = IssueFieldScreen(device, issue)

        screen.edit(epicField.id)
        screen.tap("Payments")

        screen.waitForText(epicField.id, "Payments")
        // The epic link field holds the epic's key, not its summary.
        device.waitFor { issue.values[epicField.id]?.takeIf { it == payments.key } }
    }

    @Test
    fun aDescriptionRewrittenInTheRichTextEditorIsSavedAndShowsItsBoldTextMentionAndEmojiWhenOpenedAgain() {
        issue.description = "Nothing happens on tap"
        val screen = IssueFieldScreen(device, issue)
        // Waits for the description field before the choreographer is paused.
        screen.field(DescriptionField.KEY)

        // The open editor asks for a frame on every frame, so frames come as the clock moves rather than all at once.
        ShadowChoreographer.setPaused(true)
        try {
            screen.edit(DescriptionField.KEY)
            // Up to 200 steps of 50 ms, ten seconds of clock time, until an editor fragment has a
            // view.
            val editor = (1..200).firstNotNullOfOrNull {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                allFragments(screen).filterIsInstance<FullscreenAdfEditorFragment>().firstOrNull { it.view != null }
            } ?: throw AssertionError("the description's editor did not open")
            // Ten more steps, half a second, let the editor settle before its state is replaced.
            repeat(10) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
            // What the editor holds once the user has rewritten the text, and what its save button then does.
            ViewModelProvider(editor)[FullScreenEditorViewModel::class.java].updateState(
                """{"type":"doc","version":1,"content":[{"type":"paragraph","content":[{"type":"text","text":"Tapping does nothing on tablets","marks":[{"type":"strong"}]},""" +
                    """{"type":"text","text":", says "},{"type":"mention","attrs":{"id":"${device.siteUser.accountId}","text":"@Ann"}},{"type":"text","text":" "},""" +
                    """{"type":"emoji","attrs":{"shortName":":grinning_face:","id":"1f600","text":"\uD83D\uDE00"}}]}]}"""
            )
            repeat(5) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
            // The save goes through the toolbar menu item, as a tap on it would send it.
            editor.requireView().findViewById<Toolbar>(R.id.titleTb).menu.performIdentifierAction(R.id.saveBtn, 0)
            // Twenty steps, one second, give the save time to reach the site while frames are
            // still held.
            repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        } finally {
            // Unpausing in finally keeps frames running for later idles even if the editor never
            // opens.
            ShadowChoreographer.setPaused(false)
        }
        // The plain description must keep the text and the mention's text, but not the emoji,
        // ending with the space that came before it.
        device.waitFor { issue.description?.takeIf { it == "Tapping does nothing on tablets, says @Ann " } }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the frame asked for while frames were held comes

        // the issue opened anew, as the search results open it
        val again = Robolectric.buildActivity(ViewIssueActivity::class.java, screen.activity.intent).setup().get()
        val shown = device.waitFor {
            IssueFieldScreen.views(again.window.decorView).filterIsInstance<FieldView>().firstOrNull { it.info?.content?.key == DescriptionField.KEY }
                ?.let { field -> IssueFieldScreen.views(field).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.startsWith("Tapping") } }
        }
        val text = shown.text as Spanned
        fun covered(span: Any) = text.substring(text.getSpanStart(span), text.getSpanEnd(span))
        // Exactly one bold StyleSpan, covering the whole first text run; covered returns the
        // substring under a span.
        assertEquals(listOf("Tapping does nothing on tablets"), text.getSpans(0, text.length, StyleSpan::class.java).filter { it.style == Typeface.BOLD }.map(::covered))
        // One MentionSpan, whose id is the signed-in user's account id.
        assertEquals(listOf(device.siteUser.accountId), text.getSpans(0, text.length, MentionSpan::class.java).map { it.id })
        assertTrue("\uD83D\uDE00" in text.toString())
    }

    /** The rules under the edits: what the number editor takes and refuses before saving. */
    @Test
    fun aNumberEditorDropsLettersAndRefusesALoneSign() {
        val affected = site.addField("Customers affected", "number", "float")
        // A starting value of 3.0 shows later that nothing was saved.
        issue.values[affected.id] = 3.0
        val screen = IssueFieldScreen(device, issue)

        screen.edit(affected.id)
        screen.type(affected.id, "")
        // typeKeys appends one character at a time, so the editor sees "x" alone and drops it,
        // then keeps "5".
        screen.typeKeys(affected.id, "x5")
        assertEquals("5", screen.editor(affected.id).text.toString())

        // A lone "-" shows a message and disables save, while the site keeps 3.0.
        screen.type(affected.id, "-")
        assertTrue(screen.message(affected.id).isNotEmpty())
        assertFalse(screen.button(affected.id, R.id.saveBtn).isEnabled)
        assertEquals(3.0, issue.values[affected.id])
    }

    @Test
    fun aRequiredAssigneeCannotBeLeftEmpty() {
        site.requiredFields += "assignee"
        val screen = IssueFieldScreen(device, issue)

        screen.edit("assignee")
        // dropLast(1) leaves out the activity's own window, which roots puts last, so only dialogs
        // are searched; "Automatic" shows the picker has loaded.
        val picker = device.waitFor { screen.roots().dropLast(1).firstOrNull { IssueFieldScreen.textIn(it, "Automatic") != null } }

        assertNull(IssueFieldScreen.textIn(picker, "Unassigned"))
        assertNull(issue.assignee)
    }

    @Test
    fun aSaveTheSiteRefusesShowsTheErrorAndCancellingPutsTheOldValueBack() {
        val screen = IssueFieldScreen(device, issue)
        screen.waitForText("priority", "Low")
        // High is removed from the site after the screen shows Low; the picker still offers it,
        // but the save is refused.
        site.priorities -= high

        screen.edit("priority")
        screen.tap("High")

        assertEquals(screen.activity.getString(R.string.field_view_error), screen.message("priority"))
        // Cancel appears only once the error shows, so the button is awaited until it is shown
        // before it is clicked.
        device.waitFor { screen.button("priority", R.id.cancelBtn).takeIf { it.isShown } }.performClick()
        screen.waitForText("priority", "Low")
        assertEquals(low, issue.priority)
    }

    @Test
    fun aCascadingSelectClosedWithoutAPickKeepsItsValue() {
        val region = site.addField("Region", "option-with-child", "cascadingselect")
        // A cascading value is a parent option holding a child option, shown as parent and child
        // joined by " - ".
        val paris = mapOf("id" to "10", "value" to "Europe", "child" to mapOf("id" to "11", "value" to "Paris"))
        issue.values[region.id] = paris
        val screen = IssueFieldScreen(device, issue)
        screen.waitForText(region.id, "Europe - Paris")

        screen.edit(region.id)
        // The sheet is cancelled without a pick, then a second passes in case an edit would be
        // sent.
        closeSheet(screen)
        stopTyping()

        screen.waitForText(region.id, "Europe - Paris")
        // The stored map must be unchanged.
        assertEquals(paris, issue.values[region.id])
    }

    /** The user stops typing: the editors send what was typed once typing pauses. */
    private fun stopTyping() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    /** Closes the open picker sheet as a user does, with the back key. */
    private fun closeSheet(screen: IssueFieldScreen) {
        // Takes the last DialogFragment whose dialog is showing; dialog is non-null there, since
        // lastOrNull only matched a showing dialog.
        device.waitFor { allFragments(screen).filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true } }
            .dialog!!.cancel()
        ShadowLooper.idleMainLooper()
    }

    private fun allFragments(screen: IssueFieldScreen): List<Fragment> {
        // Depth-first, with each fragment listed before its child fragments.
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(screen.activity.supportFragmentManager.fragments)
    }
}
