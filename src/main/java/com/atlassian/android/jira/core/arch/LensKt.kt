/*
 * Lets a lens read its focus with index syntax, as lens[s].
 */
package com.atlassian.android.jira.core.arch

operator fun <S, A> Lens<S, A>.get(s: S): A = this.invoke(s)
