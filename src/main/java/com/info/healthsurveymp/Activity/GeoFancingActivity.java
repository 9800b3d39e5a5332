/*
 * Shows the signed-in user's stored home point and radius, then whether the device lies within
 * that radius. onCreate reads the first stored login entry, starts the locator and runs
 * checkGeofence at once. The runnable polls every second on mHandler until a position is reported,
 * then measures the distance once and writes the result. onDestroy drops any pending poll.
 */
package com.info.healthsurveymp.Activity;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.info.healthsurveymp.Commanfunction.SharedPreferencesUtil;
import com.info.healthsurveymp.Dto.LoginInfoDTO;
import com.info.healthsurveymp.R;

import java.util.List;

/**
 * The home-quarantine point and radius of the signed-in user, and whether the current location
 * lies inside that radius. It waits for the first location fix, checking once a second.
 */
public class GeoFancingActivity extends AppCompatActivity {
    TextView txt_home_location, txt_status;
    LoginInfoDTO loginInfo;
    GetLocationLatitudeLongitude getLocationLatitudeLongitude;
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo_fancing);
        setToolbar();
        txt_home_location = findViewById(R.id.txt_home_location);
        txt_status = findViewById(R.id.txt_status);

        // The stored login response must be a non-empty JSON array, and its latitude, longitude
        // and radius are later parsed as decimal strings.
        List<LoginInfoDTO> loginInfoDTOS = new Gson().fromJson(SharedPreferencesUtil.getSharedPrefer(this,
                SharedPreferencesUtil.LogIn_Response), new TypeToken<List<LoginInfoDTO>>() {
        }.getType());
        loginInfo = loginInfoDTOS.get(0);
        txt_home_location.setText("Home: " + loginInfo.getLatitude() + ", " + loginInfo.getLongitude()
                + " (radius " + loginInfo.getRadius() + " m)");

        // If this only asks for permission or opens the location settings, no updates start here,
        // both coordinates stay 0.0 and the poll keeps waiting.
        getLocationLatitudeLongitude = new GetLocationLatitudeLongitude(this);
        getLocationLatitudeLongitude.checkLocationSettings();
        // checkGeofence is set by a field initializer, so it already exists when onCreate runs.
        checkGeofence.run();
    }

    private final Runnable checkGeofence = new Runnable() {
        @Override
        public void run() {
            double latitude = getLocationLatitudeLongitude.getLatitude();
            double longitude = getLocationLatitudeLongitude.getLongitude();
            if (latitude == 0.0 && longitude == 0.0) {
                txt_status.setText("Waiting for location...");
                // No repost follows a fix, so the status reflects the first fix only.
                mHandler.postDelayed(this, 1000);
                return;
            }
            float[] distance = new float[1];
            // Home 23.2156, 77.4304 and a fix at 23.2160, 77.4300 give about 60 m, which is within
            // a radius of 200, so the status reads Inside; a fix at 23.2500, 77.4300 gives about
            // 3810 m, so it reads Outside.
            Location.distanceBetween(Double.parseDouble(loginInfo.getLatitude()), Double.parseDouble(loginInfo.getLongitude()),
                    latitude, longitude, distance);
            boolean inside = distance[0] <= Double.parseDouble(loginInfo.getRadius());
            txt_status.setText((inside ? "Inside" : "Outside") + " the quarantine area: "
                    + Math.round(distance[0]) + " m from home");
        }
    };

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(checkGeofence);
        super.onDestroy();
    }

    public void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        toolbar.setTitle("Geofencing");
        toolbar.setNavigationIcon(R.drawable.backward_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
