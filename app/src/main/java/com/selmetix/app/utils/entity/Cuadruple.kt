package com.selmetix.app.utils.entity

/**
 * Four values, like kotlin.Triple with one more.
 */
data class Cuadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)
