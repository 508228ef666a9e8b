/*
 * Picks a presenter for a viewer item by its media type and renders it into a MediaView on the
 * main dispatcher. Any throwable raised while creating or rendering that presenter, including
 * FileNotSupportedException for unhandled types, is logged and turned into a not-viewable
 * presenter built from the throwable and the caller's reload callback. In that case render returns
 * the error presenter instead of rethrowing.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaType
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.AudioVideoPresenterFactory
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.code.CodePresenterFactory
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document.DocumentPresenterFactory
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image.ImagePresenterFactory
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.loading.LoadingPresenterFactory
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.notviewable.NotViewablePresenterFactory
import com.atlassian.mobilekit.module.mediaservices.viewer.util.CoroutineDispatchers

import kotlinx.coroutines.withContext

class MediaViewRenderer(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val audioVideoPresenterFactory: AudioVideoPresenterFactory,
    private val imagePresenterFactory: ImagePresenterFactory,
    private val documentPresenterFactory: DocumentPresenterFactory,
    private val codePresenterFactory: CodePresenterFactory,
    private val loadingPresenterFactory: LoadingPresenterFactory,
    internal val notViewablePresenterFactory: NotViewablePresenterFactory
) {

    internal suspend fun render(
        mediaView: MediaView,
        mediaViewerItem: MediaViewerItem,
        onReload: () -> Unit
    ): MediaViewPresenter {
        return withContext(coroutineDispatchers.main) {
            try {
                val presenter = createPresenterForType(mediaViewerItem)
                presenter.render(mediaView)
                presenter
            } catch (throwable: Throwable) {
                // The not-viewable presenter renders into the same MediaView in place of the
                // failed one; renderError's own switch to main happens while already on main.
                renderError(mediaView, throwable, onReload)
            }
        }
    }

    /**
     * Unlike render and renderError, this does not switch dispatcher and runs on the caller's
     * context; a null item is passed on to the loading factory as is.
     */
    internal suspend fun renderLoading(mediaView: MediaView, mediaViewerItem: MediaViewerItem? = null): MediaViewPresenter {
        val presenter = loadingPresenterFactory.create(mediaViewerItem)
        presenter.render(mediaView)
        return presenter
    }

    internal suspend fun renderError(
        mediaView: MediaView,
        throwable: Throwable,
        onReload: () -> Unit
    ): MediaViewPresenter {
        return withContext(coroutineDispatchers.main) {
            Sawyer.safe.d(TAG, throwable, "rendering not viewable presenter")
            val presenter = notViewablePresenterFactory.create(throwable, onReload)
            presenter.render(mediaView)
            presenter
        }
    }

    /**
     * AUDIO and VIDEO share one factory. A DOC item goes to the code presenter when
     * shouldReadAsCode() is true and to the document presenter otherwise. Any other type throws,
     * and render catches that and shows the not-viewable presenter.
     */
    private fun createPresenterForType(mediaViewerItem: MediaViewerItem): MediaViewPresenter = when(mediaViewerItem.mediaType) {
        MediaType.AUDIO, MediaType.VIDEO -> {
            audioVideoPresenterFactory.create(mediaViewerItem)
        }
        MediaType.IMAGE -> {
            imagePresenterFactory.create(mediaViewerItem)
        }
        MediaType.DOC -> {
            if (mediaViewerItem.shouldReadAsCode()) {
                codePresenterFactory.create(mediaViewerItem)
            } else {
                documentPresenterFactory.create(mediaViewerItem)
            }
        }
        else -> throw FileNotSupportedException(mediaViewerItem)
    }
}
