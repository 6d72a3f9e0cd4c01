/*
 * Registers ViewModel classes with Dagger so they can be looked up by class at runtime. Every
 * method except the first is an abstract @Binds @IntoMap declaration. Dagger generates no body for
 * it. Instead it adds one entry to a multibound map, keyed by the class literal in @ViewModelKey,
 * whose value is that ViewModel's own binding upcast to ViewModel. bindViewModelFactory exposes
 * ViewModelFactory under the ViewModelProvider.Factory type, so anything that asks for a Factory
 * receives it. Nothing here is called directly: all bindings are resolved at compile time, when
 * the component that installs this module is generated.
 */
package com.selmetix.app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.selmetix.app.MainActivityViewModel
import com.selmetix.app.screens.authorization.email_confirmation.EmailConfirmationViewModel
import com.selmetix.app.screens.authorization.pre_authorization.PreAuthorizationViewModel
import com.selmetix.app.screens.ble_pairing.PurifierTrackerPairingViewModel
import com.selmetix.app.screens.connection.help.HelpViewModel
import com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel
import com.selmetix.app.screens.devices.DevicesViewModel
import com.selmetix.app.screens.devices.filter.FilterByDeviceViewModel
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndPurifierDetailsViewModel
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerAirViewModel
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerDetailsViewModel
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.TrackerCalibrationViewModel
import com.selmetix.app.screens.devices.fragment.wynd_halo_card.WyndHaloAirViewModel
import com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo.WyndHaloDetailsViewModel
import com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail.WyndHomePurifierDetailViewModel
import com.selmetix.app.screens.devices.location.LocationPickViewModel
import com.selmetix.app.screens.devices.optimization.SmartBottomSheetOptionSelectorViewModel
import com.selmetix.app.screens.firmware_update.FirmwareUpdateViewModel
import com.selmetix.app.screens.integrations.IntegrationViewModel
import com.selmetix.app.screens.integrations.alexa.AlexaIntegrationViewModel
import com.selmetix.app.screens.onboarding.hello.OnboardingHelloViewModel
import com.selmetix.app.screens.onboarding.learn_more.activity.OnboardingTutorialViewModel
import com.selmetix.app.screens.onboarding.no_devices.OnboardingNoDevicesViewModel
import com.selmetix.app.screens.onboarding.splash.SplashViewModel
import com.selmetix.app.screens.optimization.OptimizationSettingsViewModel
import com.selmetix.app.screens.recover_password.RecoverPasswordViewModel
import com.selmetix.app.screens.select_device.SelectDeviceViewModel
import com.selmetix.app.screens.select_room.RoomPickerViewModel
import com.selmetix.app.screens.select_room.custom_room_name.CustomRoomNameViewModel
import com.selmetix.app.screens.settings.SettingsViewModel
import com.selmetix.app.screens.settings.contact_us.ContactUsViewModel
import com.selmetix.app.screens.settings.notifications.NotificationSettingsViewModel
import com.selmetix.app.screens.settings.profile.AccountEditViewModel
import com.selmetix.app.screens.settings.profile.AccountViewModel
import com.selmetix.app.screens.showcase.OptimizationShowcaseViewModel
import com.selmetix.app.screens.tabs.home.HomeViewModel
import com.selmetix.app.screens.tabs.insights.InsightsViewModel
import com.selmetix.app.screens.tabs.outside.AirBubblesViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {
    /**
     * Aliases ViewModelFactory to ViewModelProvider.Factory. ViewModelFactory must itself be
     * injectable, and a second Factory binding in the same component would be a duplicate-binding
     * compile error.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(MainActivityViewModel::class)
    abstract fun bindMainActivityViewModel(mainActivityViewModel: MainActivityViewModel): ViewModel

    /**
     * No scope annotation is put on these bindings, so how long an instance lives depends on the
     * binding of the ViewModel class itself, not on this module.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PreAuthorizationViewModel::class)
    abstract fun bindPreAuthorizationViewModel(preAuthorizationViewModel: PreAuthorizationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecoverPasswordViewModel::class)
    abstract fun bindRecoverPasswordViewModel(recoverPasswordViewModel: RecoverPasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WyndIotConnectionViewModel::class)
    abstract fun bindWyndIotConnectionViewModel(wyndIotConnectionViewModel: WyndIotConnectionViewModel): ViewModel


    /**
     * To add a screen, copy one three-annotation block and change all three type references;
     * reusing a key already in the map is reported by Dagger as a duplicate key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EmailConfirmationViewModel::class)
    abstract fun bindEmailConfirmationViewModel(emailConfirmationViewModel: EmailConfirmationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun bindSplashViewModel(splashViewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnboardingHelloViewModel::class)
    abstract fun bindOnboardingHelloViewModel(onboardingHelloViewModel: OnboardingHelloViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnboardingTutorialViewModel::class)
    abstract fun bindOnboardingTutorialViewModel(onboardingTutorialViewModel: OnboardingTutorialViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelectDeviceViewModel::class)
    abstract fun bindSelectDeviceViewModel(selectDeviceViewModel: SelectDeviceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnboardingNoDevicesViewModel::class)
    abstract fun bindOnboardingNoDevicesViewModel(onboardingNoDevicesViewModel: OnboardingNoDevicesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HelpViewModel::class)
    abstract fun bindHelpViewModel(helpViewModel: HelpViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PurifierTrackerPairingViewModel::class)
    abstract fun bindPurifierTrackerPairingViewModel(purifierTrackerPairingViewModel: PurifierTrackerPairingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RoomPickerViewModel::class)
    abstract fun bindRoomPickerViewModel(roomPickerViewModel: RoomPickerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LocationPickViewModel::class)
    abstract fun bindLocationPickViewModel(locationPickViewModel: LocationPickViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CustomRoomNameViewModel::class)
    abstract fun bindCustomRoomNameViewModel(customRoomNameViewModel: CustomRoomNameViewModel): ViewModel

    /**
     * Declaration order has no effect on the map, because entries are keyed by class, not by
     * position, so blocks can be grouped or reordered freely.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WyndTrackerDetailsViewModel::class)
    abstract fun bindWyndTrackerDetailsViewModel(wyndTrackerDetailsViewModel: WyndTrackerDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WyndPurifierDetailsViewModel::class)
    abstract fun bindWyndPurifierDetailsViewModel(wyndPurifierDetailsViewModel: WyndPurifierDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WyndHaloDetailsViewModel::class)
    abstract fun bindWyndHaloDetailsViewModel(wyndHaloDetailsViewModel: WyndHaloDetailsViewModel): ViewModel

    /**
     * Keys are whole class objects, so two similarly named classes in different packages would
     * still get distinct entries.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WyndHomePurifierDetailViewModel::class)
    abstract fun bindWyndHomePurifierDetailViewModel(wyndHomePurifierDetailsViewModel: WyndHomePurifierDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DevicesViewModel::class)
    abstract fun bindDevicesViewModel(devicesViewModel: DevicesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FilterByDeviceViewModel::class)
    abstract fun bindFilterByDeviceViewModel(filterByDeviceViewModel: FilterByDeviceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WyndTrackerAirViewModel::class)
    abstract fun bindWyndTrackerAirViewModel(wyndTrackerAirViewModel: WyndTrackerAirViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WyndHaloAirViewModel::class)
    abstract fun bindWyndHaloAirViewModel(wyndHaloAirViewModel: WyndHaloAirViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(homeViewModel: HomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InsightsViewModel::class)
    abstract fun bindInsightsViewModel(insightsViewModel: InsightsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AirBubblesViewModel::class)
    abstract fun bindAirBubblesViewModel(airBubblesViewModel: AirBubblesViewModel): ViewModel

    /**
     * These map entries only reach consumers in a component that installs this module; a ViewModel
     * requested from a component without it is absent from the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindSettingsViewModel(settingsViewModel: SettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccountViewModel::class)
    abstract fun bindAccountViewModel(accountViewModel: AccountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccountEditViewModel::class)
    abstract fun bindAccountEditViewModel(accountEditViewModel: AccountEditViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationSettingsViewModel::class)
    abstract fun bindNotificationSettingsViewModel(notificationSettingsViewModel: NotificationSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TrackerCalibrationViewModel::class)
    abstract fun bindTrackerCalibrationViewModel(trackerCalibrationViewModel: TrackerCalibrationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FirmwareUpdateViewModel::class)
    abstract fun bindFirmwareUpdateViewModel(firmwareUpdateViewModel: FirmwareUpdateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContactUsViewModel::class)
    abstract fun bindContactUsViewModel(contactUsViewModel: ContactUsViewModel): ViewModel

    /**
     * Entries for small UI pieces such as bottom sheets are registered exactly like full screens;
     * the map does not distinguish how a ViewModel is used.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SmartBottomSheetOptionSelectorViewModel::class)
    abstract fun bindSmartBottomSheetOptionSelectorViewModel(smartBottomSheetOptionSelectorViewModel: SmartBottomSheetOptionSelectorViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OptimizationShowcaseViewModel::class)
    abstract fun bindOptimizationShowcaseViewModel(smartBottomSheetOptionSelectorViewModel: OptimizationShowcaseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OptimizationSettingsViewModel::class)
    abstract fun bindOptimizationSettingsViewModel(smartBottomSheetOptionSelectorViewModel: OptimizationSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IntegrationViewModel::class)
    abstract fun bindIntegrationViewModel(integrationViewModel: IntegrationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AlexaIntegrationViewModel::class)
    abstract fun bindAlexaIntegrationViewModel(alexaIntegrationViewModel: AlexaIntegrationViewModel): ViewModel
}
