/*
 * A function object that forwards a card and its container to ProfileCard.buildErrorView.
 */
package com.atlassian.mobilekit.module.profiles

import android.view.ViewGroup

internal object ProfileCardErrorView : (ProfileCard, ViewGroup) -> Unit {
    override fun invoke(card: ProfileCard, container: ViewGroup): Unit = card.buildErrorView(container)
}
