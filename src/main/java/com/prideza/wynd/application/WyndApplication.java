/*
 * Process-wide object that builds shared services once in onCreate and hands them out through
 * getters for the life of the process. Setup runs in this order: crash reporting, a static DAO
 * helper, a greenDAO session over the wynd.db database, a Facebook helper, and an air-quality
 * handler bound to this context. The Facebook methods only delegate to the helper, and isConnected
 * asks the system connectivity service for the current network.
 */
package com.prideza.wynd.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;
import com.facebook.Profile;
import com.prideza.wynd.handler.DaoHandler;
import com.prideza.wynd.handler.DataAirQualityHandler;
import com.prideza.wynd.model.DaoMaster;
import com.prideza.wynd.model.DaoSession;
import com.prideza.wynd.utils.FacebookSDK;

import io.fabric.sdk.android.Fabric;

public class WyndApplication extends Application {

    private FacebookSDK facebookSDK;
    private DaoSession mDaoSession;
    private DataAirQualityHandler dataAirQualityHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting starts before the rest of the setup, so failures later in onCreate can
        // still be reported.
        Fabric.with(this, new Crashlytics());
        DaoHandler.daoHandler = new DaoHandler();

        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version changes,
        // so stored rows do not survive such an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "wynd.db");
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();

        facebookSDK = new FacebookSDK();

        dataAirQualityHandler = new DataAirQualityHandler(this);
    }

    public void initFacebookLogin(Context context) {
        if (facebookSDK == null) {
            facebookSDK = new FacebookSDK();
        }
        facebookSDK.initialize(context);
    }

    public Profile getFacebookProfile() {
        return facebookSDK.getProfile();
    }

    public AccessToken getFacebookAccessToken() {
        return facebookSDK.getAccessToken();
    }

    public void loginWithFacebook(Activity activity) {
        facebookSDK.loginWithFacebook(activity);
    }

    public void logoutFacebook() {
        facebookSDK.logout();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public DataAirQualityHandler getDataAirQualityHandler() {
        return dataAirQualityHandler;
    }

    /**
     * A network that is still connecting counts as connected; with no active network the service
     * returns null and the answer is false.
     */
    public  boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network=cm.getActiveNetworkInfo();
        if (network != null) {
            return network.isConnectedOrConnecting();
        }else{
            return  false ;
        }
    }
}
