/*
 * Builds a Compose developer-settings screen that shows and changes the auth environment and lists
 * device, account and user-context details. DevSettings asks the presenter for state and
 * callbacks, loads extra DevSetting plugins through ServiceLoader, and hands everything to
 * DevSettingsContent, which stacks collapsible sections. Which sections are open lives in one
 * remembered list of string ids that expandCollapseSection toggles. Identifier rows copy their
 * full value to the clipboard on tap while showing it shortened by ellipsised. An environment
 * picked in the list flows from the presenter state back to the caller through a LaunchedEffect.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.atlaskit.compose.components.AsyncImage
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsTheme
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.user.None
import com.atlassian.mobilekit.module.user.OrgContext
import com.atlassian.mobilekit.module.user.UserContext
import com.atlassian.mobilekit.module.user.WorkspaceContext
import java.util.ServiceLoader
import kotlinx.collections.immutable.toPersistentList

@Composable
fun DevSettings(
    currentEnvironment: AuthEnvironment,
    onEnvironmentSelected: (AuthEnvironment) -> Unit,
    presenter: DevSettingsPresenter,
) {
    // The presenter is invoked on every recomposition with the environment in use, and returns the
    // screen state together with the selectEnvironment and setStickyEnvironmentPreference
    // callbacks passed down below.
    val presenterState = presenter.invoke(currentEnvironment)
    // This is null when no option is flagged selected. If several are flagged, the first in list
    // order wins.
    val selectedEnvironment = presenterState.state.environmentSelection.find { it.selected }?.authEnvironment

    // remember with no keys means the ServiceLoader scan runs once while this composable stays in
    // composition, not on each recomposition. Plugins keep the order the loader yields them in.
    val devSettings = remember {
        ServiceLoader.load(DevSetting::class.java).toList()
    }

    // The effect is keyed on the picked environment, so it restarts only when that changes. The
    // check skips null and the environment already in use: with PROD current, picking PROD does
    // nothing, while picking STG calls onEnvironmentSelected(STG).
    LaunchedEffect(selectedEnvironment) {
        if (selectedEnvironment != null && selectedEnvironment != currentEnvironment) {
            onEnvironmentSelected(selectedEnvironment)
        }
    }

    DevSettingsContent(
        state = presenterState.state,
        plugins = devSettings,
        setEnvironment = presenterState.selectEnvironment,
        setStickyEnvironmentPreference = presenterState.setStickyEnvironmentPreference,
    )
}

/**
 * Takes plain state and callbacks instead of the presenter, so the preview can drive it with
 * dummyState.
 */
@Composable
internal fun DevSettingsContent(
    state: DevSettingsState,
    plugins: List<DevSetting>,
    setEnvironment: (EnvironmentSelection) -> Unit,
    setStickyEnvironmentPreference: (Boolean) -> Unit,
) {
    // These ids only key the expanded-sections list. A plugin whose id equals one of these strings
    // opens and closes together with that built-in section.
    val environmentId = "environment"
    val devId = "device"
    val userContextId = "user_context"
    val accountsId = "account"

    // Only the environment section starts open. The list survives recomposition but is lost when
    // this leaves composition.
    val expandedSections = remember { mutableStateOf(listOf(environmentId)) }
    val screenHeightDp = LocalConfiguration.current.screenHeightDp

    Surface {
        // The column is given the full screen height and scrolls its content inside that height.
        // The padding arguments are start, top, end, bottom, so only the end edge gets 8dp.
        Column(
            modifier = Modifier
                .height(screenHeightDp.dp)
                .padding(0.dp, 0.dp, 8.dp, 0.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            Section(
                title = stringResource(R.string.auth_environment),
                expanded = expandedSections.value.contains(environmentId),
                onExpandCollapse = expandCollapseSection(expandedSections, environmentId),
            ) {
                Environment(
                    rememberEnvironmentSelection = state.rememberEnvironmentSelection,
                    environmentSelection = state.environmentSelection,
                    setEnvironment = setEnvironment,
                    updateStickyEnvironmentSelectionPreference = setStickyEnvironmentPreference,
                )
            }
            Section(
                title = stringResource(R.string.auth_device),
                expanded = expandedSections.value.contains(devId),
                onExpandCollapse = expandCollapseSection(expandedSections, devId),
            ) {
                Device(state.devData)
            }

            Section(
                title = stringResource(R.string.auth_account),
                expanded = expandedSections.value.contains(accountsId),
                onExpandCollapse = expandCollapseSection(expandedSections, accountsId),
            ) {
                Account(state.accounts)
            }

            Section(
                title = stringResource(R.string.auth_user_context),
                expanded = expandedSections.value.contains(userContextId),
                onExpandCollapse = expandCollapseSection(expandedSections, userContextId),
            ) {
                UserContext(state.userContext)
            }

            // Each plugin supplies its header through getTile() and draws its own body through
            // invoke(), which is composed only while its section is expanded.
            plugins.forEach { setting ->
                Section(
                    title = setting.getTile(),
                    expanded = expandedSections.value.contains(setting.id),
                    onExpandCollapse = expandCollapseSection(expandedSections, setting.id),
                ) {
                    setting.invoke()
                }
            }
            Spacer(Modifier.height(32.dp))
        }
    }
}

/**
 * A tap copies the given string, wrapped in an AnnotatedString, to the system clipboard. Callers
 * pass the full value, so the copy is never the shortened text shown on screen.
 */
@SuppressLint("SuspiciousModifierThen")
@Composable
private fun Modifier.saveToClipboardOnClick(content: String): Modifier {
    val localClipboardManager = LocalClipboardManager.current
    return this.then(
        this.clickable(
            onClick = {
                localClipboardManager.setText(AnnotatedString(content))
            },
        ),
    )
}

@Composable
internal fun Device(devData: DevData?) {
    // Labels are map keys, so two resource strings with equal text would keep only the later
    // entry. A null value, including every value when devData is null, shows and copies as an
    // empty string.
    val labels = mapOf(
        stringResource(R.string.auth_stable_id) to devData?.stableId,
        stringResource(R.string.auth_device_id) to devData?.deviceId,
        stringResource(R.string.auth_anonymous_id) to devData?.anonymousId,
        stringResource(R.string.auth_mobilekit_version) to devData?.mkVersion,
    )
    labels.forEach { (headline, supporting) ->
        Column(modifier = Modifier.padding(start = 16.dp)) {
            ListItem(
                headlineContent = { Text(headline) },
                modifier = Modifier.saveToClipboardOnClick(supporting ?: ""),
                supportingContent = { Text(supporting ?: "") },
            )
        }
    }
}

/**
 * Lists the environment options as a radio group, followed by a remember-selection checkbox. A
 * click only reports the option through setEnvironment; which row appears selected depends solely
 * on the selected flags in the list passed in.
 */
@Composable
internal fun Environment(
    rememberEnvironmentSelection: Boolean,
    environmentSelection: List<EnvironmentSelection>,
    setEnvironment: (EnvironmentSelection) -> Unit,
    updateStickyEnvironmentSelectionPreference: (Boolean) -> Unit,
) {
    Column(
        Modifier
            .selectableGroup()
            .padding(start = 16.dp),
    ) {
        // The whole row is the selectable target with the RadioButton role. The RadioButton gets
        // onClick = null, so it only draws state and a click is handled once, by the row.
        environmentSelection.forEach { option ->
            ListItem(
                headlineContent = { Text(option.title) },
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = option.selected,
                        role = Role.RadioButton,
                        onClick = {
                            setEnvironment(option)
                        },
                    ),
                trailingContent = {
                    RadioButton(selected = option.selected, onClick = null)
                },
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 4.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(color = AdsTheme.tokens.background.brandSubtlest)
                .padding(vertical = 4.dp)
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(R.string.auth_remember_selection),
            )
            // The new checked value goes straight to the callback. The box changes only when the
            // caller passes back a new rememberEnvironmentSelection.
            Checkbox(
                checked = rememberEnvironmentSelection,
                onCheckedChange = updateStickyEnvironmentSelectionPreference,
            )
        }
    }
}

/**
 * A header row whose click calls onExpandCollapse, followed by the content. The caller owns the
 * expanded flag, which picks the arrow icon and whether the content shows. The defaults give a
 * collapsed section that ignores clicks.
 */
@Composable
private fun Section(
    title: String,
    expanded: Boolean = false,
    onExpandCollapse: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable(onClick = onExpandCollapse),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.headlineMedium,
        )
        if (expanded) {
            Icon(Icons.Default.KeyboardArrowUp, stringResource(R.string.auth_collapse))
        } else {
            Icon(Icons.Default.KeyboardArrowDown, stringResource(R.string.auth_expand))
        }
    }

    // Content slides in and out vertically. Once the exit animation ends it is removed from
    // composition, so a hidden plugin's invoke() does not run.
    AnimatedVisibility(
        visible = expanded,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        Column {
            content()
        }
    }
}

// Toggles the given section id in the list of expanded sections.
private fun expandCollapseSection(state: MutableState<List<String>>, sectionId: String): () -> Unit = {
    state.value = when {
        // The id is removed if present and appended if absent, so it never appears twice. For
        // example, ["environment"] toggled with "device" gives ["environment", "device"], and
        // toggling "device" again gives ["environment"].
        state.value.contains(sectionId) -> state.value - sectionId
        else -> state.value + sectionId
    }
}

@Composable
internal fun Account(accounts: List<AuthAccount>) {
    // A placeholder row for no accounts. There is no early return; forEach below simply draws
    // nothing for an empty list.
    if (accounts.isEmpty()) {
        ListItem(
            headlineContent = { Text(stringResource(R.string.auth_empty_bracketed)) },
            modifier = Modifier.padding(start = 16.dp),
        )
    }
    accounts.forEach { account ->
        val profile = account.userProfile
        ListItem(
            headlineContent = { Text(profile?.name ?: "") },
            overlineContent = { Text(profile?.email ?: "") },
            supportingContent = {
                Column {
                    // The status shows the sign-in state's enum name. A missing environment or id
                    // shows and copies as an empty string.
                    mapOf(
                        stringResource(R.string.auth_local_id) to account.localId,
                        stringResource(R.string.auth_remote_id) to account.remoteId,
                        stringResource(R.string.auth_status) to account.authSignInState.name,
                        stringResource(R.string.auth_environment) to account.authEnvironment?.name,
                    ).forEach { (headline, supporting) ->
                        Row(
                            Modifier.fillMaxWidth().saveToClipboardOnClick(supporting ?: ""),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(headline)
                            // Only the displayed text is shortened. For example, "abcdefghijkl"
                            // shows as "abcde...hijkl", while a tap copies all 12 characters.
                            Text(supporting?.ellipsised(10) ?: "")
                        }
                    }
                }
            },
            leadingContent = {
                AsyncImage(
                    profile?.pictureUrl,
                    stringResource(R.string.auth_profile_icon),
                    32.dp,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .semantics(mergeDescendants = false) {},
                )
            },
        )
    }
}

@Composable
internal fun UserContext(userContext: UserContext?) {
    // The when has no else, so it compiles only while these four cases cover every possible value
    // of the parameter.
    val headline = when (userContext) {
        is OrgContext -> stringResource(R.string.auth_org)
        is WorkspaceContext -> stringResource(R.string.auth_workspace)
        None -> stringResource(R.string.auth_none)
        null -> stringResource(R.string.auth_null)
    }

    // An org context yields three rows, and a workspace context adds its workspace ARI as a
    // fourth. None and null yield no rows, leaving just the headline.
    val labels = when (userContext) {
        is OrgContext ->
            mapOf(
                stringResource(R.string.auth_org_id) to userContext.orgId,
                stringResource(R.string.auth_local_id) to userContext.accountLocalId,
                stringResource(R.string.auth_remote_id) to userContext.accountRemoteId,
            )

        is WorkspaceContext ->
            mapOf(
                stringResource(R.string.auth_org_id) to userContext.orgId,
                stringResource(R.string.auth_local_id) to userContext.accountLocalId,
                stringResource(R.string.auth_remote_id) to userContext.accountRemoteId,
                stringResource(R.string.auth_workspace_ari) to userContext.workspaceARI,
            )

        else -> emptyMap()
    }
    ListItem(
        headlineContent = { Text(headline) },
        modifier = Modifier.padding(start = 16.dp),
        supportingContent = {
            Column {
                labels.forEach { (headline, supporting) ->
                    Row(
                        Modifier.fillMaxWidth().saveToClipboardOnClick(supporting),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(headline)
                        // The values are used without null checks, so both context types must
                        // supply non-null strings here.
                        Text(supporting.ellipsised(10))
                    }
                }
            }
        },
    )
}

/**
 * Fixed sample data for the preview: three environments with Production selected, one signed-in
 * account held inside devData, and an org user context.
 */
internal fun dummyState(): DevSettingsState = DevSettingsState(
    rememberEnvironmentSelection = true,
    environmentSelection = listOf(
        EnvironmentSelection("Production", true, AuthEnvironment.PROD),
        EnvironmentSelection("Staging", false, AuthEnvironment.STG),
        EnvironmentSelection("Develop", false, AuthEnvironment.DEV),
    ).toPersistentList(),
    devData = DevData(
        stableId = "stableId",
        deviceId = "deviceId",
        anonymousId = "anonymousId",
        accounts = listOf(
            AuthAccount(
                "localAccountId",
                AuthAccountType.AA,
                "remoteId",
                AuthSignInState.SIGNED_IN,
                AuthSiteState.AVAILABLE,
                mapOf(),
                listOf(),
                AuthAccountProfile(
                    name = "userName",
                    email = "test.user@mail.example",
                    pictureUrl = "pictureUrl",
                ),
                null,
                AuthEnvironment.PROD,
            ),
        ),
        mkVersion = "mkVersion",
    ),
    userContext = OrgContext(
        accountLocalId = "accountLocalId",
        accountRemoteId = "accountRemoteId",
        orgId = "orgId",
    ),
)

@Preview
@Composable
private fun DevSettingsContentPreview() {
    AdsTheme(useDarkTheme = false) {
        // With an empty plugin list and no-op callbacks, the preview shows only the built-in
        // sections, and clicking an environment or the checkbox changes nothing.
        DevSettingsContent(dummyState(), listOf(), {}, {})
    }
}

// Keeps the first and last maxLength / 2 characters, joined by "...".
private fun String.ellipsised(maxLength: Int): String {
    // Strings of length maxLength or less come back unchanged. Longer ones keep maxLength / 2
    // characters (integer division) from each end: with 10, "abcdefghijk" becomes "abcde...ghijk",
    // so the result is 13 characters whenever shortening happens.
    return if (this.length > maxLength) {
        "${this.substring(0, maxLength / 2)}...${this.substring(this.length - maxLength / 2)}"
    } else {
        this
    }
}
