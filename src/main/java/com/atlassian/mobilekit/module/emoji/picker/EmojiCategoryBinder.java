/*
 * Visitor that dispatches on the kind of a category. For each of the eleven kinds it sets the
 * holder's icon drawable and a localized label: that string becomes the item view's content
 * description and tooltip, and the category's own label is stored as the view tag. Every visit
 * method returns null, because a Void result carries no value.
 */
package com.atlassian.mobilekit.module.emoji.picker;

import android.widget.ImageView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.core.util.Pair;

import com.atlassian.mobilekit.module.emoji.Category;
import com.atlassian.mobilekit.module.emoji.R;

/**
 * Visitor to apply the UI of the category icons.
 */
class EmojiCategoryBinder implements Category.CategoryVisitor<Void, Pair<Category, EmojiCategoryAdapter.Holder>> {

    @Override
    public Void frequent(Pair<Category, EmojiCategoryAdapter.Holder> resources) {
        setIcon(resources, R.drawable.ic_emoji_frequent, R.string.emoji_picker_category_frequent);
        return null;
    }

    @Override
    public Void people(Pair<Category, EmojiCategoryAdapter.Holder> resources) {
        setIcon(resources, R.drawable.ic_emoji_people, R.string.emoji_picker_category_people);
        return null;
    }

    @Override
    public Void symbols(Pair<Category, EmojiCategoryAdapter.Holder> resources) {
        setIcon(resources, R.drawable.ic_emoji_symbol, R.string.emoji_picker_category_symbols);
        return null;
    }

    @Override
    public Void flags(Pair<Category, EmojiCategoryAdapter.Holder> resources) {
        setIcon(resources, R.drawable.ic_emoji_flags, R.string.emoji_picker_category_flags);
        return null;
    }

    @Override
    public Void productivity(Pair<Category, EmojiCategoryAdapter.Holder> resources) {
        setIcon(resources, R.drawable.ic_emoji_productivity, R.string.emoji_picker_category_productivity);
        return null;
    }

    @Override
    public Void nature(Pair<Category, EmojiCategoryAdapter.Holder> resources) {
        setIcon(resources, R.drawable.ic_emoji_nature, R.string.emoji_picker_category_nature);
        return null;
    }

    @Override
    public Void foods(Pair<Category, EmojiCategoryAdapter.Holder> resources) {
        setIcon(resources, R.drawable.ic_emoji_food, R.string.emoji_picker_category_foods);
        return null;
    }

    @Override
    public Void activity(Pair<Category, EmojiCategoryAdapter.Holder> resources) {
        setIcon(resources, R.drawable.ic_emoji_activity, R.string.emoji_picker_category_activities);
        return null;
    }

    @Override
    public Void places(Pair<Category, EmojiCategoryAdapter.Holder> resources) {
        setIcon(resources, R.drawable.ic_emoji_place, R.string.emoji_picker_category_places);
        return null;
    }

    @Override
    public Void objects(Pair<Category, EmojiCategoryAdapter.Holder> resources) {
        setIcon(resources, R.drawable.ic_emoji_objects, R.string.emoji_picker_category_objects);
        return null;
    }

    @Override
    public Void custom(Pair<Category, EmojiCategoryAdapter.Holder> resources) {
        setIcon(resources, R.drawable.ic_emoji_custom, R.string.emoji_picker_category_custom);
        return null;
    }

    /**
     * The first element of the pair is the category being bound and the second is its holder. Both
     * the icon and the holder's itemView are changed, so the holder must already have found its
     * icon view.
     */
    private void setIcon(Pair<Category, EmojiCategoryAdapter.Holder> resources, int drawable, int label) {
        final ImageView iconView = resources.second.icon;
        iconView.setImageResource(drawable);
        // The label is resolved through the icon's context, so it follows that context's locale
        // and configuration.
        String string = iconView.getContext().getString(label);
        resources.second.itemView.setContentDescription(string);
        // The tag holds Category.getLabel() and not the resolved string, so code that reads the
        // tag sees the category's own label.
        resources.second.itemView.setTag(resources.first.getLabel());
        // TooltipCompat shows the tooltip on long press or hover, including on platform versions
        // that lack View.setTooltipText.
        TooltipCompat.setTooltipText(resources.second.itemView, string);
    }
}
