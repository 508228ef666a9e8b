/*
 * Base for every toolbar item kind; Gson decodes it through AdaptiveToolbarItemDeserializer.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(AdaptiveToolbarItemDeserializer::class)
sealed class AdaptiveToolbarItem : Parcelable {
    abstract val id: String?
    abstract val key: String?
}
