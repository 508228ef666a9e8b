/*
 * Composes a DevSettingsModel from its presenter context: a locally remembered selected
 * environment, retained dev data, an optional user context and the sticky-environment preference.
 * The selection lives in Compose state, so calling selectEnvironment changes which entry is marked
 * selected on the next recomposition.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import android.annotation.SuppressLint

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

import com.atlassian.mobilekit.module.authentication.siteswitcher.collectAsRetainedState
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

import kotlinx.collections.immutable.toPersistentList

/**
 * Builds the [DevSettingsModel] shown by the DevSettings screen.
 */
@SuppressLint("ComposableNaming")
@Composable
internal fun DevSettingsPresenterContext.DevSettingsPresenter(currentEnvironment: AuthEnvironment): DevSettingsModel {
    // Seeded only on first composition; a later change to currentEnvironment does not reset it.
    val environmentSelection =
        remember { mutableStateOf(currentEnvironment) }
    val devDataState = getDevData.invoke()
        .collectAsRetainedState(
            initialValue = { null }
        )

    // Stays null when no userContextProvider is configured, so the state's userContext is null as
    // well.
    val providedUserContextState = userContextProvider
        ?.currentContext
        ?.collectAsRetainedState(
            initialValue = { null }
        )
    val providedUserId = providedUserContextState?.value

    val rememberAuthEnvironmentSelection = stickyAuthEnvironment
        .rememberAuthEnvironmentSelection
        .collectAsRetainedState(
            initialValue = DevSettingsPresenterRememberEnvironmentSelection
        )

    // Recomputed only when the domains or the selection change; every domain whose authEnvironment
    // equals the selection is marked selected.
    val environmentSelections = remember(authConfig.domains, environmentSelection.value) {
        authConfig.domains.map {
            EnvironmentSelection(
                title = it.name,
                selected = it.authEnvironment == environmentSelection.value,
                authEnvironment = it.authEnvironment
            )
        }.toPersistentList()
    }
    val state = DevSettingsState(
        rememberEnvironmentSelection = rememberAuthEnvironmentSelection.value,
        environmentSelection = environmentSelections,
        devData = devDataState.value,
        userContext = providedUserId
    )
    // Remembered so the same lambda instance is returned across recompositions.
    val setEnvironment = remember {
        { selection: EnvironmentSelection -> environmentSelection.value = selection.authEnvironment }
    }
    return DevSettingsModel(
        state = state,
        selectEnvironment = setEnvironment,
        setStickyEnvironmentPreference = { stickyAuthEnvironment.setShouldRememberAuthEnvironmentPreference(it) }
    )
}
