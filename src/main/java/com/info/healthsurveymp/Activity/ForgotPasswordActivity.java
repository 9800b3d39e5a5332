/*
 * Sends a password reset request for the e-mail address typed into edt_mobile. onCreate sets the
 * layout, keeps the soft keyboard hidden, builds the toolbar and views, and creates the API
 * client. A tap on the button checks connectivity, validates the address, then calls
 * GetForgotPassword. That call shows a non-cancelable progress dialog and enqueues the request,
 * and each callback path dismisses the dialog. The screen closes only on HTTP 200 with a JSON
 * "Result" of "True".
 */
package com.info.healthsurveymp.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.info.healthsurveymp.Commanfunction.CommonFunctions;
import com.info.healthsurveymp.R;
import com.info.healthsurveymp.RetrofitMethod.ApiClient;
import com.info.healthsurveymp.RetrofitMethod.ApiInterface;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener{

	EditText edt_mobile;
	String str_mailid = "";
	Button forgotpassword_btn;
	String msg = "";
	ProgressDialog pg;
	/**
	 * Set to this activity in onCreate; the callback uses it to show server messages.
	 */
	Context context;
	ApiInterface apiInterface;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		setContentView(R.layout.activity_forgotpassword);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		context = ForgotPasswordActivity.this;		
		// Keeps the keyboard from opening by itself when the screen appears.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setToolbar();
		initiliseView();

		apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
 	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	/**
	 * Wires the input field and the button; the button's clicks come to onClick below.
	 */
	private void initiliseView() {
		edt_mobile = findViewById(R.id.edt_mobile);
		forgotpassword_btn = findViewById(R.id.forgotpassword_btn);
		forgotpassword_btn.setOnClickListener(this);
		Log.e("alex her...........", "" + str_mailid);
	}

	public void setToolbar() {
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The title text is forced to white.
		toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
		toolbar.setTitle("Forgot Password");

		toolbar.setNavigationIcon(R.drawable.backward_arrow);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.forgotpassword_btn) {
			if(CommonFunctions.haveInternet(context)){
				if (checkValidation()) {
					GetForgotPassword();
				}
			}else{
				// Offline, a dialog is shown and no request or validation happens.
				CommonFunctions.AboutBox("Please connect to internet", context);
			}

		}

	}

	/**
	 * Problems are shown as dialogs rather than inline field errors. Checks stop at the first
	 * failure and move focus back to the field.
	 */
	private boolean checkValidation() {
		if(edt_mobile.getText().toString().trim().equalsIgnoreCase("")){
			CommonFunctions.AboutBox("Email is Required!", this);
			edt_mobile.requestFocus();
			return false;
		}else if (!edt_mobile.getText().toString().trim().equals("")) {
			if (!CommonFunctions.eMailValidation(edt_mobile.getText().toString().trim())) {
				CommonFunctions.AboutBox("Email ID is Invalid",this);
				edt_mobile.requestFocus();
				return false;
			}
		}
		return true;
	}

	private void GetForgotPassword() {
		// The dialog is created once and reused for later taps.
		if(pg == null){
			pg = new ProgressDialog(this);
		}
		pg.setCancelable(false);
		pg.setMessage("Please Wait...");
		pg.show();

		Call<ResponseBody> call;
		// The trimmed field text is sent, as validation looked at the trimmed form.
		call = apiInterface.ForgetPassword(edt_mobile.getText().toString().trim());

		Log.e("url...", "" + call.request().url());

		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				// Only HTTP 200 with "Result" "True" is treated as success. Other codes and network
				// failures just dismiss the dialog without telling the user.
				if (response.code() == 200) {
					if (pg != null) pg.dismiss();
					Log.e("body...", null + "");
					try {
						// The body can be read only once; a null body throws and lands in the
						// catch below.
						String result = response.body().string();
						Log.e("Forgot Password Response>>>", result + "<<<");

						JSONObject jsonObject = new JSONObject(result);
						Log.e("result", jsonObject.optString("Result"));
						// A missing "Result" key reads as an empty string and counts as failure,
						// as does "true" in lower case.
						if (!jsonObject.optString("Result").equals("True")) {
							// The server's message, such as an unknown e-mail, keeps the screen open.
							CommonFunctions.AboutBox(jsonObject.optString("Success"), context);
							return;
						}

						Toast.makeText(getApplicationContext(), "Your new password will sent on your entered email address. Thankyou", Toast.LENGTH_LONG).show();
						// Reached only when the body parsed as JSON and "Result" is "True".
						finish();

					} catch (Exception e) {
						// Catches a read error, a null body or a reply that is not JSON, and keeps
						// the screen open.
						e.printStackTrace();
						Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
					}
				} else {

					if (pg != null) pg.dismiss();
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {

				// Only the dialog is closed on a network failure.
				if (pg != null) pg.dismiss();

			}
		});
	}

}
