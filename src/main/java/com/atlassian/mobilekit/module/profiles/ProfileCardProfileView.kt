/*
 * A function object that forwards a card and its container to ProfileCard.buildProfileView.
 */
package com.atlassian.mobilekit.module.profiles

import android.view.ViewGroup

internal object ProfileCardProfileView : (ProfileCard, ViewGroup) -> Unit {
    override fun invoke(card: ProfileCard, container: ViewGroup): Unit = card.buildProfileView(container)
}
