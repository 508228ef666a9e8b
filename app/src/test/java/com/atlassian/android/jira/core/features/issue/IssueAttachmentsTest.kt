package com.atlassian.android.jira.core.features.issue

import android.app.Activity
import android.app.DownloadManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.database.MatrixCursor
import android.graphics.Rect
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.issue.common.field.IssueFieldScreen
import com.atlassian.android.jira.core.features.issue.common.field.attachment.presentation.AttachmentField
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaCardVertical
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity
import com.atlassian.mobilekit.module.mediaservices.viewer.R as ViewerR
import java.io.File
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * An issue's attachments, kept by the media service that the site names: shown on the issue screen and opened in the
 * media viewer, and a file picked through the issue screen's attach action (or the attachment section's own file
 * button) uploaded there and attached to the issue, unless it is larger than the site takes.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class IssueAttachmentsTest {
    private val device = SignedInDevice().apply { site.media = media }
    private val site = device.site
    private val issue = site.addIssue(site.addProject("TEAM", "Team"), "Fix the login page", site.addIssueType("Task"),
        site.addStatus("To Do", StatusCategory.TO_DO), device.siteUser)

    @Test
    fun anAttachmentShowsOnTheIssueAndOpensInTheViewer() {
        val viewer = openInViewer("login-error.png", PNG)

        // the picture's viewer, which shows once the picture has come from the media service, across the screen
        device.waitFor { viewer.findViewById<View>(ViewerR.id.imageViewTouch)?.takeIf { it.isShown && it.width > viewer.window.decorView.width / 2 } }
        assertNameAndSizeAtTheFoot(viewer, "login-error.png")
        BoardScreens(device).pressBack(viewer)
        assertTrue("back does not leave the viewer", viewer.isFinishing)
    }

    @Test
    fun anArchiveOpensOnItsCantPreviewMessageAcrossTheScreen() {
        val viewer = openInViewer("logs.zip", byteArrayOf(0x50, 0x4b, 0x05, 0x06) + ByteArray(18))

        val box = assertOneNoteOverOneBar(viewer, ViewerR.string.mediaservices_viewer_message_cant_preview_file)
        assertTrue("the message box is ${box.width} of ${viewer.window.decorView.width} wide", box.width > viewer.window.decorView.width * 3 / 4)
        // the sharing progress, with its cancel button, shows only while a file is fetched to share
        assertTrue("the sharing progress shows", IssueFieldScreen.views(viewer.window.decorView).none { it.id == ViewerR.id.cancelButton && it.isShown })
        assertNameAndSizeAtTheFoot(viewer, "logs.zip")
        // the toolbar's Download and Share lie apart and off the note's Download, and the toolbar's Download takes a touch
        val download = viewer.findViewById<View>(ViewerR.id.download)
        val rects = listOf(download, viewer.findViewById(ViewerR.id.share), IssueFieldScreen.textIn(box, "Download")!!).map { Rect().apply { it.getGlobalVisibleRect(this) } }
        assertTrue("Download, Share and the note's Download at $rects", rects.withIndex().all { (i, a) -> !a.isEmpty && rects.drop(i + 1).none { Rect.intersects(a, it) } })
        BoardScreens(device).touch(download)
        device.waitFor { shadowOf(viewer.getSystemService(DownloadManager::class.java)).requestCount.takeIf { it == 1 } }
    }

    @Test
    fun aPdfTheHostCantDrawOpensOnOneReadableNote() {
        val viewer = openInViewer("report.pdf", "%PDF-1.4\n%%EOF\n".toByteArray())

        val box = assertOneNoteOverOneBar(viewer, ViewerR.string.mediaservices_viewer_message_password_protected_pdf)
        // its lines read in one colour on the note's dark background
        assertEquals(1, IssueFieldScreen.views(box).filterIsInstance<TextView>().filter { it !is android.widget.Button }.map { it.currentTextColor }.distinct().count())
        assertNameAndSizeAtTheFoot(viewer, "report.pdf")
    }

    /** The viewer shows the note [message] once, with one picture, and one bar at its foot; gives the note's box. */
    private fun assertOneNoteOverOneBar(viewer: Activity, message: Int): View {
        val text = device.waitFor { IssueFieldScreen.textIn(viewer.window.decorView, viewer.getString(message)) }
        val box = generateSequence(text) { it.parent as? View }.first { it.id == ViewerR.id.mediaDialogView }
        val shown = IssueFieldScreen.views(viewer.window.decorView).filter { it.isShown }
        assertEquals("notes, their pictures and bars", listOf(1, 1, 1),
            listOf(shown.count { it.id == ViewerR.id.mediaDialogView }, IssueFieldScreen.views(box).count { it is ImageView }, shown.count { it.id == ViewerR.id.bottomBar }))
        return box
    }

    /** Opens the issue with the attachment [name] of [bytes] and touches its card, which opens the media viewer. */
    private fun openInViewer(name: String, bytes: ByteArray): MediaViewerActivity {
        site.addAttachment(issue, device.media.addFile(name, bytes), device.siteUser)
        val screen = IssueFieldScreen(device, issue)
        screen.field(AttachmentField.KEY) // the issue's attachment section
        val shown = device.waitFor { IssueFieldScreen.textIn(screen.activity.window.decorView, name) }
        BoardScreens(device).touch(generateSequence(shown) { it.parent as? View }.first { it is MediaCardVertical })
        return Robolectric.buildActivity(MediaViewerActivity::class.java, device.nextStartedScreen()).setup().get()
    }

    /** The viewer's bar reads the file's [name] and its size at the foot of the screen, neither over the other. */
    private fun assertNameAndSizeAtTheFoot(viewer: Activity, name: String) {
        val shown = device.waitFor { IssueFieldScreen.textIn(viewer.window.decorView, name)?.takeIf { it.width > 0 } }
        val size = (shown.parent as View).findViewById<TextView>(ViewerR.id.size)
        val (at, sizeAt) = listOf(shown, size).map { Rect().apply { it.getGlobalVisibleRect(this) } }
        assertTrue("the bar's name at $at and size ${size.text} at $sizeAt", size.text.isNotEmpty() && at.bottom <= sizeAt.top &&
            at.top > viewer.window.decorView.height * 3 / 4)
    }

    @Test
    fun aFilePickedThroughTheAttachActionIsUploadedAndShowsOnTheIssue() {
        val screen = pickThroughAttachAction("crash-log.txt", "NullPointerException in LoginActivity.onCreate")

        val attached = device.waitFor { site.attachments.singleOrNull() }
        assertEquals(listOf(issue, "crash-log.txt", "NullPointerException in LoginActivity.onCreate"),
            listOf(attached.issue, attached.file.name, String(attached.file.bytes)))
        device.waitFor { IssueFieldScreen.textIn(screen.activity.window.decorView, "crash-log.txt") }
    }

    /** Native graphics, as the upload's card draws the picked picture from its uri. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPictureAttachedThroughTheAttachActionShowsItsNameOnItsCardThenAndWhenOpenedAgain() {
        val screen = pickThroughAttachAction("login-error.png", PNG)

        device.waitFor { site.attachments.singleOrNull() }
        assertNameDrawn(screen.activity)
        val again = Robolectric.buildActivity(ViewIssueActivity::class.java, screen.activity.intent).setup().get()
        assertNameDrawn(again)
    }

    /** The card's name, login-error.png, has room and a colour that shows. */
    private fun assertNameDrawn(activity: Activity) {
        val name = device.waitFor { IssueFieldScreen.textIn(activity.window.decorView, "login-error.png")?.takeIf { it.width > 0 } as TextView? }
        assertTrue("the name is drawn in ${Integer.toHexString(name.currentTextColor)}", name.currentTextColor ushr 24 != 0)
    }

    @Test
    fun aPickedFileLargerThanTheSiteTakesIsRefusedAndNotUploaded() {
        site.settings.attachmentUploadLimit = 16

        pickThroughAttachAction("crash-log.txt", "NullPointerException in LoginActivity.onCreate")

        device.waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { IssueFieldScreen.textIn(it, "File too large") } }
        assertEquals(emptyList<Any>(), site.attachments + device.media.files.values)
    }

    @Test
    fun aFilePickedThroughTheAttachmentsFieldIsUploadedAndTheFieldThenOffersToAddAnother() {
        val screen = pickThrough("crash-log.txt", "NullPointerException in LoginActivity.onCreate") { shown ->
            // the attachment section's own file button, which an issue without attachments offers
            device.waitFor { shown.button(AttachmentField.KEY, R.id.file).takeIf { it.isShown } }.performClick()
        }

        val attached = device.waitFor { site.attachments.singleOrNull() }
        assertEquals(listOf(issue, "crash-log.txt"), listOf(attached.issue, attached.file.name))
        device.waitFor { IssueFieldScreen.textIn(screen.activity.window.decorView, "crash-log.txt") }
        device.waitFor { screen.button(AttachmentField.KEY, R.id.addAnother).takeIf { it.isShown && !screen.button(AttachmentField.KEY, R.id.file).isShown } }
    }

    /** Picks the file [name] holding [text] through the attach action's sheet. */
    private fun pickThroughAttachAction(name: String, text: String): IssueFieldScreen = pickThroughAttachAction(name, text.toByteArray())

    private fun pickThroughAttachAction(name: String, bytes: ByteArray): IssueFieldScreen = pickThrough(name, bytes) { screen ->
        val toolbar = screen.activity.findViewById<Toolbar>(R.id.titleTb)
        device.waitFor { toolbar.menu.findItem(R.id.attach)?.takeIf { it.isVisible } }
        toolbar.menu.performIdentifierAction(R.id.attach, 0)
        screen.tap("File")
    }

    /**
     * Opens the issue, asks for a file as [ask] does once the screen can upload, and picks the file [name] holding
     * [bytes] in the documents app that the picker opens.
     */
    private fun pickThrough(name: String, text: String, ask: (IssueFieldScreen) -> Unit): IssueFieldScreen = pickThrough(name, text.toByteArray(), ask)

    private fun pickThrough(name: String, bytes: ByteArray, ask: (IssueFieldScreen) -> Unit): IssueFieldScreen {
        val picked = PickedFiles.add(name, bytes)
        installDocumentsApp()
        val screen = IssueFieldScreen(device, issue)
        val fragment = screen.activity.supportFragmentManager.findFragmentById(R.id.view_issue_fragment) as ViewIssueFragment
        device.waitFor { fragment.presenter.hasAttachmentUploadMeta.takeIf { it } }

        ask(screen)
        val pick = device.waitFor { shadowOf(screen.activity).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        shadowOf(screen.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        return screen
    }

    /** A documents app on the device, which the file picker opens, serving [PickedFiles]. */
    private fun installDocumentsApp() {
        val documents = ComponentName("org.example.documents", "org.example.documents.Picker")
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.installPackage(PackageInfo().apply { packageName = documents.packageName })
        packages.addOrUpdateActivity(ActivityInfo().apply { packageName = documents.packageName; name = documents.className; exported = true })
        packages.addIntentFilterForActivity(documents, IntentFilter(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_OPENABLE); addDataType("*/*")
        })
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
    }

    private companion object {
        /** A picture of 4 by 3 red pixels. */
        val PNG: ByteArray = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEElEQVR4nGM4oaEBRww4OQAHpg0hlLAT/AAAAABJRU5ErkJggg==")
    }
}

/** The documents app's files, by name, as a document provider gives them: their name and size, and their bytes. */
class PickedFiles : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, file(uri).length())) }

    override fun getType(uri: Uri) = if (uri.lastPathSegment!!.endsWith(".png")) "image/png" else "text/plain"

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    private fun file(uri: Uri) = FILES.getValue(uri.lastPathSegment!!)

    companion object {
        const val AUTHORITY = "org.example.documents"
        private val FILES = mutableMapOf<String, File>()

        fun add(name: String, bytes: ByteArray): Uri {
            FILES[name] = File.createTempFile("picked", name).apply { deleteOnExit(); writeBytes(bytes) }
            return Uri.parse("content://$AUTHORITY/$name")
        }
    }
}
