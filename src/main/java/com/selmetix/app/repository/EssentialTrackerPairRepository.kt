/*
 * Looks up the pairing between an essential and a tracker by either side's address, on top of the
 * generic writes inherited from BaseRepository. The get methods query synchronously on the calling
 * thread. The observe methods return DAO LiveData that callers subscribe to for updates. Nullable
 * addresses are forwarded unchanged to the DAO.
 */
package com.selmetix.app.repository

import androidx.lifecycle.LiveData
import com.selmetix.app.database.dao.EssentialTrackerPairDao
import com.selmetix.app.model.device.ble.Essential
import com.selmetix.app.model.device.ble.EssentialTrackerPair
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EssentialTrackerPairRepository @Inject constructor(
    private val essentialTrackerPairDao: EssentialTrackerPairDao,
) : BaseRepository<EssentialTrackerPair, EssentialTrackerPairDao>(essentialTrackerPairDao) {

    fun getPairedForTracker(trackerAddress: String?): EssentialTrackerPair? =
        essentialTrackerPairDao.getPairedForTracker(trackerAddress)

    fun getEssentialPairedWith(trackerAddress: String?): Essential? =
        essentialTrackerPairDao.getEssentialPairedWith(trackerAddress)

    fun observePairedForTracker(trackerAddress: String?): LiveData<EssentialTrackerPair> =
        essentialTrackerPairDao.observePairedForTracker(trackerAddress)

    fun getPairedForEssential(essentialAddress: String?): EssentialTrackerPair? =
        essentialTrackerPairDao.getPairedForEssential(essentialAddress)

    /**
     * Whatever address is passed here goes to observePairedForEssential, the essential-side
     * lookup.
     */
    fun observePairedForEssential(trackerAddress: String?): LiveData<EssentialTrackerPair> =
        essentialTrackerPairDao.observePairedForEssential(trackerAddress)

}
