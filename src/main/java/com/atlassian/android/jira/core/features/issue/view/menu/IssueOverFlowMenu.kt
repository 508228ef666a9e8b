/*
 * Renders the issue screen's overflow menu as a Compose dropdown. Each entry appears only when its
 * MenuItemVisibilityState field allows it, and each tap goes to the matching MenuItemClick
 * callback. Entries are grouped as copy/share, then cover/flag/log work/clone, then linking and
 * hierarchy actions, then delete. Three divider composables sit between groups and each computes
 * from the same state whether items exist on both sides it separates. The flag and cover items map
 * their enum state to a label and icon and draw nothing when UNAVAILABLE, and a gray ripple is
 * provided to every item through a composition local.
 */
package com.atlassian.android.jira.core.features.issue.view.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.outlined.Flag as OutlinedFlag
import androidx.compose.material.icons.outlined.AddTask
import androidx.compose.material.icons.outlined.CopyAll
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.FormatIndentIncrease
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.IosShare
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material.icons.outlined.NewLabel
import androidx.compose.material.icons.outlined.ProductionQuantityLimits
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.view.ViewIssuePresenter.ViewIssueMvpView.CardCoverState
import com.atlassian.android.jira.core.features.issue.view.ViewIssuePresenter.ViewIssueMvpView.FlaggedState
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme

/**
 * The menu holds no open state of its own: visibility follows isMenuExpanded, and a dismiss
 * request (tapping outside or pressing back) only calls dismissClick, so the caller must set
 * isMenuExpanded to false for the menu to close.
 */
@Composable
fun IssueOverFlowMenu(menuVisibility: MenuItemVisibilityState, clicks: MenuItemClick) {
    // One colors object is built per composition and reused by the plain items; the flag and cover
    // items build an equal one themselves, and delete uses its own error colors.
    val iconColor = MenuDefaults.itemColors(
        leadingIconColor = MaterialTheme.colorScheme.onBackground
    )
    // Providing the ripple configuration here, around the DropdownMenu, makes every item inside
    // use the gray ripple instead of the theme's default.
    CompositionLocalProvider(LocalRippleConfiguration provides MenuRippleConfiguration) {
        DropdownMenu(
            expanded = menuVisibility.isMenuExpanded,
            onDismissRequest = { clicks.dismissClick() },
            modifier = Modifier.background(JiraTheme.colors.surfaceContainer),
            offset = DpOffset(
                x = 20.dp,
                y = -24.dp
            )
        ) {
            // Copy link and Share form the top group; DividerAboveEditCardCover reads these same
            // two flags to decide whether a line follows them.
            if (menuVisibility.isCopyLinkVisible) {
                DropdownMenuItem(
                    text = { Text(text = stringResource(id = R.string.issue_overflow_menu_copy)) },
                    onClick = { clicks.copyClick() },
                    leadingIcon = { Icon(imageVector = Icons.Outlined.Link, contentDescription = null) },
                    colors = iconColor
                )
            }

            if (menuVisibility.isShareVisible) {
                DropdownMenuItem(
                    text = { Text(text = stringResource(id = R.string.issue_overflow_menu_share)) },
                    onClick = { clicks.shareClick() },
                    leadingIcon = { Icon(imageVector = Icons.Outlined.IosShare, contentDescription = null) },
                    colors = iconColor
                )
            }


            // Placed after the top group so it can separate copy/share from cover, flag, log work
            // and clone when both groups have at least one item.
            DividerAboveEditCardCover(menu = menuVisibility)

            //EDIT COVER
            EditCardCoverOverflowMenuItem(menuVisibility.editCardCoverState) { clicks.editCardCoverClick() }

            // Separates the cover item from the flag, log work and clone items; it draws nothing
            // when the cover item is absent.
            DividerBetweenFlagAndEditCardCover(menu = menuVisibility)

            //FLAG
            FlagOverflowMenuItem(menuVisibility.flaggedState) { clicks.flagClick() }

            if (menuVisibility.isLogWorkVisible) {
                DropdownMenuItem(
                    text = { Text(text = stringResource(id = R.string.issue_overflow_menu_log_work)) },
                    onClick = { clicks.logWorkClick() },
                    leadingIcon = { Icon(imageVector = Icons.Outlined.Timer, contentDescription = null) },
                    colors = iconColor
                )
            }

            if (menuVisibility.isCloneVisible) {
                DropdownMenuItem(
                    text = { Text(text = stringResource(id = R.string.issue_overflow_menu_clone)) },
                    onClick = { clicks.cloneClick() },
                    leadingIcon = { Icon(imageVector = Icons.Outlined.CopyAll, contentDescription = null) },
                    colors = iconColor
                )
            }


            // Separates the cover/flag/log work/clone group from the linking, hierarchy and delete
            // items that follow.
            DividerBelowClone(menu = menuVisibility)

            if (menuVisibility.isLinkIssuesVisible) {
                DropdownMenuItem(
                    text = { Text(text = stringResource(id = R.string.issue_overflow_menu_link_issues)) },
                    onClick = { clicks.linkIssueClick() },
                    leadingIcon = { Icon(imageVector = Icons.Outlined.ProductionQuantityLimits, contentDescription = null) },
                    colors = iconColor
                )
            }

            if (menuVisibility.isLinkAlertsVisible) {
                DropdownMenuItem(
                    text = { Text(text = stringResource(id = R.string.issue_overflow_menu_link_alerts)) },
                    onClick = { clicks.linkAlertsClick() },
                    leadingIcon = { Icon(imageVector = Icons.Outlined.Warning, contentDescription = null) },
                    colors = iconColor
                )
            }

            // The method reference behaves like the lambdas used by the other items, calling
            // addWebLinkClick with no arguments on each tap.
            if (menuVisibility.isAddWebLinkVisible) {
                DropdownMenuItem(
                    text = { Text(text = stringResource(id = R.string.issue_overflow_menu_add_web_link)) },
                    onClick = clicks::addWebLinkClick,
                    leadingIcon = { Icon(imageVector = Icons.Outlined.Link, contentDescription = null) },
                    colors = iconColor
                )
            }

            if (menuVisibility.isAssignToParentVisible) {
                DropdownMenuItem(
                    text = { Text(text = stringResource(id = R.string.issue_overflow_menu_assign_to_parent_label)) },
                    onClick = { clicks.assignToParentClick() },
                    leadingIcon = { Icon(imageVector = Icons.Outlined.FormatIndentIncrease, contentDescription = null) },
                    colors = iconColor
                )
            }

            if (menuVisibility.isAddChildVisible) {
                DropdownMenuItem(
                    text = { Text(text = stringResource(id = R.string.issue_overflow_menu_add_child_label)) },
                    onClick = { clicks.addChildClick() },
                    leadingIcon = { Icon(imageVector = Icons.Outlined.NewLabel, contentDescription = null) },
                    colors = iconColor
                )
            }

            if (menuVisibility.isCreateSubTaskVisible) {
                DropdownMenuItem(
                    text = { Text(text = stringResource(id = R.string.issue_overflow_menu_subtask_label)) },
                    onClick = clicks::subTaskClick,
                    leadingIcon = { Icon(imageVector = Icons.Outlined.AddTask, contentDescription = null) },
                    colors = iconColor
                )
            }

            // Unlike the three computed dividers, this one is drawn whenever Delete is shown,
            // whatever items precede it, so it can appear directly under the divider from
            // DividerBelowClone.
            if (menuVisibility.isDeleteVisible) {
                HorizontalDivider(
                    modifier = Modifier
                        .testTag("top delete divider")
                        .padding(vertical = 4.dp)
                )
                // Text and leading icon both take the theme's error color here, replacing the
                // shared onBackground icon colors.
                DropdownMenuItem(
                    text = { Text(text = stringResource(id = R.string.issue_overflow_menu_delete)) },
                    onClick = { clicks.deleteClick() },
                    leadingIcon = { Icon(imageVector = Icons.Outlined.Delete, contentDescription = null) },
                    colors = MenuDefaults.itemColors(
                        textColor = MaterialTheme.colorScheme.error,
                        leadingIconColor = MaterialTheme.colorScheme.error,
                    )
                )
            }
        }
    }
}

/**
 * Example: with isShareVisible true and flaggedState NOT_FLAGGED, both sections are non-empty and
 * the line is drawn; with only copy/share visible, both enum states UNAVAILABLE and clone and log
 * work hidden, nothing is drawn.
 */
@Composable
fun DividerAboveEditCardCover(menu: MenuItemVisibilityState) {
    //Copy and Share
    val hasTopSection = menu.isCopyLinkVisible || menu.isShareVisible
    //Edit Cover, Flag, Log work, Clone
    val hasMiddleSection = menu.editCardCoverState != CardCoverState.UNAVAILABLE ||
            menu.flaggedState != FlaggedState.UNAVAILABLE
            || menu.isCloneVisible || menu.isLogWorkVisible
    if (hasTopSection && hasMiddleSection) {
        HorizontalDivider(
            modifier = Modifier
                .testTag("above edit divider")
                .padding(vertical = 4.dp)
        )
    }
}

/**
 * The bottom section covers every item after clone, including Delete. Example: flaggedState
 * FLAGGED plus isDeleteVisible true gives true for both checks, so this line is drawn and the
 * delete divider is drawn as well.
 */
@Composable
fun DividerBelowClone(menu: MenuItemVisibilityState) {
    //EditCard cover, Flag, Log work, Clone
    val hasTopSection = menu.editCardCoverState != CardCoverState.UNAVAILABLE ||
            menu.flaggedState != FlaggedState.UNAVAILABLE
            || menu.isCloneVisible || menu.isLogWorkVisible
    //Add Child  through Delete
    val hasBottomSection = menu.isAddChildVisible || menu.isAddWebLinkVisible || menu.isLinkIssuesVisible
            || menu.isLinkAlertsVisible
            || menu.isAssignToParentVisible || menu.isCreateSubTaskVisible || menu.isDeleteVisible
    if (hasTopSection && hasBottomSection) {
        HorizontalDivider(
            modifier = Modifier
                .testTag("bottom flag divider")
                .padding(vertical = 4.dp)
        )
    }
}

/**
 * Example: editCardCoverState EDIT, flaggedState UNAVAILABLE and isCloneVisible true give a line
 * between the cover item and clone; with cover UNAVAILABLE the line is skipped even when flag
 * items exist.
 */
@Composable
fun DividerBetweenFlagAndEditCardCover(menu: MenuItemVisibilityState) {
    val hasTopSection = menu.editCardCoverState != CardCoverState.UNAVAILABLE
    val hasBottomSection = menu.flaggedState != FlaggedState.UNAVAILABLE
            || menu.isCloneVisible || menu.isLogWorkVisible
    if (hasTopSection && hasBottomSection) {
        HorizontalDivider(
            modifier = Modifier
                .testTag("between edit flag divider")
                .padding(vertical = 4.dp)
        )
    }
}

@Composable
internal fun FlagOverflowMenuItem(state: FlaggedState, onClick: () -> Unit) {
    // Returning early emits nothing, which matches the UNAVAILABLE checks in the divider
    // composables so their counts agree with what is drawn.
    if (state == FlaggedState.UNAVAILABLE) {
        return
    }
    // The icon shows the state before a change completes: TRANSITIONING_TO_FLAGGED keeps the
    // outlined icon of an unflagged issue, and TRANSITIONING_TO_NOT_FLAGGED keeps the filled one.
    val flag: ImageVector? = when (state) {
        FlaggedState.NOT_FLAGGED, FlaggedState.TRANSITIONING_TO_FLAGGED -> Icons.Outlined.OutlinedFlag
        FlaggedState.FLAGGED, FlaggedState.TRANSITIONING_TO_NOT_FLAGGED -> Icons.Filled.Flag
        else -> null
    }
    // Each of the four remaining states gets a distinct label, so in-progress states show an
    // "adding" or "removing" text instead of the action text.
    val flagTitle: Int? = when (state) {
        FlaggedState.NOT_FLAGGED -> R.string.issue_overflow_menu_flag
        FlaggedState.FLAGGED -> R.string.issue_flag_menu_remove_flag
        FlaggedState.TRANSITIONING_TO_FLAGGED -> R.string.issue_flag_menu_adding_label
        FlaggedState.TRANSITIONING_TO_NOT_FLAGGED -> R.string.issue_flag_menu_removing_label
        else -> null
    }
    // The non-null assertions on flag and flagTitle hold only while the four listed states are the
    // only values besides UNAVAILABLE; any other FlaggedState value would throw during
    // composition.
    DropdownMenuItem(
        text = { Text(text = stringResource(id = flagTitle!!), style = JiraTheme.typography.bodyLarge) },
        onClick = onClick,
        leadingIcon = { Icon(imageVector = flag!!, contentDescription = null) },
        enabled = state != FlaggedState.TRANSITIONING_TO_FLAGGED && state != FlaggedState.TRANSITIONING_TO_NOT_FLAGGED,
        colors = MenuDefaults.itemColors(
            leadingIconColor = MaterialTheme.colorScheme.onBackground
        )
    )
}

@Composable
internal fun EditCardCoverOverflowMenuItem(state: CardCoverState, onClick: () -> Unit) {
    // An UNAVAILABLE cover state draws nothing, consistent with the cover checks in the three
    // divider composables.
    if (state == CardCoverState.UNAVAILABLE) {
        return
    }
    // ADD and EDIT change only the label; both show the same image icon and call the same onClick.
    val editCardCoverMenuItemText: Int? = when (state) {
        CardCoverState.ADD -> R.string.issue_overflow_menu_add_cover
        CardCoverState.EDIT -> R.string.issue_overflow_menu_edit_cover
        else -> null
    }

    // The assertion on the label requires the state to be ADD or EDIT here, since any other
    // non-UNAVAILABLE value would leave it null and throw.
    DropdownMenuItem(
        text = { Text(text = stringResource(id = editCardCoverMenuItemText!!), style = JiraTheme.typography.bodyLarge) },
        onClick = onClick,
        leadingIcon = { Icon(imageVector = Icons.Outlined.Image, contentDescription = null) },
        colors = MenuDefaults.itemColors(
            leadingIconColor = MaterialTheme.colorScheme.onBackground
        )

    )
}

/**
 * A composable getter, so a new RippleConfiguration with a gray color is created on each read
 * rather than stored once.
 */
val MenuRippleConfiguration: RippleConfiguration
    @Composable
    get() = RippleConfiguration(Color.Gray)

@Preview(showBackground = true)
@Composable
private fun Test() {
    // Wrapping in JiraTheme supplies the JiraTheme colors and typography that the menu background
    // and item text read.
    JiraTheme {
        // Sets copy link and an ADD cover as visible while the flag is UNAVAILABLE, and leaves
        // every other field at its default. Because copy and cover are both present, the divider
        // above the cover item is drawn.
        IssueOverFlowMenu(
            menuVisibility = MenuItemVisibilityState(
                isMenuExpanded = true,
                isCopyLinkVisible = true,
                editCardCoverState = CardCoverState.ADD,
                flaggedState = FlaggedState.UNAVAILABLE
            ),
            clicks = object : MenuItemClick {
                // All callbacks are empty, so tapping items or dismissing in the preview has no
                // effect and the menu stays open.
                override fun editCardCoverClick() {

                }

                override fun flagClick() {

                }

                override fun dismissClick() {

                }

                override fun addChildClick() {}
                override fun addWebLinkClick() {}
                override fun subTaskClick() {}
                override fun cloneClick() {}
                override fun assignToParentClick() {}
                override fun deleteClick() {}
                override fun linkAlertsClick() {}
                override fun linkIssueClick() {}
                override fun logWorkClick() {}
                override fun shareClick() {}
                override fun copyClick() {}

            }
        )
    }
}
