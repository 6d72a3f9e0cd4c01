package com.prideza.wynd.handler;

import com.prideza.wynd.model.DaoSession;
import com.prideza.wynd.model.DataPM25;
import com.prideza.wynd.model.DataPM25Dao;

import java.util.List;

/**
 * Reads and writes the tracker's PM2.5 samples in the local database. One instance, set by
 * WyndApplication.onCreate.
 */
public class DaoHandler {

    public static DaoHandler daoHandler;

    public DaoHandler() {
    }

    public static DaoHandler getinstance() {
        if (daoHandler == null) {
            daoHandler = new DaoHandler();
        }
        return daoHandler;
    }

    /**
     * Every stored sample, oldest first.
     */
    public List<DataPM25> getDataPM25(DaoSession daoSession) {
        return daoSession.getDataPM25Dao().queryBuilder()
                .orderAsc(DataPM25Dao.Properties.TimeStamp)
                .list();
    }

    /**
     * Stores one sample and returns its row id.
     */
    public long insertNewData(DaoSession daoSession, DataPM25 dataPM25) {
        return daoSession.getDataPM25Dao().insert(dataPM25);
    }
}
