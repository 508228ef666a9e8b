/*
 * View binding for the mention typeahead item layout. It either inflates the layout or wraps a
 * view that is already inflated, looks up six child views by ID, and exposes them as public fields
 * next to the ConstraintLayout root. inflate always ends in bind, so both paths share the same
 * lookup and failure behaviour. The constructor is private, so instances come only from bind,
 * which requires every child view to be present.
 */
package com.atlassian.mobilekit.module.mentions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.atlassian.mobilekit.module.mentions.R;

public final class MentionTypeaheadItemBinding implements ViewBinding {
    public final AvatarView avatar;
    public final SecureTextView dummyName;
    public final SecureTextView dummyNickname;
    public final SecureTextView name;
    public final SecureTextView nickname;
    private final ConstraintLayout rootView;
    public final LozengeView userTypeLozenge;

    private MentionTypeaheadItemBinding(ConstraintLayout constraintLayout, AvatarView avatarView, SecureTextView secureTextView, SecureTextView secureTextView2, SecureTextView secureTextView3, SecureTextView secureTextView4, LozengeView lozengeView) {
        this.rootView = constraintLayout;
        this.avatar = avatarView;
        this.dummyName = secureTextView;
        this.dummyNickname = secureTextView2;
        this.name = secureTextView3;
        this.nickname = secureTextView4;
        this.userTypeLozenge = lozengeView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MentionTypeaheadItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false and adds the view by hand when z is true, so bind
        // receives the item's own root rather than the parent that inflate returns when it
        // attaches.
        View inflate = layoutInflater.inflate(R.layout.mention_typeahead_item, viewGroup, false);
        // When z is true, viewGroup must be non-null, or the addView call throws.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MentionTypeaheadItemBinding bind(View view) {
        // i always holds the ID currently being looked up, so the message at the end can name the
        // first view that is missing.
        int i = R.id.avatar;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, i);
        if (avatarView != null) {
            i = R.id.dummyName;
            SecureTextView secureTextView = (SecureTextView) ViewBindings.findChildViewById(view, i);
            if (secureTextView != null) {
                i = R.id.dummyNickname;
                SecureTextView secureTextView2 = (SecureTextView) ViewBindings.findChildViewById(view, i);
                if (secureTextView2 != null) {
                    i = R.id.name;
                    SecureTextView secureTextView3 = (SecureTextView) ViewBindings.findChildViewById(view, i);
                    if (secureTextView3 != null) {
                        i = R.id.nickname;
                        SecureTextView secureTextView4 = (SecureTextView) ViewBindings.findChildViewById(view, i);
                        if (secureTextView4 != null) {
                            i = R.id.user_type_lozenge;
                            LozengeView lozengeView = (LozengeView) ViewBindings.findChildViewById(view, i);
                            if (lozengeView != null) {
                                // Casts the root to ConstraintLayout without a check, so binding a
                                // view whose root is another type throws ClassCastException.
                                return new MentionTypeaheadItemBinding((ConstraintLayout) view, avatarView, secureTextView, secureTextView2, secureTextView3, secureTextView4, lozengeView);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if avatar is found but dummyName is
        // not, i holds R.id.dummyName and its resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
