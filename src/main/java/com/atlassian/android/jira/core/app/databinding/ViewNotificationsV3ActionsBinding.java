/*
 * Binds the view_notifications_v3_actions layout: a LinearLayout root that doubles as
 * actionContainer, holding two Chip filters and a ComposeView more button. inflate creates the
 * view tree and delegates to bind, which casts the root, looks up each child id in turn and throws
 * with the resource name of the first id it cannot find.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.google.android.material.chip.Chip;

public final class ViewNotificationsV3ActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final Chip directFilter;

  @NonNull
  public final ComposeView moreButton;

  @NonNull
  public final Chip unreadFilter;

  private ViewNotificationsV3ActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull Chip directFilter,
      @NonNull ComposeView moreButton, @NonNull Chip unreadFilter) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.directFilter = directFilter;
    this.moreButton = moreButton;
    this.unreadFilter = unreadFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationsV3ActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationsV3ActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent-specific layout params and returns
    // the layout root; the addView below does the attaching.
    View root = inflater.inflate(R.layout.view_notifications_v3_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationsV3ActionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it tried, so the
    // code after the block can name it; only a full run reaches the return.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException, not with the missing-view message.
      LinearLayout actionContainer = (LinearLayout) rootView;

      id = R.id.direct_filter;
      Chip directFilter = ViewBindings.findChildViewById(rootView, id);
      if (directFilter == null) {
        break missingId;
      }

      id = R.id.more_button;
      ComposeView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.unread_filter;
      Chip unreadFilter = ViewBindings.findChildViewById(rootView, id);
      if (unreadFilter == null) {
        break missingId;
      }

      return new ViewNotificationsV3ActionsBinding((LinearLayout) rootView,
          actionContainer,
          directFilter,
          moreButton,
          unreadFilter);
    }
    // getResourceName gives the package:type/name form, so a missing more_button gives a message
    // ending in id/more_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
