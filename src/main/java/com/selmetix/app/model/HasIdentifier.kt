/*
 * Exposes a read-only identifier that implementers may leave null.
 */
package com.selmetix.app.model

interface HasIdentifier {
    val identifier: String?
}
