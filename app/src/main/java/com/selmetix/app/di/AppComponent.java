package com.selmetix.app.di;

import android.app.Application;

import com.selmetix.app.application.App;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * The app's Dagger component: the application-wide bindings, and through ActivityModule the
 * injectors of the activities and their fragments.
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AndroidModule.class,
        AppModule.class,
        WyndDbModule.class,
        ViewModelModule.class,
        ActivityModule.class
})
public interface AppComponent {

    void inject(App app);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

    static AppComponent create(Application application) {
        return DaggerAppComponent.builder().application(application).build();
    }
}
