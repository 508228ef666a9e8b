/*
 * Builds a media group node; each media call adds one media child and returns the builder for
 * chaining.
 */
package com.atlassian.mobilekit.adf.builder

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type

class MediaBuilder<T : Builder<T>>(parent: T) : ContentBuilder<T, MediaBuilder<T>>(Type.MEDIAGROUP, parent) {

    fun media(type: String, id: String, collection: String, occurrenceKey: String): MediaBuilder<T> {
        return content(Content.media(type, id, collection, occurrenceKey))
    }
}
