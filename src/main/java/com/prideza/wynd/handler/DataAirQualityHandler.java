package com.prideza.wynd.handler;

import com.prideza.wynd.application.WyndApplication;
import com.prideza.wynd.model.DataAirQuality;
import com.prideza.wynd.model.DataAirQualityDao;

import java.util.List;

/**
 * Stores the tracker's full air-quality readings (PM2.5 and PM1 with place) in the application's
 * database session.
 */
public class DataAirQualityHandler {

    private WyndApplication wyndApplication;

    public DataAirQualityHandler(WyndApplication wyndApplication) {
        this.wyndApplication = wyndApplication;
    }

    public long insertNewData(DataAirQuality dataAirQuality) {
        return wyndApplication.getDaoSession().getDataAirQualityDao().insert(dataAirQuality);
    }

    /**
     * Every stored reading, oldest first.
     */
    public List<DataAirQuality> getDataAirQuality() {
        return wyndApplication.getDaoSession().getDataAirQualityDao().queryBuilder()
                .orderAsc(DataAirQualityDao.Properties.TimeStamp)
                .list();
    }
}
