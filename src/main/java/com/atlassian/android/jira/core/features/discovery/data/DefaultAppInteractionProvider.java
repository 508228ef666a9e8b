/*
 * Tracks how many times each app interaction happened and the last version of each interaction
 * prompt that was seen, by delegating to DbAppInteractionClient. Reads turn a missing database
 * entry into 0 through defaultIfNoEntryLegacy. An interaction that was never recorded therefore
 * counts as zero, and a prompt that was never shown counts as unseen whenever its current version
 * is above 0. Prompts are keyed by their toString value, so marking a prompt and checking it both
 * depend on that string staying the same.
 */
package com.atlassian.android.jira.core.features.discovery.data;

import androidx.annotation.NonNull;

import com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.JiraDbUtilsKt;
import com.atlassian.android.jira.core.features.discovery.data.local.DbAppInteractionClient;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;

import javax.inject.Inject;
import rx.Completable;
import rx.Single;

public class DefaultAppInteractionProvider implements AppInteractionProvider {
    private final DbAppInteractionClient db;

    @Inject
    public DefaultAppInteractionProvider(@NonNull DbAppInteractionClient db) {
        // A null client is rejected at construction, so the methods below use db without further
        // checks.
        this.db = StateUtils.checkNotNull(db, "DefaultAppInteractionProvider::<init> db cannot be null");
    }

    @NonNull
    @Override
    public Single<Integer> getInteractionCount(@NonNull String interaction) {
        return db.getInteractionCount(interaction).compose(JiraDbUtilsKt.defaultIfNoEntryLegacy(0));
    }

    @NonNull
    @Override
    public Completable incrementInteractionCount(@NonNull String... interactions) {
        // The varargs array is passed on as it is, so several interactions can be counted in one
        // Completable.
        return db.incrementInteractionCount(interactions);
    }

    @NonNull
    @Override
    public Single<Boolean> hasInteractionPromptBeenSeen(@NonNull InteractionPrompt prompt) {
        // Example: with a current version of 3, a stored 2 gives false, a stored 3 or 5 gives
        // true, and a prompt with no stored row defaults to 0 and gives false.
        StateUtils.checkNotNull(prompt, "DefaultAppInteractionProvider::hasInteractionPromptBeenSeen() prompt cannot be null");
        // Seen once the stored version has reached the prompt's current version
        return db.getLastSeenVersionForPrompt(prompt.toString()).compose(JiraDbUtilsKt.defaultIfNoEntryLegacy(0))
                .map(integer -> integer >= prompt.getCurrentVersion());
    }

    @NonNull
    @Override
    public Completable markInteractionPromptAsSeen(@NonNull InteractionPrompt prompt) {
        StateUtils.checkNotNull(prompt, "DefaultAppInteractionProvider::markInteractionPromptAsSeen() prompt cannot be null");
        // Stores the current version rather than a flag, so raising a prompt's current version
        // later makes hasInteractionPromptBeenSeen return false again until the prompt is marked
        // once more.
        return db.setLastSeenVersionForPrompt(prompt.toString(), prompt.getCurrentVersion());
    }
}
