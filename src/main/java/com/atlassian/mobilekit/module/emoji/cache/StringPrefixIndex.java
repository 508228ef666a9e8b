/*
 * Indexes each value under every lowercase word of its key, in a Patricia trie. Words are split on
 * runs of whitespace, underscores or hyphens. select then returns the value lists of all words
 * that begin with the given prefix, also lowercased.
 */
package com.atlassian.mobilekit.module.emoji.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.collections4.trie.PatriciaTrie;

public class StringPrefixIndex<V> implements Index<String, V> {

    static Pattern sSpacePattern = Pattern.compile("(\\s|_|-)+");

    private final PatriciaTrie<List<V>> trie = new PatriciaTrie<>();

    @Override
    public V put(String key, V value) {
        if(!key.isEmpty()) {
            // For example, the key "Thumbs_Up" is stored under "thumbs" and under "up", so either
            // prefix "th" or "u" finds it.
            for (String word : sSpacePattern.split(key.toLowerCase())) {
                List<V> list = get(word);
                if (list == null) {
                    list = new ArrayList<>();
                    trie.put(word, list);
                }
                list.add(value);
            }
            return value;
        }
        // Empty keys are not indexed and put returns null.
        return null;
    }

    @Override
    public List<V> get(String key) {
        return trie.get(key.toLowerCase());
    }

    @Override
    public Collection<? extends List<V>> select(String pattern) {
        return trie.prefixMap(pattern.toLowerCase()).values();
    }
}
