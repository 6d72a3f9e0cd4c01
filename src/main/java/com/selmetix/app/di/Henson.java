/*
 * Offers a fluent starting point for per-activity builders: with(context) wraps a Context in a
 * WithContextSetState holder, and each goto method on that holder constructs a new builder for one
 * activity from the stored Context. Calls go with first, then a goto. One holder shares its
 * Context among all the builders it creates, and nothing else keeps state between calls.
 */
package com.selmetix.app.di;

import android.content.Context;

import com.selmetix.app.model.integrations.alexa.AlexaWebViewForCodeActivity$$IntentBuilder;
import com.selmetix.app.screens.devices.filter.FilterByDeviceIdActivity$$IntentBuilder;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndBlePurifierDetailActivity$$IntentBuilder;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerDetailsActivity$$IntentBuilder;
import com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo.WyndHaloDetailsActivity$$IntentBuilder;
import com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail.WyndHomePurifierDetailActivity$$IntentBuilder;
import com.selmetix.app.screens.devices.location.LocationPickActivity$$IntentBuilder;
import com.selmetix.app.screens.devices.location.name.NameLocationActivity$$IntentBuilder;
import com.selmetix.app.screens.firmware_update.FirmwareUpdateActivity$$IntentBuilder;
import com.selmetix.app.screens.firmware_update.ble.PurifierFirmwareUpdateActivity$$IntentBuilder;
import com.selmetix.app.screens.firmware_update.ble.TrackerFirmwareUpdateActivity$$IntentBuilder;
import com.selmetix.app.screens.integrations.IntegrationLinkActivity$$IntentBuilder;
import com.selmetix.app.screens.integrations.IntegrationsActivity$$IntentBuilder;
import com.selmetix.app.screens.integrations.honeywell.HoneywellActivity$$IntentBuilder;
import com.selmetix.app.screens.optimization.OptimizationSettingsActivity$$IntentBuilder;
import com.selmetix.app.screens.settings.notifications.NotificationSettingsActivity$$IntentBuilder;
import com.selmetix.app.screens.settings.units.UnitsActivity$$IntentBuilder;
import com.selmetix.app.screens.showcase.OptimizationShowcaseActivity$$IntentBuilder;
import com.selmetix.app.screens.terms_and_conditions.TermsAndConditionsActivity$$IntentBuilder;

/**
 * The class has only static entry points; the private constructor prevents instances, so with() is
 * the single way in.
 */
public class Henson {
  private Henson() {}

  /**
   * Performs no check on context: whatever is passed, null included, is stored and later handed
   * unchanged to every builder made from this holder.
   */
  public static WithContextSetState with(Context context) {
    return new WithContextSetState(context);
  }

  /**
   * Holds the Context between with() and a goto call; its constructor is private, so only
   * Henson.with creates it.
   */
  public static class WithContextSetState {
    /**
     * Kept as a strong reference, so a holder stored in a field keeps its Context, such as an
     * Activity, reachable for as long as the holder lives.
     */
    private Context context;

    private WithContextSetState(Context context) {
      this.context = context;
    }

    /**
     * Each goto creates a new object on every call and nothing is cached, so two calls on the same
     * holder return two independent builders that share only the Context.
     */
    public WyndBlePurifierDetailActivity$$IntentBuilder gotoWyndBlePurifierDetailActivity() {
      return new WyndBlePurifierDetailActivity$$IntentBuilder(context);
    }

    public FilterByDeviceIdActivity$$IntentBuilder gotoFilterByDeviceIdActivity() {
      return new FilterByDeviceIdActivity$$IntentBuilder(context);
    }

    public LocationPickActivity$$IntentBuilder gotoLocationPickActivity() {
      return new LocationPickActivity$$IntentBuilder(context);
    }

    public NotificationSettingsActivity$$IntentBuilder gotoNotificationSettingsActivity() {
      return new NotificationSettingsActivity$$IntentBuilder(context);
    }

    public OptimizationSettingsActivity$$IntentBuilder gotoOptimizationSettingsActivity() {
      return new OptimizationSettingsActivity$$IntentBuilder(context);
    }

    public WyndTrackerDetailsActivity$$IntentBuilder gotoWyndTrackerDetailsActivity() {
      return new WyndTrackerDetailsActivity$$IntentBuilder(context);
    }

    public WyndHaloDetailsActivity$$IntentBuilder gotoWyndHaloDetailsActivity() {
      return new WyndHaloDetailsActivity$$IntentBuilder(context);
    }

    /**
     * Three firmware-update builders sit side by side; each returns its own builder type, so the
     * caller selects one by which goto it calls, not by a parameter.
     */
    public TrackerFirmwareUpdateActivity$$IntentBuilder gotoTrackerFirmwareUpdateActivity() {
      return new TrackerFirmwareUpdateActivity$$IntentBuilder(context);
    }

    public FirmwareUpdateActivity$$IntentBuilder gotoFirmwareUpdateActivity() {
      return new FirmwareUpdateActivity$$IntentBuilder(context);
    }

    public PurifierFirmwareUpdateActivity$$IntentBuilder gotoPurifierFirmwareUpdateActivity() {
      return new PurifierFirmwareUpdateActivity$$IntentBuilder(context);
    }

    public WyndHomePurifierDetailActivity$$IntentBuilder gotoWyndHomePurifierDetailActivity() {
      return new WyndHomePurifierDetailActivity$$IntentBuilder(context);
    }

    public UnitsActivity$$IntentBuilder gotoUnitsActivity() {
      return new UnitsActivity$$IntentBuilder(context);
    }

    /**
     * The builder types come from several packages, but every goto follows the same pattern: no
     * arguments beyond the held Context, and no validation before construction.
     */
    public AlexaWebViewForCodeActivity$$IntentBuilder gotoAlexaWebViewForCodeActivity() {
      return new AlexaWebViewForCodeActivity$$IntentBuilder(context);
    }

    public IntegrationsActivity$$IntentBuilder gotoIntegrationsActivity() {
      return new IntegrationsActivity$$IntentBuilder(context);
    }

    public IntegrationLinkActivity$$IntentBuilder gotoIntegrationLinkActivity() {
      return new IntegrationLinkActivity$$IntentBuilder(context);
    }

    public NameLocationActivity$$IntentBuilder gotoNameLocationActivity() {
      return new NameLocationActivity$$IntentBuilder(context);
    }

    public OptimizationShowcaseActivity$$IntentBuilder gotoOptimizationShowcaseActivity() {
      return new OptimizationShowcaseActivity$$IntentBuilder(context);
    }

    public TermsAndConditionsActivity$$IntentBuilder gotoTermsAndConditionsActivity() {
      return new TermsAndConditionsActivity$$IntentBuilder(context);
    }

    public HoneywellActivity$$IntentBuilder gotoHoneywellActivity() {
      return new HoneywellActivity$$IntentBuilder(context);
    }
  }
}
