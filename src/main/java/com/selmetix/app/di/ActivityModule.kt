/*
 * Registers the app's screens, plus one SDK activity, with dagger.android so their fields can be
 * filled from the dependency graph. At build time Dagger generates, for every abstract method, a
 * subcomponent and an injector factory keyed by the return type. Those factories join the map that
 * the dispatching injector reads at runtime. Each subcomponent installs FragmentBuildersModule, so
 * fragments shown in any of these activities are injected by a child of that activity's
 * subcomponent. None of the methods is ever called; only their annotations and return types
 * matter.
 */
package com.selmetix.app.di

import com.facebook.FacebookActivity
import com.selmetix.app.model.integrations.alexa.AlexaWebViewForCodeActivity
import com.selmetix.app.screens.authorization.authorization.AuthorizationActivity
import com.selmetix.app.screens.authorization.email_confirmation.EmailConfirmationActivity
import com.selmetix.app.screens.authorization.pre_authorization.PreAuthorizationActivity
import com.selmetix.app.screens.authorization.registration.RegistrationActivity
import com.selmetix.app.screens.ble_pairing.PurifierTrackerPairingActivity
import com.selmetix.app.screens.common.connection.ConnectedActivity
import com.selmetix.app.screens.connection.help.HelpActivity
import com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionActivity
import com.selmetix.app.screens.connection.wynd_plus.WyndPlusConnectionActivity
import com.selmetix.app.screens.connection.wynd_tracker.WyndTrackerConnectionActivity
import com.selmetix.app.screens.devices.filter.FilterByDeviceIdActivity
import com.selmetix.app.screens.devices.fragment.AirQualityActivity
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndBlePurifierDetailActivity
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerDetailsActivity
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.TrackerCalibrationActivity
import com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo.WyndHaloDetailsActivity
import com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail.WyndHomePurifierDetailActivity
import com.selmetix.app.screens.devices.location.LocationPickActivity
import com.selmetix.app.screens.devices.location.name.NameLocationActivity
import com.selmetix.app.screens.devices.update_room.rename.RenameRoomActivity
import com.selmetix.app.screens.firmware_update.FirmwareUpdateActivity
import com.selmetix.app.screens.firmware_update.ble.BleFirmwareUpdateActivity
import com.selmetix.app.screens.firmware_update.ble.PurifierFirmwareUpdateActivity
import com.selmetix.app.screens.firmware_update.ble.TrackerFirmwareUpdateActivity
import com.selmetix.app.screens.integrations.IntegrationLinkActivity
import com.selmetix.app.screens.integrations.IntegrationsActivity
import com.selmetix.app.screens.integrations.alexa.AlexaIntegrationDeepLinkHandlerActivity
import com.selmetix.app.screens.integrations.honeywell.HoneywellActivity
import com.selmetix.app.screens.main.MainActivity
import com.selmetix.app.screens.onboarding.hello.OnboardingHelloActivity
import com.selmetix.app.screens.onboarding.learn_more.activity.OnboardingTutorialActivity
import com.selmetix.app.screens.onboarding.no_devices.OnboardingNoDevicesActivity
import com.selmetix.app.screens.onboarding.splash.SplashActivity
import com.selmetix.app.screens.optimization.OptimizationSettingsActivity
import com.selmetix.app.screens.recover_password.RecoverPasswordActivity
import com.selmetix.app.screens.select_device.SelectDeviceActivity
import com.selmetix.app.screens.select_room.RoomPickerActivity
import com.selmetix.app.screens.settings.contact_us.ContactUsActivity
import com.selmetix.app.screens.settings.notifications.NotificationSettingsActivity
import com.selmetix.app.screens.settings.profile.AccountActivity
import com.selmetix.app.screens.settings.profile.AccountEditActivity
import com.selmetix.app.screens.settings.units.UnitsActivity
import com.selmetix.app.screens.showcase.OptimizationShowcaseActivity
import com.selmetix.app.screens.terms_and_conditions.TermsAndConditionsActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract because Dagger only reads the declarations, and no instance of this module is made. It
 * has effect only when included in a component that also installs the dagger.android injection
 * module, which owns the map these entries join.
 */
@Module
abstract class ActivityModule {
    /**
     * Every entry must be abstract, take no parameters and return a concrete, non-generic activity
     * type. Adding a screen means adding one such method. An activity with no entry fails at
     * runtime when it asks for injection, with an error that no injector factory is bound for its
     * class.
     */
    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeAccountActivity(): AccountActivity

    /**
     * Each entry gets its own copy of FragmentBuildersModule's subcomponents. The same fragment
     * type can therefore be injected under any of these activities, with its bindings resolved
     * through that activity's chain of components.
     */
    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeAccountEditActivity(): AccountEditActivity

    /**
     * No scope annotation appears on any entry, so each generated subcomponent is unscoped. A
     * binding scoped to one activity would need a scope annotation placed on its method here.
     */
    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeAirQualityActivity(): AirQualityActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeAlexaWebViewForCodeActivity(): AlexaWebViewForCodeActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeAuthorizationActivity(): AuthorizationActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeBleFirmwareUpdateActivity(): BleFirmwareUpdateActivity

    /**
     * Each generated subcomponent is built fresh whenever an activity instance requests injection.
     * A recreated activity, for example after rotation, therefore gets a new subcomponent and new
     * unscoped objects.
     */
    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeConnectedActivity(): ConnectedActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeContactUsActivity(): ContactUsActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeEmailConfirmationActivity(): EmailConfirmationActivity

    /**
     * FacebookActivity comes from the Facebook SDK rather than this app, yet Dagger accepts it
     * like any other activity. It needs only the type, and members injection of a class with no
     * injectable fields does nothing.
     */
    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeFacebookActivity(): FacebookActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeFilterByDeviceIdActivity(): FilterByDeviceIdActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeFirmwareUpdateActivity(): FirmwareUpdateActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeHelpActivity(): HelpActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeHoneywellActivity(): HoneywellActivity

    /**
     * The injector is keyed by the returned class, so the method name differing from
     * AlexaIntegrationDeepLinkHandlerActivity has no effect. Only a second method returning the
     * same class would fail, as a duplicate map key at build time.
     */
    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeIntegrationDeepLinkHandlerActivity(): AlexaIntegrationDeepLinkHandlerActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeIntegrationLinkActivity(): IntegrationLinkActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeIntegrationsActivity(): IntegrationsActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeLocationPickActivity(): LocationPickActivity

    /**
     * Entries are ordered alphabetically by method name. The order has no effect on Dagger, so a
     * new entry can go anywhere, though keeping the order makes duplicates easy to spot.
     */
    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeMainActivity(): MainActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeNameLocationActivity(): NameLocationActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeNotificationSettingsActivity(): NotificationSettingsActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeOnboardingHelloActivity(): OnboardingHelloActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeOnboardingNoDevicesActivity(): OnboardingNoDevicesActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeOnboardingTutorialActivity(): OnboardingTutorialActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeOptimizationSettingsActivity(): OptimizationSettingsActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeOptimizationShowcaseActivity(): OptimizationShowcaseActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributePreAuthorizationActivity(): PreAuthorizationActivity

    /**
     * BleFirmwareUpdateActivity, PurifierFirmwareUpdateActivity and TrackerFirmwareUpdateActivity
     * each need their own entry, because the injector map is looked up by the exact runtime class.
     * A subclass is never served by its parent's entry.
     */
    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributePurifierFirmwareUpdateActivity(): PurifierFirmwareUpdateActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributePurifierTrackerPairingActivity(): PurifierTrackerPairingActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeRecoverPasswordActivity(): RecoverPasswordActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeRegistrationActivity(): RegistrationActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeRenameRoomActivity(): RenameRoomActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeRoomPickerActivity(): RoomPickerActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeSelectDeviceActivity(): SelectDeviceActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeSplashActivity(): SplashActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeTermsAndConditionsActivity(): TermsAndConditionsActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeTrackerCalibrationActivity(): TrackerCalibrationActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeTrackerFirmwareUpdateActivity(): TrackerFirmwareUpdateActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeUnitsActivity(): UnitsActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeWyndBlePurifierDetailActivity(): WyndBlePurifierDetailActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeWyndHaloDetailsActivity(): WyndHaloDetailsActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeWyndHomePurifierDetailActivity(): WyndHomePurifierDetailActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeWyndIotConnectionActivity(): WyndIotConnectionActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeWyndPlusConnectionActivity(): WyndPlusConnectionActivity

    /**
     * Dagger checks the whole graph at compile time. A binding that an activity or its fragments
     * need, but that no module provides, fails the build rather than the launch.
     */
    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeWyndTrackerConnectionActivity(): WyndTrackerConnectionActivity

    /**
     * There are 46 entries, one per activity type. A class listed here that never calls for
     * injection simply leaves its generated factory unused.
     */
    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeWyndTrackerDetailsActivity(): WyndTrackerDetailsActivity
}
