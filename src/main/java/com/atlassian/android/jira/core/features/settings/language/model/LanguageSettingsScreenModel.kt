/*
 * Joins the screen's actions with observable state of type LanguageSettingsScreenState.
 */
package com.atlassian.android.jira.core.features.settings.language.model

import com.atlassian.android.jira.core.arch.State

interface LanguageSettingsScreenModel : LanguageSettingsApi, State<LanguageSettingsScreenState>
