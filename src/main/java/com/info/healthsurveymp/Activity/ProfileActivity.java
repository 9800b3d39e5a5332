/*
 * Shows the signed-in user's details from the values LoginActivity saved through
 * SharedPreferencesUtil, plus a profile picture fetched with Picasso. onCreate sets up a toolbar
 * whose back arrow calls onBackPressed. initialize then fills each field once from the stored
 * values. Nothing here writes the values back.
 */
package com.info.healthsurveymp.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.info.healthsurveymp.Commanfunction.SharedPreferencesUtil;
import com.info.healthsurveymp.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ProfileActivity extends AppCompatActivity {
    String  str_jsonarray="";
    EditText edt_profile_name,edt_name,edt_address,edt_age,edt_profile_contact_person,edt_profile_email;
    ImageView image_profile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        overridePendingTransition (R.anim.slide_in_left, R.anim.slide_out_right);
        setContentView (R.layout.activity_profile);
        overridePendingTransition (R.anim.slide_in_right, R.anim.slide_out_left);
        setToolbar();
        initialize();



    }
    public void setToolbar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setTitleTextColor(Color.parseColor( "#FFFFFF"));
        toolbar.setTitle("Quarantine Profile");
        // This toolbar has a navigation icon, so the click listener below is reachable from the
        // back arrow.
        toolbar.setNavigationIcon(R.drawable.backward_arrow);
        toolbar.setNavigationOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    public void  initialize (){

        edt_profile_name = findViewById(R.id.edt_profile_name);
        edt_name = findViewById(R.id.edt_name);
        edt_address = findViewById(R.id.edt_address);
        edt_age = findViewById(R.id.edt_age);
        edt_profile_contact_person = findViewById(R.id.edt_profile_contact_person);
        edt_profile_email = findViewById(R.id.edt_profile_email);
        edt_profile_name = findViewById(R.id.edt_profile_name);
        image_profile = findViewById(R.id.image_profile);

        edt_name.setText(SharedPreferencesUtil.getSharedPrefer(ProfileActivity.this, SharedPreferencesUtil.KEY_Name));
        // KEY_Address holds the Location value saved at login.
        edt_address.setText(SharedPreferencesUtil.getSharedPrefer(ProfileActivity.this, SharedPreferencesUtil.KEY_Address));
        // Age and gender share one field, e.g. a stored 34 and Male show as "34 - Male".
        edt_age.setText(SharedPreferencesUtil.getSharedPrefer(ProfileActivity.this, SharedPreferencesUtil.KEY_Age) + " - " + SharedPreferencesUtil.getSharedPrefer(ProfileActivity.this, SharedPreferencesUtil.KEY_Gender));
        edt_profile_contact_person.setText(SharedPreferencesUtil.getSharedPrefer(ProfileActivity.this, SharedPreferencesUtil.KEY_MobileNoe));
        edt_profile_email.setText(SharedPreferencesUtil.getSharedPrefer(ProfileActivity.this, SharedPreferencesUtil.KEY_EmailId));
        edt_profile_name.setText(SharedPreferencesUtil.getSharedPrefer(ProfileActivity.this, SharedPreferencesUtil.KEY_Name));

        // The stored image file name is appended to a fixed base address. The noimage drawable
        // shows while loading and also if loading fails. Both callbacks are empty, so success and
        // failure need no further handling here.
        Picasso.with(ProfileActivity.this).load("http://images.example/profileimage/" + SharedPreferencesUtil.getSharedPrefer(ProfileActivity.this, SharedPreferencesUtil.KEY_profileImage)).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(image_profile, new Callback() {

            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }

        });

    }
}
