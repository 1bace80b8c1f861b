/*
 * Turns a per-emoji span function into an index-based one for a lazy grid.
 */
package com.example.milistaya

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class EmojiGridSpan(
    private val span: LazyGridItemSpanScope.(EmojiOption) -> GridItemSpan,
    private val items: List<EmojiOption>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * Runs span with the grid's span scope as receiver.
     */
    override operator fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span.invoke(scope, items[index])
}
