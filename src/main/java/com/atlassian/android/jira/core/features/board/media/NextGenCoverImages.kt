/*
 * Supplies card cover images for one board as a live map from the repository's Long media keys to
 * an image URL with its client id and token. fetch() refreshes data through the repository on the
 * IO scheduler, and its only effect here is to log errors. While the state has observers, it
 * combines the local show/hide override with the repository's board media and posts the resulting
 * map. Both paths use the board ARI, which is built once at construction.
 */
package com.atlassian.android.jira.core.features.board.media

import androidx.lifecycle.MutableLiveData

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.EnvironmentProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLoggingDomain
import com.atlassian.android.jira.core.features.board.data.BoardCardMediaResult
import com.atlassian.android.jira.core.features.board.data.BoardMediaMeta
import com.atlassian.android.jira.core.features.board.data.BoardMediaRepository
import com.atlassian.android.jira.core.features.board.data.LocalMediaState
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.ari.AriPrefix

import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

import rx.Observable
import rx.Scheduler
import rx.Subscription

/**
 * Event name logged to New Relic when a board media fetch fails.
 */
private const val EVENT_FETCH_BOARD_MEDIA = "fetch_board_media"

class NextGenCoverImages @Inject constructor(
  private val repository: BoardMediaRepository,
  siteProvider: SiteProvider,
  @Io private val ioScheduler: Scheduler,
  private val description: BoardInfo,
  private val newRelicLogger: NewRelicLogger,
  private val environmentProvider: EnvironmentProvider
) : CoverImages {

  /**
   * siteProvider is a plain constructor parameter used only here, so the cloud id is fixed when
   * the object is created.
   */
  private val boardAri = Ari(
    prefix = AriPrefix.CLOUD,
    resourceType = "jira-software",
    cloudId = siteProvider.site.cloudId,
    resourceOwner = "board",
    resourceId = description.id.toString()
  )

  /**
   * Holds the running fetch so the next call to fetch can cancel it.
   */
  private var fetchSubscription: Subscription? = null

  /**
   * The state subscribes to the sources only while it has active observers, and postValue is used
   * because values arrive on the IO scheduler's thread.
   */
  override val state = object : MutableLiveData<Map<Long, CoverImage>>() {

    private var subscription: Subscription? = null

    override fun onActive() {
      subscription = stateObservable()
        .subscribeOn(ioScheduler)
        .subscribe(::postValue)
    }

    // The last posted map stays as the value, and the next onActive starts a new subscription.
    override fun onInactive() {
      subscription?.unsubscribe()
    }
  }

  override fun fetch(refresh: Boolean) {
    // Cancelling the previous fetch first means at most one fetch runs at a time.
    fetchSubscription?.unsubscribe()
    fetchSubscription = repository.fetch(boardAri, refresh)
      .subscribeOn(ioScheduler)
      .doOnError {
        // The environment is logged alongside the exception, and onErrorComplete then swallows the
        // error so that subscribe() with no error handler does not throw.
        newRelicLogger.logEvent(
          EVENT_FETCH_BOARD_MEDIA,
          mapOf("env" to environmentProvider.environment.value)
        )
        newRelicLogger.logException(it, NewRelicLoggingDomain.BOARD)
      }
      .onErrorComplete()
      .subscribe()
  }

  /**
   * combineLatest emits only after both sources have emitted once, and after that on every change
   * to either source.
   */
  private fun stateObservable() = Observable.combineLatest(
    repository.isEnabledLocal(description.id),
    repository.getBoardMedia(description.id),
    ::buildState
  )

  private fun buildState(
    localMediaState: LocalMediaState,
    boardMedia: BoardMediaMeta
  ): Map<Long, CoverImage> {

    // The local choice wins, and UNSET falls back to the server flag. For example, UNSET with
    // isMediaEnabled false gives an empty map, while ENABLED shows media even when that flag is
    // false.
    val shouldShowMedia = when (localMediaState) {
      LocalMediaState.UNSET -> boardMedia.isMediaEnabled
      LocalMediaState.ENABLED -> true
      LocalMediaState.DISABLED -> false
    }

    // Entries hidden by the user are dropped, so three entries with one hidden give a map of two.
    return if (shouldShowMedia) {
      boardMedia.boardMediaMeta
        .asSequence()
        .filter { !it.value.hiddenByUser }
        .map { it.key to it.value.toCoverImage() }
        .toMap()
    } else emptyMap()
  }

  /**
   * Builds endpointUrl + "/file/<resourceId>/image", and toHttpUrl throws IllegalArgumentException
   * if the result is not a valid http or https URL.
   */
  private fun BoardCardMediaResult.toCoverImage() =
    CoverImage(
      url = "$endpointUrl/file/${attachmentMediaApiId.resourceId}/image".toHttpUrl(),
      clientId = clientId,
      token = token
    )
}
