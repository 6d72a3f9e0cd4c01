/*
 * Builds MainStore objects for Dagger's dependency graph from sixteen providers: fifteen supply
 * repositories and one supplies WyndDb. The constructor and create only store the providers, so no
 * dependency is requested until get runs. get passes the stored providers to provideInstance,
 * which pulls one value from each provider and passes them by position to the MainStore
 * constructor. newMainStore skips providers and takes ready-made instances in the same argument
 * order, for code that already holds the dependencies.
 */
package com.selmetix.app.repository;

import com.selmetix.app.database.WyndDb;
import com.selmetix.app.repository.optimization.OptzSettingsHaloRepository;
import com.selmetix.app.repository.optimization.OptzSettingsHomePurRepository;
import com.selmetix.app.repository.optimization.OptzSettingsModelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainStore_Factory implements Factory<MainStore> {
  /**
   * Each field holds the provider for one MainStore constructor argument. All sixteen are set once
   * in the constructor and never reassigned, so one factory always draws from the same providers.
   */
  private final Provider<EssentialRepository> essentialRepositoryProvider;

  private final Provider<EssentialTrackerPairRepository> essentialTrackerPairRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<IOTHaloHistoryRepository> iOTHaloHistoryRepositoryProvider;

  private final Provider<IOTHaloRepository> iOTHaloRepositoryProvider;

  private final Provider<IOTPurifierRepository> iOTPurifierRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<OptzSettingsHaloRepository> optzSettingsHaloRepositoryProvider;

  private final Provider<OptzSettingsHomePurRepository> optzSettingsHomePurRepositoryProvider;

  private final Provider<OptzSettingsModelRepository> optzSettingsModelRepositoryProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<TrackerHistoryRepository> trackerHistoryRepositoryProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<UserGroupRepository> userGroupRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * WyndDb is the only dependency here that is not a repository, and it is resolved last, after
   * every repository provider.
   */
  private final Provider<WyndDb> wyndDbProvider;

  /**
   * Only stores the providers and calls get on none of them, so building the factory neither
   * constructs a repository nor touches WyndDb; each is resolved later, when get is called.
   */
  public MainStore_Factory(Provider<EssentialRepository> essentialRepositoryProvider,
      Provider<EssentialTrackerPairRepository> essentialTrackerPairRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<IOTHaloHistoryRepository> iOTHaloHistoryRepositoryProvider,
      Provider<IOTHaloRepository> iOTHaloRepositoryProvider,
      Provider<IOTPurifierRepository> iOTPurifierRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<OptzSettingsHaloRepository> optzSettingsHaloRepositoryProvider,
      Provider<OptzSettingsHomePurRepository> optzSettingsHomePurRepositoryProvider,
      Provider<OptzSettingsModelRepository> optzSettingsModelRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<TrackerHistoryRepository> trackerHistoryRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<UserGroupRepository> userGroupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<WyndDb> wyndDbProvider) {
    // Each field is assigned from the parameter of the same name. Every provider has a distinct
    // type argument, so passing providers to this constructor in the wrong order fails to compile
    // instead of wiring the wrong repository.
    this.essentialRepositoryProvider = essentialRepositoryProvider;
    this.essentialTrackerPairRepositoryProvider = essentialTrackerPairRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.iOTHaloHistoryRepositoryProvider = iOTHaloHistoryRepositoryProvider;
    this.iOTHaloRepositoryProvider = iOTHaloRepositoryProvider;
    this.iOTPurifierRepositoryProvider = iOTPurifierRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.optzSettingsHaloRepositoryProvider = optzSettingsHaloRepositoryProvider;
    this.optzSettingsHomePurRepositoryProvider = optzSettingsHomePurRepositoryProvider;
    this.optzSettingsModelRepositoryProvider = optzSettingsModelRepositoryProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.trackerHistoryRepositoryProvider = trackerHistoryRepositoryProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.userGroupRepositoryProvider = userGroupRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.wyndDbProvider = wyndDbProvider;
  }

  /**
   * Each call asks every provider again and returns a new MainStore object, so two calls invoke
   * each of the sixteen providers twice. Whether the repositories inside are shared depends only
   * on what those providers return.
   */
  @Override
  public MainStore get() {
    // Delegates to the static method, so the construction logic lives in one place and can also be
    // called by code that holds providers but no factory instance.
    return provideInstance(essentialRepositoryProvider, essentialTrackerPairRepositoryProvider, groupRepositoryProvider, iOTHaloHistoryRepositoryProvider, iOTHaloRepositoryProvider, iOTPurifierRepositoryProvider, locationRepositoryProvider, optzSettingsHaloRepositoryProvider, optzSettingsHomePurRepositoryProvider, optzSettingsModelRepositoryProvider, roomRepositoryProvider, trackerHistoryRepositoryProvider, trackerRepositoryProvider, userGroupRepositoryProvider, userRepositoryProvider, wyndDbProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are resolved in the MainStore
   * constructor's parameter order, from essentialRepositoryProvider through wyndDbProvider. If one
   * of them throws, the exception propagates and no MainStore is returned, but the providers
   * before it have already been invoked.
   */
  public static MainStore provideInstance(
      Provider<EssentialRepository> essentialRepositoryProvider,
      Provider<EssentialTrackerPairRepository> essentialTrackerPairRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<IOTHaloHistoryRepository> iOTHaloHistoryRepositoryProvider,
      Provider<IOTHaloRepository> iOTHaloRepositoryProvider,
      Provider<IOTPurifierRepository> iOTPurifierRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<OptzSettingsHaloRepository> optzSettingsHaloRepositoryProvider,
      Provider<OptzSettingsHomePurRepository> optzSettingsHomePurRepositoryProvider,
      Provider<OptzSettingsModelRepository> optzSettingsModelRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<TrackerHistoryRepository> trackerHistoryRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<UserGroupRepository> userGroupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<WyndDb> wyndDbProvider) {
    return new MainStore(essentialRepositoryProvider.get(), essentialTrackerPairRepositoryProvider.get(), groupRepositoryProvider.get(), iOTHaloHistoryRepositoryProvider.get(), iOTHaloRepositoryProvider.get(), iOTPurifierRepositoryProvider.get(), locationRepositoryProvider.get(), optzSettingsHaloRepositoryProvider.get(), optzSettingsHomePurRepositoryProvider.get(), optzSettingsModelRepositoryProvider.get(), roomRepositoryProvider.get(), trackerHistoryRepositoryProvider.get(), trackerRepositoryProvider.get(), userGroupRepositoryProvider.get(), userRepositoryProvider.get(), wyndDbProvider.get());
  }

  /**
   * Static equivalent of the constructor. It wraps the sixteen providers in a new factory without
   * resolving any of them, so no repository is created until get is called on the result.
   */
  public static MainStore_Factory create(
      Provider<EssentialRepository> essentialRepositoryProvider,
      Provider<EssentialTrackerPairRepository> essentialTrackerPairRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<IOTHaloHistoryRepository> iOTHaloHistoryRepositoryProvider,
      Provider<IOTHaloRepository> iOTHaloRepositoryProvider,
      Provider<IOTPurifierRepository> iOTPurifierRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<OptzSettingsHaloRepository> optzSettingsHaloRepositoryProvider,
      Provider<OptzSettingsHomePurRepository> optzSettingsHomePurRepositoryProvider,
      Provider<OptzSettingsModelRepository> optzSettingsModelRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<TrackerHistoryRepository> trackerHistoryRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<UserGroupRepository> userGroupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<WyndDb> wyndDbProvider) {
    return new MainStore_Factory(essentialRepositoryProvider, essentialTrackerPairRepositoryProvider, groupRepositoryProvider, iOTHaloHistoryRepositoryProvider, iOTHaloRepositoryProvider, iOTPurifierRepositoryProvider, locationRepositoryProvider, optzSettingsHaloRepositoryProvider, optzSettingsHomePurRepositoryProvider, optzSettingsModelRepositoryProvider, roomRepositoryProvider, trackerHistoryRepositoryProvider, trackerRepositoryProvider, userGroupRepositoryProvider, userRepositoryProvider, wyndDbProvider);
  }

  /**
   * Builds a MainStore directly from already-resolved dependencies, with no provider lookups. The
   * argument order matches provideInstance, so both paths feed the MainStore constructor
   * identically.
   */
  public static MainStore newMainStore(EssentialRepository essentialRepository,
      EssentialTrackerPairRepository essentialTrackerPairRepository,
      GroupRepository groupRepository, IOTHaloHistoryRepository iOTHaloHistoryRepository,
      IOTHaloRepository iOTHaloRepository, IOTPurifierRepository iOTPurifierRepository,
      LocationRepository locationRepository, OptzSettingsHaloRepository optzSettingsHaloRepository,
      OptzSettingsHomePurRepository optzSettingsHomePurRepository,
      OptzSettingsModelRepository optzSettingsModelRepository, RoomRepository roomRepository,
      TrackerHistoryRepository trackerHistoryRepository, TrackerRepository trackerRepository,
      UserGroupRepository userGroupRepository, UserRepository userRepository, WyndDb wyndDb) {
    return new MainStore(essentialRepository, essentialTrackerPairRepository, groupRepository, iOTHaloHistoryRepository, iOTHaloRepository, iOTPurifierRepository, locationRepository, optzSettingsHaloRepository, optzSettingsHomePurRepository, optzSettingsModelRepository, roomRepository, trackerHistoryRepository, trackerRepository, userGroupRepository, userRepository, wyndDb);
  }
}
