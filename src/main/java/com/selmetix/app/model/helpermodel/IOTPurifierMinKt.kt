/*
 * Compares purifier lists by id, ignoring order: sizes must be equal and each purifier in the
 * other list needs a same-content match here.
 */
@file:JvmName("IOTPurifierMinKt")

package com.selmetix.app.model.helpermodel

fun List<IOTPurifierMin>.homePurifiersContainSameBaseInfo(otherHomePurifierList: List<IOTPurifierMin>): Boolean {
    // If this list repeats an id, associateBy keeps the last one.
    val idHomePurifierMap = this.associateBy {
        it.id
    }
    if (this.size != otherHomePurifierList.size) {
        return false
    }
    for (otherHomePurifier in otherHomePurifierList) {
        val homeHalo = idHomePurifierMap[otherHomePurifier.id]
        if (!(homeHalo?.hasSameContent(
                otherHomePurifier
            )==true && homeHalo?.firmwareState == otherHomePurifier.firmwareState)) {
            return false
        }
    }
    return true
}
