/*
 * Signs a user in. The login button checks the connection and checks that both fields are filled
 * in. It then posts the user name and password through the Retrofit ApiInterface built in
 * onCreate. The asynchronous reply is parsed as JSON. On a True result, the user list and the
 * first user's profile values are saved through SharedPreferencesUtil, and a dashboard or the main
 * screen replaces this one, chosen by role. A shared ProgressDialog field is shown before each
 * request and dismissed on every reply and failure path.
 */
package com.info.healthsurveymp.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.info.healthsurveymp.Commanfunction.CommonFunctions;
import com.info.healthsurveymp.Commanfunction.SharedPreferencesUtil;
import com.info.healthsurveymp.Dto.LoginInfoDTO;
import com.info.healthsurveymp.FastSurvey.DashbordActivity;
import com.info.healthsurveymp.R;
import com.info.healthsurveymp.RetrofitMethod.ApiClient;
import com.info.healthsurveymp.RetrofitMethod.ApiInterface;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    String token = "";
    String user_id = "";
    String otp_number = "";
    String mobile_no = "";
    EditText edt_text1,edt_text2,edt_text3,edt_text4;
    String strPrefMobileNo = "", strPrefName = "";
    TextView text_otp_timer,text_otp3,text_otp5;
    LinearLayout linear_resend_text;
    /**
     * Created lazily on the first login attempt and reused for later attempts; it is null until
     * then, which is why every dismiss below is guarded.
     */
    private ProgressDialog pg = null;
    ApiInterface apiInterface;
    String email_address="";


    Button btn_next,Login_btn;
    EditText edt_mobilenumber,
            edt_password;
    CheckBox checkbox;
    TextView txt_forgotpassword,txt_new_user;
    String msg="";

    /**
     * Filled from the DTList array of a successful login reply; it is null before that.
     */
    ArrayList<LoginInfoDTO> loginInfoDTOS;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition (R.anim.slide_in_left, R.anim.slide_out_right);
        setContentView(R.layout.login_layout);
        overridePendingTransition (R.anim.slide_in_right, R.anim.slide_out_left);
        // Keeps the keyboard closed when the screen opens, so the user must tap a field before
        // typing.
        getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Reading the saved email is wrapped so that any exception here is only printed and the
        // screen still finishes setting up.
        try {
            email_address = SharedPreferencesUtil.getSharedPrefer(LoginActivity.this, SharedPreferencesUtil.KEY_EMAIL);
            Log.e("email_address on send otp activity", email_address);
        } catch (Exception e) {
            e.printStackTrace();
        }

        init();
        // Must exist before the first tap on the login button, because LoginService uses it. init
        // only registers listeners, so building it after init is still in time.
        apiInterface = ApiClient.getClient(LoginActivity.this).create(ApiInterface.class); //call for api
        strPrefMobileNo = SharedPreferencesUtil.getSharedPrefer(LoginActivity.this, SharedPreferencesUtil.MobileNo); //function call to get mobile number in through ShareprefrenceUtil
        strPrefName = SharedPreferencesUtil.getSharedPrefer(LoginActivity.this, SharedPreferencesUtil.Name);

    }



    /**
     * Looks up the input views and attaches anonymous click listeners. The login listener checks
     * the connection before validation, so an offline tap shows the no-internet toast even when
     * the fields are empty.
     */
    public void init() {



            edt_mobilenumber = findViewById(R.id.edt_mobilenumber);
            edt_password = findViewById(R.id.edt_password);
            checkbox = findViewById(R.id.checkbox);
            txt_forgotpassword = findViewById(R.id.txt_forgotpassword);
            txt_new_user = findViewById(R.id.txt_new_user);


            Login_btn =
                    findViewById(R.id.Login_btn);
            Login_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CommonFunctions.haveInternet(getApplicationContext())) {
                        if (checkValidation()) {

                            // The raw field text goes to the server. The trimming in
                            // checkValidation only decides whether a field counts as empty.
                            LoginService(edt_mobilenumber.getText().toString(), edt_password.getText().toString());
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().
                                getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
                    }

                }

            });


            // Both links start their screen without finishing this one, so back returns to the
            // login form.
            txt_new_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(LoginActivity.this, ChangePassword.class);
                    startActivity(i);
                }
            });
            txt_forgotpassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                    startActivity(i);
                }
            });


        }




    /**
     * Sends one login request and handles the reply in Retrofit's callback. The dialog cannot be
     * cancelled, so the form is blocked until a callback dismisses it.
     */
    private void LoginService(String userName, String password) {

        if (pg == null) {
            pg = new ProgressDialog(LoginActivity.this);
        }
        pg.setCancelable(false);
        pg.setMessage("Please Wait...");
        pg.show();

        Call<ResponseBody> call = apiInterface.getlogin (userName,password); //here the user name and password go into the form body
        Log.e("url...", "" + call.request().url());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only HTTP 200 is parsed; any other code shows a generic toast. The dialog is
                // dismissed before parsing so it is gone whichever branch follows.
                if (response.code() == 200) {
                    if (pg != null) {
                        pg.dismiss();
                    }
                    Log.e("body...", null + "");

                    try {
                        // An OkHttp ResponseBody can be read only once, so s is the single copy
                        // used for everything below.
                        String s = response.body().string();
                        // the response carries the password, so only its size is logged
                        Log.e("get login server Response>>>", s.length() + "<<<");
                        JSONObject jObj = new JSONObject(s);
                        // optString gives an empty string when Result is absent, and equals is
                        // case-sensitive. Anything other than exactly True, e.g. "true", goes to
                        // the error-dialog branch.
                        String result = jObj.optString("Result");
                        Log.e("result", result);
                        if (result.equals("True")) {
                            JSONArray jsonArray = jObj.getJSONArray("DTList");
                            Log.e(" jsonArray", "" +jsonArray.length());

                            if(!jsonArray.equals(null)){
                                Gson gson = new Gson();
                                // The TypeToken keeps the generic element type, so Gson builds
                                // LoginInfoDTO objects rather than maps.
                                loginInfoDTOS = gson.fromJson(jsonArray.toString(), new TypeToken<List<LoginInfoDTO>>() {}.getType());
                                Log.e("loginInfoDTOS",String.valueOf (loginInfoDTOS. size()));
                            }
                            // These two writes run before the first user is read. If DTList is
                            // empty, getJSONObject(0) then throws, the catch shows the toast, and
                            // both values are already stored.
                            SharedPreferencesUtil.setSharedPrefer(LoginActivity.this, "IsUserLoggedIn", "1");
                            SharedPreferencesUtil.setSharedPrefer(LoginActivity.this, SharedPreferencesUtil.LogIn_Response, new Gson().toJson(loginInfoDTOS));

                            // Only the first entry of DTList supplies the single profile values.
                            // getString and getInt throw if a key is missing, which also ends in
                            // the catch toast.
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String UserName = jsonObject.getString("UserName");
                            String Name = jsonObject.getString("Name");
                            String MobileNo = jsonObject.getString("MobileNo");
                            String EmailId = jsonObject.getString("EmailId");
                            String Age = jsonObject.getString("Age");
                            String Gender = jsonObject.getString("Gender");
                            String ProfileImage = jsonObject.getString("ProfileImage");
                            String Location = jsonObject.getString("Location");
                            String Role = jsonObject.getString("Role");
                            int HomeQuarantineId = jsonObject.getInt("HomeQuarantineId");
                            int CityId = jsonObject.getInt("CityId");
                            String city_name = jsonObject.getString("city_name");


                            // Numbers are stored as strings by concatenation, e.g. CityId 12
                            // becomes "12". Location is saved under KEY_Address, the key
                            // ProfileActivity reads for its address field.
                            SharedPreferencesUtil.setSharedPrefer(getApplicationContext(), SharedPreferencesUtil.KEY_HomeQuarantineId, HomeQuarantineId + "");
                            SharedPreferencesUtil.setSharedPrefer(getApplicationContext(), SharedPreferencesUtil.KEY_city_name, city_name + "");
                            SharedPreferencesUtil.setSharedPrefer(getApplicationContext(), SharedPreferencesUtil.KEY_CityId, CityId + "");
                            SharedPreferencesUtil.setSharedPrefer(getApplicationContext(), SharedPreferencesUtil.KEY_Name, Name);
                            SharedPreferencesUtil.setSharedPrefer(getApplicationContext(), SharedPreferencesUtil.KEY_UserName, UserName);
                            SharedPreferencesUtil.setSharedPrefer(getApplicationContext(), SharedPreferencesUtil.KEY_MobileNoe, MobileNo);
                            SharedPreferencesUtil.setSharedPrefer(getApplicationContext(), SharedPreferencesUtil.KEY_EmailId, EmailId);
                            SharedPreferencesUtil.setSharedPrefer(getApplicationContext(), SharedPreferencesUtil.KEY_Age, Age);
                            SharedPreferencesUtil.setSharedPrefer(getApplicationContext(), SharedPreferencesUtil.KEY_Gender, Gender);
                            SharedPreferencesUtil.setSharedPrefer(getApplicationContext(), SharedPreferencesUtil.KEY_profileImage, ProfileImage);
                            SharedPreferencesUtil.setSharedPrefer(getApplicationContext(), SharedPreferencesUtil.KEY_Address, Location);
                            SharedPreferencesUtil.setSharedPrefer(getApplicationContext(), SharedPreferencesUtil.KEY_ROLE, Role);

                            // The comparison ignores case, so SurveyAdmin also goes to the
                            // dashboard. Every other role, including an empty one, goes to
                            // MainActivity. In both branches finish drops the login screen from
                            // the back stack.
                            if(Role.equalsIgnoreCase ("surveyadmin")){

                                //dashboard
                                Intent i = new Intent(LoginActivity.this, DashbordActivity.class);
                                startActivity(i);
                                finish();
                            }else{
                                Intent i = new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(i);
                                finish();

                            }

                        } else {

                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                            // On a rejected login the server's Success field is shown as the
                            // message. optString turns a missing field into an empty dialog.
                            CommonFunctions.MaterialDialog(jObj.optString("Success") + "", LoginActivity.this);

                        }


                    } catch (Exception e) {
                        // Parse errors and missing keys land here after the dialog is already
                        // dismissed, so the user sees only this toast.
                        e.printStackTrace();
                        Toast.makeText(LoginActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(LoginActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    if (pg != null) {
                        pg.dismiss();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only closes the dialog; no message is shown and the form keeps
                // its input.
                if (pg != null) {
                    pg.dismiss();
                }
            }

        });

    }
    /**
     * Required by the implemented interface. None of the views wired in init use it, because each
     * has its own anonymous listener.
     */
    @Override
    public void onClick(View view) {

    }
    /**
     * Checks the user name before the password and stops at the first blank one, so only one
     * message appears and focus moves to that field. Input made only of whitespace counts as
     * blank.
     */
    private boolean checkValidation() {
        if (edt_mobilenumber.getText().toString().trim().equalsIgnoreCase("")) {
            CommonFunctions.AboutBox("User Name is Required!", LoginActivity.this);
            edt_mobilenumber.requestFocus();
            return false;
        }  else if (edt_password.getText().toString().trim().equalsIgnoreCase("")) {
            CommonFunctions.AboutBox("Password is Required!", LoginActivity.this);
            edt_password.requestFocus();
            return false;

        }else {
            return true;
        }
    }
}
