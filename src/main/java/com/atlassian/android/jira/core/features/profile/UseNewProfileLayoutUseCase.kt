/*
 * Decides whether the profile screen should use the new layout.
 */
package com.atlassian.android.jira.core.features.profile

interface UseNewProfileLayoutUseCase {
    fun execute(): Boolean
}
