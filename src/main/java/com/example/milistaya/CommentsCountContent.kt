/*
 * Shows a comment icon next to the current comment count, which it reads from a MutableState
 * passed in by the caller. Because the count is read inside invoke, the number is redrawn whenever
 * the holder changes that value.
 */
package com.example.milistaya

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class CommentsCountContent(
    private val comentariosCount: MutableState<Int>,
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.comment),
            contentDescription = "Comentarios",
            modifier = Modifier.size(24.dp),
        )
        // The Int is shown as plain digits, so a count of 0 appears as "0" and negative values
        // keep their minus sign.
        Text(
            text = comentariosCount.value.toString(),
            fontSize = 14.sp,
        )
    }
}
