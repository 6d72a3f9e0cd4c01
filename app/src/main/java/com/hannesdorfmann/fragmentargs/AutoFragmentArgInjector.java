/*
 * Routes a fragment to the one generated builder that fills its argument fields, choosing by the
 * fragment's exact runtime class name. The injector keeps no state: each call is a chain of string
 * comparisons that ends in at most one static injectArguments call. A fragment whose class has no
 * branch here is left untouched, with no error, so its argument fields keep whatever they held.
 * Each class that gets arguments needs its own branch and builder.
 */
package com.hannesdorfmann.fragmentargs;

/**
 * What the FragmentArgs processor generates for the app: FragmentArgs.inject(fragment) loads this
 * class by name and it hands the fragment to its builder, which reads the arguments into it.
 * Written in the form the processor gives it, over the builders kept in the sources.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {
  /**
   * A null target fails at getClass() with a NullPointerException before any comparison is made.
   * Any other object, fragment or not, is accepted and only matched against the names below.
   */
  @Override
  public void inject(Object target) {
    // The builder of the target's own class (it also reads the arguments its superclasses declare)
    String targetName = target.getClass().getName();
    // The literal sits on the left of equals, and the match is on the full binary name. A subclass
    // of a listed fragment has a different name, so it falls through every branch and nothing is
    // read into it, not even the arguments its parent declares.
    if ("com.selmetix.app.model.integrations.alexa.AlexaWebViewForCodeFragment".equals(targetName)) {
      // The cast cannot fail for an ordinary class, because the name has just matched the object's
      // own class.
      com.selmetix.app.model.integrations.alexa.AlexaWebViewForCodeFragmentBuilder.injectArguments((com.selmetix.app.model.integrations.alexa.AlexaWebViewForCodeFragment) target);
    } else if ("com.selmetix.app.screens.devices.DevicesFragment".equals(targetName)) {
      // The chain is tested top to bottom, so DevicesFragment costs two comparisons while the two
      // tab fragments at the end cost 35 and 36. The branches are exclusive, so moving one changes
      // only this cost, never the result.
      com.selmetix.app.screens.devices.DevicesFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.DevicesFragment) target);
    } else if ("com.selmetix.app.screens.devices.filter.FilterByDeviceIdFragment".equals(targetName)) {
      // This is a separate branch from DevicesFragment although it sits in a subpackage; package
      // nesting plays no part in the match, only the whole name.
      com.selmetix.app.screens.devices.filter.FilterByDeviceIdFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.filter.FilterByDeviceIdFragment) target);
    } else if ("com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndBlePurifierDetailFragment".equals(targetName)) {
      // The purifier card and its detail screen each have their own branch, and the card's builder
      // never fills the detail fragment's fields.
      com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndBlePurifierDetailFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndBlePurifierDetailFragment) target);
    } else if ("com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndPurifierCardFragment".equals(targetName)) {
      // The builder call is resolved at compile time, so a builder that stops accepting this
      // fragment type breaks the build here. The string test above is only checked at run time.
      com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndPurifierCardFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndPurifierCardFragment) target);
    } else if ("com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerAirFragment".equals(targetName)) {
      com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerAirFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerAirFragment) target);
    } else if ("com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerCardFragment".equals(targetName)) {
      com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerCardFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerCardFragment) target);
    } else if ("com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerDetailsFragment".equals(targetName)) {
      // The tracker card, its air view and its detail screen each need their own entry; sharing a
      // package or a parent class does not let one branch serve them all.
      com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerDetailsFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerDetailsFragment) target);
    } else if ("com.selmetix.app.screens.devices.fragment.wynd_halo_card.WyndHaloAirFragment".equals(targetName)) {
      com.selmetix.app.screens.devices.fragment.wynd_halo_card.WyndHaloAirFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.fragment.wynd_halo_card.WyndHaloAirFragment) target);
    } else if ("com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo.WyndHaloDetailsFragment".equals(targetName)) {
      com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo.WyndHaloDetailsFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo.WyndHaloDetailsFragment) target);
    } else if ("com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail.WyndHomePurifierDetailFragment".equals(targetName)) {
      com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail.WyndHomePurifierDetailFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail.WyndHomePurifierDetailFragment) target);
    } else if ("com.selmetix.app.screens.devices.location.EditLocationBottomSheet".equals(targetName)) {
      // Bottom sheets take the same path as full-screen fragments. Only the name matters, not the
      // base class, so a dialog-style fragment with arguments needs its branch too.
      com.selmetix.app.screens.devices.location.EditLocationBottomSheetBuilder.injectArguments((com.selmetix.app.screens.devices.location.EditLocationBottomSheet) target);
    } else if ("com.selmetix.app.screens.devices.location.LocationPickFragment".equals(targetName)) {
      com.selmetix.app.screens.devices.location.LocationPickFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.location.LocationPickFragment) target);
    } else if ("com.selmetix.app.screens.devices.location.name.NameLocationFragment".equals(targetName)) {
      com.selmetix.app.screens.devices.location.name.NameLocationFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.location.name.NameLocationFragment) target);
    } else if ("com.selmetix.app.screens.devices.location.type.LocationTypePickerFragment".equals(targetName)) {
      com.selmetix.app.screens.devices.location.type.LocationTypePickerFragmentBuilder.injectArguments((com.selmetix.app.screens.devices.location.type.LocationTypePickerFragment) target);
    } else if ("com.selmetix.app.screens.devices.optimization.SmartBottomSheetOptionSelector".equals(targetName)) {
      com.selmetix.app.screens.devices.optimization.SmartBottomSheetOptionSelectorBuilder.injectArguments((com.selmetix.app.screens.devices.optimization.SmartBottomSheetOptionSelector) target);
    } else if ("com.selmetix.app.screens.devices.update_room.EditRoomBottomSheet".equals(targetName)) {
      com.selmetix.app.screens.devices.update_room.EditRoomBottomSheetBuilder.injectArguments((com.selmetix.app.screens.devices.update_room.EditRoomBottomSheet) target);
    } else if ("com.selmetix.app.screens.firmware_update.FirmwareUpdateFragment".equals(targetName)) {
      com.selmetix.app.screens.firmware_update.FirmwareUpdateFragmentBuilder.injectArguments((com.selmetix.app.screens.firmware_update.FirmwareUpdateFragment) target);
    } else if ("com.selmetix.app.screens.firmware_update.FirmwareUpdatePowercycleFragment".equals(targetName)) {
      com.selmetix.app.screens.firmware_update.FirmwareUpdatePowercycleFragmentBuilder.injectArguments((com.selmetix.app.screens.firmware_update.FirmwareUpdatePowercycleFragment) target);
    } else if ("com.selmetix.app.screens.firmware_update.ble.InstallingBleFirmwarePurifier".equals(targetName)) {
      // A class whose name does not end in Fragment, like this one, matches just the same, because
      // the test is plain string equality.
      com.selmetix.app.screens.firmware_update.ble.InstallingBleFirmwarePurifierBuilder.injectArguments((com.selmetix.app.screens.firmware_update.ble.InstallingBleFirmwarePurifier) target);
    } else if ("com.selmetix.app.screens.firmware_update.ble.InstallingBleFirmwareUpdatesFragment".equals(targetName)) {
      com.selmetix.app.screens.firmware_update.ble.InstallingBleFirmwareUpdatesFragmentBuilder.injectArguments((com.selmetix.app.screens.firmware_update.ble.InstallingBleFirmwareUpdatesFragment) target);
    } else if ("com.selmetix.app.screens.integrations.IntegrationsFragment".equals(targetName)) {
      com.selmetix.app.screens.integrations.IntegrationsFragmentBuilder.injectArguments((com.selmetix.app.screens.integrations.IntegrationsFragment) target);
    } else if ("com.selmetix.app.screens.integrations.alexa.AlexaIntegrationFragment".equals(targetName)) {
      com.selmetix.app.screens.integrations.alexa.AlexaIntegrationFragmentBuilder.injectArguments((com.selmetix.app.screens.integrations.alexa.AlexaIntegrationFragment) target);
    } else if ("com.selmetix.app.screens.integrations.honeywell.HoneywellFragment".equals(targetName)) {
      com.selmetix.app.screens.integrations.honeywell.HoneywellFragmentBuilder.injectArguments((com.selmetix.app.screens.integrations.honeywell.HoneywellFragment) target);
    } else if ("com.selmetix.app.screens.integrations.honeywell.HoneywellLinkFragment".equals(targetName)) {
      com.selmetix.app.screens.integrations.honeywell.HoneywellLinkFragmentBuilder.injectArguments((com.selmetix.app.screens.integrations.honeywell.HoneywellLinkFragment) target);
    } else if ("com.selmetix.app.screens.optimization.OptimizationSettingFragment".equals(targetName)) {
      // Every branch has the same shape: compare the name, cast, then call the matching builder.
      // Adding a screen means repeating that shape with its own class and builder.
      com.selmetix.app.screens.optimization.OptimizationSettingFragmentBuilder.injectArguments((com.selmetix.app.screens.optimization.OptimizationSettingFragment) target);
    } else if ("com.selmetix.app.screens.settings.notifications.NotificationSettingsFragment".equals(targetName)) {
      com.selmetix.app.screens.settings.notifications.NotificationSettingsFragmentBuilder.injectArguments((com.selmetix.app.screens.settings.notifications.NotificationSettingsFragment) target);
    } else if ("com.selmetix.app.screens.settings.units.UnitsFragment".equals(targetName)) {
      com.selmetix.app.screens.settings.units.UnitsFragmentBuilder.injectArguments((com.selmetix.app.screens.settings.units.UnitsFragment) target);
    } else if ("com.selmetix.app.screens.showcase.OptimizationShowcaseFragment".equals(targetName)) {
      com.selmetix.app.screens.showcase.OptimizationShowcaseFragmentBuilder.injectArguments((com.selmetix.app.screens.showcase.OptimizationShowcaseFragment) target);
    } else if ("com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseDevicesFragment".equals(targetName)) {
      com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseDevicesFragmentBuilder.injectArguments((com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseDevicesFragment) target);
    } else if ("com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseEditFragment".equals(targetName)) {
      com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseEditFragmentBuilder.injectArguments((com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseEditFragment) target);
    } else if ("com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseHaloSettingFragment".equals(targetName)) {
      com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseHaloSettingFragmentBuilder.injectArguments((com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseHaloSettingFragment) target);
    } else if ("com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseIndividualChangeFrament".equals(targetName)) {
      // The string above and the class named on this line must agree letter for letter, spelling
      // included. A rename would break this line at compile time but leave the string silently
      // unmatched.
      com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseIndividualChangeFramentBuilder.injectArguments((com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseIndividualChangeFrament) target);
    } else if ("com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseMaxSettingFragment".equals(targetName)) {
      com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseMaxSettingFragmentBuilder.injectArguments((com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseMaxSettingFragment) target);
    } else if ("com.selmetix.app.screens.tabs.home.HomeFragment".equals(targetName)) {
      // This is the second-to-last test, so a HomeFragment call first fails 34 comparisons. Each
      // is a cheap equals on short strings, run once per injection.
      com.selmetix.app.screens.tabs.home.HomeFragmentBuilder.injectArguments((com.selmetix.app.screens.tabs.home.HomeFragment) target);
    } else if ("com.selmetix.app.screens.tabs.insights.InsightsFragment".equals(targetName)) {
      // When no branch matches, the method returns having done nothing, whatever the target is.
      com.selmetix.app.screens.tabs.insights.InsightsFragmentBuilder.injectArguments((com.selmetix.app.screens.tabs.insights.InsightsFragment) target);
    }
  }
}
