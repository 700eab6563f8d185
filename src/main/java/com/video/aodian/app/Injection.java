/*
 * Builds a DataSource by passing RemoteDataSource's instance and a LocalDataSource made from the
 * given context to DataRepository.getInstance; each call asks both sources again.
 */
package com.video.aodian.app;

import android.content.Context;

import com.video.aodian.data.DataRepository;
import com.video.aodian.data.DataSource;
import com.video.aodian.data.LocalDataSource;
import com.video.aodian.data.RemoteDataSource;

public class Injection {

    public static DataSource provideTasksRepository(Context context) {
        return DataRepository.getInstance(RemoteDataSource.getInstance(), LocalDataSource.getInstance(context));
    }
}
