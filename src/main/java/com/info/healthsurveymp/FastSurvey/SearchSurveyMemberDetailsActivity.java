/*
 * Shows the details of one survey member and a history of that member's temperature and SpO2
 * readings, and lets the user add a new reading. onCreate reads the member from the Intent, fills
 * the header views, then calls GetTempListService, which loads the readings into tempList with
 * Retrofit and passes them to setDataOnAdapter, which shows either the list or an empty panel. The
 * update button opens a dialog whose submit sends the new reading with Volley through
 * CallCheckupWebService. When the server answers Result "True", the history is loaded again so the
 * new reading appears. pg and pg1 are separate progress dialogs for the two requests; each is
 * created on first use and then reused.
 */
package com.info.healthsurveymp.FastSurvey;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.info.healthsurveymp.Commanfunction.UrlUtil;
import com.info.healthsurveymp.Dto.FamilyMenberListDto;
import com.info.healthsurveymp.Dto.TempHistory;
import com.info.healthsurveymp.R;
import com.info.healthsurveymp.volley.AppHelper;
import com.info.healthsurveymp.RetrofitMethod.ApiClient;
import com.info.healthsurveymp.RetrofitMethod.ApiInterface;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class SearchSurveyMemberDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    Button update_temp_spor_btn;
    TextView txt_member_name, txt_mobileno, txt_gender, txt_age, txt_bukhar, txt_aspatal_bharti, txt_sans_m_takleef,
            txt_tapman, txt_spo2, txt_koi_gambeer_bimari, txt_date;

    /**
     * Set from the "data" Intent extra; the header text, the FamilyMemberId of both requests and
     * the history query all come from it, and onCreate reads it at once, so the extra must be
     * present.
     */
    FamilyMenberListDto.DTList memberData;
    ApiInterface apiInterface;
    /**
     * pg covers the history fetch and pg1 covers the submit; each is created only when still null
     * and is shown again on later calls.
     */
    ProgressDialog pg, pg1;
    Dialog dialog, spinnerDialogUnit;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    // Defining a global ArrayList object :
    ArrayList<TempHistory.DTList> tempList = new ArrayList<>();
    /**
     * Replaced in setDataOnAdapter each time rows exist; it keeps a reference to tempList rather
     * than a copy, so clearing tempList also changes what it reports.
     */
    TempatureHistoryAdapter adapter;
    /**
     * setDataOnAdapter keeps exactly one of these visible: linear_parent when tempList has rows,
     * linear_bottom when it is empty.
     */
    LinearLayout linear_bottom, linear_parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_survey_member_details);
        // Must be built before GetTempListService runs at the end of onCreate, because that method
        // calls through apiInterface.
        apiInterface = ApiClient.getClient(SearchSurveyMemberDetailsActivity.this)
                .create(ApiInterface.class);
        memberData = (FamilyMenberListDto.DTList) getIntent().getSerializableExtra("data");
        Log.e("memberData", memberData.getAge() + "...");
        setToolbar();
        // initialize must come before GetTempListService, because its callback writes to
        // recyclerView and to the two panels that initialize looks up.
        initialize();
        GetTempListService();
    }

    private void initialize() {
        update_temp_spor_btn = findViewById(R.id.update_temp_spor_btn);
        update_temp_spor_btn.setOnClickListener(this);

        txt_member_name = findViewById(R.id.txt_member_name);
        txt_mobileno = findViewById(R.id.txt_mobileno);
        txt_gender = findViewById(R.id.txt_gender);
        txt_age = findViewById(R.id.txt_age);
        txt_bukhar = findViewById(R.id.txt_bukhar);
        txt_aspatal_bharti = findViewById(R.id.txt_aspatal_bharti);
        txt_sans_m_takleef = findViewById(R.id.txt_sans_m_takleef);
        txt_date = findViewById(R.id.txt_date);
        txt_tapman = findViewById(R.id.txt_tapman);
        txt_spo2 = findViewById(R.id.txt_spo2);
        txt_koi_gambeer_bimari = findViewById(R.id.txt_koi_gambeer_bimari);

        recyclerView = findViewById(R.id.recycler_view);
        // Creating a new Linear layout manager :
        recyclerViewLayoutManager = new LinearLayoutManager(this);
        // Setting this layout manager to RecyclerView by calling setLayoutManager function :
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        linear_bottom = findViewById(R.id.linear_bottom);
        linear_parent = findViewById(R.id.linear_parent);

        txt_member_name.setText(memberData.getMemberName());
        txt_mobileno.setText(memberData.getMobileNo() + "");
        txt_gender.setText(memberData.getGender());
        Log.e("memberData.getAge()", memberData.getAge() + "");
        txt_age.setText(memberData.getAge() + "");
        txt_bukhar.setText(memberData.getFever());
        txt_aspatal_bharti.setText(memberData.getAdmitInHospital());
        txt_sans_m_takleef.setText(memberData.getProblemofCough_Breath());
        txt_date.setText(memberData.getFirstSymptomDate() + "");

        // The member record stores the unit as a letter, which is shown as a word: temperature 99
        // with unit "f" displays "99 Fahrenheit". Any other letter leaves unit empty, and a null
        // unit throws inside the try, so only the number and a trailing space are shown.
        String unit = "";

        try {
            if (memberData.getTemperatureUnit().equalsIgnoreCase("C")) {
                unit = "Celsius";
            } else if (memberData.getTemperatureUnit().equalsIgnoreCase("F")) {
                unit = "Fahrenheit";

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        txt_tapman.setText(memberData.getTemperature() + " " + unit);
        txt_spo2.setText(memberData.getSPO2() + "");
        txt_koi_gambeer_bimari.setText(memberData.getSeriousDisease() + "");
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        toolbar.setTitle("Member Result");
        // The back arrow calls onBackPressed, so it leaves the screen the same way the system back
        // button does.
        toolbar.setNavigationIcon(R.drawable.backward_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.update_temp_spor_btn) {
            showUpdateDialog();
        }
    }

    /**
     * A new Dialog is built on every tap and stored in dialog. The three EditTexts are local to it
     * and hide the activity's TextView fields that have the same names, so the header views are
     * never changed here.
     */
    private void showUpdateDialog() {
        dialog = new Dialog(SearchSurveyMemberDetailsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Taps outside the dialog do not close it, so input is not lost by accident.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.update_temp_spo2);
        EditText txt_tapman = dialog.findViewById(R.id.txt_tapman);
        EditText txt_tem_unit = dialog.findViewById(R.id.txt_tem_unit);
        EditText txt_spo2 = dialog.findViewById(R.id.txt_spo2);
        Button btn_submit = dialog.findViewById(R.id.btn_submit);

        // Tapping the unit field opens a picker, and the chosen word is written into the field.
        txt_tem_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowUnitDialog("Select Unit", txt_tem_unit);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request is built, and the fields are sent as their
                // raw text, including empty strings; Remarks is always sent empty.
                dialog.dismiss();

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("FamilyMemberId", memberData.getFamilyMemberId());
                    jsonObject.put("Temperature", txt_tapman.getText().toString());
                    // This sends the full word from the picker ("Celsius" or "Fahrenheit"), not
                    // the single letter that the header code expects; the history adapter maps
                    // those words back to "C" and "F".
                    jsonObject.put("TemperatureUnit", txt_tem_unit.getText().toString());
                    jsonObject.put("SPO2", txt_spo2.getText().toString());
                    jsonObject.put("Remarks", "");

                    CallCheckupWebService(jsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        dialog.show();
    }

    /**
     * Options are added in a fixed order, so position 0 selects Celsius and position 1 selects
     * Fahrenheit. Each call creates a fresh dialog and stores it in spinnerDialogUnit.
     */
    private void ShowUnitDialog(String Title, final EditText txt_tem_unit) {
        Log.e("in dialog", "yes");
        spinnerDialogUnit = new Dialog(SearchSurveyMemberDetailsActivity.this);
        spinnerDialogUnit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialogUnit.setContentView(R.layout.spinercustom);
        spinnerDialogUnit.show();
        ListView listDialog = spinnerDialogUnit.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = spinnerDialogUnit.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(Title);
        final ArrayList<String> unitArrayList = new ArrayList<>();

        unitArrayList.add("Celsius");
        unitArrayList.add("Fahrenheit");

        ArrayAdapter<String> aa = new ArrayAdapter<>(SearchSurveyMemberDetailsActivity.this, R.layout.spinner_style, unitArrayList);
        listDialog.setAdapter(aa);
        listDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                spinnerDialogUnit.dismiss();
                try {
                    txt_tem_unit.setText("" + unitArrayList.get(arg2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the JSON body to UrlUtil.AddCoronaSurveyFamilyMemberCheckup with Volley. pg1 is shown
     * while the request is pending and is dismissed in both the success and the error listener.
     * Success with Result "True" reloads the history, which shows pg.
     */
    private void CallCheckupWebService(JSONObject jsonObject) {
        try {
            if (pg1 == null) {
                pg1 = new ProgressDialog(SearchSurveyMemberDetailsActivity.this);
            }
            pg1.setCancelable(false);
            pg1.setMessage(" Please Wait...");
            Log.e("jsonObject>>>>>>", "" + jsonObject);

            JsonRequest<JSONObject> request = new JsonObjectRequest(
                    Request.Method.POST, UrlUtil.AddCoronaSurveyFamilyMemberCheckup, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("AddCoronaSurveyFamily reponse", response.toString());
                    try {
                        String result = "";
                        if (response != null) {
                            result = response.optString("Result");
                            Log.e("result", result);
                            // The match is case-sensitive, so "true" counts as failure. On failure
                            // the keyboard is hidden and no message is shown.
                            if (result.equals("True")) {
                                GetTempListService();
                            } else {
                                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            }
                        }
                        // pg1 is dismissed whatever the Result value is; an exception in the block
                        // above skips this step.
                        if (pg1 != null) {
                            pg1.dismiss();
                        }

                    } catch (Exception e) {
                        Log.e("Exception", "Exception  " + e.toString());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("onErrorResponse", "  " + error);
                    if (pg1 != null) {
                        pg1.dismiss();
                    }
                }
            });
            try {
                // The dialog is shown after the request is built but before it is queued; if show
                // throws, the error is swallowed and the request is still sent.
                pg1.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A new request queue is created on every call and stopped once its request ends.
            RequestQueue queue = AppHelper.newRequestQueue(SearchSurveyMemberDetailsActivity.this);
            // Each attempt waits up to 60000 ms, with Volley's default retry count and backoff
            // multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(request);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches this member's readings by FamilyMemberId through Retrofit and rebuilds the list from
     * the response. pg stays up until a response or failure arrives.
     */
    private void GetTempListService() {
        if (pg == null) {
            pg = new ProgressDialog(SearchSurveyMemberDetailsActivity.this);
        }
        pg.setCancelable(false);
        pg.setMessage("Please Wait...");
        pg.show();

        Call<ResponseBody> call = apiInterface.GetCoronaSurveyFamilyMemberCheckup(memberData.getFamilyMemberId());

        Log.e("url TEMPLIST...", call.request().url() + "");

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                // Only HTTP 200 is parsed. Other codes and onFailure only dismiss pg, so tempList
                // and the visible panels keep their previous state.
                if (response.code() == 200) {

                    if (pg != null) {
                        pg.dismiss();
                    }

                    // The list is cleared before parsing, so a reload replaces the rows instead of
                    // appending to them. If parsing throws after this point, the views show the
                    // empty list.
                    tempList.clear();
                    String strJSONResponce = "";
                    try {
                        // The body can be read only once, so the text is kept in strJSONResponce
                        // for both logging and parsing.
                        strJSONResponce = response.body().string();
                        Log.e("Response>>>", strJSONResponce + "<<<");
                        JSONObject jsonObject = new JSONObject(strJSONResponce);
                        String result = jsonObject.optString("Result");
                        Log.e("result", result);
                        // The check is case-sensitive. On any other value tempList stays empty
                        // after the clear above, and setDataOnAdapter shows the empty panel.
                        if (result.equals("True")) {
                            Log.e(" jsonArray", jsonObject.getJSONArray("DTList") + "");

                            // The DTList array is turned back into a string and handed to Gson,
                            // which maps each element to a TempHistory.DTList.
                            List<TempHistory.DTList> responseJsonFormat = new Gson().fromJson(String.valueOf(jsonObject.getJSONArray("DTList")),
                                    new TypeToken<List<TempHistory.DTList>>() {
                                    }.getType());

                            tempList.addAll(responseJsonFormat);
                            Log.e("tempList size", String.valueOf(tempList.size()));
                            setDataOnAdapter();

                        } else {
                            setDataOnAdapter();
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure still refreshes the views, so the empty panel replaces
                        // any old rows.
                        setDataOnAdapter();
                    }
                } else {
                    if (pg != null) {
                        pg.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (pg != null) {
                    pg.dismiss();
                }
            }
        });

    }

    /**
     * Chooses the panel from the size of tempList. For example, three readings show linear_parent
     * with three rows, and zero readings show linear_bottom. A new adapter is attached each time
     * rows exist.
     */
    private void setDataOnAdapter() {

        if (tempList.size()>0){
            linear_bottom.setVisibility(View.GONE);
            linear_parent.setVisibility(View.VISIBLE);

            //recycler view
            adapter = new TempatureHistoryAdapter(SearchSurveyMemberDetailsActivity.this, tempList);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else {
            linear_bottom.setVisibility(View.VISIBLE);
            linear_parent.setVisibility(View.GONE);
        }
    }
}
