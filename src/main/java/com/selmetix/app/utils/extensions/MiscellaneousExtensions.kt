/*
 * Shared helper extensions: reflective lookup of generic type arguments, Celsius conversion driven
 * by the saved preference, chart axis bounds, string comparison, NaN-safe rounding and permission
 * checks. celciusToUserUnit delegates to celciusToUnit, and bluetoothPermissionsAreOk picks
 * permissions by API level before delegating to allPermissionsAreOk.
 */
package com.selmetix.app.utils.extensions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.github.mikephil.charting.data.Entry
import com.selmetix.app.application.Preferences
import com.selmetix.app.model.TemperatureUnit
import java.lang.reflect.ParameterizedType
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Goes up two levels: the superclass's own generic parent; the casts throw if that parent isn't
 * parameterized or its first argument isn't a plain Class.
 */
@Suppress("UNCHECKED_CAST", "KotlinConstantConditions")
val Any.superClassGenericSuperClassFirstArgumentClass: Class<*>
    get() = ((this.javaClass.superclass?.genericSuperclass as ParameterizedType).actualTypeArguments[0]) as Class<*>

/**
 * Same lookup on this class's direct generic parent.
 */
@Suppress("UNCHECKED_CAST", "KotlinConstantConditions")
val Any.genericSuperClassFirstArgumentClass: Class<*>
    get() = ((this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]) as Class<*>

fun Float.celciusToUserUnit(): Float {
    // Read on every call, so a changed preference applies to the next conversion.
    val temperatureUnitPreference = Preferences.getTemperatureUnitPreference()
    return this.celciusToUnit(temperatureUnitPreference)
}

fun Float.celciusToUnit(temperatureUnit: TemperatureUnit): Float {
    val thisConverted = when (temperatureUnit) {
        TemperatureUnit.CELSIUS -> this
        // Example: 25f becomes 25 * 9 / 5 + 32 = 77f.
        TemperatureUnit.FARENHEIT -> this * 9f / 5f + 32f
    }

    return thisConverted
}

fun List<Entry>.getChartMinMax(): Pair<Float, Float> {
    val maxValue = this.map { it.y }.maxOrNull()
    // Pads the lower bound away from the data: 10f becomes 8f and -10f becomes -11f, while 0f and
    // an empty list (null) pass through.
    val minValue = this.map { it.y }.minOrNull().let {
        when {
            it == null || it == 0f -> it
            it > 0f -> it * 0.8f
            it < 0f -> it * 1.1f
            else -> it * it
        }
    }
    // An empty list gives (0f, 1100f); a max of 50f gives an upper bound of 55f.
    return (minValue ?: 0f) to ((maxValue ?: 1000f) * 1.1f)
}

infix fun String.equalsIgnoreCase(otherString: String?): Boolean =
    this.lowercase(Locale.getDefault()) == otherString?.lowercase(Locale.getDefault())

fun List<String>.areStringsEqual(otherStrings: List<String>? = null): Boolean {
    otherStrings ?: return false

    val strings: List<String> = this
    val otherStringsSorted = otherStrings.sorted()

    // Make sure the two data sets are of the same length
    strings.size != otherStrings.size && return false

    // Both lists are sorted, then compared pairwise ignoring case, so order is irrelevant but
    // duplicate counts matter: ["b","a"] against ["a","b"] is true.
    return strings.sorted().mapIndexed { index, s ->
        otherStringsSorted[index] equalsIgnoreCase s
    }.fold(true) { acc, b -> acc && b }
}

/**
 * NaN would make roundToInt throw and infinities would clamp to Int limits, so both yield 0.
 */
fun Float.roundToIntOrZero(): Int = if (!isInfinite() && !isNaN()) {
    roundToInt()
} else {
    0
}

fun Double.roundToIntOrZero(): Int = if (!isInfinite() && !isNaN()) {
    roundToInt()
} else {
    0
}

infix fun String.orIfBlank(string: String) = if (this.isBlank()) {
    string
} else {
    this
}

infix fun String?.orIfNullOrBlank(string: String) = if (this.isNullOrBlank()) {
    string
} else {
    this
}

fun AppCompatActivity.bluetoothPermissionsAreOk(): Boolean {
    // Android 12 and up
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // API 31 and up requires both scan and connect to be granted.
        allPermissionsAreOk(
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        )
    } else {
        // Below Android 12
        ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
}

fun AppCompatActivity.allPermissionsAreOk(permissions: Array<String>): Boolean {
    // Returns false at the first denied permission; an empty array yields true.
    permissions.forEach { permission ->
        val granted =
            ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            return false
        }
    }

    return true
}
