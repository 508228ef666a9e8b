/*
 * Binds a quick-access card layout rooted at a CardView. Inside it are an AvatarView, a
 * ConstraintLayout and two SecureTextViews, all required. inflate() creates the tree unattached,
 * optionally adds it to the parent, and passes the root to bind(). bind() looks the four children
 * up in order and stops at the first one missing with a NullPointerException naming its ID. When
 * all are found it casts the root to CardView and stores every view in public final fields.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewHomeQuickAccessCardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AvatarView projectAvatarIv;

  /**
   * An inner container distinct from the CardView root; it is looked up by ID rather than being
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout quickAccessTabItem;

  @NonNull
  public final SecureTextView subtitleTv;

  @NonNull
  public final SecureTextView titleTv;

  private ViewHomeQuickAccessCardItemBinding(@NonNull CardView rootView,
      @NonNull AvatarView projectAvatarIv, @NonNull ConstraintLayout quickAccessTabItem,
      @NonNull SecureTextView subtitleTv, @NonNull SecureTextView titleTv) {
    this.rootView = rootView;
    this.projectAvatarIv = projectAvatarIv;
    this.quickAccessTabItem = quickAccessTabItem;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeQuickAccessCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card is returned detached, and it takes layout parameters only when a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeQuickAccessCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_quick_access_card_item, parent, false);
    // A null parent together with true fails here, so true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeQuickAccessCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the error path always reports the first view that
    // was not found; for example, a missing subtitleTv yields its resource name even though
    // titleTv is never checked.
    missingId: {
      id = R.id.projectAvatarIv;
      AvatarView projectAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (projectAvatarIv == null) {
        break missingId;
      }

      id = R.id.quickAccessTabItem;
      ConstraintLayout quickAccessTabItem = ViewBindings.findChildViewById(rootView, id);
      if (quickAccessTabItem == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      SecureTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      SecureTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The CardView cast comes last, so a wrong root type with all children present throws
      // ClassCastException, not the missing-ID error.
      return new ViewHomeQuickAccessCardItemBinding((CardView) rootView, projectAvatarIv,
          quickAccessTabItem, subtitleTv, titleTv);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
