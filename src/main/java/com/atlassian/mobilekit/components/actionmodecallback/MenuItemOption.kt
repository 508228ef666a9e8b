package com.atlassian.mobilekit.components.actionmodecallback

/**
 * The entries of the text selection menu: each one's menu item id, its place in the menu and its
 * title.
 */
enum class MenuItemOption(val id: Int) {
    Copy(0),
    Paste(1),
    PasteAsPlainText(2),
    Cut(3),
    SelectAll(4);

    val titleResource: Int
        get() = when (this) {
            Copy -> android.R.string.copy
            Paste -> android.R.string.paste
            PasteAsPlainText -> android.R.string.paste_as_plain_text
            Cut -> android.R.string.cut
            SelectAll -> android.R.string.selectAll
        }

    /** Items are shown in the order of their ids. */
    val order: Int get() = id
}
