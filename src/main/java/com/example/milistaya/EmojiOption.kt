/*
 * Holds an emoji string paired with its description as a value.
 */
package com.example.milistaya

data class EmojiOption(val emoji: String, val description: String)
