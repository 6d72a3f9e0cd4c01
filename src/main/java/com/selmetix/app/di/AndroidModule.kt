/*
 * Supplies the Application as the app-wide Context, and the default SharedPreferences built from
 * it, each created once per component.
 */
package com.selmetix.app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AndroidModule {

    @Provides
    @Singleton
    fun provideApplicationContext(application: Application): Context {
        return application
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences {
        // Depends on the Context binding above, so preferences come from the application, never an
        // activity.
        return PreferenceManager.getDefaultSharedPreferences(context)
    }
}
