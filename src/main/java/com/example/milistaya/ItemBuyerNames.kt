/*
 * Returns the user name held on a CompradoPor record, unchanged.
 */
package com.example.milistaya

fun ItemBuyerNames(compradoPor: CompradoPor) = compradoPor.usuarioNombre
