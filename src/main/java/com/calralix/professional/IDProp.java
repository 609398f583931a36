package com.calralix.professional;

import android.app.Application;

import com.calralix.professional.utils.Constants;
import com.calralix.professional.webservice.ApiClientListener;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application. It builds the Retrofit service once, before any screen starts, and every screen
 * calls the backend through {@link #apiClientListener}.
 */
public class IDProp extends Application {

    public static ApiClientListener apiClientListener;

    @Override
    public void onCreate() {
        super.onCreate();
        // The base URL is a setting: the system property "api.base.url" wins over the default, so a
        // run can point the app at another server without a code change.
        String baseUrl = System.getProperty("api.base.url", Constants.Api.API_BASE_URL);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiClientListener = retrofit.create(ApiClientListener.class);
    }
}
