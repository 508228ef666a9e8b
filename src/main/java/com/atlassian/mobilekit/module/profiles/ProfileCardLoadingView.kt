/*
 * A function object that forwards a card and its container to ProfileCard.buildLoadingView.
 */
package com.atlassian.mobilekit.module.profiles

import android.view.ViewGroup

internal object ProfileCardLoadingView : (ProfileCard, ViewGroup) -> Unit {
    override fun invoke(card: ProfileCard, container: ViewGroup): Unit = card.buildLoadingView(container)
}
