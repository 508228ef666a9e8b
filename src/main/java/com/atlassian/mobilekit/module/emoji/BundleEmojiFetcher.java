/*
 * Supplies the bundled default emojis, building a new bundle provider on each fetch.
 */
package com.atlassian.mobilekit.module.emoji;

import java.util.List;

public class BundleEmojiFetcher implements EmojiFetcher {

    @Override
    public List<Emoji> fetch() {
        return new AtlassianDefaultEmojiProvider.BundleEmoji().getEmojis();
    }
}
