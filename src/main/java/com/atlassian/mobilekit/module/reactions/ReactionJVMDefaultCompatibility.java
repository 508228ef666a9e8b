/*
 * Supplies defaults so that implementers of this analytics-aware interface override only what they
 * need. By default it gives the shared quick reactions provider, no view model store owner, no
 * emoji drawable provider and no rollback when a reaction request fails. It also builds the
 * reaction view model.
 */
package com.atlassian.mobilekit.module.reactions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.atlassian.mobilekit.fabric.common.UUIDGenerator;
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProviderFactory;

import org.jetbrains.annotations.NotNull;

public interface ReactionJVMDefaultCompatibility extends AnalyticsContextProviderFactory {
  @NotNull
  default QuickReactionsProvider quickReactionsProvider() {
    return DefaultQuickReactionsProvider.INSTANCE;
  }

  @Nullable
  default ViewModelStoreOwner reactionViewModelStoreOwner() {
    return null;
  }

  @Nullable
  default ReactionEmojiDrawableProvider reactionEmojiDrawableProvider() {
    return null;
  }

  default Boolean rollbackIfReactionRequestFailed() {
    return false;
  }

  @NotNull
  default ReactionViewModel reactionViewModel(ViewModelStoreOwner viewModelStoreOwner,
      ReactionService service, ReactionEmojiDrawableProvider emojiDrawableProvider,
      Boolean rollbackIfReactionRequestFailed,
      ConcurrentExperienceTracker concurrentExperienceTracker, UUIDGenerator uuidGenerator) {
    // Without an owner, every call builds a new view model, and nothing keeps it across
    // configuration changes.
    if (viewModelStoreOwner == null) {
      return new ReactionViewModel(service, emojiDrawableProvider,
          rollbackIfReactionRequestFailed, uuidGenerator, concurrentExperienceTracker);
    }
    // With an owner, ViewModelProvider returns the instance already stored for ReactionViewModel
    // if there is one, so the factory and these arguments take effect only on first creation.
    ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStoreOwner, new ViewModelProvider.Factory() {
      @NonNull
      @Override
      public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The constructor takes the UUID generator before the experience tracker, which is the
        // reverse of this method's parameter order.
        return (T) (new ReactionViewModel(service, emojiDrawableProvider,
            rollbackIfReactionRequestFailed, uuidGenerator, concurrentExperienceTracker));
      }
    });
    return viewModelProvider.get(ReactionViewModel.class);
  }
}
