/*
 * Turns a per-item span function into an index-based one, which is the form lazy grid span
 * callbacks take.
 */
package com.example.milistaya

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Span del item en la posición dada
 */
class ItemSpanAt(
    private val span: (LazyGridItemSpanScope, Any) -> GridItemSpan,
    private val items: List<String>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * idx must be a valid index into items.
     */
    override fun invoke(scope: LazyGridItemSpanScope, idx: Int) = span(scope, items[idx])
}
