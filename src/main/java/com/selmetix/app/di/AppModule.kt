/*
 * Binds the injected BuildInfo to its supertype BuildInformation, returning the same object,
 * created once per component.
 */
package com.selmetix.app.di

import com.selmetix.app.utils.BuildInfo
import com.selmetix.app.utils.BuildInformation

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideBuildInformation(coreBuildInfo: BuildInfo): BuildInformation {
        return coreBuildInfo
    }
}
