/*
 * Resolves data-binding requests for the app's 84 layouts. getDataBinder turns a layout resource
 * id into a private case number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the
 * inflated root view's tag names that same layout and constructs the matching binding class; an
 * unknown id gives null. getLayoutId works the other way, from a root tag string to a resource id
 * through InnerLayoutIdLookup, and convertBrIdToString names bindable property ids through
 * InnerBrLookup. The constants, the lookup, the switch and the tag map must all list the same
 * layouts with identical tag strings.
 */
package com.selmetix.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.databinding.ActivityAccountBindingImpl;
import com.selmetix.app.databinding.ActivityAccountEditBindingImpl;
import com.selmetix.app.databinding.ActivityAirQualityBindingImpl;
import com.selmetix.app.databinding.ActivityAuthorizationBindingImpl;
import com.selmetix.app.databinding.ActivityConnectedBindingImpl;
import com.selmetix.app.databinding.ActivityConnectionBindingImpl;
import com.selmetix.app.databinding.ActivityContactUsBindingImpl;
import com.selmetix.app.databinding.ActivityFirwareUpdateBindingImpl;
import com.selmetix.app.databinding.ActivityHaloConnectionBindingImpl;
import com.selmetix.app.databinding.ActivityHelloBindingImpl;
import com.selmetix.app.databinding.ActivityHelpBindingImpl;
import com.selmetix.app.databinding.ActivityMainBindingImpl;
import com.selmetix.app.databinding.ActivityOnboardingNoDevicesBindingImpl;
import com.selmetix.app.databinding.ActivityOnboardingTutorialBindingImpl;
import com.selmetix.app.databinding.ActivityPreAuthorizationBindingImpl;
import com.selmetix.app.databinding.ActivityPurifierTrackerPairingBindingImpl;
import com.selmetix.app.databinding.ActivityRecoverPasswordBindingImpl;
import com.selmetix.app.databinding.ActivityRegistrationBindingImpl;
import com.selmetix.app.databinding.ActivityRoomPickerBindingImpl;
import com.selmetix.app.databinding.ActivitySelectDeviceBindingImpl;
import com.selmetix.app.databinding.ActivitySplashBindingImpl;
import com.selmetix.app.databinding.ActivityTermsAndConditionsBindingImpl;
import com.selmetix.app.databinding.ActivityTrackerCalibrationBindingImpl;
import com.selmetix.app.databinding.ActivityWyndBaseBindingImpl;
import com.selmetix.app.databinding.BottomSheetSmartOptionsBindingImpl;
import com.selmetix.app.databinding.EmailSentLayoutBindingImpl;
import com.selmetix.app.databinding.FragmentAddRoomBindingImpl;
import com.selmetix.app.databinding.FragmentAirBubblesBindingImpl;
import com.selmetix.app.databinding.FragmentBleFirmwareUpdateBindingImpl;
import com.selmetix.app.databinding.FragmentBottomSheetBindingImpl;
import com.selmetix.app.databinding.FragmentCustomLocationNameBindingImpl;
import com.selmetix.app.databinding.FragmentCustomRoomNameBindingImpl;
import com.selmetix.app.databinding.FragmentDevicesBindingImpl;
import com.selmetix.app.databinding.FragmentEnterCodeBindingImpl;
import com.selmetix.app.databinding.FragmentEnterPasswordBindingImpl;
import com.selmetix.app.databinding.FragmentFilterByDeviceIdBindingImpl;
import com.selmetix.app.databinding.FragmentFirmwareUpdateBindingImpl;
import com.selmetix.app.databinding.FragmentHaloDetailsBindingImpl;
import com.selmetix.app.databinding.FragmentHomeBindingImpl;
import com.selmetix.app.databinding.FragmentInsightsBindingImpl;
import com.selmetix.app.databinding.FragmentIntegrationBindingImpl;
import com.selmetix.app.databinding.FragmentOnboardingTutorialBindingImpl;
import com.selmetix.app.databinding.FragmentOptimizationShowcaeSlideBindingImpl;
import com.selmetix.app.databinding.FragmentOptimizationShowcaseBindingImpl;
import com.selmetix.app.databinding.FragmentRecoverEmailBindingImpl;
import com.selmetix.app.databinding.FragmentRecyclerBindingImpl;
import com.selmetix.app.databinding.FragmentRenameRoomBindingImpl;
import com.selmetix.app.databinding.FragmentSelectLocationBindingImpl;
import com.selmetix.app.databinding.FragmentSelectMeasurementModeBindingImpl;
import com.selmetix.app.databinding.FragmentSelectRoomBindingImpl;
import com.selmetix.app.databinding.FragmentSettingsBindingImpl;
import com.selmetix.app.databinding.FragmentSettingsNotificationBindingImpl;
import com.selmetix.app.databinding.FragmentSmartSettingsBindingImpl;
import com.selmetix.app.databinding.FragmentTrackerCalibrationBaseBindingImpl;
import com.selmetix.app.databinding.FragmentUnitsBindingImpl;
import com.selmetix.app.databinding.FragmentWebViewBindingImpl;
import com.selmetix.app.databinding.FragmentWyndHaloAirBindingImpl;
import com.selmetix.app.databinding.FragmentWyndHaloCardNewBindingImpl;
import com.selmetix.app.databinding.FragmentWyndHomePurifierDetailsBindingImpl;
import com.selmetix.app.databinding.FragmentWyndPurifierDetailsBindingImpl;
import com.selmetix.app.databinding.FragmentWyndTrackerAirBindingImpl;
import com.selmetix.app.databinding.FragmentWyndTrackerDetailsBindingImpl;
import com.selmetix.app.databinding.ItemBottomSheetOptionBindingImpl;
import com.selmetix.app.databinding.ItemContainerBindingImpl;
import com.selmetix.app.databinding.ItemImageDescriptionBindingImpl;
import com.selmetix.app.databinding.ItemLocationBindingImpl;
import com.selmetix.app.databinding.ItemSearchDeviceBindingImpl;
import com.selmetix.app.databinding.ItemSettingsBindingImpl;
import com.selmetix.app.databinding.ItemSmartBindingImpl;
import com.selmetix.app.databinding.ItemSmartDeviceBindingImpl;
import com.selmetix.app.databinding.ItemWifiRowBindingImpl;
import com.selmetix.app.databinding.ViewBottomNavigationItemBindingImpl;
import com.selmetix.app.databinding.ViewDeviceLocationCardBindingImpl;
import com.selmetix.app.databinding.ViewFilterLifeBindingImpl;
import com.selmetix.app.databinding.ViewHaloModeCardBindingImpl;
import com.selmetix.app.databinding.ViewHaloRoomRowBindingImpl;
import com.selmetix.app.databinding.ViewLoadingDialogBindingImpl;
import com.selmetix.app.databinding.ViewMeasurementModeRowBindingImpl;
import com.selmetix.app.databinding.ViewMenuObjectBindingImpl;
import com.selmetix.app.databinding.ViewOptimizationTutorialDevicesTabBindingImpl;
import com.selmetix.app.databinding.ViewOptimizationTutorialHaloBindingImpl;
import com.selmetix.app.databinding.ViewPurificationSeekbarBindingImpl;
import com.selmetix.app.databinding.ViewRecalibrationCardBindingImpl;
import com.selmetix.app.databinding.ViewSelectDeviceCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The overrides are reached through the data-binding library's DataBindingUtil. All state is
 * static: three tables, each filled once by a static initializer and never written again, so every
 * method afterwards only reads them. The JVM's class-initialization rules make those writes
 * visible to any thread that later reads the tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats any result that is not above 0 as a layout it does not own, so a layout
   * numbered 0 could never reach its case.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  /**
   * The numbers follow the alphabetical order of the layout resource names with no gaps. The code
   * relies only on each number being positive and distinct, so values could be shifted freely as
   * long as the lookup and the switch keep referring to the named constants.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTEDIT = 2;

  private static final int LAYOUT_ACTIVITYAIRQUALITY = 3;

  private static final int LAYOUT_ACTIVITYAUTHORIZATION = 4;

  private static final int LAYOUT_ACTIVITYCONNECTED = 5;

  private static final int LAYOUT_ACTIVITYCONNECTION = 6;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 7;

  private static final int LAYOUT_ACTIVITYFIRWAREUPDATE = 8;

  private static final int LAYOUT_ACTIVITYHALOCONNECTION = 9;

  private static final int LAYOUT_ACTIVITYHELLO = 10;

  private static final int LAYOUT_ACTIVITYHELP = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYONBOARDINGNODEVICES = 13;

  private static final int LAYOUT_ACTIVITYONBOARDINGTUTORIAL = 14;

  private static final int LAYOUT_ACTIVITYPREAUTHORIZATION = 15;

  private static final int LAYOUT_ACTIVITYPURIFIERTRACKERPAIRING = 16;

  private static final int LAYOUT_ACTIVITYRECOVERPASSWORD = 17;

  private static final int LAYOUT_ACTIVITYREGISTRATION = 18;

  private static final int LAYOUT_ACTIVITYROOMPICKER = 19;

  private static final int LAYOUT_ACTIVITYSELECTDEVICE = 20;

  private static final int LAYOUT_ACTIVITYSPLASH = 21;

  private static final int LAYOUT_ACTIVITYTERMSANDCONDITIONS = 22;

  private static final int LAYOUT_ACTIVITYTRACKERCALIBRATION = 23;

  /**
   * These numbers are private to the class. Callers only ever pass real R.layout ids or tag
   * strings, and a case number appears only as a value in INTERNAL_LAYOUT_ID_LOOKUP and as a
   * switch label, never in a return value or an exception message.
   */
  private static final int LAYOUT_ACTIVITYWYNDBASE = 24;

  private static final int LAYOUT_BOTTOMSHEETSMARTOPTIONS = 25;

  private static final int LAYOUT_EMAILSENTLAYOUT = 26;

  private static final int LAYOUT_FRAGMENTADDROOM = 27;

  private static final int LAYOUT_FRAGMENTAIRBUBBLES = 28;

  private static final int LAYOUT_FRAGMENTBLEFIRMWAREUPDATE = 29;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEET = 30;

  private static final int LAYOUT_FRAGMENTCUSTOMLOCATIONNAME = 31;

  private static final int LAYOUT_FRAGMENTCUSTOMROOMNAME = 32;

  private static final int LAYOUT_FRAGMENTDEVICES = 33;

  private static final int LAYOUT_FRAGMENTENTERCODE = 34;

  private static final int LAYOUT_FRAGMENTENTERPASSWORD = 35;

  private static final int LAYOUT_FRAGMENTFILTERBYDEVICEID = 36;

  private static final int LAYOUT_FRAGMENTFIRMWAREUPDATE = 37;

  private static final int LAYOUT_FRAGMENTHALODETAILS = 38;

  private static final int LAYOUT_FRAGMENTHOME = 39;

  private static final int LAYOUT_FRAGMENTINSIGHTS = 40;

  private static final int LAYOUT_FRAGMENTINTEGRATION = 41;

  private static final int LAYOUT_FRAGMENTONBOARDINGTUTORIAL = 42;

  /**
   * This constant and the next have names that differ by a few letters, yet they stand for two
   * separate layouts, 43 and 44, each with its own tag and binding class. If the two were swapped
   * in the lookup, the tag check in getDataBinder would throw IllegalArgumentException rather than
   * quietly build the other binding.
   */
  private static final int LAYOUT_FRAGMENTOPTIMIZATIONSHOWCAESLIDE = 43;

  private static final int LAYOUT_FRAGMENTOPTIMIZATIONSHOWCASE = 44;

  private static final int LAYOUT_FRAGMENTRECOVEREMAIL = 45;

  private static final int LAYOUT_FRAGMENTRECYCLER = 46;

  private static final int LAYOUT_FRAGMENTRENAMEROOM = 47;

  private static final int LAYOUT_FRAGMENTSELECTLOCATION = 48;

  private static final int LAYOUT_FRAGMENTSELECTMEASUREMENTMODE = 49;

  private static final int LAYOUT_FRAGMENTSELECTROOM = 50;

  private static final int LAYOUT_FRAGMENTSETTINGS = 51;

  private static final int LAYOUT_FRAGMENTSETTINGSNOTIFICATION = 52;

  private static final int LAYOUT_FRAGMENTSMARTSETTINGS = 53;

  private static final int LAYOUT_FRAGMENTTRACKERCALIBRATIONBASE = 54;

  private static final int LAYOUT_FRAGMENTUNITS = 55;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 56;

  private static final int LAYOUT_FRAGMENTWYNDHALOAIR = 57;

  private static final int LAYOUT_FRAGMENTWYNDHALOCARDNEW = 58;

  private static final int LAYOUT_FRAGMENTWYNDHOMEPURIFIERDETAILS = 59;

  private static final int LAYOUT_FRAGMENTWYNDPURIFIERDETAILS = 60;

  private static final int LAYOUT_FRAGMENTWYNDTRACKERAIR = 61;

  private static final int LAYOUT_FRAGMENTWYNDTRACKERDETAILS = 62;

  private static final int LAYOUT_ITEMBOTTOMSHEETOPTION = 63;

  private static final int LAYOUT_ITEMCONTAINER = 64;

  private static final int LAYOUT_ITEMIMAGEDESCRIPTION = 65;

  private static final int LAYOUT_ITEMLOCATION = 66;

  private static final int LAYOUT_ITEMSEARCHDEVICE = 67;

  private static final int LAYOUT_ITEMSETTINGS = 68;

  private static final int LAYOUT_ITEMSMART = 69;

  private static final int LAYOUT_ITEMSMARTDEVICE = 70;

  private static final int LAYOUT_ITEMWIFIROW = 71;

  private static final int LAYOUT_VIEWBOTTOMNAVIGATIONITEM = 72;

  private static final int LAYOUT_VIEWDEVICELOCATIONCARD = 73;

  private static final int LAYOUT_VIEWFILTERLIFE = 74;

  private static final int LAYOUT_VIEWHALOMODECARD = 75;

  private static final int LAYOUT_VIEWHALOROOMROW = 76;

  private static final int LAYOUT_VIEWLOADINGDIALOG = 77;

  private static final int LAYOUT_VIEWMEASUREMENTMODEROW = 78;

  private static final int LAYOUT_VIEWMENUOBJECT = 79;

  private static final int LAYOUT_VIEWOPTIMIZATIONTUTORIALDEVICESTAB = 80;

  private static final int LAYOUT_VIEWOPTIMIZATIONTUTORIALHALO = 81;

  private static final int LAYOUT_VIEWPURIFICATIONSEEKBAR = 82;

  private static final int LAYOUT_VIEWRECALIBRATIONCARD = 83;

  /**
   * The highest case number equals the number of layouts, and both INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys are presized for 84 entries. Those sizes only preallocate storage:
   * an 85th layout would still work, at the cost of some regrowth.
   */
  private static final int LAYOUT_VIEWSELECTDEVICECARD = 84;

  /**
   * Maps each app layout resource id to its case number. SparseIntArray keeps its int keys in a
   * sorted array and finds them by binary search, so a lookup among 84 keys takes at most about 7
   * comparisons (2^7 = 128). It also avoids boxing the keys, as a HashMap of Integer would
   * require.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

  static {
    // Runs once during class initialization, before any getDataBinder call can read the table.
    // Keys are R.layout ids and values are the constants above, so the switch can use the fixed
    // labels 1 to 84 whatever numbers the resource ids turn out to be.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_edit, LAYOUT_ACTIVITYACCOUNTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_air_quality, LAYOUT_ACTIVITYAIRQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authorization, LAYOUT_ACTIVITYAUTHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connected, LAYOUT_ACTIVITYCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connection, LAYOUT_ACTIVITYCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firware_update, LAYOUT_ACTIVITYFIRWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_halo_connection, LAYOUT_ACTIVITYHALOCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hello, LAYOUT_ACTIVITYHELLO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_no_devices, LAYOUT_ACTIVITYONBOARDINGNODEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_tutorial, LAYOUT_ACTIVITYONBOARDINGTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_authorization, LAYOUT_ACTIVITYPREAUTHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purifier_tracker_pairing, LAYOUT_ACTIVITYPURIFIERTRACKERPAIRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recover_password, LAYOUT_ACTIVITYRECOVERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_picker, LAYOUT_ACTIVITYROOMPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_device, LAYOUT_ACTIVITYSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_and_conditions, LAYOUT_ACTIVITYTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tracker_calibration, LAYOUT_ACTIVITYTRACKERCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wynd_base, LAYOUT_ACTIVITYWYNDBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_smart_options, LAYOUT_BOTTOMSHEETSMARTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_sent_layout, LAYOUT_EMAILSENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_room, LAYOUT_FRAGMENTADDROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_air_bubbles, LAYOUT_FRAGMENTAIRBUBBLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_firmware_update, LAYOUT_FRAGMENTBLEFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet, LAYOUT_FRAGMENTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_location_name, LAYOUT_FRAGMENTCUSTOMLOCATIONNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_room_name, LAYOUT_FRAGMENTCUSTOMROOMNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_devices, LAYOUT_FRAGMENTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_code, LAYOUT_FRAGMENTENTERCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_password, LAYOUT_FRAGMENTENTERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_by_device_id, LAYOUT_FRAGMENTFILTERBYDEVICEID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_firmware_update, LAYOUT_FRAGMENTFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_halo_details, LAYOUT_FRAGMENTHALODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insights, LAYOUT_FRAGMENTINSIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_integration, LAYOUT_FRAGMENTINTEGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_tutorial, LAYOUT_FRAGMENTONBOARDINGTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_optimization_showcae_slide, LAYOUT_FRAGMENTOPTIMIZATIONSHOWCAESLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_optimization_showcase, LAYOUT_FRAGMENTOPTIMIZATIONSHOWCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recover_email, LAYOUT_FRAGMENTRECOVEREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler, LAYOUT_FRAGMENTRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rename_room, LAYOUT_FRAGMENTRENAMEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_location, LAYOUT_FRAGMENTSELECTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_measurement_mode, LAYOUT_FRAGMENTSELECTMEASUREMENTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_room, LAYOUT_FRAGMENTSELECTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_notification, LAYOUT_FRAGMENTSETTINGSNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_settings, LAYOUT_FRAGMENTSMARTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tracker_calibration_base, LAYOUT_FRAGMENTTRACKERCALIBRATIONBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_units, LAYOUT_FRAGMENTUNITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wynd_halo_air, LAYOUT_FRAGMENTWYNDHALOAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wynd_halo_card_new, LAYOUT_FRAGMENTWYNDHALOCARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wynd_home_purifier_details, LAYOUT_FRAGMENTWYNDHOMEPURIFIERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wynd_purifier_details, LAYOUT_FRAGMENTWYNDPURIFIERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wynd_tracker_air, LAYOUT_FRAGMENTWYNDTRACKERAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wynd_tracker_details, LAYOUT_FRAGMENTWYNDTRACKERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_sheet_option, LAYOUT_ITEMBOTTOMSHEETOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_container, LAYOUT_ITEMCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_description, LAYOUT_ITEMIMAGEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location, LAYOUT_ITEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_device, LAYOUT_ITEMSEARCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings, LAYOUT_ITEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart, LAYOUT_ITEMSMART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_device, LAYOUT_ITEMSMARTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi_row, LAYOUT_ITEMWIFIROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_navigation_item, LAYOUT_VIEWBOTTOMNAVIGATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_location_card, LAYOUT_VIEWDEVICELOCATIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_life, LAYOUT_VIEWFILTERLIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_halo_mode_card, LAYOUT_VIEWHALOMODECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_halo_room_row, LAYOUT_VIEWHALOROOMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_dialog, LAYOUT_VIEWLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_measurement_mode_row, LAYOUT_VIEWMEASUREMENTMODEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_object, LAYOUT_VIEWMENUOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_optimization_tutorial_devices_tab, LAYOUT_VIEWOPTIMIZATIONTUTORIALDEVICESTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_optimization_tutorial_halo, LAYOUT_VIEWOPTIMIZATIONTUTORIALHALO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_purification_seekbar, LAYOUT_VIEWPURIFICATIONSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recalibration_card, LAYOUT_VIEWRECALIBRATIONCARD);
    // Each of the 84 layouts is put exactly once. A layout left out of this block would make
    // getDataBinder return null for it, even though a case for it exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_select_device_card, LAYOUT_VIEWSELECTDEVICECARD);
  }

  /**
   * Builds the binding for one inflated layout root. It translates layoutId to a case number and
   * returns null if the id is not one of the 84 layouts in the table. Otherwise it requires a tag
   * on the root view, requires that tag to equal the single variant string the matching case
   * knows, and only then constructs the binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put in the table, such as one belonging to a library, yields
    // SparseIntArray's default of 0 here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive case numbers enter the switch. A result of 0 goes straight to the final
    // return, so an unknown layout produces null, not an error.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this class. Roots of other
      // layouts are therefore never required to carry a tag, and they don't trigger the exception
      // below.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched against its expected variant. It is
      // rejected with an unchecked exception instead of returning null, so the failure shows at
      // inflation time.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value the lookup can produce, 1 to 84, has exactly one case. Every case either
      // returns or throws, so control never falls out of the switch into the code after it.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNT: {
          // The expected tag is "layout/", then the resource name, then "_0". The literal is the
          // receiver of equals, so a tag that is not a String simply compares false and leads to
          // the throw below rather than to a ClassCastException.
          if ("layout/activity_account_0".equals(tag)) {
            // The binding class receives the caller's component and the very root view whose tag
            // was just checked.
            return new ActivityAccountBindingImpl(component, view);
          }
          // Reached when the layout id is known but the root carries some other tag, for example a
          // view inflated from one layout and passed with another layout's id. The message
          // includes the received tag, which shows what was actually inflated.
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTEDIT: {
          if ("layout/activity_account_edit_0".equals(tag)) {
            return new ActivityAccountEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIRQUALITY: {
          if ("layout/activity_air_quality_0".equals(tag)) {
            return new ActivityAirQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_air_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHORIZATION: {
          if ("layout/activity_authorization_0".equals(tag)) {
            return new ActivityAuthorizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authorization is invalid. Received: " + tag);
        }
        // equals compares whole strings exactly and case-sensitively. The tag
        // "layout/activity_connection_0" shares its opening "layout/activity_connect" with this
        // case's tag, but it does not match here and goes only to its own case.
        case  LAYOUT_ACTIVITYCONNECTED: {
          if ("layout/activity_connected_0".equals(tag)) {
            return new ActivityConnectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connected is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTION: {
          if ("layout/activity_connection_0".equals(tag)) {
            return new ActivityConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRWAREUPDATE: {
          if ("layout/activity_firware_update_0".equals(tag)) {
            return new ActivityFirwareUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firware_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHALOCONNECTION: {
          if ("layout/activity_halo_connection_0".equals(tag)) {
            return new ActivityHaloConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_halo_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELLO: {
          if ("layout/activity_hello_0".equals(tag)) {
            return new ActivityHelloBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hello is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_main looks up 12 in the table and the switch lands here. A root
        // tagged "layout/activity_main_0" becomes an ActivityMainBindingImpl. A root tagged
        // "layout/fragment_home_0" passed with the same id throws on the next statement instead.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message names the layout by its resource name, not by the internal case number, so
          // these exceptions can be read without knowing the numbering.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGNODEVICES: {
          if ("layout/activity_onboarding_no_devices_0".equals(tag)) {
            return new ActivityOnboardingNoDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_no_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGTUTORIAL: {
          if ("layout/activity_onboarding_tutorial_0".equals(tag)) {
            return new ActivityOnboardingTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREAUTHORIZATION: {
          if ("layout/activity_pre_authorization_0".equals(tag)) {
            return new ActivityPreAuthorizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_authorization is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURIFIERTRACKERPAIRING: {
          if ("layout/activity_purifier_tracker_pairing_0".equals(tag)) {
            return new ActivityPurifierTrackerPairingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purifier_tracker_pairing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOVERPASSWORD: {
          if ("layout/activity_recover_password_0".equals(tag)) {
            return new ActivityRecoverPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recover_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATION: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new ActivityRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMPICKER: {
          if ("layout/activity_room_picker_0".equals(tag)) {
            return new ActivityRoomPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTDEVICE: {
          if ("layout/activity_select_device_0".equals(tag)) {
            return new ActivitySelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSANDCONDITIONS: {
          if ("layout/activity_terms_and_conditions_0".equals(tag)) {
            return new ActivityTermsAndConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_and_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKERCALIBRATION: {
          if ("layout/activity_tracker_calibration_0".equals(tag)) {
            return new ActivityTrackerCalibrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tracker_calibration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWYNDBASE: {
          if ("layout/activity_wynd_base_0".equals(tag)) {
            return new ActivityWyndBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wynd_base is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSMARTOPTIONS: {
          if ("layout/bottom_sheet_smart_options_0".equals(tag)) {
            return new BottomSheetSmartOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_smart_options is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILSENTLAYOUT: {
          if ("layout/email_sent_layout_0".equals(tag)) {
            return new EmailSentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_sent_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDROOM: {
          if ("layout/fragment_add_room_0".equals(tag)) {
            return new FragmentAddRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRBUBBLES: {
          if ("layout/fragment_air_bubbles_0".equals(tag)) {
            return new FragmentAirBubblesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_air_bubbles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLEFIRMWAREUPDATE: {
          if ("layout/fragment_ble_firmware_update_0".equals(tag)) {
            return new FragmentBleFirmwareUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ble_firmware_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEET: {
          if ("layout/fragment_bottom_sheet_0".equals(tag)) {
            return new FragmentBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMLOCATIONNAME: {
          if ("layout/fragment_custom_location_name_0".equals(tag)) {
            return new FragmentCustomLocationNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_location_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMROOMNAME: {
          if ("layout/fragment_custom_room_name_0".equals(tag)) {
            return new FragmentCustomRoomNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_room_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICES: {
          if ("layout/fragment_devices_0".equals(tag)) {
            return new FragmentDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERCODE: {
          if ("layout/fragment_enter_code_0".equals(tag)) {
            return new FragmentEnterCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERPASSWORD: {
          if ("layout/fragment_enter_password_0".equals(tag)) {
            return new FragmentEnterPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERBYDEVICEID: {
          if ("layout/fragment_filter_by_device_id_0".equals(tag)) {
            return new FragmentFilterByDeviceIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_by_device_id is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRMWAREUPDATE: {
          if ("layout/fragment_firmware_update_0".equals(tag)) {
            return new FragmentFirmwareUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_firmware_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHALODETAILS: {
          if ("layout/fragment_halo_details_0".equals(tag)) {
            return new FragmentHaloDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_halo_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSIGHTS: {
          if ("layout/fragment_insights_0".equals(tag)) {
            return new FragmentInsightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insights is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTEGRATION: {
          if ("layout/fragment_integration_0".equals(tag)) {
            return new FragmentIntegrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_integration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGTUTORIAL: {
          if ("layout/fragment_onboarding_tutorial_0".equals(tag)) {
            return new FragmentOnboardingTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPTIMIZATIONSHOWCAESLIDE: {
          if ("layout/fragment_optimization_showcae_slide_0".equals(tag)) {
            return new FragmentOptimizationShowcaeSlideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_optimization_showcae_slide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPTIMIZATIONSHOWCASE: {
          if ("layout/fragment_optimization_showcase_0".equals(tag)) {
            return new FragmentOptimizationShowcaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_optimization_showcase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVEREMAIL: {
          if ("layout/fragment_recover_email_0".equals(tag)) {
            return new FragmentRecoverEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recover_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLER: {
          if ("layout/fragment_recycler_0".equals(tag)) {
            return new FragmentRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRENAMEROOM: {
          if ("layout/fragment_rename_room_0".equals(tag)) {
            return new FragmentRenameRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rename_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTLOCATION: {
          if ("layout/fragment_select_location_0".equals(tag)) {
            return new FragmentSelectLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTMEASUREMENTMODE: {
          if ("layout/fragment_select_measurement_mode_0".equals(tag)) {
            return new FragmentSelectMeasurementModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_measurement_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTROOM: {
          if ("layout/fragment_select_room_0".equals(tag)) {
            return new FragmentSelectRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSNOTIFICATION: {
          if ("layout/fragment_settings_notification_0".equals(tag)) {
            return new FragmentSettingsNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTSETTINGS: {
          if ("layout/fragment_smart_settings_0".equals(tag)) {
            return new FragmentSmartSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKERCALIBRATIONBASE: {
          if ("layout/fragment_tracker_calibration_base_0".equals(tag)) {
            return new FragmentTrackerCalibrationBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tracker_calibration_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNITS: {
          if ("layout/fragment_units_0".equals(tag)) {
            return new FragmentUnitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_units is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWYNDHALOAIR: {
          if ("layout/fragment_wynd_halo_air_0".equals(tag)) {
            return new FragmentWyndHaloAirBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wynd_halo_air is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWYNDHALOCARDNEW: {
          if ("layout/fragment_wynd_halo_card_new_0".equals(tag)) {
            return new FragmentWyndHaloCardNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wynd_halo_card_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWYNDHOMEPURIFIERDETAILS: {
          if ("layout/fragment_wynd_home_purifier_details_0".equals(tag)) {
            return new FragmentWyndHomePurifierDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wynd_home_purifier_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWYNDPURIFIERDETAILS: {
          if ("layout/fragment_wynd_purifier_details_0".equals(tag)) {
            return new FragmentWyndPurifierDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wynd_purifier_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWYNDTRACKERAIR: {
          if ("layout/fragment_wynd_tracker_air_0".equals(tag)) {
            return new FragmentWyndTrackerAirBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wynd_tracker_air is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWYNDTRACKERDETAILS: {
          if ("layout/fragment_wynd_tracker_details_0".equals(tag)) {
            return new FragmentWyndTrackerDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wynd_tracker_details is invalid. Received: " + tag);
        }
        // Row, card and dialog layouts take the same path as activity and fragment layouts. Each
        // case has the same shape, one tag literal and one constructor, and no kind of layout gets
        // special handling.
        case  LAYOUT_ITEMBOTTOMSHEETOPTION: {
          if ("layout/item_bottom_sheet_option_0".equals(tag)) {
            return new ItemBottomSheetOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_sheet_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINER: {
          if ("layout/item_container_0".equals(tag)) {
            return new ItemContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEDESCRIPTION: {
          if ("layout/item_image_description_0".equals(tag)) {
            return new ItemImageDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATION: {
          if ("layout/item_location_0".equals(tag)) {
            return new ItemLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHDEVICE: {
          if ("layout/item_search_device_0".equals(tag)) {
            return new ItemSearchDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGS: {
          if ("layout/item_settings_0".equals(tag)) {
            return new ItemSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMART: {
          if ("layout/item_smart_0".equals(tag)) {
            return new ItemSmartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_smart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMARTDEVICE: {
          if ("layout/item_smart_device_0".equals(tag)) {
            return new ItemSmartDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_smart_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWIFIROW: {
          if ("layout/item_wifi_row_0".equals(tag)) {
            return new ItemWifiRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wifi_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMNAVIGATIONITEM: {
          if ("layout/view_bottom_navigation_item_0".equals(tag)) {
            return new ViewBottomNavigationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bottom_navigation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEVICELOCATIONCARD: {
          if ("layout/view_device_location_card_0".equals(tag)) {
            return new ViewDeviceLocationCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_device_location_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILTERLIFE: {
          if ("layout/view_filter_life_0".equals(tag)) {
            return new ViewFilterLifeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_life is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHALOMODECARD: {
          if ("layout/view_halo_mode_card_0".equals(tag)) {
            return new ViewHaloModeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_halo_mode_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHALOROOMROW: {
          if ("layout/view_halo_room_row_0".equals(tag)) {
            return new ViewHaloRoomRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_halo_room_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOADINGDIALOG: {
          if ("layout/view_loading_dialog_0".equals(tag)) {
            return new ViewLoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMEASUREMENTMODEROW: {
          if ("layout/view_measurement_mode_row_0".equals(tag)) {
            return new ViewMeasurementModeRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_measurement_mode_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMENUOBJECT: {
          if ("layout/view_menu_object_0".equals(tag)) {
            return new ViewMenuObjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_menu_object is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOPTIMIZATIONTUTORIALDEVICESTAB: {
          if ("layout/view_optimization_tutorial_devices_tab_0".equals(tag)) {
            return new ViewOptimizationTutorialDevicesTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_optimization_tutorial_devices_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOPTIMIZATIONTUTORIALHALO: {
          if ("layout/view_optimization_tutorial_halo_0".equals(tag)) {
            return new ViewOptimizationTutorialHaloBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_optimization_tutorial_halo is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPURIFICATIONSEEKBAR: {
          if ("layout/view_purification_seekbar_0".equals(tag)) {
            return new ViewPurificationSeekbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_purification_seekbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECALIBRATIONCARD: {
          if ("layout/view_recalibration_card_0".equals(tag)) {
            return new ViewRecalibrationCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recalibration_card is invalid. Received: " + tag);
        }
        // The last case. Adding a layout takes four edits that must agree: a new constant, a put
        // in the static lookup, a case here with its tag literal, and an InnerLayoutIdLookup entry
        // with the same tag. Leaving any one out breaks resolution in at least one direction.
        case  LAYOUT_VIEWSELECTDEVICECARD: {
          if ("layout/view_select_device_card_0".equals(tag)) {
            return new ViewSelectDeviceCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_select_device_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, the layout is not in the table, because
    // every case inside the switch returns or throws.
    return null;
  }

  /**
   * The variant for layouts whose inflation yields several root views. It validates its input like
   * the single-view method but constructs nothing, so every path ends in null or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read; indexing an empty array would
    // otherwise throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method. A result of 0 means the layout is not in the
    // table and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on any further views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The same failure as in the single-view method: a known layout whose first root has no
        // tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones whose first view does carry a tag.
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: maps a root tag string to its layout resource
   * id and returns 0 for anything not listed. Trace: "layout/fragment_home_0" gives
   * R.layout.fragment_home, and passing that id to getDataBinder yields case 39 and a
   * FragmentHomeBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. HashMap.get accepts a null key, but no entry
    // uses one, so the early return gives the same 0 while skipping the lookup.
    if (tag == null) {
      // 0 is never a valid layout resource id, which lets it double as the "not found" answer here
      // and in the lookup in getDataBinder.
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys is what first initializes that nested class. Its 84-entry
    // map is therefore built on the first getLayoutId call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is unboxed only after the null check, since unboxing the null returned for
    // a missing key would throw NullPointerException. An unlisted tag such as
    // "layout/fragment_home_1" therefore gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable property id. Ids 0, 1 and 2 give "_all", "holder" and "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call triggers InnerBrLookup's static initializer, the same on-demand pattern
    // getLayoutId uses for its map.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The result may be null: SparseArray.get returns null for any id outside 0 to 2, for example
    // 3 or -1, and that null is passed straight to the caller.
    return tmpVal;
  }

  /**
   * Lists further mappers to consult besides this one. Here there is exactly one, from the
   * data-binding base adapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Presized to 1 because exactly one element is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper and a new list are created on every call, so no instance is shared between
    // callers. The fully qualified name is needed because that class has the same simple name as
    // this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Returned as a mutable ArrayList typed as List; nothing here keeps a reference to it
    // afterwards.
    return result;
  }

  /**
   * Holder for the bindable property names. As a separate nested class, its table is created only
   * when convertBrIdToString first touches sKeys, and class initialization runs that creation once
   * even if several threads arrive together.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three puts below. The keys 0 to 2 are dense, so each lookup is a
     * binary search over a three-element sorted array.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Ids are consecutive from 0 and follow the sorted order of the names: '_' sorts before 'h',
      // and "holder" before "viewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "holder");
      // Putting an id that is already present would replace its name; the three ids here are
      // distinct, so each name is kept.
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId. Like InnerBrLookup, it is built once, on
   * first use, through class initialization.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 84 up to 128 buckets, with a resize threshold of
     * 128 × 0.75 = 96, so the 84 puts below fill it without a rehash. The keys are Strings here,
     * unlike the int-keyed tables, because tags are strings.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(84);

    static {
      // Each key is the exact literal that the matching case in getDataBinder compares against,
      // and each value is that layout's resource id. A tag spelled differently in the two places
      // would leave getLayoutId and getDataBinder disagreeing about the same layout.
      sKeys.put("layout/activity_account_0", com.selmetix.app.R.layout.activity_account);
      sKeys.put("layout/activity_account_edit_0", com.selmetix.app.R.layout.activity_account_edit);
      sKeys.put("layout/activity_air_quality_0", com.selmetix.app.R.layout.activity_air_quality);
      sKeys.put("layout/activity_authorization_0", com.selmetix.app.R.layout.activity_authorization);
      sKeys.put("layout/activity_connected_0", com.selmetix.app.R.layout.activity_connected);
      sKeys.put("layout/activity_connection_0", com.selmetix.app.R.layout.activity_connection);
      sKeys.put("layout/activity_contact_us_0", com.selmetix.app.R.layout.activity_contact_us);
      sKeys.put("layout/activity_firware_update_0", com.selmetix.app.R.layout.activity_firware_update);
      sKeys.put("layout/activity_halo_connection_0", com.selmetix.app.R.layout.activity_halo_connection);
      sKeys.put("layout/activity_hello_0", com.selmetix.app.R.layout.activity_hello);
      sKeys.put("layout/activity_help_0", com.selmetix.app.R.layout.activity_help);
      sKeys.put("layout/activity_main_0", com.selmetix.app.R.layout.activity_main);
      sKeys.put("layout/activity_onboarding_no_devices_0", com.selmetix.app.R.layout.activity_onboarding_no_devices);
      sKeys.put("layout/activity_onboarding_tutorial_0", com.selmetix.app.R.layout.activity_onboarding_tutorial);
      sKeys.put("layout/activity_pre_authorization_0", com.selmetix.app.R.layout.activity_pre_authorization);
      sKeys.put("layout/activity_purifier_tracker_pairing_0", com.selmetix.app.R.layout.activity_purifier_tracker_pairing);
      sKeys.put("layout/activity_recover_password_0", com.selmetix.app.R.layout.activity_recover_password);
      sKeys.put("layout/activity_registration_0", com.selmetix.app.R.layout.activity_registration);
      sKeys.put("layout/activity_room_picker_0", com.selmetix.app.R.layout.activity_room_picker);
      sKeys.put("layout/activity_select_device_0", com.selmetix.app.R.layout.activity_select_device);
      sKeys.put("layout/activity_splash_0", com.selmetix.app.R.layout.activity_splash);
      sKeys.put("layout/activity_terms_and_conditions_0", com.selmetix.app.R.layout.activity_terms_and_conditions);
      sKeys.put("layout/activity_tracker_calibration_0", com.selmetix.app.R.layout.activity_tracker_calibration);
      sKeys.put("layout/activity_wynd_base_0", com.selmetix.app.R.layout.activity_wynd_base);
      sKeys.put("layout/bottom_sheet_smart_options_0", com.selmetix.app.R.layout.bottom_sheet_smart_options);
      sKeys.put("layout/email_sent_layout_0", com.selmetix.app.R.layout.email_sent_layout);
      sKeys.put("layout/fragment_add_room_0", com.selmetix.app.R.layout.fragment_add_room);
      sKeys.put("layout/fragment_air_bubbles_0", com.selmetix.app.R.layout.fragment_air_bubbles);
      sKeys.put("layout/fragment_ble_firmware_update_0", com.selmetix.app.R.layout.fragment_ble_firmware_update);
      sKeys.put("layout/fragment_bottom_sheet_0", com.selmetix.app.R.layout.fragment_bottom_sheet);
      sKeys.put("layout/fragment_custom_location_name_0", com.selmetix.app.R.layout.fragment_custom_location_name);
      sKeys.put("layout/fragment_custom_room_name_0", com.selmetix.app.R.layout.fragment_custom_room_name);
      sKeys.put("layout/fragment_devices_0", com.selmetix.app.R.layout.fragment_devices);
      sKeys.put("layout/fragment_enter_code_0", com.selmetix.app.R.layout.fragment_enter_code);
      sKeys.put("layout/fragment_enter_password_0", com.selmetix.app.R.layout.fragment_enter_password);
      sKeys.put("layout/fragment_filter_by_device_id_0", com.selmetix.app.R.layout.fragment_filter_by_device_id);
      sKeys.put("layout/fragment_firmware_update_0", com.selmetix.app.R.layout.fragment_firmware_update);
      sKeys.put("layout/fragment_halo_details_0", com.selmetix.app.R.layout.fragment_halo_details);
      sKeys.put("layout/fragment_home_0", com.selmetix.app.R.layout.fragment_home);
      sKeys.put("layout/fragment_insights_0", com.selmetix.app.R.layout.fragment_insights);
      sKeys.put("layout/fragment_integration_0", com.selmetix.app.R.layout.fragment_integration);
      sKeys.put("layout/fragment_onboarding_tutorial_0", com.selmetix.app.R.layout.fragment_onboarding_tutorial);
      sKeys.put("layout/fragment_optimization_showcae_slide_0", com.selmetix.app.R.layout.fragment_optimization_showcae_slide);
      sKeys.put("layout/fragment_optimization_showcase_0", com.selmetix.app.R.layout.fragment_optimization_showcase);
      sKeys.put("layout/fragment_recover_email_0", com.selmetix.app.R.layout.fragment_recover_email);
      sKeys.put("layout/fragment_recycler_0", com.selmetix.app.R.layout.fragment_recycler);
      sKeys.put("layout/fragment_rename_room_0", com.selmetix.app.R.layout.fragment_rename_room);
      sKeys.put("layout/fragment_select_location_0", com.selmetix.app.R.layout.fragment_select_location);
      sKeys.put("layout/fragment_select_measurement_mode_0", com.selmetix.app.R.layout.fragment_select_measurement_mode);
      sKeys.put("layout/fragment_select_room_0", com.selmetix.app.R.layout.fragment_select_room);
      sKeys.put("layout/fragment_settings_0", com.selmetix.app.R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_notification_0", com.selmetix.app.R.layout.fragment_settings_notification);
      sKeys.put("layout/fragment_smart_settings_0", com.selmetix.app.R.layout.fragment_smart_settings);
      sKeys.put("layout/fragment_tracker_calibration_base_0", com.selmetix.app.R.layout.fragment_tracker_calibration_base);
      sKeys.put("layout/fragment_units_0", com.selmetix.app.R.layout.fragment_units);
      sKeys.put("layout/fragment_web_view_0", com.selmetix.app.R.layout.fragment_web_view);
      sKeys.put("layout/fragment_wynd_halo_air_0", com.selmetix.app.R.layout.fragment_wynd_halo_air);
      sKeys.put("layout/fragment_wynd_halo_card_new_0", com.selmetix.app.R.layout.fragment_wynd_halo_card_new);
      sKeys.put("layout/fragment_wynd_home_purifier_details_0", com.selmetix.app.R.layout.fragment_wynd_home_purifier_details);
      sKeys.put("layout/fragment_wynd_purifier_details_0", com.selmetix.app.R.layout.fragment_wynd_purifier_details);
      sKeys.put("layout/fragment_wynd_tracker_air_0", com.selmetix.app.R.layout.fragment_wynd_tracker_air);
      sKeys.put("layout/fragment_wynd_tracker_details_0", com.selmetix.app.R.layout.fragment_wynd_tracker_details);
      sKeys.put("layout/item_bottom_sheet_option_0", com.selmetix.app.R.layout.item_bottom_sheet_option);
      sKeys.put("layout/item_container_0", com.selmetix.app.R.layout.item_container);
      sKeys.put("layout/item_image_description_0", com.selmetix.app.R.layout.item_image_description);
      sKeys.put("layout/item_location_0", com.selmetix.app.R.layout.item_location);
      sKeys.put("layout/item_search_device_0", com.selmetix.app.R.layout.item_search_device);
      sKeys.put("layout/item_settings_0", com.selmetix.app.R.layout.item_settings);
      sKeys.put("layout/item_smart_0", com.selmetix.app.R.layout.item_smart);
      sKeys.put("layout/item_smart_device_0", com.selmetix.app.R.layout.item_smart_device);
      sKeys.put("layout/item_wifi_row_0", com.selmetix.app.R.layout.item_wifi_row);
      sKeys.put("layout/view_bottom_navigation_item_0", com.selmetix.app.R.layout.view_bottom_navigation_item);
      sKeys.put("layout/view_device_location_card_0", com.selmetix.app.R.layout.view_device_location_card);
      sKeys.put("layout/view_filter_life_0", com.selmetix.app.R.layout.view_filter_life);
      sKeys.put("layout/view_halo_mode_card_0", com.selmetix.app.R.layout.view_halo_mode_card);
      sKeys.put("layout/view_halo_room_row_0", com.selmetix.app.R.layout.view_halo_room_row);
      sKeys.put("layout/view_loading_dialog_0", com.selmetix.app.R.layout.view_loading_dialog);
      sKeys.put("layout/view_measurement_mode_row_0", com.selmetix.app.R.layout.view_measurement_mode_row);
      sKeys.put("layout/view_menu_object_0", com.selmetix.app.R.layout.view_menu_object);
      sKeys.put("layout/view_optimization_tutorial_devices_tab_0", com.selmetix.app.R.layout.view_optimization_tutorial_devices_tab);
      sKeys.put("layout/view_optimization_tutorial_halo_0", com.selmetix.app.R.layout.view_optimization_tutorial_halo);
      sKeys.put("layout/view_purification_seekbar_0", com.selmetix.app.R.layout.view_purification_seekbar);
      sKeys.put("layout/view_recalibration_card_0", com.selmetix.app.R.layout.view_recalibration_card);
      // The last of the 84 entries, one per layout, matching INTERNAL_LAYOUT_ID_LOOKUP entry for
      // entry. All keys are distinct, so no put overwrites an earlier one.
      sKeys.put("layout/view_select_device_card_0", com.selmetix.app.R.layout.view_select_device_card);
    }
  }
}
