/*
 * Supplies HelpViewModel instances for Dagger through the no-argument constructor, so each one has
 * a null help type. create hands out one shared factory, while get, provideInstance and
 * newHelpViewModel each build a new view model.
 */
package com.selmetix.app.screens.connection.help;

import dagger.internal.Factory;

public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
    private static final HelpViewModel_Factory INSTANCE = new HelpViewModel_Factory();

    @Override
    public HelpViewModel get() {
        return provideInstance();
    }

    public static HelpViewModel provideInstance() {
        return new HelpViewModel();
    }

    public static HelpViewModel_Factory create() {
        return INSTANCE;
    }

    public static HelpViewModel newHelpViewModel() {
        return new HelpViewModel();
    }
}
