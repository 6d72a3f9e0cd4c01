/*
 * Backs the settings screen: it exposes a version label, forwards taps to the view through
 * postAction, and exports stored tracker or halo history as a CSV file shared through
 * FileProvider. Each export returns a Maybe whose body runs on subscription, on the subscriber's
 * thread since no scheduler is set here. The body reads the whole repository, writes the file and
 * emits its content URI. A null URI from a failed write completes the Maybe empty instead of
 * erroring. Both exports write the same file, so each replaces the last.
 */
package com.selmetix.app.screens.settings

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.opencsv.CSVWriter
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.viewmodel.BaseViewModel
import com.selmetix.app.base.viewmodel.IBaseViewAction
import com.selmetix.app.model.TemperatureUnit
import com.selmetix.app.model.device.ble.TrackerHistory
import com.selmetix.app.model.device.iot.halo.IOTHaloHistory
import com.selmetix.app.utils.Conversion
import com.selmetix.app.utils.TextUtils
import com.selmetix.app.utils.extensions.DateFormatType
import com.selmetix.app.utils.extensions.celciusToUnit
import com.selmetix.app.utils.extensions.getFormattedText
import io.reactivex.Maybe
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

class SettingsViewModel @Inject constructor() : BaseViewModel<SettingsViewModel.SettingsViewAction>() {

    val versionName: MutableLiveData<String> = MutableLiveData()

    init {
        versionName.value = "1.00.223"
    }

    fun onAccountClicked() {
        postAction {
            it?.onAccountClicked()
        }
    }

    fun onExportTrackerDataClicked(): Maybe<Uri> {
        // Maybe.create routes any exception thrown inside this block, such as one from the
        // repository read, to onError.
        return Maybe.create { emitter ->
            val trackerHistory =
                App.context.mainStore.trackerHistoryRepository.getAll()
            // A null result means the write failed, so subscribers get an empty completion rather
            // than a URI.
            val uri = prepareCsvUri(trackerHistory)
            if (uri == null) {
                emitter.onComplete()
            } else {
                emitter.onSuccess(uri)
            }
        }
    }

    fun onExportHaloDataClicked(): Maybe<Uri> {
        return Maybe.create { emitter ->
            val iotHaloHistory = App.context.mainStore.iotHaloHistoryRepository.getAllSortedByDeviceDate()
            val uri = prepareCsvHaloUri(iotHaloHistory)
            if (uri == null) {
                emitter.onComplete()
            } else {
                emitter.onSuccess(uri)
            }
        }
    }

    fun onHelpClicked() {
        postAction {
            it?.openHelp()
        }
    }

    fun onContactUsClicked() {
        postAction {
            it?.onContactUsClicked()
        }
    }

    fun onNotificationsClicked() {
        postAction {
            it?.onNotificationsClicked()
        }
    }

    private fun prepareCsvUri(data: List<TrackerHistory>): Uri? {
        // The folder sits under the app's private files directory. mkdir creates only this one
        // level and its result is ignored, so a failure shows up as an IOException when FileWriter
        // opens the file.
        val folder = File(context.filesDir, getString(R.string.file_provider_aqi_csv_folder))
        if (!folder.exists()) {
            folder.mkdir()
        }
        // The fixed name means every export overwrites the previous file.
        val file = File(folder, "export_data.csv")
        var csvWriter: CSVWriter
        try {
            csvWriter = CSVWriter(FileWriter(file))
            val lines = arrayListOf<Array<String>>()
            lines.add(arrayOf("Date", "Aqi", "pm25", "score"))
            // This uses a 12-hour clock with an AM/PM marker, so 14:05 is written as 02:05 PM.
            val timeStampFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm a")

            data.forEach { trackerHistory ->
                val data =
                    arrayOf(
                        trackerHistory.timestamp.format(timeStampFormatter),
                        TextUtils.getAQIbyPM25SensorReading(trackerHistory.pm25reading.toFloat()),
                        trackerHistory.pm25reading.toString(),
                        TextUtils.getWyndScoreFromPM(trackerHistory.pm25reading),
                    )
                lines.add(data)
            }

            // close flushes the rows to disk before the URI is built. An IllegalArgumentException
            // from getUriForFile is not an IOException, so it is not caught here and would reach
            // the Maybe's onError.
            csvWriter.writeAll(lines)
            csvWriter.close()
            return FileProvider.getUriForFile(
                context,
                getString(R.string.fileprovider_authority),
                file
            )
        } catch (e: IOException) {
            // The method then falls through to return null.
            e.printStackTrace()
        }
        return null
    }

    /**
     * Same as [prepareCsvUri] but for [IOTHaloHistory] data, one block per device.
     */
    private fun prepareCsvHaloUri(data: List<IOTHaloHistory>): Uri? {
        // This uses the same folder and file name as the tracker export.
        val folder = File(context.filesDir, getString(R.string.file_provider_aqi_csv_folder))
        if (!folder.exists()) {
            folder.mkdir()
        }
        val file = File(folder, "export_data.csv")
        var csvWriter: CSVWriter
        try {
            csvWriter = CSVWriter(FileWriter(file))
            // Cells may be null for missing readings, and CSVWriter writes those as empty fields.
            val lines = arrayListOf<Array<out String?>>()

            // Limit decimal digits of the exported values
            val tempCelsiusNumberFormat =
                NumberFormat.getNumberInstance(Locale.getDefault()).apply { maximumFractionDigits = 1 }
            // This zero-decimal formatter is also used for every numeric column except
            // temperature. With default rounding, co2 415.6 becomes "416", and in a locale with
            // grouping 1234 becomes "1,234", which CSVWriter quotes so it stays one cell.
            val tempFahrenheitNumberFormat =
                NumberFormat.getNumberInstance(Locale.getDefault()).apply { maximumFractionDigits = 0 }

            // The counter makes the blank separator row appear only between blocks, never before
            // the first.
            var index = 0
            // All entries without a device id share one block keyed by the placeholder. groupBy
            // keeps keys in first-seen order.
            data.groupBy { it.deviceId ?: "ID Not registered" }.toList()
                .forEach { (_, values) ->
                    // empty line before each new block
                    if (index > 0) lines.add(arrayOf())
                    index++
                    values.firstOrNull()?.let { iotHaloHistory ->
                        val headerValues = mutableListOf<String>()
                        // In the placeholder block the deviceId is null, so its header row holds
                        // only the room pair.
                        iotHaloHistory.deviceId?.also { deviceId ->
                            headerValues.add("Device ID")
                            headerValues.add(deviceId)
                        }

                        val roomSelected = App.context.mainStore.roomRepository.getRoomSelectedFor(iotHaloHistory.deviceId)
                        headerValues.add("Current Room")
                        headerValues.add(roomSelected?.roomName ?: "No Room assigned")
                        if (headerValues.isNotEmpty()) lines.add(headerValues.toTypedArray())
                    }
                    // The unit preference is read once per block and labels the temperature
                    // header, e.g. "temp (°C)"-style via shortUnit.
                    val temperatureUnit = Preferences.getTemperatureUnitPreference()
                    lines.add(
                        arrayOf(
                            "Date",
                            "Date (UTC)",
                            "co2 (ppm)",
                            "db",
                            "lux",
                            "pm1 (ug/m3)",
                            "pm10 (ug/m3)",
                            "pm2.5 (ug/m3)",
                            "pm4 (ug/m3)",
                            "rh (%)",
                            "temp (${temperatureUnit.shortUnit})",
                            "score",
                            "voc (ppb)"
                        )
                    )

                    values.forEach { trackerHistory ->
                        val score = trackerHistory.score ?: trackerHistory.pm25?.let {
                            Conversion.pm2_5_to_wynd_score(it.toInt()).toFloat()
                        }

                        // Creating UTC values
                        val dateInUTC = trackerHistory.timestamp.atOffset(OffsetDateTime.now().offset)
                                .atZoneSameInstant(ZoneOffset.UTC)
                                .toLocalDateTime()
                            .getFormattedText(DateFormatType.FULL_DAY_FORMAT_WITH_SECONDS)

                        // A missing temperature becomes 0 in the chosen unit, so the cell shows
                        // "0" instead of staying empty.
                        val tempValueInUnit = trackerHistory.tempValue?.celciusToUnit(temperatureUnit) ?: 0f
                        // Celsius keeps one decimal (21.46 gives "21.5") and Fahrenheit none (70.6
                        // gives "71"). The when is exhaustive over the two units.
                        val correctNumberFormat = when (temperatureUnit) {
                            TemperatureUnit.CELSIUS -> tempCelsiusNumberFormat
                            TemperatureUnit.FARENHEIT -> tempFahrenheitNumberFormat
                        }
                        val tempString = getCorrectFormatToExport(correctNumberFormat, tempValueInUnit)

                        // This column order must match the header row written above.
                        val data =
                            arrayOf(
                                trackerHistory.timestamp.getFormattedText(DateFormatType.FULL_DAY_FORMAT_WITH_SECONDS),
                                dateInUTC,
                                getCorrectFormatToExport(tempFahrenheitNumberFormat, trackerHistory.co2),
                                getCorrectFormatToExport(tempFahrenheitNumberFormat, trackerHistory.db),
                                getCorrectFormatToExport(tempFahrenheitNumberFormat, trackerHistory.lux),
                                getCorrectFormatToExport(tempFahrenheitNumberFormat, trackerHistory.pm1),
                                getCorrectFormatToExport(tempFahrenheitNumberFormat, trackerHistory.pm10),
                                getCorrectFormatToExport(tempFahrenheitNumberFormat, trackerHistory.pm25),
                                getCorrectFormatToExport(tempFahrenheitNumberFormat, trackerHistory.pm4),
                                getCorrectFormatToExport(tempFahrenheitNumberFormat, trackerHistory.rh),
                                tempString,
                                getCorrectFormatToExport(tempFahrenheitNumberFormat, score),
                                getCorrectFormatToExport(tempFahrenheitNumberFormat, trackerHistory.voc),
                            )
                        lines.add(data)
                    }
                }
            csvWriter.writeAll(lines)
            csvWriter.close()
            return FileProvider.getUriForFile(
                context,
                getString(R.string.fileprovider_authority),
                file
            )
        } catch (e: Exception) {
            log(e.message)
            e.printStackTrace()
        }
        return null
    }

    /**
     * A null reading yields a null cell instead of a formatted zero.
     */
    private fun getCorrectFormatToExport(numberFormat: NumberFormat, value: Float?): String? {
        return value?.let {
            numberFormat.format(value)
        }
    }

    /**
     * The view implements these callbacks. postAction hands over a possibly null view, which is
     * why each call above uses a safe call.
     */
    interface SettingsViewAction: IBaseViewAction {
        fun sendShareIntent(sendIntent: Intent)
        fun onAccountClicked()
        fun openHelp()
        fun onContactUsClicked()
        fun onNotificationsClicked()
    }
}
