package com.info.healthsurveymp.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.info.healthsurveymp.Commanfunction.CommonFunctions;

/**
 * The device location from LocationManager: the last known fix first, then updates. Latitude and
 * longitude read 0.0 until a fix arrives.
 */
public class GetLocationLatitudeLongitude implements LocationListener {

    Activity activity;
    LocationManager locationManager;
    double latitude, longitude;

    public GetLocationLatitudeLongitude(Activity activity) {
        this.activity = activity;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Asks for the location permission when it is missing and for the location setting when GPS is
     * off; otherwise takes the last known location and listens for updates.
     */
    public void checkLocationSettings() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            return;
        }
        if (!CommonFunctions.CheckGpsStatus(activity)) {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            return;
        }
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last == null)
            last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (last != null)
            onLocationChanged(last);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 0, this);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }
}
