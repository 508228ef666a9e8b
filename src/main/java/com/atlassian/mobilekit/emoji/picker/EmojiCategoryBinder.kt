/*
 * Fills a category Holder by visitor double dispatch. Category.accept calls the one method here
 * that matches its kind, and each of these eleven methods only picks a drawable and a string
 * resource before delegating to setIcon. The Pair carries the category as first and the target
 * Holder as second. setIcon sets the icon image, uses the resolved string as both the row's
 * content description and its tooltip, and stores the category label in the item view's tag.
 */
package com.atlassian.mobilekit.emoji.picker

import androidx.appcompat.widget.TooltipCompat
import androidx.core.util.Pair
import com.atlassian.mobilekit.module.emoji.Category
import com.atlassian.mobilekit.module.emoji.R

class EmojiCategoryBinder : Category.CategoryVisitor<Unit, Pair<Category, EmojiCategoryAdapter.Holder>> {

    override fun frequent(param: Pair<Category, EmojiCategoryAdapter.Holder>) {
        setIcon(param, R.drawable.ic_emoji_frequent, R.string.emoji_picker_category_frequent)
    }

    override fun people(param: Pair<Category, EmojiCategoryAdapter.Holder>) {
        setIcon(param, R.drawable.ic_emoji_people, R.string.emoji_picker_category_people)
    }

    override fun symbols(param: Pair<Category, EmojiCategoryAdapter.Holder>) {
        setIcon(param, R.drawable.ic_emoji_symbol, R.string.emoji_picker_category_symbols)
    }

    override fun flags(param: Pair<Category, EmojiCategoryAdapter.Holder>) {
        setIcon(param, R.drawable.ic_emoji_flags, R.string.emoji_picker_category_flags)
    }

    override fun productivity(param: Pair<Category, EmojiCategoryAdapter.Holder>) {
        setIcon(param, R.drawable.ic_emoji_productivity, R.string.emoji_picker_category_productivity)
    }

    override fun nature(param: Pair<Category, EmojiCategoryAdapter.Holder>) {
        setIcon(param, R.drawable.ic_emoji_nature, R.string.emoji_picker_category_nature)
    }

    override fun foods(param: Pair<Category, EmojiCategoryAdapter.Holder>) {
        setIcon(param, R.drawable.ic_emoji_food, R.string.emoji_picker_category_foods)
    }

    override fun activity(param: Pair<Category, EmojiCategoryAdapter.Holder>) {
        setIcon(param, R.drawable.ic_emoji_activity, R.string.emoji_picker_category_activities)
    }

    override fun places(param: Pair<Category, EmojiCategoryAdapter.Holder>) {
        setIcon(param, R.drawable.ic_emoji_place, R.string.emoji_picker_category_places)
    }

    override fun objects(param: Pair<Category, EmojiCategoryAdapter.Holder>) {
        setIcon(param, R.drawable.ic_emoji_objects, R.string.emoji_picker_category_objects)
    }

    override fun custom(param: Pair<Category, EmojiCategoryAdapter.Holder>) {
        setIcon(param, R.drawable.ic_emoji_custom, R.string.emoji_picker_category_custom)
    }

    /**
     * The same Pair shape serves every category kind, so only the two resource ids vary between
     * the visitor methods.
     */
    private fun setIcon(param: Pair<Category, EmojiCategoryAdapter.Holder>, iconRes: Int, stringRes: Int) {
        val icon = param.second.icon
        icon.setImageResource(iconRes)
        // Resolves the text through the icon view's context, so it comes from that view's
        // resources.
        val contentDescription = icon.context.getString(stringRes)
        param.second.itemView.contentDescription = contentDescription
        // The tag holds the category label, which is separate from the localized description set
        // above.
        param.second.itemView.tag = param.first.label
        // TooltipCompat shows this same description on long press or hover.
        TooltipCompat.setTooltipText(param.second.itemView, contentDescription)
    }
}
