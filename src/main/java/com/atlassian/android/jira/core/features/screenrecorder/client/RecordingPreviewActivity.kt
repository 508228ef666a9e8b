/*
 * Shows a finished screen recording in a video player and returns the user's choice to the screen
 * that started it. The file comes from the launching intent and is played from a file URI.
 * Whichever way the screen closes, the same file goes back in the result, so the caller can keep
 * it or remove it. Save, discard, the up button and system back each log a click with the file's
 * size before finishing. The player is built in onCreate, paused when the screen stops and
 * released on destroy.
 */
package com.atlassian.android.jira.core.features.screenrecorder.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.base.databinding.ActivityRecordingPreviewBinding
import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.features.screenrecorder.analytics.ATTR_SIZE_BYTES
import com.atlassian.android.jira.core.features.screenrecorder.analytics.SUBJECT_ID_SCREEN_RECORDING_BACK
import com.atlassian.android.jira.core.features.screenrecorder.analytics.SUBJECT_ID_SCREEN_RECORDING_DISCARD
import com.atlassian.android.jira.core.features.screenrecorder.analytics.SUBJECT_ID_SCREEN_RECORDING_SAVE
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.authenticated.Account
import com.atlassian.android.jira.core.base.di.authenticated.AccountEntryPoint
import dagger.android.AndroidInjection
import java.io.File
import javax.inject.Inject

/**
 * Plays a finished recording so that the user can save it or discard it. The result carries the
 * file under [EXTRA_FILE]: RESULT_OK to save it, RESULT_CANCELED to discard it.
 */
class RecordingPreviewActivity : AppCompatActivity(), AccountEntryPoint {

    override val account: Account by Account()

    @set:Inject
    @ScreenTracker
    @set:JvmName("setTracker\$base_prodRelease")
    internal lateinit var tracker: JiraUserEventTracker

    private var player: ExoPlayer? = null

    /**
     * Read from the launching intent on every access and not cached; a launch without a File under
     * EXTRA_FILE fails on this cast, so every launch must carry one, as newIntent does.
     */
    private val file: File
        get() = intent.getSerializableExtra(EXTRA_FILE) as File

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding = ActivityRecordingPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Nothing here sets playWhenReady, so prepare loads the media but playback waits for the
        // player view's controls.
        player = ExoPlayer.Builder(this).build().also {
            it.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
            it.addListener(RecordingPreviewPlayerListener(this))
            it.prepare()
            binding.playerView.player = it
        }
        // Back is intercepted rather than left to the default finish, so it logs its own back
        // subject and still hands the file back as cancelled.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                trackClick(SUBJECT_ID_SCREEN_RECORDING_BACK)
                finishWith(Activity.RESULT_CANCELED)
            }
        })
        tracker.trackScreen(AnalyticsScreenTypes.ScreenRecordingPreviewScreen)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Discard stays in the overflow while save is always on the bar; the ids are the
        // companion's MENU constants, matched again in onOptionsItemSelected.
        menu.add(Menu.NONE, MENU_DISCARD, Menu.NONE, R.string.screen_recording_preview_discard)
        menu.add(Menu.NONE, MENU_SAVE, Menu.NONE, R.string.screen_recording_preview_save)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        MENU_SAVE -> {
            trackClick(SUBJECT_ID_SCREEN_RECORDING_SAVE)
            finishWith(Activity.RESULT_OK)
            true
        }
        // The up arrow counts as discard: it cancels the result and logs the discard subject,
        // whereas system back logs the back subject.
        MENU_DISCARD, android.R.id.home -> {
            trackClick(SUBJECT_ID_SCREEN_RECORDING_DISCARD)
            finishWith(Activity.RESULT_CANCELED)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Pausing on stop keeps playback from running while the screen is hidden; the player stays
     * prepared, so playing can resume when the screen returns.
     */
    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    /**
     * Releasing frees the player's resources, and clearing the field turns any later player?. call
     * into a no-op.
     */
    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }

    /**
     * The result intent carries the file for both codes, so the caller can tell which recording it
     * concerns; for example, discard returns RESULT_CANCELED with that same File under EXTRA_FILE.
     */
    private fun finishWith(resultCode: Int) {
        setResult(resultCode, Intent().putExtra(EXTRA_FILE, file))
        finish()
    }

    /**
     * File.length gives the size in bytes and 0 when the file does not exist, so a missing file is
     * logged with size 0 rather than failing.
     */
    private fun trackClick(subjectId: String) {
        tracker.trackUIEvent(
            screen = AnalyticsScreenTypes.ScreenRecordingPreviewScreen,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            attributes = mapOf(ATTR_SIZE_BYTES to file.length()),
            subjectId = subjectId
        )
    }

    companion object {
        const val EXTRA_FILE = "file"
        private const val EXTRA_NAMESPACES = "namespaces"
        /**
         * Menu item ids; they only need to differ from each other and from android.R.id.home.
         */
        private const val MENU_SAVE = 1
        private const val MENU_DISCARD = 2

        fun newIntent(context: Context, file: File, namespaces: AnalyticStackTrace): Intent =
            Intent(context, RecordingPreviewActivity::class.java)
                .putExtra(EXTRA_FILE, file)
                .putExtra(EXTRA_NAMESPACES, namespaces)

        /**
         * Reads back the stack trace that newIntent stored; an intent without it fails on the
         * cast.
         */
        fun getNamespaces(intent: Intent): AnalyticStackTrace =
            intent.getSerializableExtra(EXTRA_NAMESPACES) as AnalyticStackTrace
    }
}
