/*
 * Home screen that a non-admin login leads to. It offers geofencing, a contact button that only
 * shows a toast, and a menu for profile, password change and logout. On creation it builds a
 * GetLocationLatitudeLongitude helper. When GPS is on, it starts a Timer that polls the helper
 * every five seconds until latitude or longitude is non-zero, then keeps that pair in s_lat and
 * s_longi. The Timer thread only posts work to a main-thread Handler, so reads and field updates
 * happen on the UI thread.
 */
package com.info.healthsurveymp.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.info.healthsurveymp.Commanfunction.CommonFunctions;
import com.info.healthsurveymp.R;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
    Button btn_geofencing,btn_addpicture,btn_contactus;
    /**
     * Static, so it outlives this activity instance; initialize replaces it with a helper bound to
     * the current activity each time the screen is created.
     */
    public static GetLocationLatitudeLongitude getLocationLatitudeLongitude;
    String s_lat,s_longi;
    private Timer mTimer1;
    private TimerTask mTt1;
    /**
     * Created during field initialization, which runs on the main thread for an activity, so
     * runnables posted to it run on the UI thread.
     */
    private Handler mTimerHandler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition (R.anim.slide_in_left, R.anim.slide_out_right);
        setContentView(R.layout.activity_main);
        overridePendingTransition (R.anim.slide_in_right, R.anim.slide_out_left);
        setToolbar();
        initialize();
    }
    public void setToolbar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed just above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setTitleTextColor(Color.parseColor( "#FFFFFF"));
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    public void initialize() {
        getLocationLatitudeLongitude = new GetLocationLatitudeLongitude(this);
        btn_geofencing = findViewById(R.id.btn_geofencing);
        btn_addpicture = findViewById(R.id.btn_addpicture);
        btn_contactus = findViewById(R.id.btn_contactus);

        btn_geofencing.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(MainActivity.this,GeoFancingActivity.class);
                startActivity(i);
            }
        });


        btn_contactus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getApplicationContext(),"Under Development",Toast.LENGTH_LONG).show();

            }
        });


        // With GPS off, only the settings check runs and no polling timer starts, so s_lat and
        // s_longi stay null.
        if (CommonFunctions.CheckGpsStatus(MainActivity.this)) {
            Log.e("Location Setting is enabled", "Location setting is enabled");
            getLocationLatitudeLongitude.checkLocationSettings();
            getLocationLatitudeLongitude.getLatitude();
            getLocationLatitudeLongitude.getLongitude();
            startTimer();
            // These reads come right after the timer starts and may still give 0.0. The timer's
            // later updates replace them once a fix arrives.
            s_lat = getLocationLatitudeLongitude.getLatitude() + "";
            s_longi = getLocationLatitudeLongitude.getLongitude() + "";
            Log.e("lati  through GPS ",s_lat+" ");
            Log.e("Long through GPS "," "+s_longi);
        }

        else {
            getLocationLatitudeLongitude.checkLocationSettings();

        }




    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {



            case R.id.item_profile:
                // Profile and password change open only with a connection; otherwise a dialog says
                // there is none.
                if (CommonFunctions.haveInternet(MainActivity.this)) {
                    Intent i = new Intent(MainActivity.this, ProfileActivity.class);
                    startActivity(i);
                }
                else
                {
                    CommonFunctions.AboutBox("No Internet Connection.",MainActivity.this);
                }
                break;
            case R.id.item2:
                if (CommonFunctions.haveInternet(MainActivity.this)) {
                    Intent intent = new Intent(MainActivity.this, ChangePassword.class);
                    startActivity(intent);
                }
                else{
                    CommonFunctions.AboutBox("No Internet Connection.",MainActivity.this);
                }
                break;

            case R.id.item_logout:
                new AlertDialog.Builder(MainActivity.this)
                        .setMessage("Are you sure you want to logout?")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {


                                        // Clears every key in the healthSyrveyApp preferences file
                                        // before returning to login. commit writes synchronously,
                                        // so the data is gone before LoginActivity starts.
                                        SharedPreferences preferences =  getSharedPreferences ("healthSyrveyApp", Context.MODE_APPEND);
                                        SharedPreferences.Editor editor = preferences.edit();
                                        editor.clear();
                                        editor.commit();

                                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                        // finish removes this screen, so back from the login form
                                        // does not return here.
                                        finish();

                                    }
                                })
                        .setNegativeButton("No", null).show();




                break;


        }

        // Handled items still fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Polls the location helper on a java.util.Timer. The task only posts to mTimerHandler,
     * because the Timer runs on its own background thread.
     */
    private void startTimer() {
        mTimer1 = new Timer ();
        mTt1 = new TimerTask() {
            public void run() {
                mTimerHandler.post(new Runnable() {
                    public void run() {
                        Log.e("lat long by location api....",
                                getLocationLatitudeLongitude.getLatitude() + ", " +
                                        getLocationLatitudeLongitude.getLongitude());

                        // Both values printing as 0.0 is treated as no fix yet, and the timer
                        // keeps running. If either is non-zero, e.g. 0.0 and 75.8, the pair is
                        // stored and the timer stops.
                        if (String.valueOf(getLocationLatitudeLongitude.getLatitude()).
                                equalsIgnoreCase("0.0") && String.valueOf(getLocationLatitudeLongitude.getLongitude()).
                                equalsIgnoreCase("0.0")) {

                        } else {
                            s_lat = getLocationLatitudeLongitude.getLatitude() + "";
                            s_longi = getLocationLatitudeLongitude.getLongitude() + "";
                            Log.e("inside address else","inside address else");
                            mTimer1.cancel();
                        }
                    }
                });
            }
        };

        // First run after 1 ms, then every 5000 ms, e.g. checks near 0 s, 5 s and 10 s until a fix
        // arrives or onDestroy cancels the timer.
        mTimer1.schedule(mTt1, 1, 5000);
    }

    @Override
    protected void onDestroy() {
        // The location timer stops with the screen, also when no fix came.
        if (mTimer1 != null) {
            mTimer1.cancel();
        }
        super.onDestroy();
    }
}
