/*
 * Models a site the user can switch to and draws the site switcher as a bottom sheet. Site is
 * parcelled field by field, with its nullable badge written behind a 0/1 flag. The
 * presenter-driven SiteSwitcherDialog turns state into either a one-shot selection callback or the
 * stateless sheet, logging analytics before each forwarded action. The sheet's LazyColumn holds an
 * add-account banner, then selected, recent and other sections built by buildSitesSection, each
 * row a Site composable, and finally a spacer for the bottom insets.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.atlaskit.compose.components.BadgeType
import com.atlassian.mobilekit.atlaskit.compose.components.BadgeView
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsTheme
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSelected
import java.util.Objects
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Represents one site under one local account, with optional images, email and numeric badge.
 * siteId and localAccountId together identify a row.
 */
data class Site(
    val siteId: CloudId,
    val localAccountId: String,
    val imageUrl: String?,
    val profileImageUrl: String?,
    val email: String?,
    val label: String,
    val badge: Int?
) : Parcelable {
    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parcel format, and createFromParcel must read the same fields in the
     * same order. siteId is delegated to CloudId's own parcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        siteId.writeToParcel(parcel, flags)
        parcel.writeString(localAccountId)
        parcel.writeString(imageUrl)
        parcel.writeString(profileImageUrl)
        parcel.writeString(email)
        parcel.writeString(label)
        // A flag precedes the badge so that null differs from any int: null writes just 0, and a
        // badge of 5 writes 1 then 5.
        if (badge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(badge)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up when
     * unparcelling a Site.
     */
    companion object CREATOR : Parcelable.Creator<Site> {
        override fun createFromParcel(parcel: Parcel): Site {
            // Fields are read back in write order. localAccountId and label throw if the parcel
            // holds null there, and the badge flag is read before the optional value.
            return Site(
                siteId = CloudId.CREATOR.createFromParcel(parcel),
                localAccountId = parcel.readString()!!,
                imageUrl = parcel.readString(),
                profileImageUrl = parcel.readString(),
                email = parcel.readString(),
                label = parcel.readString()!!,
                badge = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Provides the array factory that Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<Site?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Draws one row: the site icon with an optional overlapping avatar, the label with optional email,
 * an optional badge and a radio showing selection. The row takes no clicks itself, so its
 * container supplies them.
 */
@Composable
internal fun Site(
    imageUrl: String?,
    profileImageUrl: String?,
    label: String,
    email: String?,
    isSelected: Boolean,
    badge: String?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(vertical = 8.dp)
            .heightIn(min = 56.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(32.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            SiteImage(imageUrl = imageUrl)

            // Profile avatar overlaps the bottom-end corner of the site icon
            if (profileImageUrl != null) {
                // The 16dp avatar starts 22dp in and 19dp down inside the 32dp box, reaching 38dp
                // by 35dp. The unbounded wrapContentSize lets it draw past the box instead of
                // being squeezed.
                ProfileImage(
                    imageUrl = profileImageUrl,
                    modifier = Modifier
                        .padding(
                            start = 22.dp,
                            top = 19.dp,
                        )
                        .wrapContentSize(unbounded = true)
                )
            }
        }

        // weight(1f) gives the texts the width left after the icon, badge and radio.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label,
                color = AdsTheme.tokens.text.primary,
                style = MaterialTheme.typography.bodyLarge
            )
            if (email != null) {
                Text(
                    text = email,
                    color = AdsTheme.tokens.text.subtle,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // The text goes to BadgeView as given; the modifier adds a spoken description only when it
        // parses as a number.
        badge?.let {
            BadgeView(
                value = badge,
                modifier = Modifier.badgeContentDescription(it),
                badgeType = BadgeType.Important
            )
        }

        // With onClick null the radio only displays state, and taps reach the clickable container
        // around the row. Role and selected are set so accessibility still reports a checked or
        // unchecked radio.
        RadioButton(
            modifier = Modifier
                .padding(end = 8.dp)
                .semantics(mergeDescendants = false) {
                    role = Role.RadioButton
                    selected = isSelected
                },
            selected = isSelected,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = AdsTheme.tokens.icon.selected,
                unselectedColor = AdsTheme.tokens.icon.disabled
            )
        )
    }
}

/**
 * Shows a rounded information card with a title, a message and a call-to-action text that triggers
 * onAddAccountSelected.
 */
@Composable
internal fun AddAccountBanner(
    onAddAccountSelected: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. Clipping before the background rounds the fill, the traversal
    // group keeps the texts read together, and padding last insets the content inside the coloured
    // area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AdsTheme.tokens.background.informationHovered)
            .semantics(mergeDescendants = false) {
                isTraversalGroup = true
            }
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.auth_add_account_banner_title),
            color = AdsTheme.tokens.text.primary,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = stringResource(id = R.string.auth_add_account_banner_message),
            color = AdsTheme.tokens.text.primary,
            style = MaterialTheme.typography.bodyMedium
        )
        // clickable precedes padding, so the 8dp top gap is part of the tap target. Only this
        // text, not the whole card, triggers onAddAccountSelected.
        Text(
            modifier = Modifier
                .clickable(onClick = onAddAccountSelected)
                .padding(top = 8.dp)
                .align(alignment = Alignment.End),
            text = stringResource(id = R.string.auth_add_account_banner_cta),
            color = AdsTheme.tokens.link.primary,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * Connects the presenter to the stateless sheet. It shows the sheet until a selection is made and
 * sends each action to analytics before forwarding it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun SiteSwitcherDialog(
    localAccountId: LocalAccountId,
    selectedSiteId: CloudId,
    onSiteSelected: (SiteSelected) -> Unit,
    onAddAccountSelected: () -> Unit,
    onDismiss: () -> Unit,
    presenter: SiteSwitcherPresenter,
    analytics: SiteSwitcherAnalytics,
    modifier: Modifier = Modifier,
) {
    // The presenter's result destructures into the screen state and a setter that records the
    // chosen site and account.
    val (state, setSelectedSite) = presenter(localAccountId, selectedSiteId)

    val selectionEvent = state.selectionEvent
    // Once a selection event exists the sheet is no longer composed. onSiteSelected runs from an
    // effect keyed on the event, so it fires once per distinct event, not on every recomposition.
    if (selectionEvent != null) {
        LaunchedEffect(selectionEvent) {
            onSiteSelected(selectionEvent.selection)
        }
    } else {
        val selectedSite = state.selectedSite
        val otherSites = state.otherSites
        SiteSwitcherDialog(
            modifier = modifier,
            selectedSite = selectedSite,
            recentSites = state.recentSites,
            otherSites = otherSites,
            onSiteSelected = { cloudId, localAccountId, siteSection ->
                analytics.siteSelected(section = siteSection)
                setSelectedSite(cloudId, localAccountId)
            },
            onAddAccountSelected = {
                analytics.addAccount()
                onAddAccountSelected()
            },
            onDismiss = {
                analytics.dismiss()
                onDismiss()
            }
        )
    }
}

/**
 * Draws a subtle section title with 24dp above it and 8dp below.
 */
@Composable
private fun Header(labelResId: Int) {
    Text(
        modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
        text = stringResource(labelResId),
        color = AdsTheme.tokens.text.subtlest,
        style = MaterialTheme.typography.labelSmall
    )
}

/**
 * Shows a 16dp rounded avatar. A null URL falls back to the site icon, and the world placeholder
 * shows while loading.
 */
@Composable
private fun ProfileImage(imageUrl: String?, modifier: Modifier = Modifier) {
    com.atlassian.mobilekit.atlaskit.compose.components.AsyncImage(
        model = if (imageUrl != null) ImageModel.URL(imageUrl) else ImageModel.Resource(com.atlassian.mobilekit.module.authentication.R.drawable.auth_site_icon),
        contentDescription = stringResource(R.string.auth_profile_icon_content_description),
        modifier = modifier
            .width(16.dp)
            .height(16.dp)
            .clip(RoundedCornerShape(8.dp))
            .semantics(
                mergeDescendants = false,
                properties = remember(imageUrl) {
                    {
                        // remember(imageUrl) keeps one properties lambda per URL, so the semantics
                        // modifier stays equal across recompositions. The URL doubles as the test
                        // tag.
                        testTag = imageUrl ?: ""
                        role = Role.Image
                    }
                }
            ),
        placeholder = Placeholder.FromResource(R.drawable.auth_ic_world)
    )
}

/**
 * Builds the 32dp site icon like ProfileImage, using the site icon as both fallback and
 * placeholder.
 */
@Composable
private fun SiteImage(imageUrl: String?, modifier: Modifier = Modifier) {
    com.atlassian.mobilekit.atlaskit.compose.components.AsyncImage(
        model = if (imageUrl != null) ImageModel.URL(imageUrl) else ImageModel.Resource(com.atlassian.mobilekit.module.authentication.R.drawable.auth_site_icon),
        contentDescription = stringResource(com.atlassian.mobilekit.module.authentication.R.string.auth_site_icon_content_description),
        modifier = modifier
            .width(32.dp)
            .height(32.dp)
            .clip(RoundedCornerShape(8.dp))
            .semantics(
                mergeDescendants = false,
                properties = remember(imageUrl) {
                    {
                        testTag = imageUrl ?: ""
                        role = Role.Image
                    }
                }
            ),
        placeholder = com.atlassian.mobilekit.datakit.imageloader.Placeholder.FromResource(com.atlassian.mobilekit.module.authentication.R.drawable.auth_site_icon)
    )
}

// Numeric badges get a pluralized content description; other badges are left as they are
private fun Modifier.badgeContentDescription(badge: String): Modifier = composed {
    // composed is needed because pluralStringResource must run in composition. A badge of "5"
    // looks up the plural with count 5, while "9+" returns this unchanged.
    badge.toIntOrNull()?.let { count ->
        val composedDescription =
            pluralStringResource(
                R.plurals.authtoken_site_badge_content_description,
                count,
                count
            )
        semantics(mergeDescendants = false) {
            contentDescription = composedDescription
        }
    } ?: this
}

/**
 * Provides the stateless sheet with a title and the site list. sheetState and windowInsets are
 * parameters so callers and tests can control them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun SiteSwitcherDialog(
    selectedSite: Site?,
    recentSites: ImmutableList<Site>,
    otherSites: ImmutableList<Site>,
    onSiteSelected: (CloudId, LocalAccountId, siteSection: SiteSwitcherAnalytics.SiteSection) -> Unit,
    onAddAccountSelected: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    windowInsets: WindowInsets = WindowInsets.navigationBars,
) {
    // Content insets are zeroed so the sheet draws behind the navigation bar. The insets return as
    // the list's trailing spacer, so the last row can scroll clear of the bar.
    ModalBottomSheet(
        modifier = modifier.testTag("siteSwitcherBottomSheet"),
        sheetState = sheetState,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        onDismissRequest = { onDismiss() },
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.auth_change_sites),
                color = AdsTheme.tokens.text.primary,
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(modifier = Modifier.height(12.dp))
            SiteListContent(
                selectedSite = selectedSite,
                recentSites = recentSites,
                otherSites = otherSites,
                onSiteSelected = onSiteSelected,
                onAddAccountSelected = onAddAccountSelected,
                windowInsets = windowInsets
            )
        }
    }
}

/**
 * Builds the list in a fixed order: the banner, the selected site, recent sites, other sites, and
 * a spacer as tall as the bottom insets. A section with no sites adds nothing.
 */
@Composable
private fun SiteListContent(
    selectedSite: Site?,
    recentSites: ImmutableList<Site>,
    otherSites: ImmutableList<Site>,
    onSiteSelected: (CloudId, LocalAccountId, siteSection: SiteSwitcherAnalytics.SiteSection) -> Unit,
    onAddAccountSelected: () -> Unit,
    modifier: Modifier = Modifier,
    windowInsets: WindowInsets = WindowInsets.navigationBars,
) {
    LazyColumn(modifier = modifier) {
        item {
            AddAccountBanner(onAddAccountSelected = onAddAccountSelected)
        }
        buildSelectedSite(selectedSite, onSiteSelected)
        buildRecentSites(recentSites, onSiteSelected)
        buildAllSites(otherSites, onSiteSelected)
        item {
            Spacer(modifier = Modifier.windowInsetsBottomHeight(windowInsets))
        }
    }
}

/**
 * No selected id is passed, so no radio here is checked even when the current site appears. Taps
 * are reported as RECENT.
 */
private fun LazyListScope.buildRecentSites(
    sites: ImmutableList<Site>,
    onSiteSelected: (CloudId, LocalAccountId, siteSection: SiteSwitcherAnalytics.SiteSection) -> Unit,
) {
    buildSitesSection(
        headerResourceId = R.string.auth_recent_sites_header,
        sites = sites,
        selectedSiteId = null,
    ) { cloudId, localAccountId ->
        onSiteSelected(
            cloudId,
            localAccountId,
            SiteSwitcherAnalytics.SiteSection.RECENT,
        )
    }
}

/**
 * With no selected site the section is skipped. Otherwise the site becomes a one-item section with
 * its radio checked, and taps are reported as SELECTED.
 */
private fun LazyListScope.buildSelectedSite(
    selectedSite: Site?,
    onSiteSelected: (CloudId, LocalAccountId, siteSection: SiteSwitcherAnalytics.SiteSection) -> Unit,
) {
    val headerResourceId = R.string.auth_selected_site_header
    selectedSite?.let { site ->
        buildSitesSection(
            headerResourceId = headerResourceId,
            sites = persistentListOf(site),
            selectedSiteId = site.siteId,
        ) { cloudId, localAccountId ->
            onSiteSelected(
                cloudId,
                localAccountId,
                SiteSwitcherAnalytics.SiteSection.SELECTED
            )
        }
    }
}

/**
 * Works like the recent section, with its own header and taps reported as OTHER.
 */
private fun LazyListScope.buildAllSites(
    sites: ImmutableList<Site>,
    onSiteSelected: (CloudId, LocalAccountId, siteSection: SiteSwitcherAnalytics.SiteSection) -> Unit,
) {
    buildSitesSection(
        headerResourceId = R.string.auth_other_sites_header,
        sites = sites,
        selectedSiteId = null,
    ) { cloudId, localAccountId ->
        onSiteSelected(
            cloudId,
            localAccountId,
            SiteSwitcherAnalytics.SiteSection.OTHER,
        )
    }
}

/**
 * Adds a header and one row per site. An empty list adds nothing, not even a header. Each row
 * reports its site's id and account when tapped.
 */
private fun LazyListScope.buildSitesSection(
    headerResourceId: Int,
    sites: ImmutableList<Site>,
    selectedSiteId: CloudId?,
    onSiteSelected: (CloudId, LocalAccountId) -> Unit,
) {
    if (sites.isEmpty()) {
        return
    }
    item {
        Header(headerResourceId)
    }
    // Rows are keyed by the section, site and account, so the same site under two accounts gets
    // separate rows. LazyColumn keys must be unique across every section in the list.
    items(
        count = sites.size,
        key = {
            val site = sites[it]
            Objects.hash(headerResourceId, site.siteId, site.localAccountId)
        },
    ) { index ->
        val site = sites[index]
        // Only the outer corners of the section are rounded
        val rowShape = when {
            // For three sites, index 0 gets rounded top corners, index 1 gets none and index 2
            // gets rounded bottom corners. A lone site is rounded on all four.
            sites.size == 1 -> RoundedCornerShape(10.dp)
            index == 0 -> RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
            index == sites.lastIndex -> RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp)
            else -> RectangleShape
        }
        // clip comes first so the fill and ripple follow rowShape. Padding comes after clickable,
        // so the full row width is the tap target.
        Column(
            modifier = Modifier.clip(rowShape)
                .background(color = AdsTheme.tokens.background.neutral)
                .clickable { onSiteSelected(site.siteId, LocalAccountId(site.localAccountId)) }
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // isSelected compares siteId only, so with a null selectedSiteId it is always false.
            // The Int badge becomes text for BadgeView.
            Site(
                imageUrl = site.imageUrl,
                profileImageUrl = site.profileImageUrl,
                label = site.label,
                email = site.email,
                isSelected = site.siteId == selectedSiteId,
                badge = site.badge?.toString()
            )
            // Dividers go between rows, never under the last one.
            if (sites.lastIndex != index) {
                HorizontalDivider()
            }
        }
    }
}

/**
 * Previews a selected row with a numeric badge and no avatar or email.
 */
@Preview(locale = "en", name = "English")
@Composable
private fun SitePreview() {
    AdsTheme {
        Surface {
            Site(
                imageUrl = "12345",
                profileImageUrl = null,
                label = "Atlassian",
                email = null,
                isSelected = true,
                badge = "5",
            )
        }
    }
}

/**
 * Previews the banner with a no-op action.
 */
@Preview
@Composable
private fun AddAccountBannerPreview() {
    AdsTheme {
        AddAccountBanner(
            onAddAccountSelected = {},
        )
    }
}

/**
 * The same three sites serve as both recent and other sites. The header id in each row key keeps
 * these duplicates from colliding.
 */
@Preview
@Composable
private fun SiteListPreview() {
    val selectedSite = Site(
        siteId = CloudId("1"),
        localAccountId = "jdoe",
        label = "Atlassian",
        imageUrl = "https://www.atlassian.com",
        email = null,
        profileImageUrl = null,
        badge = null,
    )

    val todoSite = Site(
        siteId = CloudId("2"),
        localAccountId = "jdoe",
        label = "Trello",
        imageUrl = "https://www.trello.com",
        email = null,
        profileImageUrl = null,
        badge = 1,
    )

    val bitbucketSite = Site(
        siteId = CloudId("3"),
        localAccountId = "jdoe",
        label = "Bitbucket",
        imageUrl = "https://www.bitbucket.com",
        email = null,
        profileImageUrl = null,
        badge = null,
    )
    val sites = persistentListOf(selectedSite, todoSite, bitbucketSite)

    AdsTheme {
        Surface {
            SiteListContent(
                selectedSite = sites.first(),
                recentSites = sites,
                otherSites = sites,
                onSiteSelected = { _, _, _ -> },
                onAddAccountSelected = {},
                windowInsets = WindowInsets.navigationBars,
            )
        }
    }
}
