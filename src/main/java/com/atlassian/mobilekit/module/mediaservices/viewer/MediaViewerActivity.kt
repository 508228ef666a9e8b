/*
 * Shows media files in a full-screen pager, with its collaborators injected from a per-activity
 * dependency component that is built lazily. onCreate injects that component first, then inflates
 * the layout, sets up the toolbar and pager, starts timing the session and subscribes to
 * fullscreen changes. onDestroy undoes these steps and reports how long the session lasted,
 * whether the current item was loaded and how the viewer was closed. The fullscreen listener swaps
 * the pager background and shows or hides the action bar. The files to show come from the launch
 * intent under FILE_LOCATORS.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.atlassian.mobilekit.fabric.consent.Consent
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.common.util.EventTiming
import com.atlassian.mobilekit.module.mediaservices.extension.setImmersiveFullscreen
import com.atlassian.mobilekit.module.mediaservices.viewer.api.FileLocators
import com.atlassian.mobilekit.module.mediaservices.viewer.dagger.MediaViewerActivityComponent
import com.atlassian.mobilekit.module.mediaservices.viewer.dagger.MediaViewerActivityModule
import com.atlassian.mobilekit.module.mediaservices.viewer.dagger.MediaViewerComponent
import com.atlassian.mobilekit.module.mediaservices.viewer.databinding.MediaservicesViewerActivityBinding
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.DownloadStatusBroadcastReceiver
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager
import javax.inject.Inject

class MediaViewerActivity : AppCompatActivity() {
    /**
     * Built on first access, which happens in inject() during onCreate. It is null when the shared
     * viewer component or its builder is missing, and buildComponent throws when the intent
     * carries no file locators.
     */
    internal val component by lazy { buildComponent() }

    @Inject
    lateinit var mediaViewerEvents: MediaViewerEvents
    @Inject
    lateinit var mediaPagerAdapter: MediaPagerAdapter
    @Inject
    lateinit var downloadStatusBroadcastReceiver: DownloadStatusBroadcastReceiver
    @Inject
    lateinit var fullscreenManager: FullscreenManager

    val viewPager: ViewPager
        get() = binding.viewPager

    /**
     * Set only by the toolbar home item. onDestroy reports closeButton when it is true and
     * backButton otherwise, so any other way of finishing counts as a back press.
     */
    private var homeButtonClicked: Boolean = false

    /**
     * Started in onCreate and stopped in onDestroy; its duration is the session length sent with
     * the closed event.
     */
    private val sessionDuration = EventTiming()

    private lateinit var binding: MediaservicesViewerActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, and every setup step in this branch reads an
        // injected field, so none of them may run when inject returns false.
        if (inject()) {
            super.onCreate(savedInstanceState)
            binding = MediaservicesViewerActivityBinding.inflate(layoutInflater)
            setContentView(binding.root)
            setImmersiveFullscreen(this, true)
            configureToolbar()
            configureViewPager()
            sessionDuration.start()
            fullscreenManager.addListener(this::fullscreenListener)
            mediaViewerEvents.opened()
        } else {
            // Without a component the activity can't be set up, so it closes right away.
            runCatching {
                // A throw from super.onCreate is caught and logged as a restore failure, so
                // finish() below still runs instead of the activity crashing.
                super.onCreate(savedInstanceState)
            }.onFailure { throwable ->
                logFailureToRestore(throwable)
            }
            finish()
        }
    }

    /**
     * Immersive mode is applied again here and in onResume, so it still holds after the window
     * regains focus or the activity returns to the foreground.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        setImmersiveFullscreen(this, true)
    }

    override fun onResume() {
        super.onResume()
        setImmersiveFullscreen(this, true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            homeButtonClicked = true
            finish()
            true
        }
        else -> false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Consent.handle(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        // When onCreate took the failure path, binding and the injected lateinit fields were never
        // set, and reading them throws. runCatching swallows that so super.onDestroy still runs.
        runCatching {
            binding.viewPager.adapter = null
            sessionDuration.stop()
            downloadStatusBroadcastReceiver.unregisterPendingReceivers()
            // This creates a new bound reference. Kotlin bound references to the same function and
            // receiver compare equal, so it matches the one added in onCreate if the manager
            // compares listeners by equality.
            fullscreenManager.removeListener(this::fullscreenListener)
            mediaViewerEvents.closed(sessionDuration.duration, mediaPagerAdapter.isCurrentItemLoaded(),
                if (homeButtonClicked) CloseInput.closeButton else CloseInput.backButton)
        }
        super.onDestroy()
    }

    private fun fullscreenListener(isFullscreen: Boolean) {
        if (isFullscreen) {
            binding.viewPager.setBackgroundColor(getColor(R.color.mediaservices_viewerng_background_fullscreen))
            // The action bar change is posted to the pager's message queue, so it runs after this
            // listener returns rather than during the callback.
            binding.viewPager.post {
                supportActionBar?.hide()
            }
            mediaViewerEvents.enteredFullscreen()
        } else {
            binding.viewPager.setBackgroundColor(getColor(R.color.mediaservices_viewerng_background))
            binding.viewPager.post {
                supportActionBar?.show()
            }
            mediaViewerEvents.exitedFullscreen()
        }
    }

    private fun configureToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.mediaservices_ic_close)
    }

    private fun configureViewPager() {
        mediaPagerAdapter.attach(binding.viewPager)
    }

    private fun inject(): Boolean {
        // Returns true only when a component was built. A null component leaves every @Inject
        // field unset.
        component?.let {
            it.inject(this)
            return true
        }
        return false
    }

    private fun buildComponent(): MediaViewerActivityComponent? {
        // Returning null here instead of throwing leads onCreate to close the activity.
        val mediaViewerComponent = MediaViewerComponent.mediaViewerComponent ?: return null
        val builder = mediaViewerComponent.newMediaViewerActivityComponent() ?: return null
        val fileLocators = fileLocators
            ?: throw IllegalArgumentException("The MediaViewerActivity start intent should contain the FILE_LOCATORS extended data")

        return builder
            .mediaViewerActivityModule(MediaViewerActivityModule(this, fileLocators))
            ?.build()
    }

    private fun logFailureToRestore(t: Throwable) =
        Sawyer.safe.wtf("MediaViewerActivity", t, "Unable to restore MediaViewer state.")

    companion object {
        const val FILE_LOCATORS = "fileLocators"
    }

    private val fileLocators by lazy {
        // Read once, on first use by buildComponent; it is null when the extra is absent.
        intent.getParcelableExtra<FileLocators>(FILE_LOCATORS)
    }
}
