/*
 * Implements UpdateBoardFeature by writing the feature flag through BoardFeaturesStore, then
 * refetching the board from the network, and only then emitting the store's updated features.
 * execute wraps that chain in a Single that subscribes on the injected IO scheduler. It forwards
 * the features or the error to its own subscriber, and drops them if that subscriber has already
 * unsubscribed.
 */
package com.atlassian.android.jira.core.features.board.features.presentation

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.features.board.data.BoardIdentifier
import com.atlassian.android.jira.core.features.board.data.BoardRepository
import com.atlassian.android.jira.core.features.board.data.BoardRepositoryFactory
import com.atlassian.android.jira.core.features.board.features.data.BoardFeatures
import com.atlassian.android.jira.core.features.board.features.data.BoardFeaturesStore
import javax.inject.Inject
import rx.Scheduler
import rx.Single
import rx.subscriptions.Subscriptions

/**
 * Updates a particular board feature and returns an updated board features state
 */
class DefaultUpdateBoardFeature @Inject constructor(
    private val store: BoardFeaturesStore,
    private val boardRepositoryFactory: BoardRepositoryFactory,
    @Io private val ioScheduler: Scheduler
) : UpdateBoardFeature {

    /**
     * Built on first use, so the factory is only asked for a repository once an update actually
     * runs.
     */
    private val boardRepository: BoardRepository by lazy { boardRepositoryFactory.getRepository(true) }

    override fun execute(boardId: BoardIdentifier, feature: String, isEnabled: Boolean): Single<BoardFeatures> {
        return Single.fromEmitter { emitter ->
            val subscription = Subscriptions.empty()
            updateBoardFeature(boardId, feature, isEnabled)
                .subscribeOn(ioScheduler)
                .subscribe({ features ->
                    if (!subscription.isUnsubscribed) {
                        emitter.onSuccess(features)
                    }
                }, { t ->
                    if (!subscription.isUnsubscribed) {
                        emitter.onError(t)
                    }
                })

            // Unsubscribing downstream marks this subscription as unsubscribed, and the
            // isUnsubscribed checks above then drop any late result.
            emitter.setSubscription(subscription)
        }
    }

    private fun updateBoardFeature(boardId: BoardIdentifier, feature: String, isEnabled: Boolean): Single<BoardFeatures> {
        // The board fetch result is discarded and is used only for ordering: the store's features
        // are emitted after the fetch completes, and a failed fetch fails the whole Single even
        // though the store update succeeded.
        return store.updateBoardFeature(boardId.boardId, feature, isEnabled)
            .flatMap { features ->
                boardRepository.getBoard(boardId, ResultSource.NETWORK_ONLY, false)
                    .toCompletable()
                    .andThen(Single.just(features))
            }
    }
}
