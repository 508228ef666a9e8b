/*
 * Pairs a display title with a no-argument callback to run when the action is chosen. Both are
 * fixed at construction and may be null. Equality and hashing use both fields, so equal actions
 * need the same title and equal callbacks.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action;

public class MediaCardAction {
    public interface Callback {
        void onAction();
    }

    private final String title;
    private final Callback callback;

    public MediaCardAction(String title, Callback callback) {
        this.title = title;
        this.callback = callback;
    }

    public String getTitle() {
        return title;
    }

    public Callback getCallback() {
        return callback;
    }

    @Override
    public String toString() {
        return "MediaAction{" +
                "title='" + title + '\'' +
                ", callback=" + callback +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        MediaCardAction that = (MediaCardAction) o;

        if (title != null ? !title.equals(that.title) : that.title != null) return false;

        // Unless the callback's class overrides equals, this is reference identity, so two
        // separately created lambdas with the same title do not make equal actions.
        return callback != null ? callback.equals(that.callback) : that.callback == null;
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;

        result = 31 * result + (callback != null ? callback.hashCode() : 0);

        return result;
    }
}
