/*
 * Mutable holder pairing an int position with a word and an isActive flag, all public fields.
 */
package com.zalbelia.dev.fastscroller;

public class AlphabetItem {
    public int position;
    public String word;
    public boolean isActive;

    public AlphabetItem(int position, String word, boolean isActive) {
        this.position = position;
        this.word = word;
        this.isActive = isActive;
    }
}
