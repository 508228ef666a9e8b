/*
 * Renders an error dialog for a media item whose preview failed, choosing its content from the
 * exception. An unsupported type or processing failure offers a download, a ViewerException with
 * reason cannotOpenPdf offers "open with" sharing, and anything else offers a retry through
 * onReload. Under the data-export restriction, the download and share buttons are replaced by a
 * restriction message. A CancellationException draws nothing and instead triggers a reload when
 * the view becomes visible. While the dialog is visible, fullscreen is forced off and then
 * restored afterwards.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.notviewable

import android.view.LayoutInflater
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.module.mediaservices.common.view.MediaDialogView
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.R
import com.atlassian.mobilekit.module.mediaservices.viewer.databinding.MediaservicesViewerNotViewableBinding
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.FileDownloader
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.FileSharer
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaView
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaViewPresenter
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.ProcessingFailedException
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.Reason
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.ViewerException
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import java.util.concurrent.CancellationException
import retrofit2.HttpException

@AutoFactory
class NotViewablePresenter(
    @Provided private val layoutInflater: LayoutInflater,
    @Provided private val fileDownloader: FileDownloader,
    @Provided private val fullscreenManager: FullscreenManager,
    @Provided private val mediaViewerEvents: MediaViewerEvents,
    @Provided private val fileSharer: FileSharer,
    private val exception: Throwable,
    private val onReload: () -> Unit
) : MediaViewPresenter {

    /**
     * Inflated at construction, so render and the share progress callback both use this one
     * layout.
     */
    private val binding = MediaservicesViewerNotViewableBinding.inflate(layoutInflater)
    /**
     * Records whether fullscreen was on when the view became visible, so onViewInvisible turns it
     * back on only in that case; it stays false until onViewVisible runs.
     */
    private var fullscreenWasEnabled = false
    /**
     * The item is known only when the exception is a ViewerException; otherwise it is null, which
     * sends render to the retry branch.
     */
    override val mediaViewerItem: MediaViewerItem? = (exception as? ViewerException)?.mediaViewerItem

    override suspend fun render(mediaView: MediaView) {
        // A cancelled load shows no dialog; onViewVisible reloads instead.
        if (exception is CancellationException) {
            return
        }

        setDialogTheme()

        val view = binding.root
        mediaView.render(view)
        binding.bottomBar.bindTo(mediaViewerItem)

        // Branches are tested in order, so a ProcessingFailedException carrying an item wins over
        // everything else, and an unsupported media type with reason cannotOpenPdf still gets the
        // download dialog.
        when {
            // if actual media type is not supported
            mediaViewerItem != null && (mediaViewerItem.mediaType.isNotSupported() || exception is ProcessingFailedException) -> {
                binding.mediaDialogView.addIcon(R.drawable.mediaservices_illustration_not_viewable, null)
                // Under the restriction, only the message is shown and no download button is
                // added.
                if (DevicePolicy.enforceDataExportRestriction) {
                    binding.mediaDialogView.addTitle(R.string.mediaservices_viewer_dataexport_restriction_preview_file_message)
                } else {
                    binding.mediaDialogView.addTitle(R.string.mediaservices_viewer_message_cant_preview_file)
                    binding.mediaDialogView.addButton1(
                        com.atlassian.mobilekit.module.mediaservices.common.R.string.mediaservices_common_action_download,
                        {
                            // Starts the download first, then reports the click together with the
                            // original exception.
                            fileDownloader.download(mediaViewerItem)
                            mediaViewerEvents.failedPreviewDownloadButtonClicked(mediaViewerItem, exception)
                        },
                        getDownloadButtonTheme()
                    )
                }
            }

            // The exception must be a ViewerException here so its reason can be read.
            mediaViewerItem != null && exception is ViewerException && exception.reason == Reason.cannotOpenPdf -> {
                // Under the restriction, only a title is shown: no icon, body or share button.
                if (DevicePolicy.enforceDataExportRestriction) {
                    binding.mediaDialogView.addTitle(R.string.mediaservices_viewer_dataexport_restriction_preview_file_message)
                } else {
                    binding.mediaDialogView.addIcon(R.drawable.mediaservices_pdf_password_protected, null)
                    binding.mediaDialogView.addTitle(R.string.mediaservices_viewer_message_password_protected_pdf)
                    binding.mediaDialogView.addBody(R.string.mediaservices_viewer_message_password_pdf_open_with)
                    binding.mediaDialogView.addButton1(
                        R.string.mediaservices_viewer_action_open_with,
                        {
                            // Sharing shows its progress in the sharingProgress view and forwards
                            // overlay show and hide to this presenter's overlay callbacks.
                            fileSharer.share(mediaViewerItem, binding.sharingProgress, { onOverlayShown() }, { onOverlayHidden() })
                            mediaViewerEvents.failedPreviewShareButtonClicked(mediaViewerItem)
                        },
                        getDownloadButtonTheme()
                    )
                }
            }

            // if there is some temporary error
            else -> {
                // Reached whenever there is no item, for example an HttpException, or when an item
                // matches neither case above.
                binding.mediaDialogView.addIcon(R.drawable.mediaservices_illustration_media_error, null)
                binding.mediaDialogView.addTitle(R.string.mediaservices_viewer_message_cant_load_file)
                binding.mediaDialogView.addButton1(
                    R.string.mediaservices_viewer_action_try_again,
                    { onReload() },
                    getRetryButtonTheme()
                )
            }
        }

        // Shown only after the icon, title, body and button have been added for the chosen case.
        binding.mediaDialogView.show()
    }

    override fun onViewVisible() {
        if (exception is CancellationException) {
            onReload()
        } else {
            // Saves the state before turning fullscreen off, so the dialog is always seen outside
            // fullscreen.
            fullscreenWasEnabled = fullscreenManager.isFullscreen()
            fullscreenManager.disableFullscreen()
        }
    }

    override fun onViewInvisible() {
        if (fullscreenWasEnabled) {
            fullscreenManager.enableFullscreen()
        }
    }

    /**
     * For example, an HttpException with code 404 hides the menu, code 500 shows it, and any
     * non-HTTP exception shows it.
     */
    override fun showOptionsMenu(): Boolean = exception !is HttpException || exception.code() != 404

    private fun setDialogTheme() {
        binding.mediaDialogView.withTheme(
            MediaDialogView.Theme()
                .withBackgroundColor(R.color.mediaservices_viewerng_background)
                .withTitleTheme(
                    MediaDialogView.TextTheme()
                        .withColor(R.color.mediaservices_viewer_not_viewable_title)
                        .withLineSpacing(R.dimen.mediaservices_viewer_not_viewable_title_spacing)
                )
        )
    }

    /**
     * Also used for the "open with" button in the password-protected PDF case.
     */
    private fun getDownloadButtonTheme(): MediaDialogView.ButtonTheme {
        return MediaDialogView.ButtonTheme()
            .withButtonColor(R.color.mediaservices_viewer_not_viewable_button_download)
            .withButtonTextColor(R.color.mediaservices_viewer_not_viewable_button_download_text)
    }

    private fun getRetryButtonTheme(): MediaDialogView.ButtonTheme {
        return MediaDialogView.ButtonTheme()
            .withButtonColor(R.color.mediaservices_viewer_not_viewable_button_retry)
            .withButtonTextColor(R.color.mediaservices_viewer_not_viewable_button_retry_text)
    }
}
