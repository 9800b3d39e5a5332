/*
 * Shows the home screen after login. It starts an update check, builds the toolbar title from
 * stored preferences, and sends each tile tap to Form2A_Activity. The options menu has a home
 * action that finishes this screen. It also has a logout action that resets the stored login flag
 * and starts LoginActivity in a cleared task.
 */
package com.info.healthsurveymp.FastSurvey;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.javiersantos.appupdater.AppUpdater;
import com.info.healthsurveymp.Activity.LoginActivity;
import com.info.healthsurveymp.Commanfunction.SharedPreferencesUtil;
import com.info.healthsurveymp.R;

/**
 * Home screen with two tiles. Both tiles open Form2A_Activity, and the "FollowUp" extra
 * marks which flow was chosen.
 */
public class DashbordActivity extends AppCompatActivity implements View.OnClickListener {


    LinearLayout ll_contact_survey,ll_physical_survey;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashbord);
        // Starts the AppUpdater library's check once the layout is set and before the views are
        // wired.
        AppUpdater appUpdater = new AppUpdater(this);
        appUpdater.start();
        // Must run after setContentView, because findViewById returns null until the layout is
        // inflated.
        initialize();
        setToolbar();
    }

    private void initialize() {

        ll_contact_survey = findViewById(R.id.ll_contact_survey);
        ll_physical_survey = findViewById(R.id.ll_physical_survey);

        ll_contact_survey.setOnClickListener(this);
        ll_physical_survey.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Both tiles start Form2A_Activity and always set the FollowUp extra. The contact-survey
        // tile sends an empty string and the physical-survey tile sends the literal "FollowUp", so
        // the receiver must compare the value rather than test whether it is present.
        switch (view.getId())
        {
            case R.id.ll_contact_survey:
                Intent intent = new Intent(this, Form2A_Activity.class);
                intent.putExtra("FollowUp","");
                startActivity(intent);
                break;

            case R.id.ll_physical_survey:
                Intent followintent = new Intent(this, Form2A_Activity.class);
                followintent.putExtra("FollowUp","FollowUp");
                startActivity(followintent);
                break;
        }

    }


    public void setToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        // The title is the stored member name and city name joined by one space, both read through
        // SharedPreferencesUtil with the application context.
        String sCityName = SharedPreferencesUtil.getSharedPrefer(getApplicationContext(), SharedPreferencesUtil.KEY_city_name);
        String sMenbersName = SharedPreferencesUtil.getSharedPrefer(getApplicationContext(), SharedPreferencesUtil.KEY_Name);
        String setTitle = sMenbersName +" "+sCityName;
        toolbar.setTitle(setTitle);
        toolbar.setNavigationIcon(R.drawable.backward_arrow);
        // The navigation arrow only calls onBackPressed, so it behaves exactly like the system
        // back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /*
     *   *******************  this code for logout *********************
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_home,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both handled items break out and then return the superclass result, so this method
        // always returns whatever the superclass returns.
        switch(item.getItemId()) {

            // android.R.id.home is the action-bar home button; here it only finishes this
            // activity.
            case android.R.id.home:
                Intent local_intent = new Intent();
                local_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                finish();
                break;

            case R.id.item1:
                // Stores "0" under IsUserLoggedIn before the login screen is started.
                SharedPreferencesUtil.setSharedPrefer(this, "IsUserLoggedIn", "0");
                Intent mainIntent = new Intent(this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the current task first, so pressing
                // Back on the login screen cannot return to this dashboard.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mainIntent);

                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
