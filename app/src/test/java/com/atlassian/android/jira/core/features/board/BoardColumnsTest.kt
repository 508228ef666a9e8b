/*
 * Checks that an administrator's column actions on a board (rename, limit, delete, add, move left
 * or right) reach the site and show on the board. The fields seed a project the signed-in user
 * administers, a simple board and two columns, Waiting then Doing, whose site objects the tests
 * watch. Most tests open a column's menu with `columnMenu`, then fill in and confirm a dialog with
 * `type` and `screens.tap`. Each test ends by polling the site's column objects or the headings on
 * screen until the change arrives. Headings show in upper case, so lookups on screen use
 * upper-case names while assertions on the site use the names as given.
 */
package com.atlassian.android.jira.core.features.board

import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A board's columns as its administrator manages them from the board's actions and each column's menu. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BoardColumnsTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val screens = BoardScreens(device)
    private val project = site.addProject("TEAM", "Team").also {
        // Column actions are offered to the board's administrators, so the signed-in user is made
        // one.
        it.administrators += device.siteUser.accountId
        it.avatarUrls["48x48"] = "${device.server.url("/avatars/team.png")}"
    }
    private val board = site.addBoard("Team board", "simple", project)
    /**
     * Waiting and Doing are kept as fields so the tests can check the site's own column objects.
     */
    private val waiting = site.addColumn(board, "Waiting", site.addStatus("To Do", StatusCategory.TO_DO))
    private val doing = site.addColumn(board, "Doing", site.addStatus("In Progress", StatusCategory.IN_PROGRESS))

    @Test
    fun renamingAColumnRenamesItOnTheBoard() {
        // Opens the board and picks rename from the Waiting column's menu.
        columnMenu("Waiting", R.string.action_boards_rename_column)
        type(R.id.columnNameEt, "Ready")
        screens.tap(string(R.string.rename_column_dialog_button_rename))

        // The board shows the new name upper-cased, as for every heading.
        screens.waitForText("READY")
        device.waitFor { waiting.takeIf { it.name == "Ready" } }
    }

    @Test
    fun settingAColumnLimitShowsItOnTheColumn() {
        columnMenu("Waiting", R.string.update_column_limit_dialog_title)
        // the field takes the dialog's width, under its label
        val field = screens.waitForView<EditText>(R.id.columnLimitEditText)
        // More than half the window's width shows the field stretches across the dialog and is not
        // squeezed beside its label.
        assertTrue(field.width > field.rootView.width / 2)
        // The hint sits on the TextInputLayout two parents above the edit text.
        assertEquals("Maximum issues", (field.parent.parent as? com.google.android.material.textfield.TextInputLayout)?.hint?.toString())
        type(R.id.columnLimitEditText, "3")
        screens.tap(string(R.string.update_column_limit_action_positive))

        // Polls until the site holds any limit, then checks that it is the one typed.
        device.waitFor { waiting.maxLimit }
        assertEquals(3, waiting.maxLimit)
    }

    @Test
    fun theColumnLimitFieldTakesANumberAndNoLetter() {
        // A preset limit of 5, which the field shows when the dialog opens.
        waiting.maxLimit = 5
        columnMenu("Waiting", R.string.update_column_limit_dialog_title)
        val field = screens.waitForView<EditText>(R.id.columnLimitEditText)
        assertEquals(InputType.TYPE_CLASS_NUMBER, field.inputType and InputType.TYPE_MASK_CLASS) // the keyboard offers digits
        // Text goes in through an input connection, as a keyboard sends it, rather than by
        // `setText`, so the field's own input rules apply.
        field.onCreateInputConnection(EditorInfo())!!.commitText("a3", 1) // typed after the limit shown
        screens.tap(string(R.string.update_column_limit_action_positive))

        // The expected 53 is the preset 5 followed by the 3 typed: the letter is dropped.
        device.waitFor { waiting.takeIf { it.maxLimit == 53 } }
    }

    @Test
    fun deletingAColumnTakesItOffTheBoard() {
        columnMenu("Waiting", R.string.delete_column_confirmation_title)
        screens.tap(string(R.string.delete_column_confirmation_action_positive))

        // Polls until Waiting is gone from the site's columns.
        device.waitFor { site.columns.takeIf { waiting !in it } }
        // Only this board's columns are compared; the one left is Doing.
        assertEquals(listOf(doing), site.columns.filter { it.board == board })
    }

    @Test
    fun aColumnAddedFromTheBoardsActionsShowsOnTheBoard() {
        val main = screens.openBoard(project)
        screens.waitForText("WAITING")
        screens.openBoardActions(main)
        screens.tap(string(R.string.boards_add_column))
        type(R.id.addColumnNameEt, "Review")
        screens.tap(string(R.string.boards_add_column_positive_button))

        screens.waitForText("REVIEW")
        // The new column is added after the existing two.
        assertEquals(listOf("Waiting", "Doing", "Review"), site.columns.filter { it.board == board }.map { it.name })
    }

    @Test
    @Config(qualifiers = "w880dp-h500dp") // wide enough for three columns side by side
    fun aColumnMovedLeftAndAnotherMovedRightEachMoveOnePlace() {
        // Done becomes the third column: Waiting, Doing, Done.
        val done = site.addColumn(board, "Done", site.addStatus("Done", StatusCategory.DONE))
        // Moving Done one place left gives Waiting, Done, Doing.
        columnMenu("Done", R.string.reorder_column_left)
        device.waitFor { site.columns.filter { it.board == board }.takeIf { it == listOf(waiting, done, doing) } }

        // The board is already open, so only the menu is used; moving Waiting one place right
        // gives Done, Waiting, Doing.
        menu("Waiting", R.string.reorder_column_right)
        device.waitFor { site.columns.filter { it.board == board }.takeIf { it == listOf(done, waiting, doing) } }
        screens.waitForView<RecyclerView>(R.id.boardRv).scrollToPosition(0) // the board moved to the column that moved; back to its start
        // The headings on screen are checked as well, polling until the board shows the new order.
        device.waitFor { shownColumns().takeIf { it == listOf("DONE", "WAITING", "DOING") } }
    }

    @Test
    fun aNextGenBoardsColumnsAreAddedRenamedLimitedAndDeleted() {
        // A simplified project and board, whose column actions are checked here in one run.
        val team = site.addProject("NEXT", "Next", simplified = true).also { it.administrators += device.siteUser.accountId }
        val nextGen = site.addBoard("Next board", "simple", team)
        val toDo = site.addStatus("To Do", StatusCategory.TO_DO)
        // Kept as `ready` because this Waiting column is renamed Ready further down.
        val ready = site.addColumn(nextGen, "Waiting", toDo)
        site.addIssue(team, "Paint the fence", site.addIssueType("Story"), toDo)
        val main = screens.openBoard(team)
        // An issue on the board gives a text to wait for, so the board has loaded before its
        // actions are opened.
        screens.waitForText("Paint the fence")

        screens.openBoardActions(main)
        screens.tap(string(R.string.boards_add_column))
        type(R.id.addColumnNameEt, "Review")
        screens.tap(string(R.string.boards_add_column_positive_button))
        screens.waitForText("REVIEW")
        // Only this board's columns are compared, so the other board's columns don't count.
        assertEquals(listOf("Waiting", "Review"), site.columns.filter { it.board == nextGen }.map { it.name })

        menu("Waiting", R.string.action_boards_rename_column)
        type(R.id.columnNameEt, "Ready")
        screens.tap(string(R.string.rename_column_dialog_button_rename))
        screens.waitForText("READY")
        device.waitFor { ready.takeIf { it.name == "Ready" } }

        menu("Ready", R.string.update_column_limit_dialog_title)
        type(R.id.columnLimitEditText, "1")
        screens.tap(string(R.string.update_column_limit_action_positive))
        // The limit shows on the column as the formatted limit text with 1 filled in.
        screens.waitForText(RuntimeEnvironment.getApplication().getString(R.string.boards_column_limit, "1"))
        device.waitFor { ready.takeIf { it.maxLimit == 1 } }

        menu("Review", R.string.delete_column_confirmation_title)
        screens.tap(string(R.string.delete_column_confirmation_action_positive))
        // After Review is deleted, the only heading left is READY.
        device.waitFor { shownColumns().takeIf { it == listOf("READY") } }
        assertEquals(listOf(ready), site.columns.filter { it.board == nextGen })
    }

    /** Opens the board, then the menu of the column named [column], and picks [item] in it. */
    private fun columnMenu(column: String, item: Int) {
        screens.openBoard(project)
        menu(column, item)
    }

    /** Opens the menu of the column named [column] on the board on screen, and picks [item] in it. */
    private fun menu(column: String, item: Int) {
        // Headings show in upper case, so the name is upper-cased to find it; the climb stops at
        // the first ancestor holding a menu button, which is the column's own.
        val menu = generateSequence<View>(screens.waitForText(column.uppercase())) { it.parent as? View }
            .firstNotNullOf { it.findViewById<View>(R.id.columnMenuBtn) }
        // The menu opens on a touch, then its item is found and tapped by its text.
        screens.touch(menu)
        screens.tap(string(item))
    }

    /** The headings of the board's columns on screen, from left to right. */
    private fun shownColumns(): List<String> = screens.waitForView<RecyclerView>(R.id.boardRv).let { list ->
        (0 until list.childCount).map(list::getChildAt).sortedBy { it.x }.mapNotNull { it.findViewById<TextView>(R.id.columnNameTv)?.text?.toString() }
    }

    /**
     * Waits for the field to show, then sets its text directly.
     */
    private fun type(field: Int, text: String) = screens.waitForView<EditText>(field).setText(text)

    /**
     * Reads the string from the running application's resources.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)
}
