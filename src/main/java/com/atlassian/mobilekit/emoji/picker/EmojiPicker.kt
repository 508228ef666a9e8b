/*
 * Shows an emoji picker that first loads the emoji categories, then renders one swipeable page per
 * category with a row of category icons below it. The category list is the shared index space: the
 * pager, the icon row and each page all look up `categories` by page number. Each page loads its
 * own emojis from the same data provider and reports taps through the caller's callback. Tapping
 * an icon animates the pager to that page, and the icon tint follows the pager's current page. Two
 * `Category` extensions map each category to its icon and its accessibility text.
 */
package com.atlassian.mobilekit.emoji.picker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.emoji.EmojiDataProvider
import com.atlassian.mobilekit.emoji.component.EmojiUiComponent
import com.atlassian.mobilekit.emoji.data.EmojiGlideHeadersProvider
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.module.emoji.Category
import com.atlassian.mobilekit.module.emoji.Emoji
import com.atlassian.mobilekit.module.emoji.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Draws nothing until the categories have loaded, then hands the sorted list to the private
 * overload.
 */
@Composable
fun EmojiPicker(
    modifier: Modifier,
    emojiDataProvider: EmojiDataProvider,
    onEmojiClickListener: (Emoji) -> Unit
) {
    // Null means "not loaded yet", which is kept apart from an empty list; an empty list still
    // composes a pager with zero pages.
    var categories by remember { mutableStateOf<List<Category>?>(null) }

    categories?.let {
        val glideHeadersProvider = EmojiGlideHeadersProvider(emojiDataProvider)
        EmojiPicker(modifier, it, emojiDataProvider, glideHeadersProvider, onEmojiClickListener)
    }

    // Keyed on `Unit`, so the load runs once while this composable stays in composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        // Sorting by `ordinal` puts pages and icons in the enum's declaration order, whatever
        // order the provider returns.
        categories = emojiDataProvider.categories().sortedBy { c -> c.ordinal }
    }
}

@Composable
private fun EmojiPicker(
    modifier: Modifier,
    categories: List<Category>,
    emojiDataProvider: EmojiDataProvider,
    emojiGlideHeadersProvider: EmojiGlideHeadersProvider,
    onEmojiClickListener: (Emoji) -> Unit
) {
    // Page count comes from `categories.size`, so page index `n` always refers to `categories[n]`
    // in both the pager and the icon row.
    val pagerState = rememberPagerState { categories.size }
    // Click handlers are not suspending, so this composition-bound scope is what lets them start
    // the suspending scroll animation.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier.background(color = AtlasTheme.tokens.background.input),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // `weight(1f)` gives the pager all height the column has left after measuring the icon
        // row, which keeps the row pinned at the bottom.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) { page ->
            EmojiGrid(
                categories[page],
                emojiDataProvider,
                emojiGlideHeadersProvider,
                onEmojiClickListener
            )
        }

        CategoriesRow(
            state = pagerState,
            categories = categories,
            coroutineScope = coroutineScope
        )
    }
}

/**
 * Categories Row bottom bar controls.
 */
@Composable
private fun ColumnScope.CategoriesRow(
    state: PagerState,
    categories: List<Category>,
    coroutineScope: CoroutineScope
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Indexing `categories[iteration]` relies on `pageCount` equalling `categories.size`, as
        // set up by `rememberPagerState`.
        repeat(state.pageCount) { iteration ->
            val icon = ImageVector.vectorResource(id = categories[iteration].iconRes())
            val iconModifier = Modifier
                .padding(horizontal = 8.dp, vertical = 12.dp)
                .size(24.dp)
                .clickable(onClick = {
                    coroutineScope.launch {
                        // `animateScrollToPage` suspends until the animation ends, hence the
                        // launch.
                        state.animateScrollToPage(iteration)
                    }
                })
            val contentDescription = stringResource(id = categories[iteration].contentDescription())
            Image(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = iconModifier,
                colorFilter = ColorFilter.tint(
                    color = if (state.currentPage == iteration)
                        AtlasTheme.tokens.icon.selected
                    else
                        AtlasTheme.tokens.icon.accentGray
                )
            )
        }
    }
}

@Composable
private fun EmojiGrid(
    category: Category,
    emojiDataProvider: EmojiDataProvider,
    emojiGlideHeadersProvider: EmojiGlideHeadersProvider,
    onEmojiClickListener: (Emoji) -> Unit
) {
    // Not keyed on `category`, so if a page gets a new category the previous list stays on screen
    // until the effect below replaces it.
    var categoryEmojis by remember { mutableStateOf<List<Emoji>?>(null) }

    categoryEmojis?.let {
        LazyVerticalGrid(
            columns = GridCells.Adaptive(56.dp),
            modifier = Modifier
                .background(color = AtlasTheme.tokens.background.neutral)
                .fillMaxSize(),
            contentPadding = PaddingValues(4.dp)
        ) {
            items(it.size) { emojiIndex ->
                val emoji: Emoji = it[emojiIndex]
                EmojiUiComponent(
                    modifier = Modifier
                        .clickable(onClick = { onEmojiClickListener(emoji) })
                        .padding(2.dp)
                        .testTag(emoji.shortName),
                    emoji = emoji,
                    emojiSize = 32.dp,
                    emojiGlideHeadersProvider = emojiGlideHeadersProvider
                )
            }
        }
    }

    // Restarts whenever `category` changes, cancelling an unfinished query for the previous one.
    LaunchedEffect(category) {
        categoryEmojis = emojiDataProvider.queryByCategory(category)
    }
}

/**
 * An exhaustive `when` with no `else`, so adding a `Category` constant will not compile until it
 * is given an icon here.
 */
fun Category.iconRes(): Int {
    return when (this) {
        Category.FREQUENT -> R.drawable.ic_emoji_frequent
        Category.PEOPLE -> R.drawable.ic_emoji_people
        Category.NATURE -> R.drawable.ic_emoji_nature
        Category.FOODS -> R.drawable.ic_emoji_food
        Category.ACTIVITY -> R.drawable.ic_emoji_activity
        Category.PLACES -> R.drawable.ic_emoji_place
        Category.OBJECTS -> R.drawable.ic_emoji_objects
        Category.SYMBOLS -> R.drawable.ic_emoji_symbol
        Category.FLAGS -> R.drawable.ic_emoji_flags
        Category.PRODUCTIVITY -> R.drawable.ic_emoji_productivity
        Category.CUSTOM -> R.drawable.ic_emoji_custom
    }
}

/**
 * Returns a string resource ID, not text. `CategoriesRow` resolves it with `stringResource` for
 * the icon's content description.
 */
fun Category.contentDescription(): Int {
    return when (this) {
        Category.FREQUENT -> R.string.emoji_picker_category_frequent
        Category.PEOPLE -> R.string.emoji_picker_category_people
        Category.NATURE -> R.string.emoji_picker_category_nature
        Category.FOODS -> R.string.emoji_picker_category_foods
        Category.ACTIVITY -> R.string.emoji_picker_category_activities
        Category.PLACES -> R.string.emoji_picker_category_places
        Category.OBJECTS -> R.string.emoji_picker_category_objects
        Category.SYMBOLS -> R.string.emoji_picker_category_symbols
        Category.FLAGS -> R.string.emoji_picker_category_flags
        Category.PRODUCTIVITY -> R.string.emoji_picker_category_productivity
        Category.CUSTOM -> R.string.emoji_picker_category_custom
    }
}
