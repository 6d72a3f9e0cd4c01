/*
 * Hosts a NameLocationFragment and passes it the location id, name and type. All three are
 * lateinit extras, so they must be injected before createFragment runs, or reading them throws
 * UninitializedPropertyAccessException.
 */
package com.selmetix.app.screens.devices.location.name

import com.f2prateek.dart.InjectExtra
import com.selmetix.app.base.activity.WyndBaseActivity
import com.selmetix.app.model.group.groupdata.LocationType

class NameLocationActivity : WyndBaseActivity() {

    @InjectExtra
    lateinit  var locationId: String
    @InjectExtra
    lateinit var locationType: LocationType
    @InjectExtra
    lateinit var locationName: String

    override fun createFragment(): NameLocationFragment {

        return NameLocationFragmentBuilder()
            .locationName(locationName)
            .locationId(locationId)
            .locationType(locationType)
            .build()

    }

}
