/*
 * Immutable row data: optional icon resource, string resource or literal text.
 */
package com.selmetix.app.base.adapter

class ImageTextAdapterItem(
    val drawableRes: Int? = null,
    val stringRes: Int? = null,
    val string: String? = null
)
