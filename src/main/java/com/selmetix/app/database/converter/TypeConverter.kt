package com.selmetix.app.database.converter

/**
 * Class to manage type conversions.
 * DataClass - The primitive data type
 * ModelClass - the class represented by the data
 */
abstract class TypeConverter<DataClass, ModelClass> {
    abstract fun getDBValue(model: ModelClass): DataClass
    /**
     * The input may be null but the result is not nullable, so each implementation decides what a
     * missing value becomes.
     */
    abstract fun getModelValue(data: DataClass?): ModelClass
}
