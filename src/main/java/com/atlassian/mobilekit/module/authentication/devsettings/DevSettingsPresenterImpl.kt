/*
 * Exposes the context-receiver DevSettingsPresenter composable through the DevSettingsPresenter
 * interface, plus a composable that fetches a presenter from the dependency component for an
 * Android Context.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import android.annotation.SuppressLint
import android.content.Context

import androidx.compose.runtime.Composable

import com.atlassian.mobilekit.module.authentication.di.AuthDaggerWrapper
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

internal class DevSettingsPresenterImpl(
    private val context: DevSettingsPresenterContext
) : DevSettingsPresenter {

    /**
     * Resolves to the extension composable by making the stored context its receiver.
     */
    @Composable
    override fun invoke(selectedEnvironment: AuthEnvironment): DevSettingsModel =
        with(context) { DevSettingsPresenter(selectedEnvironment) }
}

@SuppressLint("ComposableNaming")
@Composable
fun DevSettingsPresenter(context: Context): DevSettingsPresenter =
    AuthDaggerWrapper.getComponent(context).devSettingsPresenterFactory
