@file:JvmName("IOTHaloMinKt")

package com.selmetix.app.model.helpermodel

// True when both lists have the same size and every halo of the other list has a counterpart with the same id and content.
fun List<IOTHaloMin>.halosContainSameBaseInfo(otherHaloList: List<IOTHaloMin>): Boolean {
    // Keyed by id, so list order is ignored; a repeated id keeps only the last halo.
    val idHaloMap: Map<String, IOTHaloMin> = this.associateBy {
        it.id
    }
    if (this.size != otherHaloList.size) {
        return false
    }

    for (otherHalo in otherHaloList) {
        val halo = idHaloMap[otherHalo.id]
        if (halo == null || !halo.haloHasSmeContent(otherHalo)) {
            return false
        }
    }
    return true
}
