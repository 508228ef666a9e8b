/*
 * Fragment transaction step that adds a ThemeFragment, with arguments from
 * ThemeFragment.buildArguments(), into splitContainer; add leaves any fragment already there in
 * place, unlike replace.
 */
package com.atlassian.android.jira.core.features.profile

import androidx.fragment.app.FragmentTransaction

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.settings.theme.ThemeFragment

internal object OpenThemesTransaction : (FragmentTransaction) -> Unit {
  override fun invoke(transaction: FragmentTransaction) {
    transaction.add(R.id.splitContainer, ThemeFragment::class.java, ThemeFragment.buildArguments())
  }
}
