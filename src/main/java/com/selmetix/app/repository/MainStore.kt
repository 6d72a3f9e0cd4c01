/*
 * Routes create, update and delete calls for any BaseModel to the repository whose generic model
 * type has the same simple class name, through the name-keyed stores map built at construction.
 * Each public write either runs directly, when the caller says it is already off the main thread,
 * or is launched on Dispatchers.IO in GlobalScope, so the non-background calls return before the
 * write finishes. Updates stamp recordChangeTimestamp before dispatch, deletes run cascadeDelete
 * after the store call, and the two clear methods empty either the whole database or every
 * non-history store.
 */
package com.selmetix.app.repository

import com.selmetix.app.database.WyndDb
import com.selmetix.app.model.BaseModel
import com.selmetix.app.repository.optimization.OptzSettingsHaloRepository
import com.selmetix.app.repository.optimization.OptzSettingsHomePurRepository
import com.selmetix.app.repository.optimization.OptzSettingsModelRepository
import com.selmetix.app.utils.extensions.getGenericSuperClassFirstArgumentClass
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime

@Singleton
class MainStore @Inject constructor(
    val essentialRepository: EssentialRepository,
    val essentialTrackerPairRepository: EssentialTrackerPairRepository,
    val groupRepository: GroupRepository,
    val iOTHaloHistoryRepository: IOTHaloHistoryRepository,
    val iOTHaloRepository: IOTHaloRepository,
    val iOTPurifierRepository: IOTPurifierRepository,
    val locationRepository: LocationRepository,
    val optzSettingsHaloRepository: OptzSettingsHaloRepository,
    val optzSettingsHomePurRepository: OptzSettingsHomePurRepository,
    val optzSettingsModelRepository: OptzSettingsModelRepository,
    val roomRepository: RoomRepository,
    val trackerHistoryRepository: TrackerHistoryRepository,
    val trackerRepository: TrackerRepository,
    val userGroupRepository: UserGroupRepository,
    val userRepository: UserRepository,
    val wyndDb: WyndDb,
) {
    // The screens also name these three with a lower-case "iot".
    val iotHaloHistoryRepository get() = iOTHaloHistoryRepository
    val iotHaloRepository get() = iOTHaloRepository
    val iotPurifierRepository get() = iOTPurifierRepository

    /**
     * Keys are each repository's generic model class simple name; insertion order is kept, so
     * clearNonHistoryDBs clears stores in this listed order, and if two repositories ever shared a
     * key the later pair would replace the earlier one.
     */
    val stores: LinkedHashMap<String, BaseStoreInterface<*>> = linkedMapOf(
        getStorePair(optzSettingsHaloRepository),
        getStorePair(essentialRepository),
        getStorePair(essentialTrackerPairRepository),
        getStorePair(groupRepository),
        getStorePair(iOTHaloHistoryRepository),
        getStorePair(iOTHaloRepository),
        getStorePair(iOTPurifierRepository),
        getStorePair(locationRepository),
        getStorePair(optzSettingsHomePurRepository),
        getStorePair(optzSettingsModelRepository),
        getStorePair(roomRepository),
        getStorePair(trackerHistoryRepository),
        getStorePair(trackerRepository),
        getStorePair(userGroupRepository),
        getStorePair(userRepository)
    )

    @Suppress("UNCHECKED_CAST")
    private fun getCorrectStoreForBaseModel(baseModel: BaseModel): BaseStoreInterface<BaseModel>? {
        // Matches on the runtime class's simple name, so a model whose class name matches no key
        // yields null and every caller then silently skips the write.
        return stores[baseModel::class.java.simpleName] as? BaseStoreInterface<BaseModel>
    }

    /**
     * With alreadyInBackground false the call only schedules the work; errors thrown inside the
     * launched coroutine are not seen by the caller.
     */
    fun create(baseModel: BaseModel, alreadyInBackground: Boolean = false) {
        if (alreadyInBackground) {
            getCorrectStoreForBaseModel(baseModel)?.create(baseModel)
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                getCorrectStoreForBaseModel(baseModel)?.create(baseModel)
            }
        }
    }

    fun create(baseModels: List<BaseModel>, alreadyInBackground: Boolean = false) {
        if (alreadyInBackground) {
            if (baseModels.isNotEmpty()) {
                // The whole list goes to the store chosen by the first element's class, so every
                // element is expected to share that type; an empty list does nothing.
                getCorrectStoreForBaseModel(baseModels.first())?.create(baseModels)
            }
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                if (baseModels.isNotEmpty()) {
                    getCorrectStoreForBaseModel(baseModels.first())?.create(baseModels)
                }
            }
        }
    }

    fun update(baseModel: BaseModel, alreadyInBackground: Boolean = false) {
        // The timestamp is set on the calling thread before dispatch, so the object carries it
        // even if the store write runs later.
        baseModel.recordChangeTimestamp = LocalDateTime.now()
        if (alreadyInBackground) {
            getCorrectStoreForBaseModel(baseModel)?.update(baseModel)
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                getCorrectStoreForBaseModel(baseModel)?.update(baseModel)
            }
        }
    }

    fun update(baseModels: List<BaseModel>, alreadyInBackground: Boolean = false) {
        if (alreadyInBackground) {
            // Each element gets its own now() call, so timestamps in one batch can differ
            // slightly.
            baseModels.forEach { it.recordChangeTimestamp = LocalDateTime.now() }
            if (baseModels.isNotEmpty()) {
                getCorrectStoreForBaseModel(baseModels.first())?.update(baseModels)
            }
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                baseModels.forEach { it.recordChangeTimestamp = LocalDateTime.now() }
                if (baseModels.isNotEmpty()) {
                    getCorrectStoreForBaseModel(baseModels.first())?.update(baseModels)
                }
            }
        }
    }

    fun delete(baseModel: BaseModel, alreadyInBackground: Boolean = false) {
        if (alreadyInBackground) {
            getCorrectStoreForBaseModel(baseModel)?.delete(baseModel)
            // Runs after the store delete and in the same thread or coroutine, so it sees the
            // record already removed.
            cascadeDelete(baseModel)
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                getCorrectStoreForBaseModel(baseModel)?.delete(baseModel)
                cascadeDelete(baseModel)
            }
        }
    }

    fun delete(baseModels: List<BaseModel>) {
        if (baseModels.isNotEmpty()) {
            // Unlike the single delete, the store delete here runs on the calling thread and only
            // the per-item cascadeDelete calls are moved to Dispatchers.IO.
            getCorrectStoreForBaseModel(baseModels.first())?.delete(baseModels)
            GlobalScope.launch(Dispatchers.IO) {
                baseModels.forEach {
                    cascadeDelete(it)
                }
            }
        }
    }

    fun clearAllTables() {
        GlobalScope.launch(Dispatchers.IO) {
            // Clears every table of the database, history tables included, unlike
            // clearNonHistoryDBs.
            wyndDb.clearAllTables()
        }
    }

    fun clearNonHistoryDBs() {
        GlobalScope.launch(Dispatchers.IO) {
            stores.filter {
                // Derives the two history keys the same way getStorePair does, so the filter keeps
                // every entry except the halo-history and tracker-history stores and calls
                // clearTable on each remaining one.
                it.key != iOTHaloHistoryRepository.getGenericSuperClassFirstArgumentClass()
                    .simpleName && it.key != trackerHistoryRepository.getGenericSuperClassFirstArgumentClass().simpleName
            }.forEach { it.value.clearTable() }
        }
    }

    // No dependent records are removed yet.
    private fun cascadeDelete(baseModel: BaseModel) {}

    companion object {
        /**
         * Builds one map entry: the simple name of the first type argument of the store's generic
         * superclass, paired with the store itself.
         */
        fun getStorePair(baseStore: BaseStoreInterface<*>): Pair<String, BaseStoreInterface<*>> {
            return Pair(
                baseStore.getGenericSuperClassFirstArgumentClass().simpleName,
                baseStore as BaseStoreInterface<*>
            )
        }
    }
}
