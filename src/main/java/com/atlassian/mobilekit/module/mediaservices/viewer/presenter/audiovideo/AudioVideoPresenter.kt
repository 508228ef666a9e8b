/*
 * Shows one audio or video item in an ExoPlayer-backed view. The constructor inflates either the
 * video or the audio layout. Render binds the bottom bar, hands the view to the MediaView and
 * builds an authenticated progressive source, then suspends until the executeOnceOnReady callback
 * runs. After that, viewer lifecycle callbacks toggle playWhenReady, the controls and the
 * fullscreen play button. onViewDestroyed releases the single player and saves its window and
 * position in seekPosition, which the next setupPlayer seeks back to.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaType
import com.atlassian.mobilekit.module.mediaservices.extension.setVisible
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.NamedArtifact
import com.atlassian.mobilekit.module.mediaservices.viewer.R
import com.atlassian.mobilekit.module.mediaservices.viewer.databinding.MediaservicesViewerAudioBinding
import com.atlassian.mobilekit.module.mediaservices.viewer.databinding.MediaservicesViewerAvControlsBinding
import com.atlassian.mobilekit.module.mediaservices.viewer.databinding.MediaservicesViewerVideoBinding
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.AuthenticatedUriBuilder
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaView
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaViewPresenter
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@AutoFactory
internal class AudioVideoPresenter(
    @Provided private val context: Context,
    @Provided private val layoutInflater: LayoutInflater,
    @Provided private val exoPlayerFullscreenHelper: ExoPlayerFullscreenHelper,
    @Provided private val analyticsEventListenerFactory: AnalyticsEventListenerFactory,
    @Provided private val executeOnceOnReady: ExecuteOnceOnReady,
    @Provided private val exoPlayerCreator: ExoPlayerCreator,
    @Provided private val authenticatedUriBuilder: AuthenticatedUriBuilder,
    override val mediaViewerItem: MediaViewerItem
) : MediaViewPresenter {
    /**
     * Fixed at construction; any media type other than VIDEO uses the audio layout.
     */
    private val isVideo = mediaViewerItem.mediaType == MediaType.VIDEO
    private lateinit var exoPlayerListeners: Set<Player.Listener>
    private val videoBinding: MediaservicesViewerVideoBinding?
    private val view: View
    private val audioBinding: MediaservicesViewerAudioBinding?
    private val playerView: PlayerView

    /**
     * Exactly one binding ends up non-null, and view and playerView come from whichever layout was
     * inflated.
     */
    init {
        if (isVideo) {
            val binding = MediaservicesViewerVideoBinding.inflate(layoutInflater)
            videoBinding = binding
            view = binding.root
            audioBinding = null
            playerView = binding.mediaExoPlayerViewVideo
        } else {
            val binding = MediaservicesViewerAudioBinding.inflate(layoutInflater)
            audioBinding = binding
            view = binding.root
            videoBinding = null
            playerView = binding.mediaExoPlayerViewAudio
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so playerView is already set
     * here; both layouts must contain these ids under the player view.
     */
    private val controlsBinding = MediaservicesViewerAvControlsBinding.bind(playerView.findViewById(R.id.controls))
    private val pausedFullScreenPlayButton = playerView.findViewById<ImageButton>(R.id.pausedFullScreenPlayButton)
    /**
     * Starts undefined, so the first setup prepares from the beginning.
     */
    private var seekPosition = SeekPosition()
    private val exoPlayer: SimpleExoPlayer = exoPlayerCreator.create()

    /**
     * The view reaches mediaView before the player is prepared, and the play button listener is
     * attached only after the ready callback resumes this coroutine.
     */
    override suspend fun render(mediaView: MediaView) {
        controlsBinding.bottomBar.bindTo(mediaViewerItem)
        mediaView.render(view)

        val mediaSource = createMediaSource()
        setupPlayer(mediaSource)
        exoPlayerFullscreenHelper.attach(playerView)
        // Starts playback and hides the button itself; onFullscreenDisabled also hides it.
        pausedFullScreenPlayButton.setOnClickListener {
            startPlayback()
            it.setVisible(false)
        }
    }

    override fun onViewInvisible() {
        // Read before stopPlayback, so the visibility from before the pause decides whether the
        // controller is hidden.
        val controllerVisible = playerView.isControllerVisible
        stopPlayback()
        if (!controllerVisible) {
            playerView.hideController()
        }
    }

    override fun onViewDestroyed() {
        releasePlayer()
    }

    /**
     * Pauses and hides the buttons while an overlay covers the player; onOverlayHidden shows them
     * again but does not resume playback.
     */
    override fun onOverlayShown() {
        stopPlayback()
        controlsBinding.buttonsContainer.setVisible(false)
    }

    override fun onOverlayHidden() {
        controlsBinding.buttonsContainer.setVisible(true)
    }

    override fun onFullscreenEnabled() {
        playerView.hideController()
        // Shown only when a player is attached and isPlaying is false; with no player the
        // comparison yields false and the button stays hidden.
        pausedFullScreenPlayButton.setVisible(playerView.player?.isPlaying == false)
    }

    override fun onFullscreenDisabled() {
        pausedFullScreenPlayButton.setVisible(false)
        playerView.showController()
    }

    override fun onViewAutoPresent() {
        startPlayback()
    }

    private fun startPlayback() {
        exoPlayer.playWhenReady = true
    }

    private fun stopPlayback() {
        exoPlayer.playWhenReady = false
    }

    /**
     * The player view becomes visible only when the ready callback resumes the continuation; if it
     * never runs, render never returns.
     */
    private suspend fun setupPlayer(mediaSource: MediaSource) = suspendCoroutine<Unit> { continuation ->
        executeOnceOnReady.attach(exoPlayer) {
            playerView.setVisible(true)
            continuation.resume(Unit)
        }

        // Kept so releasePlayer removes exactly these listeners; it also makes releasePlayer
        // depend on this having run, as the property is lateinit.
        exoPlayerListeners = setOf(analyticsEventListenerFactory.create(exoPlayer, view, mediaViewerItem))

        exoPlayerListeners.forEach(exoPlayer::addListener)
        playerView.setPlayer(exoPlayer)

        // After a release, seekTo restores the saved spot and both reset flags are false so
        // prepare keeps it; a saved window 0 at 12000 ms resumes at 12 s.
        if (seekPosition.isDefined) {
            exoPlayer.seekTo(seekPosition.resumeWindow, seekPosition.resumePosition)
            exoPlayer.prepare(mediaSource, /* resetPosition */ false, /* resetState */ false)
        } else {
            exoPlayer.prepare(mediaSource)
        }
    }

    private suspend fun createMediaSource(): MediaSource {
        val userAgent: String = Util.getUserAgent(context, context.packageName)

        // Throws ClassCastException if the item's viewable is not a NamedArtifact.
        val url = (mediaViewerItem.mediaViewable as NamedArtifact).artifact.url

        val uri = authenticatedUriBuilder.forItem(mediaViewerItem, url)

        return ProgressiveMediaSource
            .Factory(DefaultDataSourceFactory(context, userAgent))
            .createMediaSource(MediaItem.fromUri(uri))
    }

    private fun releasePlayer() {
        // The position is clamped at zero, so a negative value is never stored, and a clamped 0
        // still counts as defined.
        seekPosition = SeekPosition(exoPlayer.currentWindowIndex, exoPlayer.contentPosition.coerceAtLeast(0))

        exoPlayerListeners.forEach(exoPlayer::removeListener)
        exoPlayer.release()
    }

    // -1 marks an unset window or position
    private data class SeekPosition(
        val resumeWindow: Int = -1,
        val resumePosition: Long = -1L
    ) {
        /**
         * Both fields must be set: SeekPosition(0, 0) is defined, while the default SeekPosition()
         * is not.
         */
        val isDefined = resumeWindow != -1 && resumePosition != -1L
    }
}
