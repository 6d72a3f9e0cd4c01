/*
 * Registers each listed fragment and bottom-sheet class with dagger-android so that it can receive
 * field injection. For every abstract method, @ContributesAndroidInjector makes Dagger generate a
 * subcomponent for the return type and bind that subcomponent's injector factory into a map keyed
 * by the class. When a screen asks for injection, a dispatching injector looks up the screen's
 * class in that map and runs the matching injector on the instance. The module holds no state, is
 * never instantiated, and takes effect only inside a component that includes it.
 */
package com.selmetix.app.di

import com.selmetix.app.model.integrations.alexa.AlexaWebViewForCodeFragment
import com.selmetix.app.screens.devices.DevicesFragment
import com.selmetix.app.screens.devices.filter.FilterByDeviceIdFragment
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndBlePurifierDetailFragment
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndPurifierCardFragment
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerAirFragment
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerCardFragment
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerDetailsFragment
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.BaseCalibrationFragment
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerBringOutsideFragment
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerCheckingFragment
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerFactoryResetSuccess
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerInvitationFragment
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerLocationPermissionFragment
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerNoStationFragment
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerProgressFragment
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerReadyFragment
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerResetFragment
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerSuccessFragment
import com.selmetix.app.screens.devices.fragment.wynd_halo_card.WyndHaloAirFragment
import com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo.WyndHaloDetailsFragment
import com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail.WyndHomePurifierDetailFragment
import com.selmetix.app.screens.devices.location.EditLocationBottomSheet
import com.selmetix.app.screens.devices.location.LocationPickFragment
import com.selmetix.app.screens.devices.location.name.NameLocationFragment
import com.selmetix.app.screens.devices.location.type.LocationTypePickerFragment
import com.selmetix.app.screens.devices.optimization.SmartBottomSheetOptionSelector
import com.selmetix.app.screens.devices.update_room.EditRoomBottomSheet
import com.selmetix.app.screens.firmware_update.FirmwareUpdateFragment
import com.selmetix.app.screens.firmware_update.FirmwareUpdatePowercycleFragment
import com.selmetix.app.screens.firmware_update.ble.InstallingBleFirmwarePurifier
import com.selmetix.app.screens.firmware_update.ble.InstallingBleFirmwareUpdatesFragment
import com.selmetix.app.screens.integrations.IntegrationsFragment
import com.selmetix.app.screens.integrations.alexa.AlexaIntegrationFragment
import com.selmetix.app.screens.integrations.honeywell.HoneywellFragment
import com.selmetix.app.screens.integrations.honeywell.HoneywellLinkFragment
import com.selmetix.app.screens.onboarding.learn_more.fragment.OnboardingTutorialFragment
import com.selmetix.app.screens.optimization.OptimizationSettingFragment
import com.selmetix.app.screens.recover_password.email_sent.EmailSentFragment
import com.selmetix.app.screens.recover_password.enter_code.EnterCodeFragment
import com.selmetix.app.screens.recover_password.enter_password.EnterPasswordFragment
import com.selmetix.app.screens.recover_password.recover_email.RecoverEmailFragment
import com.selmetix.app.screens.select_room.add_room.AddRoomFragment
import com.selmetix.app.screens.select_room.custom_room_name.CustomRoomNameFragment
import com.selmetix.app.screens.select_room.select_room.SelectRoomFragment
import com.selmetix.app.screens.settings.SettingsFragment
import com.selmetix.app.screens.settings.notifications.NotificationSettingsFragment
import com.selmetix.app.screens.settings.units.UnitsFragment
import com.selmetix.app.screens.showcase.OptimizationShowcaseFragment
import com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseDevicesFragment
import com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseEditFragment
import com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseHaloSettingFragment
import com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseIndividualChangeFrament
import com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseMaxSettingFragment
import com.selmetix.app.screens.tabs.home.HomeFragment
import com.selmetix.app.screens.tabs.insights.InsightsFragment
import com.selmetix.app.screens.tabs.insights.select_chart_mode.SelectMeasurementModeFragment
import com.selmetix.app.screens.tabs.outside.AirBubblesFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The class is abstract because the generated code only reads the method signatures and never
 * calls them, so no bodies or constructor are needed. Being internal, it can only be included by a
 * component declared in the same Kotlin module.
 */
@Module
internal abstract class FragmentBuildersModule {

    /**
     * Only the return type matters. It becomes both the map key and the class the generated
     * subcomponent injects. The method name is free as long as it stays unique in this class. The
     * annotation lists no modules, so the subcomponent sees only the bindings of its parent
     * component.
     */
    @ContributesAndroidInjector
    abstract fun contributeCustomRoomNameFragment(): CustomRoomNameFragment

    /**
     * A second method with the same return type would bind two factories under one map key, and
     * Dagger rejects that at compile time rather than picking one.
     */
    @ContributesAndroidInjector
    abstract fun contributeAddRoomFragment(): AddRoomFragment

    /**
     * Each injection asks the factory for a new subcomponent. Unscoped dependencies are therefore
     * created fresh for every fragment instance, while singletons come from the parent component
     * and are shared.
     */
    @ContributesAndroidInjector
    abstract fun contributeTrackerSuccessFragment(): TrackerSuccessFragment

    @ContributesAndroidInjector
    abstract fun contributeTrackerInvitationFragment(): TrackerInvitationFragment

    @ContributesAndroidInjector
    abstract fun contributeTrackerLocationPermissionFragment(): TrackerLocationPermissionFragment

    @ContributesAndroidInjector
    abstract fun contributeTrackerCheckingFragment(): TrackerCheckingFragment

    @ContributesAndroidInjector
    abstract fun contributeTrackerBringOutsideFragment(): TrackerBringOutsideFragment

    /**
     * The order of methods in this class has no effect, because all the bindings end up in a map
     * keyed by class rather than in a sequence.
     */
    @ContributesAndroidInjector
    abstract fun contributeTrackerProgressFragment(): TrackerProgressFragment

    @ContributesAndroidInjector
    abstract fun contributeTrackerReadyFragment(): TrackerReadyFragment

    @ContributesAndroidInjector
    abstract fun contributeTrackerNoStationFragment(): TrackerNoStationFragment

    @ContributesAndroidInjector
    abstract fun contributeTrackerResetFragment(): TrackerResetFragment

    @ContributesAndroidInjector
    abstract fun contributeTrackerFactoryResetSuccess(): TrackerFactoryResetSuccess

    @ContributesAndroidInjector
    abstract fun contributeBaseCalibrationFragment(): BaseCalibrationFragment

    @ContributesAndroidInjector
    abstract fun contributeAlexaWebViewForCodeFragment(): AlexaWebViewForCodeFragment

    @ContributesAndroidInjector
    abstract fun contributeEnterPasswordFragment(): EnterPasswordFragment

    @ContributesAndroidInjector
    abstract fun contributeEnterCodeFragment(): EnterCodeFragment

    @ContributesAndroidInjector
    abstract fun contributeEmailSentFragment(): EmailSentFragment

    @ContributesAndroidInjector
    abstract fun contributeRecoverEmailFragment(): RecoverEmailFragment

    /**
     * A class that requests injection but has no entry here still compiles. The dispatcher finds
     * no factory for its class at runtime and throws IllegalArgumentException, so a new screen
     * must be added here before it is shown.
     */
    @ContributesAndroidInjector
    abstract fun contributeFilterByDeviceIdFragment(): FilterByDeviceIdFragment

    @ContributesAndroidInjector
    abstract fun contributeSelectRoomFragment(): SelectRoomFragment

    @ContributesAndroidInjector
    abstract fun contributeDevicesFragment(): DevicesFragment

    @ContributesAndroidInjector
    abstract fun contributeWyndHomePurifierDetailFragment(): WyndHomePurifierDetailFragment

    @ContributesAndroidInjector
    abstract fun contributeWyndPurifierCardFragment(): WyndPurifierCardFragment

    @ContributesAndroidInjector
    abstract fun contributeWyndBlePurifierDetailFragment(): WyndBlePurifierDetailFragment

    @ContributesAndroidInjector
    abstract fun contributeWyndTrackerAirFragment(): WyndTrackerAirFragment

    @ContributesAndroidInjector
    abstract fun contributeWyndTrackerCardFragment(): WyndTrackerCardFragment

    @ContributesAndroidInjector
    abstract fun contributeWyndTrackerDetailsFragment(): WyndTrackerDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeWyndHaloAirFragment(): WyndHaloAirFragment

    @ContributesAndroidInjector
    abstract fun contributeWyndHaloDetailsFragment(): WyndHaloDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeOnboardingTutorialFragment(): OnboardingTutorialFragment

    @ContributesAndroidInjector
    abstract fun contributeHomeFragment(): HomeFragment

    @ContributesAndroidInjector
    abstract fun contributeAirBubblesFragment(): AirBubblesFragment

    @ContributesAndroidInjector
    abstract fun contributeInsightsFragment(): InsightsFragment

    @ContributesAndroidInjector
    abstract fun contributeSelectMeasurementModeFragment(): SelectMeasurementModeFragment

    /**
     * Bottom sheets go through the same per-class map as full screens, because the annotation
     * draws no distinction between them. They are injected only if they call into the dispatching
     * injector the same way.
     */
    @ContributesAndroidInjector
    abstract fun contributeEditRoomBottomSheet(): EditRoomBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeNotificationSettingsFragment(): NotificationSettingsFragment

    @ContributesAndroidInjector
    abstract fun contributeSettingsFragment(): SettingsFragment

    @ContributesAndroidInjector
    abstract fun contributeUnitsFragment(): UnitsFragment

    @ContributesAndroidInjector
    abstract fun contributeIntegrationsFragment(): IntegrationsFragment

    @ContributesAndroidInjector
    abstract fun contributeAlexaIntegrationFragment(): AlexaIntegrationFragment

    @ContributesAndroidInjector
    abstract fun contributeOptimizationSettingFragment(): OptimizationSettingFragment

    @ContributesAndroidInjector
    abstract fun contributeHoneywellFragment(): HoneywellFragment

    @ContributesAndroidInjector
    abstract fun contributeHoneywellLinkFragment(): HoneywellLinkFragment

    /**
     * The return type must be concrete enough for Dagger to generate a members injector. Listing
     * an interface or an abstract parent would not cover the concrete instances that are actually
     * shown.
     */
    @ContributesAndroidInjector
    abstract fun contributeFirmwareUpdateFragment(): FirmwareUpdateFragment

    @ContributesAndroidInjector
    abstract fun contributeFirmwareUpdatePowercycleFragment(): FirmwareUpdatePowercycleFragment

    @ContributesAndroidInjector
    abstract fun contributeInstallingBleFirmwareUpdatesFragment(): InstallingBleFirmwareUpdatesFragment

    @ContributesAndroidInjector
    abstract fun contributeInstallingBleFirmwarePurifier(): InstallingBleFirmwarePurifier

    @ContributesAndroidInjector
    abstract fun contributeLocationTypePickerFragment(): LocationTypePickerFragment

    @ContributesAndroidInjector
    abstract fun contributeNameLocationFragment(): NameLocationFragment

    /**
     * When one class appears in several flows, one entry is enough. The binding is keyed by type
     * alone, not by where or how often the screen is used.
     */
    @ContributesAndroidInjector
    abstract fun contributeLocationPickFragment(): LocationPickFragment

    @ContributesAndroidInjector
    abstract fun contributeEditLocationBottomSheet(): EditLocationBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeOptimizationShowcaseEditFragment(): OptimizationShowcaseEditFragment

    @ContributesAndroidInjector
    abstract fun contributeOptimizationShowcaseMaxSettingFragment(): OptimizationShowcaseMaxSettingFragment

    @ContributesAndroidInjector
    abstract fun contributeOptimizationShowcaseHaloSettingFragment(): OptimizationShowcaseHaloSettingFragment

    @ContributesAndroidInjector
    abstract fun contributeOptimizationShowcaseDevicesFragment(): OptimizationShowcaseDevicesFragment

    @ContributesAndroidInjector
    abstract fun contributeOptimizationShowcaseIndividualChangeFrament(): OptimizationShowcaseIndividualChangeFrament

    /**
     * Renaming or moving one of these classes keeps the binding only if the import and return type
     * here change with it. A stale import fails the build, while a deleted entry fails only at
     * runtime.
     */
    @ContributesAndroidInjector
    abstract fun contributeSmartBottomSheetOptionSelector(): SmartBottomSheetOptionSelector

    /**
     * The generated injector only sets members on an instance it receives. It never creates the
     * fragment, so construction and arguments stay with whatever code adds the fragment to the
     * screen.
     */
    @ContributesAndroidInjector
    abstract fun contributeOptimizationShowcaseFragment(): OptimizationShowcaseFragment
}
