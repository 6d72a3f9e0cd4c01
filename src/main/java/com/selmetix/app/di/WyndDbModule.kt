/*
 * Builds the app's Room database and hands out that database and its DAOs through Dagger.
 * provideDb is the only place the database is created, and every other provider takes the
 * resulting WyndDb as input, so Dagger creates the database before any DAO. Because each provider
 * is @Singleton, the component caches the database and each DAO after the first request and
 * returns the same object afterwards.
 */
package com.selmetix.app.di

import android.app.Application

import androidx.room.Room
import androidx.room.RoomDatabase

import com.selmetix.app.database.WyndDb
import com.selmetix.app.database.dao.EssentialDao
import com.selmetix.app.database.dao.EssentialTrackerPairDao
import com.selmetix.app.database.dao.GroupDao
import com.selmetix.app.database.dao.IOTHaloDao
import com.selmetix.app.database.dao.IOTHaloHistoryDao
import com.selmetix.app.database.dao.IOTPurifierDao
import com.selmetix.app.database.dao.LocationDao
import com.selmetix.app.database.dao.OptzSettingsHaloDao
import com.selmetix.app.database.dao.OptzSettingsHomePurDao
import com.selmetix.app.database.dao.OptzSettingsModelDao
import com.selmetix.app.database.dao.RoomDao
import com.selmetix.app.database.dao.TrackerDao
import com.selmetix.app.database.dao.TrackerHistoryDao
import com.selmetix.app.database.dao.UserDao
import com.selmetix.app.database.dao.UserGroupDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class WyndDbModule {
    companion object {
        /**
         * File name Room uses under the app's database directory; changing it makes Room open a
         * new, empty database instead of the existing file.
         */
        const val DB_NAME = "wynd_database.db"
    }

    @Provides
    @Singleton
    fun provideDb(app: Application): WyndDb {
        // build() does not open the file; Room opens it, and runs any needed migrations, on first
        // use of the database. Repeated addMigrations calls add to one set, and Room chains
        // registered migrations by their start and end versions. When no chain reaches the current
        // version, fallbackToDestructiveMigration makes Room drop and recreate all tables,
        // discarding stored data instead of throwing.
        return Room.databaseBuilder(
            app,
            WyndDb::class.java,
            DB_NAME
        )
            .addMigrations(WyndDb.MIGRATION_1_2)
            .addMigrations(WyndDb.MIGRATION_2_3)
            .addMigrations(WyndDb.MIGRATION_3_4)
            .addMigrations(WyndDb.MIGRATION_4_5)
            .addMigrations(WyndDb.MIGRATION_5_6)
            .addMigrations(WyndDb.MIGRATION_6_7)
            .addMigrations(WyndDb.MIGRATION_7_8)
            .addMigrations(WyndDb.MIGRATION_8_9)
            .addMigrations(WyndDb.MIGRATION_9_10)
            .addMigrations(WyndDb.MIGRATION_10_11)
            .addMigrations(WyndDb.MIGRATION_11_12)
            .addMigrations(WyndDb.MIGRATION_12_13)
            .addMigrations(WyndDb.MIGRATION_13_14)
            .addMigrations(WyndDb.MIGRATION_14_15)
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Exposes the same singleton under the plain RoomDatabase type, so code that needs only
     * generic Room features gets the one shared instance rather than a second database.
     */
    @Provides
    @Singleton
    fun provideRoomDb(db: WyndDb): RoomDatabase {
        return db
    }

    @Provides
    @Singleton
    fun providEessentialDaoDao(db: WyndDb): EssentialDao {
        return db.essentialDaoDao()
    }

    @Provides
    @Singleton
    fun providEessentialTrackerPairDaoDao(db: WyndDb): EssentialTrackerPairDao {
        return db.essentialTrackerPairDaoDao()
    }

    @Provides
    @Singleton
    fun provideGroupDaoDao(db: WyndDb): GroupDao {
        return db.groupDaoDao()
    }

    @Provides
    @Singleton
    fun provideIOTHaloDaoDao(db: WyndDb): IOTHaloDao {
        return db.iOTHaloDaoDao()
    }

    @Provides
    @Singleton
    fun provideIOTPurifierDaoDao(db: WyndDb): IOTPurifierDao {
        return db.iOTPurifierDaoDao()
    }

    @Provides
    @Singleton
    fun provideLocationDaoDao(db: WyndDb): LocationDao {
        return db.locationDaoDao()
    }

    @Provides
    @Singleton
    fun provideRoomDaoDao(db: WyndDb): RoomDao {
        return db.roomDaoDao()
    }

    @Provides
    @Singleton
    fun provideTrackerDaoDao(db: WyndDb): TrackerDao {
        return db.trackerDaoDao()
    }

    @Provides
    @Singleton
    fun provideUserDaoDao(db: WyndDb): UserDao {
        return db.userDaoDao()
    }

    @Provides
    @Singleton
    fun provideUserGroupDaoDao(db: WyndDb): UserGroupDao {
        return db.userGroupDaoDao()
    }

    @Provides
    @Singleton
    fun provideTrackerHistoryDao(db: WyndDb) : TrackerHistoryDao{
        return db.trackerHistoryDao()
    }

    @Provides
    @Singleton
    fun provideIotHaloHistoryDao(db: WyndDb): IOTHaloHistoryDao{
        return db.iotHaloHistoryDao()
    }

    @Provides
    @Singleton
    fun provideOptzSettingsHaloDao(db: WyndDb): OptzSettingsHaloDao {
        return db.optzSettingsHaloDao()
    }

    @Provides
    @Singleton
    fun provideOptzSettingsHomePurDao(db: WyndDb): OptzSettingsHomePurDao {
        return db.optzSettingsHomePurDao()
    }

    @Provides
    @Singleton
    fun provideOptzSettingsModelDao(db: WyndDb): OptzSettingsModelDao {
        return db.optzSettingsModelDao()
    }
}
