/*
 * Lets the user change a password. onCreate wires the three fields, the submit button and the API
 * client. A tap on the button checks connectivity, then runs checkValidation, then calls
 * ChangePassword with the id stored in shared preferences under KEY_HomeQuarantineId. The request
 * runs asynchronously through Retrofit behind a non-cancelable progress dialog, and each callback
 * path dismisses that dialog. The screen closes only when the server answers HTTP 200 with a JSON
 * body whose "Result" is "True"; any other outcome leaves it open.
 */
package com.info.healthsurveymp.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.info.healthsurveymp.Commanfunction.CommonFunctions;
import com.info.healthsurveymp.Commanfunction.SharedPreferencesUtil;
import com.info.healthsurveymp.R;
import com.info.healthsurveymp.RetrofitMethod.ApiClient;
import com.info.healthsurveymp.RetrofitMethod.ApiInterface;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePassword extends AppCompatActivity implements View.OnClickListener{

    EditText edt_old_password,edt_new_password,edt_confirm_password;
    Button submit_btn;
    /**
     * Holds the text of the last validation error; only checkValidation writes it.
     */
    String msg = "";
    /**
     * Created on the first submit and reused by later ones, so repeated taps reuse the same dialog
     * object.
     */
    ProgressDialog pg;
    /**
     * Set at the end of onCreate, before any click can reach ChangePassword, which needs it.
     */
    ApiInterface apiInterface;

    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        setContentView(R.layout.activity_changepassword);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setToolbar();

        edt_old_password = findViewById(R.id.edt_old_password);
        edt_new_password = findViewById(R.id.edt_new_password);
        edt_confirm_password = findViewById(R.id.edt_confirm_password);
        submit_btn = findViewById(R.id.submit_btn);
        submit_btn.setOnClickListener(this);

        apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
    }

    /**
     * The default action bar title is turned off so the title set on the toolbar itself is shown.
     * The back arrow goes through onBackPressed, the same path as the system back key.
     */
    public void setToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setTitle("Change Password");
        mToolbar.setNavigationIcon(R.drawable.backward_arrow);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_btn) {

            // Connectivity is checked before validation, so an offline user sees only the alert
            // and no field errors.
            if(CommonFunctions.haveInternet(this)){
                if(checkValidation()){
                    // Both passwords are sent as typed, without trimming, although validation
                    // looked at trimmed text; an old password " abc" is sent with its leading
                    // space.
                    ChangePassword(SharedPreferencesUtil.getSharedPrefer(getApplicationContext(),SharedPreferencesUtil.KEY_HomeQuarantineId),
                            edt_old_password.getText().toString(), edt_new_password.getText().toString());
                }
            }else{
                CommonFunctions.AlertBox("Please Connect to Internet.",this);
            }


        }

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Checks run in order and stop at the first failure. The failing field gets focus and an
     * inline error, and msg keeps that text. Length counts trimmed text, so "abcd " is 4
     * characters and is rejected. The confirm check compares the trimmed confirm text with the raw
     * new text, case included.
     */
    private boolean checkValidation() {

        if(edt_old_password.getText().toString().trim().equalsIgnoreCase("")){
            msg = "Old password Required";
            edt_old_password.requestFocus();
            edt_old_password.setError(msg);
            return false;
        }else if(edt_new_password.getText().toString().trim().equalsIgnoreCase("")){
            msg = "New Password Required";
            edt_new_password.requestFocus();
            edt_new_password.setError(msg);
            return false;
        }else if(edt_new_password.getText().toString().trim().length()<5){
            msg = "Password should be minimum five characters!";
            edt_new_password.requestFocus();
            edt_new_password.setError(msg);
            return false;
        }else if(!edt_confirm_password.getText().toString().trim().equals(edt_new_password.getText().toString())){
            msg = "Password not match";
            edt_confirm_password.requestFocus();
            edt_confirm_password.setError(msg);
            return false;
        }

        return true;
    }

    /**
     * Shows the progress dialog, builds the request and enqueues it without blocking; the outcome
     * is handled only in the callback below.
     */
    private void ChangePassword(String quarantineId, String oldpassword, String newpassword) {
        if(pg == null){
            pg = new ProgressDialog(this);
        }
        pg.setCancelable(false);
        pg.setMessage("Please Wait...");
        pg.show();

        Call<ResponseBody> call = apiInterface.ChangePassword(quarantineId,oldpassword,newpassword);
        // Reading the request URL builds the request without sending it.
        Log.e("url...", "" + call.request().url());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Only HTTP 200 with "Result" "True" counts as success, and every other code just
                // closes the dialog.
                if (response.code() == 200) {
                    if (pg != null) pg.dismiss();

                    Log.e("body...", null + "");
                    try {
                        // The body can be read only once. A null body throws here and is handled
                        // by the catch below.
                        String result = response.body().string();
                        Log.e("Change Password Response>>>", result + "<<<");

                        JSONObject jsonObject = new JSONObject(result);
                        Log.e("result", jsonObject.optString("Result"));
                        // optString returns an empty string for a missing key, so a reply without
                        // "Result" counts as failure. The match is exact, so "true" also fails.
                        if (!jsonObject.optString("Result").equals("True")) {
                            // The server's message, such as a wrong old password, keeps the screen open.
                            CommonFunctions.AboutBox(jsonObject.optString("Success"), ChangePassword.this);
                            return;
                        }

                        Toast.makeText(getApplicationContext(), "Your new password will sent on your entered email address. Thank you", Toast.LENGTH_LONG).show();
                        // The screen closes only after the body parsed as JSON. A parse error is
                        // caught below and leaves the screen open with a message.
                        finish();


                    } catch (Exception e) {
                        // Catches a read error, a null body or a body that is not JSON; the screen
                        // stays open.
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    if (pg != null) pg.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // A network failure only closes the dialog; no message is shown.
                if (pg != null) pg.dismiss();

            }
        });
    }


}
