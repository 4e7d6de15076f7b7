/*
 * Factory that the paging library calls to get a fresh ScreenersDataSource, for example after the
 * previous one is invalidated; each instance gets the same application, service and category.
 */
package com.valroto.foxfast.universal.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import com.valroto.foxfast.universal.services.FoxFastApiService;

public class ScreenersDataSourceFactory extends DataSource.Factory {

    private final FoxFastApiService foxFastApiService;
    private final Application application;
    private final int categoryId;
    /**
     * Holds the most recently created source and is overwritten on every create call.
     */
    private ScreenersDataSource screenersDataSource;

    public ScreenersDataSourceFactory(Application application, FoxFastApiService foxFastApiService, int categoryId) {
        this.application = application;
        this.foxFastApiService = foxFastApiService;
        this.categoryId = categoryId;
    }

    @NonNull
    @Override
    public DataSource create() {
        screenersDataSource = new ScreenersDataSource(application, foxFastApiService, categoryId);
        return screenersDataSource;
    }
}
