package com.atlassian.mobilekit.module.authentication.fragment

/**
 * What the user did on the login screen that is worth an event.
 */
sealed class UserInteractionType {
    data object PrivacyPolicyClick : UserInteractionType()

    data object UserNoticeClick : UserInteractionType()

    /** The onboarding carousel moved to the frame at [position]. */
    data class CarouselSwipe(val position: Int) : UserInteractionType()
}
