/*
 * Defines the MQTT payload that uploads tracker history points for a device and group, with a
 * companion helper that builds a sample payload as JSON. The helper takes the first stored
 * essential, the user's group id and the last known location. It makes points from today's local
 * midnight with random PM2.5 values and serializes the request with Gson.
 */
package com.selmetix.app.model.aws_mqtt_models.tracker

import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.model.aws_mqtt_models.BaseMqttRequest
import org.threeten.bp.Duration
import org.threeten.bp.ZoneOffset
import java.util.UUID

data class TrackerHistoryRequest(val deviceId: String, val groupId: String,
                                 val data: List<TrackerHistoryDataPoint>) : BaseMqttRequest() {

  /**
   * The primary constructor calls BaseMqttRequest with no arguments, so clientId is set
   * afterwards.
   */
  constructor(deviceId: String, groupId: String, data: List<TrackerHistoryDataPoint>, clientId: String) :
      this(deviceId, groupId, data) {
    this.clientId = clientId
  }

  companion object {
    fun hardcodeHistory(): String {
      val essentials = App.context.mainStore.essentialRepository.getAll()
      val groupId = Preferences.getUserGroupId()
      val all = mutableListOf<TrackerHistoryDataPoint>()
      // Today's local midnight with no zone attached; it is later read as UTC.
      val time = org.threeten.bp.LocalDateTime.now().withHour(0).withMinute(0).withSecond(0).withNano(0)
      // Waits for the last known location, so the point is in the list before it is serialized;
      // the caller runs off the main thread. A failed lookup adds no point.
      LocationServices.getFusedLocationProviderClient(App.context)?.lastLocation?.let { runCatching { Tasks.await(it) }.getOrNull() }.let { location ->
        if(location != null) {
          // Duration.ofSeconds(1).seconds is 1, so the loop adds exactly one point, at midnight.
          for (i in 0 until Duration.ofSeconds(1).seconds) {
            all.add(TrackerHistoryDataPoint(
              timestamp = time.plusSeconds(i).toInstant(ZoneOffset.UTC).toEpochMilli().toString(),
              pm25 = (0..400).random(),
              lat = location.latitude,
              long = location.longitude
            ))
          }
        }
      }
      // When no client id is stored, each call gets a new random UUID.
      val clientId = Preferences.getClientId() ?: UUID.randomUUID().toString()
      // first() throws NoSuchElementException when the repository holds no essentials.
      val trackerHistoryRequest = TrackerHistoryRequest(essentials.first().id, groupId, all, clientId)
      return Gson().toJson(trackerHistoryRequest)
    }
  }

}
