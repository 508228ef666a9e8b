package com.atlassian.mobilekit.module.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** A text read from the context it is shown in. */
typealias TextProvider = (Context) -> String

/**
 * The help that the sign-in screen offers: the [text] of its help link and the [helpItems] listed
 * when the link is tapped.
 */
data class HelpConfig(
    val text: TextProvider,
    val helpItems: List<HelpItem>,
)

/** Opens one kind of help. */
fun interface HelpLauncher {
    fun launch(context: Context)
}

/** Opens [url] in the browser. */
class UrlHelpLauncher(private val url: String) : HelpLauncher {
    override fun launch(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
