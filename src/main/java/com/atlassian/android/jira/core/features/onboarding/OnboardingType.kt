/*
 * Onboarding kinds, each pairing a factory that builds its Rx show condition from the view model
 * and board with the analytics event sent when it is shown.
 */
package com.atlassian.android.jira.core.features.onboarding

import java.util.LinkedList
import java.util.Queue
import rx.Single

enum class OnboardingType(val conditionFactory: (BoardOnboardingViewModel, BoardMeta) -> Single<Boolean>, val trackingEventName: String) {

    MULTIPLE_BOARDS({ viewModel: BoardOnboardingViewModel, _ -> viewModel.showMultipleBoardsOnboardingCondition() }, "board.onboarding.multipleboards.show"),

    BACKLOG({ viewModel: BoardOnboardingViewModel, boardMeta: BoardMeta -> viewModel.showBacklogOnboarding(boardMeta) }, "board.onboarding.backlog.tooltip.show");

    companion object {
        /**
         * A fresh queue is built for each check, in declaration order, with MULTIPLE_BOARDS tried
         * first.
         */
        fun createOnboardingConditionsQueue(): Queue<OnboardingType> = LinkedList<OnboardingType>().also {
            it.addAll(OnboardingType.values())
        }
    }
}
