package com.hannesdorfmann.fragmentargs;

/**
 * What the FragmentArgs processor generates for the app: FragmentArgs.inject(fragment) loads this
 * class by name and it hands the fragment to its builder, which reads the arguments into it.
 * Written in the form the processor gives it, over the builders kept in the sources.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {
  @Override
  public void inject(Object target) {
    if (target instanceof com.selmetix.app.model.integrations.alexa.AlexaWebViewForCodeFragment) {
      com.selmetix.app.model.integrations.alexa.AlexaWebViewForCodeFragmentBuilder.injectArguments((com.selmetix.app.model.integrations.alexa.AlexaWebViewForCodeFragment) target);
    } else if (target instanceof com.selmetix.app.screens.devices.DevicesFragment) {
      com.selmetix.app.screens.devices.DevicesFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.DevicesFragment) target);
    } else if (target instanceof com.selmetix.app.screens.devices.filter.FilterByDeviceIdFragment) {
      com.selmetix.app.screens.devices.filter.FilterByDeviceIdFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.filter.FilterByDeviceIdFragment) target);
    } else if (target instanceof com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndBlePurifierDetailFragment) {
      com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndBlePurifierDetailFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndBlePurifierDetailFragment) target);
    } else if (target instanceof com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndPurifierCardFragment) {
      com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndPurifierCardFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndPurifierCardFragment) target);
    } else if (target instanceof com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerAirFragment) {
      com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerAirFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerAirFragment) target);
    } else if (target instanceof com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerCardFragment) {
      com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerCardFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerCardFragment) target);
    } else if (target instanceof com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerDetailsFragment) {
      com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerDetailsFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerDetailsFragment) target);
    } else if (target instanceof com.selmetix.app.screens.devices.fragment.wynd_halo_card.WyndHaloAirFragment) {
      com.selmetix.app.screens.devices.fragment.wynd_halo_card.WyndHaloAirFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.fragment.wynd_halo_card.WyndHaloAirFragment) target);
    } else if (target instanceof com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo.WyndHaloDetailsFragment) {
      com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo.WyndHaloDetailsFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo.WyndHaloDetailsFragment) target);
    } else if (target instanceof com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail.WyndHomePurifierDetailFragment) {
      com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail.WyndHomePurifierDetailFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail.WyndHomePurifierDetailFragment) target);
    } else if (target instanceof com.selmetix.app.screens.devices.location.EditLocationBottomSheet) {
      com.selmetix.app.screens.devices.location.EditLocationBottomSheetBuilder.injectArguments((com.selmetix.app.screens.devices.location.EditLocationBottomSheet) target);
    } else if (target instanceof com.selmetix.app.screens.devices.location.LocationPickFragment) {
      com.selmetix.app.screens.devices.location.LocationPickFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.location.LocationPickFragment) target);
    } else if (target instanceof com.selmetix.app.screens.devices.location.name.NameLocationFragment) {
      com.selmetix.app.screens.devices.location.name.NameLocationFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.location.name.NameLocationFragment) target);
    } else if (target instanceof com.selmetix.app.screens.devices.location.type.LocationTypePickerFragment) {
      com.selmetix.app.screens.devices.location.type.LocationTypePickerFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.location.type.LocationTypePickerFragment) target);
    } else if (target instanceof com.selmetix.app.screens.devices.optimization.SmartBottomSheetOptionSelector) {
      com.selmetix.app.screens.devices.optimization.SmartBottomSheetOptionSelectorBuilder.injectArguments((com.selmetix.app.screens.devices.optimization.SmartBottomSheetOptionSelector) target);
    } else if (target instanceof com.selmetix.app.screens.devices.update_room.EditRoomBottomSheet) {
      com.selmetix.app.screens.devices.update_room.EditRoomBottomSheetBuilder.injectArguments((com.selmetix.app.screens.devices.update_room.EditRoomBottomSheet) target);
    } else if (target instanceof com.selmetix.app.screens.firmware_update.FirmwareUpdateFragment) {
      com.selmetix.app.screens.firmware_update.FirmwareUpdateFragmentBuilder.injectArguments((com.selmetix.app.screens.firmware_update.FirmwareUpdateFragment) target);
    } else if (target instanceof com.selmetix.app.screens.firmware_update.FirmwareUpdatePowercycleFragment) {
      com.selmetix.app.screens.firmware_update.FirmwareUpdatePowercycleFragmentBuilder.injectArguments((com.selmetix.app.screens.firmware_update.FirmwareUpdatePowercycleFragment) target);
    } else if (target instanceof com.selmetix.app.screens.firmware_update.ble.InstallingBleFirmwarePurifier) {
      com.selmetix.app.screens.firmware_update.ble.InstallingBleFirmwarePurifierBuilder.injectArguments((com.selmetix.app.screens.firmware_update.ble.InstallingBleFirmwarePurifier) target);
    } else if (target instanceof com.selmetix.app.screens.firmware_update.ble.InstallingBleFirmwareUpdatesFragment) {
      com.selmetix.app.screens.firmware_update.ble.InstallingBleFirmwareUpdatesFragmentBuilder.injectArguments((com.selmetix.app.screens.firmware_update.ble.InstallingBleFirmwareUpdatesFragment) target);
    } else if (target instanceof com.selmetix.app.screens.integrations.IntegrationsFragment) {
      com.selmetix.app.screens.integrations.IntegrationsFragmentBuilder.injectArguments((com.selmetix.app.screens.integrations.IntegrationsFragment) target);
    } else if (target instanceof com.selmetix.app.screens.integrations.alexa.AlexaIntegrationFragment) {
      com.selmetix.app.screens.integrations.alexa.AlexaIntegrationFragmentBuilder.injectArguments((com.selmetix.app.screens.integrations.alexa.AlexaIntegrationFragment) target);
    } else if (target instanceof com.selmetix.app.screens.integrations.honeywell.HoneywellFragment) {
      com.selmetix.app.screens.integrations.honeywell.HoneywellFragmentBuilder.injectArguments((com.selmetix.app.screens.integrations.honeywell.HoneywellFragment) target);
    } else if (target instanceof com.selmetix.app.screens.integrations.honeywell.HoneywellLinkFragment) {
      com.selmetix.app.screens.integrations.honeywell.HoneywellLinkFragmentBuilder.injectArguments((com.selmetix.app.screens.integrations.honeywell.HoneywellLinkFragment) target);
    } else if (target instanceof com.selmetix.app.screens.optimization.OptimizationSettingFragment) {
      com.selmetix.app.screens.optimization.OptimizationSettingFragmentBuilder.injectArguments((com.selmetix.app.screens.optimization.OptimizationSettingFragment) target);
    } else if (target instanceof com.selmetix.app.screens.settings.notifications.NotificationSettingsFragment) {
      com.selmetix.app.screens.settings.notifications.NotificationSettingsFragmentBuilder.injectArguments((com.selmetix.app.screens.settings.notifications.NotificationSettingsFragment) target);
    } else if (target instanceof com.selmetix.app.screens.settings.units.UnitsFragment) {
      com.selmetix.app.screens.settings.units.UnitsFragmentBuilder.injectArguments((com.selmetix.app.screens.settings.units.UnitsFragment) target);
    } else if (target instanceof com.selmetix.app.screens.showcase.OptimizationShowcaseFragment) {
      com.selmetix.app.screens.showcase.OptimizationShowcaseFragmentBuilder.injectArguments((com.selmetix.app.screens.showcase.OptimizationShowcaseFragment) target);
    } else if (target instanceof com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseDevicesFragment) {
      com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseDevicesFragmentBuilder.injectArguments((com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseDevicesFragment) target);
    } else if (target instanceof com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseEditFragment) {
      com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseEditFragmentBuilder.injectArguments((com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseEditFragment) target);
    } else if (target instanceof com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseHaloSettingFragment) {
      com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseHaloSettingFragmentBuilder.injectArguments((com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseHaloSettingFragment) target);
    } else if (target instanceof com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseIndividualChangeFrament) {
      com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseIndividualChangeFramentBuilder.injectArguments((com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseIndividualChangeFrament) target);
    } else if (target instanceof com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseMaxSettingFragment) {
      com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseMaxSettingFragmentBuilder.injectArguments((com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseMaxSettingFragment) target);
    } else if (target instanceof com.selmetix.app.screens.tabs.home.HomeFragment) {
      com.selmetix.app.screens.tabs.home.HomeFragmentBuilder.injectArguments((com.selmetix.app.screens.tabs.home.HomeFragment) target);
    } else if (target instanceof com.selmetix.app.screens.tabs.insights.InsightsFragment) {
      com.selmetix.app.screens.tabs.insights.InsightsFragmentBuilder.injectArguments((com.selmetix.app.screens.tabs.insights.InsightsFragment) target);
    }
  }
}
