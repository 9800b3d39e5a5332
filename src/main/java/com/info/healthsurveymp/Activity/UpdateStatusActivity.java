/*
 * Posts an attendance mark for the stored home-quarantine id at the device's position and shows
 * the server's reply. onCreate starts the locator and runs markAttendance. That runnable polls
 * every second on mHandler until a position is reported, then builds one JSON body for
 * CallAttendanceWebService. That method blocks the screen with a progress dialog and sends the
 * body with Volley. On reply or error it dismisses the dialog and writes the outcome into
 * txt_status.
 */
package com.info.healthsurveymp.Activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.info.healthsurveymp.Commanfunction.CommonFunctions;
import com.info.healthsurveymp.Commanfunction.SharedPreferencesUtil;
import com.info.healthsurveymp.Commanfunction.UrlUtil;
import com.info.healthsurveymp.R;
import com.info.healthsurveymp.volley.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened by a ForAttendance push: marks the attendance of the signed-in home-quarantine user at the
 * current location, once the first location fix is there, and shows the server's answer.
 */
public class UpdateStatusActivity extends AppCompatActivity {
    TextView txt_status;
    GetLocationLatitudeLongitude getLocationLatitudeLongitude;
    /**
     * Created on the first request and reused after that.
     */
    ProgressDialog pg;
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_status);
        setToolbar();
        txt_status = findViewById(R.id.txt_status);
        getLocationLatitudeLongitude = new GetLocationLatitudeLongitude(this);
        // If this only requests permission or opens settings, the coordinates stay 0.0 and the
        // poll keeps waiting.
        getLocationLatitudeLongitude.checkLocationSettings();
        markAttendance.run();
    }

    private final Runnable markAttendance = new Runnable() {
        @Override
        public void run() {
            double latitude = getLocationLatitudeLongitude.getLatitude();
            double longitude = getLocationLatitudeLongitude.getLongitude();
            // 0.0, 0.0 means no fix yet; after a fix the runnable no longer reposts, so one mark
            // is sent per onCreate.
            if (latitude == 0.0 && longitude == 0.0) {
                txt_status.setText("Waiting for location...");
                mHandler.postDelayed(this, 1000);
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject();
                // The id is sent as a JSON number, so the preference must hold a decimal integer
                // string such as "2".
                jsonObject.put("HomeQuarantineId", Integer.parseInt(SharedPreferencesUtil.getSharedPrefer(UpdateStatusActivity.this,
                        SharedPreferencesUtil.KEY_HomeQuarantineId)));
                // Concatenation sends Double.toString text, so 23.2160 goes out as "23.216".
                jsonObject.put("Latitude", latitude + "");
                jsonObject.put("Longitude", longitude + "");
                CallAttendanceWebService(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    private void CallAttendanceWebService(JSONObject jsonObject) {
        if (pg == null)
            pg = new ProgressDialog(this);
        // Not cancelable, so only the response or error listener below dismisses it.
        pg.setCancelable(false);
        pg.setMessage(" Please Wait...");
        pg.show();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, UrlUtil.AddHQMarkAttendance, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        pg.dismiss();
                        // optString gives an empty string when the reply lacks Success, and that
                        // text fills both txt_status and the dialog.
                        String message = response.optString("Success");
                        txt_status.setText(message);
                        CommonFunctions.AboutBox(message, UpdateStatusActivity.this);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("onErrorResponse", "  " + error);
                pg.dismiss();
                txt_status.setText("Attendance not marked, please try again");
            }
        });
        // Allows 60000 ms per attempt, with Volley's default retry count and backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppHelper.newRequestQueue(this).add(jsonObjectRequest);
    }

    @Override
    protected void onDestroy() {
        // Drops a poll still waiting for a fix, so it cannot run after the activity is gone.
        mHandler.removeCallbacks(markAttendance);
        super.onDestroy();
    }

    public void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        toolbar.setTitle("Attendance");
        toolbar.setNavigationIcon(R.drawable.backward_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
