package com.info.healthsurveymp.RetrofitMethod;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.info.healthsurveymp.Commanfunction.UrlUtil;

import retrofit2.Retrofit;

public class ApiClient {

    /**
     * The Retrofit instance that ApiInterface is created from. Callbacks touch views, so they run
     * on the main thread of the given context.
     */
    public static Retrofit getClient(Context context) {
        return new Retrofit.Builder()
                .baseUrl(UrlUtil.BASE_URL)
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build();
    }
}
