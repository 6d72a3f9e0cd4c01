/*
 * Lets HasIdentifierTypeConverter decode stored identifier strings into OptimizationType values by
 * calling OptimizationType.getByIdentifier.
 */
package com.selmetix.app.database.converter.optimization

import com.selmetix.app.database.converter.HasIdentifierTypeConverter
import com.selmetix.app.model.optimization.OptimizationType

class OptimizationTypeConverter: HasIdentifierTypeConverter<OptimizationType>() {
    override fun getItemFromString(string: String): OptimizationType {
        return OptimizationType.getByIdentifier(string)
    }
}
