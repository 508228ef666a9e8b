package com.atlassian.android.jira.core.app

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper

/**
 * The program's start, run by hand (README, "Starting the program"; not one of the tests): the app starts in
 * Robolectric, signs in through its sign-in screens against the identity stand-in, with the site's stand-in
 * holding one project and one issue, and shows home. It prints the text that home shows and saves what it
 * draws in `target/home.png`.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val device = SignedInDevice()

    @Test
    fun start() {
        val project = device.site.addProject("TEAM", "Team")
        val todo = device.site.addStatus("To Do", StatusCategory.TO_DO)
        device.site.addIssue(project, "Plan the launch", device.site.addIssueType("Task"), todo, device.siteUser)

        val home = Robolectric.buildActivity(MainActivity::class.java, device.signIn()).setup().visible().get()
        // the clock advances while home loads, so that what fades in (the list's rows) is drawn
        device.waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); home.findViewById<ViewGroup>(R.id.homeListRv)?.takeIf { it.isShown && it.childCount > 0 } }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

        val screen = home.window.decorView
        println("Home shows:\n" + texts(screen).joinToString("\n") { "  $it" })
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(android.graphics.Canvas(picture))
        File("target/home.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Home's picture: target/home.png")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
