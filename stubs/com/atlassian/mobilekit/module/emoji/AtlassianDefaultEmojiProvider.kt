package com.atlassian.mobilekit.module.emoji

/**
 * Stand-in for the separate emoji bundle library that ships the standard emoji with the app, which is
 * not in this tree and not served. It gives the standard emoji of Unicode's emoticons block, each
 * drawn from its own character (no image): the id is the code point in hex, the name and short name
 * come from the character's Unicode name.
 */
object AtlassianDefaultEmojiProvider {
    class BundleEmoji {
        val emojis: List<Emoji>
            get() = (0x1F600..0x1F64F).mapIndexed { order, codePoint ->
                val name = Character.getName(codePoint).lowercase()
                Emoji.Builder()
                    .id(Integer.toHexString(codePoint))
                    .name(name)
                    .shortName(":" + name.replace(' ', '_') + ":")
                    .type(Type.STANDARD)
                    .category(Category.PEOPLE)
                    .fallback(String(Character.toChars(codePoint)))
                    .order(order)
                    .searchable(true)
                    .createEmoji()
            }
    }
}
