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
import com.atlassian.android.jira.core.features.fragments
import com.atlassian.android.jira.core.features.issue.common.field.IssueFieldScreen
import com.atlassian.android.jira.core.features.issue.common.field.attachment.presentation.AttachmentField
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.atlassian.mobilekit.module.mediaservices.embed.R as EmbedR
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaCardVertical
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaRecyclerView
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity
import com.atlassian.mobilekit.module.mediaservices.viewer.R as ViewerR
import java.io.File
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.sign
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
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
import org.robolectric.shadows.ShadowLooper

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

    /** Native graphics, as an upload's card draws the picked picture from its uri, and a card its thumbnail. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun everyCardShowsItsNameWhenTheIssueIsOpenedAgainFromTheBoardAndTheSitesPictureOpensInTheViewer() {
        // the issue's files that the site holds, a picture, a PDF, a text file and an archive, and the three added through the app
        val held = listOf("brood-frame.png" to PNG, "hive-manual.pdf" to "%PDF-1.4\n%%EOF\n".toByteArray(),
            "inspection-notes.txt" to "Queen seen on frame 4".toByteArray(), "apiary-photos.zip" to byteArrayOf(0x50, 0x4b, 0x05, 0x06) + ByteArray(18))
        val broodFrame = held.map { (name, bytes) -> device.media.addFile(name, bytes).also { site.addAttachment(issue, it, device.siteUser) } }.first()
        val added = listOf("comb-photo.png" to PNG, "drone-cells.png" to PNG, "queen-log.txt" to "Laying well".toByteArray())
        site.addColumn(site.addBoard("Team board", "kanban", issue.project), "To Do", issue.status)
        installDocumentsApp()
        val screens = BoardScreens(device)
        val main = screens.openBoard(issue.project)
        val open = {
            screens.tap(device.waitFor { screens.waitForView<View>(R.id.boardRv).viewWithText(issue.summary) })
            device.waitFor { main.fragments().filterIsInstance<ViewIssueFragment>().firstOrNull()?.takeIf { it.presenter.hasAttachmentUploadMeta } }
        }

        val pane = open()
        added.forEach { (name, bytes) ->
            pick(main, name, bytes) { askThroughAttachAction(pane) }
            assertNameDrawn(main, name)
        }
        device.waitFor { site.attachments.takeIf { it.size == 7 } }
        // thumbnails come a second late, as over a slow network
        val thumbnails = CopyOnWriteArrayList<String>()
        val served = device.server.dispatcher
        device.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = served.dispatch(request).apply {
                if (request.path!!.startsWith("/media/file/") && "/image" in request.path!!) thumbnails += request.path!!.also { setHeadersDelay(1, TimeUnit.SECONDS) }
            }
        }
        // back to the board and the issue's card touched again; the film strip swiped to its end, where the site's picture asks for
        // its thumbnail, and while it comes, back a screen's width and on to the end again
        screens.pressBack(main)
        device.waitFor { main.fragments().none { it is ViewIssueFragment }.takeIf { it } }
        open()
        val strip = device.waitFor { IssueFieldScreen.views(main.window.decorView).firstOrNull { it is MediaRecyclerView && it.isShown } as MediaRecyclerView? }
        swipe(strip, 10_000)
        device.waitFor { thumbnails.firstOrNull { "/file/${broodFrame.id}/" in it } }
        swipe(strip, -strip.width)
        swipe(strip, strip.width)
        // the main thread's clock moved on 3 s, then every card (newest first), from the last back to the first
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        (added + held).map { it.first }.let { it.take(3).reversed() + it.drop(3).reversed() }
            .withIndex().reversed().forEach { (position, name) -> assertCardShown(main, position, name) }
        // a touch on the site's picture opens it in the viewer
        screens.touch(assertCardShown(main, 6, "brood-frame.png"))
        assertNameAndSizeAtTheFoot(Robolectric.buildActivity(MediaViewerActivity::class.java, device.nextStartedScreen()).setup().get(), "brood-frame.png")
    }

    /** Swipes the film [strip] by [dx] pixels, 40 a frame. */
    private fun swipe(strip: View, dx: Int) = repeat(abs(dx) / 40) {
        strip.scrollBy(40 * dx.sign, 0)
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    }

    /** The card at [position] of the film strip, swiped to (either way), reads the file's [name], and a picture's card shows its thumbnail; gives the card. */
    private fun assertCardShown(activity: Activity, position: Int, name: String): View {
        val strip = device.waitFor { IssueFieldScreen.views(activity.window.decorView).firstOrNull { it is MediaRecyclerView && it.isShown } as MediaRecyclerView? }
        fun card() = strip.layoutManager!!.findViewByPosition(position)
        device.waitFor { card()?.takeIf { Rect().let { r -> it.getGlobalVisibleRect(r) && r.width() == it.width } }
            ?: null.also { strip.scrollBy(if (card()?.let { it.left < 0 } ?: (strip.getChildAdapterPosition(strip.getChildAt(0)) > position)) -40 else 40, 0) } }
        assertNameDrawn(activity, name)
        val thumbnail = card()!!.findViewById<ImageView>(EmbedR.id.imageViewThumbnail)
        if (name.endsWith(".png")) device.waitFor { thumbnail.takeIf { it.isShown && it.drawable != null } } // the thumbnail comes from the media service
        return card()!!
    }

    /** The card's name, [name], has room and a colour that shows. */
    private fun assertNameDrawn(activity: Activity, name: String) {
        val shown = device.waitFor { IssueFieldScreen.textIn(activity.window.decorView, name)?.takeIf { it.width > 0 } as TextView? }
        assertTrue("the name is drawn in ${Integer.toHexString(shown.currentTextColor)}", shown.currentTextColor ushr 24 != 0)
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
        askThroughAttachAction(screen.activity.supportFragmentManager.findFragmentById(R.id.view_issue_fragment) as ViewIssueFragment)
    }

    /** Asks for a file through the attach action of the issue [screen]'s toolbar, then the sheet's "File". */
    private fun askThroughAttachAction(screen: ViewIssueFragment) {
        val toolbar = screen.requireView().findViewById<Toolbar>(R.id.titleTb)
        device.waitFor { toolbar.menu.findItem(R.id.attach)?.takeIf { it.isVisible } }
        toolbar.menu.performIdentifierAction(R.id.attach, 0)
        BoardScreens(device).tap("File")
    }

    /**
     * Opens the issue, asks for a file as [ask] does once the screen can upload, and picks the file [name] holding
     * [bytes] in the documents app that the picker opens.
     */
    private fun pickThrough(name: String, text: String, ask: (IssueFieldScreen) -> Unit): IssueFieldScreen = pickThrough(name, text.toByteArray(), ask)

    private fun pickThrough(name: String, bytes: ByteArray, ask: (IssueFieldScreen) -> Unit): IssueFieldScreen {
        installDocumentsApp()
        val screen = IssueFieldScreen(device, issue)
        val fragment = screen.activity.supportFragmentManager.findFragmentById(R.id.view_issue_fragment) as ViewIssueFragment
        device.waitFor { fragment.presenter.hasAttachmentUploadMeta.takeIf { it } }
        pick(screen.activity, name, bytes) { ask(screen) }
        return screen
    }

    /** Asks for a file in [activity] as [ask] does, and picks the file [name] holding [bytes] in the documents app that the picker opens. */
    private fun pick(activity: Activity, name: String, bytes: ByteArray, ask: () -> Unit) {
        val picked = PickedFiles.add(name, bytes)
        ask()
        val pick = device.waitFor { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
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
