/*
 * Sends errors, messages and breadcrumbs to Sentry, and sets up the Sentry Android SDK when it is
 * constructed. Each logError call builds a fresh ERROR-level SentryEvent, copies the tags and
 * extras passed to that call onto that one event, and captures it. addTags and addExtras instead
 * write to the current scope, so their values apply to later events. A beforeSend callback set at
 * init stamps each outgoing event with device, build and installer tags.
 */
package com.atlassian.android.jira.core.common.internal.util.error

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.protocol.Message

/**
 * Construction runs SentryAndroid.init, so each new instance initialises the SDK again.
 */
class ApplicationErrorEventLogger(application: Application) : ErrorEventLogger {
    init {
        initSentryAndroid(application)
    }

    override fun logError(error: Throwable, message: String?, tags: Map<String, String>, extras: Map<String, Any>) {
        SentryEvent().also {
            // Uses the throwable's own message when no message is given; both may be null.
            it.message = Message().also { message_ -> message_.message = message ?: error.message }
            it.level = SentryLevel.ERROR
            it.throwable = error
            addTagsAndExtras(tags, it, extras)
            Sentry.captureEvent(it)
        }
    }

    /**
     * Same as the throwable variant but with no exception attached, so the event carries only the
     * message text, tags and extras.
     */
    override fun logError(message: String, tags: Map<String, String>, extras: Map<String, Any>) {
        SentryEvent().also {
            it.message = Message().also { message_ -> message_.message = message }
            it.level = SentryLevel.ERROR
            addTagsAndExtras(tags, it, extras)
            Sentry.captureEvent(it)
        }
    }

    override fun recordBreadcrumb(message: String, data: Map<String, String>) {
        Breadcrumb().apply {
            this.message = message
            data.forEach { this.setData(it.key, it.value) }
        }.also {
            SentryEvent().addBreadcrumb(it)
            // Adding the breadcrumb to Sentry's current scope is what attaches it to events
            // captured later.
            Sentry.addBreadcrumb(it)
        }
    }

    /**
     * Adds each entry as a tag on the current Sentry scope.
     */
    override fun addTags(tags: Map<String, String>) {
        tags.forEach { Sentry.configureScope { scope -> scope.setTag(it.key, it.value) } }
    }

    /**
     * Adds each entry as a context on the current Sentry scope.
     */
    override fun addExtras(extras: Map<String, Any>) {
        extras.forEach { Sentry.configureScope { scope -> scope.setContexts(it.key, it.value) } }
    }

    /**
     * These values are set on the single event only, unlike addTags and addExtras, so they do not
     * carry over to later events.
     */
    private fun addTagsAndExtras(tags: Map<String, String>, sentryEvent: SentryEvent, extras: Map<String, Any>) {
        tags.forEach { entry -> sentryEvent.setTag(entry.key, entry.value) }
        extras.forEach { entry -> sentryEvent.setExtra(entry.key, entry.value) }
    }

    private companion object {
        fun initSentryAndroid(application: Application) {
            SentryAndroid.init(application) { options ->
                setSentryConfigurations(options)
                // Runs before each event is sent, including events the SDK captures by itself. It
                // returns the same event, so no event is dropped.
                options.beforeSend = SentryOptions.BeforeSendCallback { event, _ ->
                    val packageManager = application.packageManager
                    event.setTag("team", "jira-cloud-mobile")
                    event.setTag("deviceOsVersion", Build.VERSION.SDK_INT.toString())
                    event.setTag("manufacturer", Build.MANUFACTURER)
                    event.setTag("model", Build.MODEL)
                    event.setTag("GIT_SHA", "ab86b78e10")
                    event.setTag(
                        "GOOGLE_PLAY_SERVICES_VERSION",
                        try {
                            // Reads the installed Google Play services version; a missing package
                            // gives NOT_FOUND rather than letting the exception escape the
                            // callback.
                            packageManager.getPackageInfo("com.google.android.gms", 0).versionName
                        } catch (e: PackageManager.NameNotFoundException) {
                            "NOT_FOUND"
                        }
                    )

                    // An IllegalArgumentException from the installer lookup is swallowed so that
                    // the event is still sent, only without this tag.
                    try {
                        val packageName = application.packageName
                        // A null installer name is recorded as an empty string.
                        val installerPackage = packageManager.getInstallerPackageName(packageName ?: "")
                        event.setTag("INSTALLER_PACKAGE", installerPackage ?: "")
                    } catch (ignored: IllegalArgumentException) {
                        // installer unknown; the tag is left unset
                    }

                    return@BeforeSendCallback event
                }
            }
        }

        fun setSentryConfigurations(options: SentryAndroidOptions) {
            // Every build reports its environment as release, and ANR detection is turned off.
            options.environment = "release"
            options.isAnrEnabled = false
        }
    }
}
