/*
 * Runs the first page of a family survey. Location is picked through five chained list dialogs
 * (state, district, janpad panchayat, gram panchayat, ward), and each dialog's list is fetched
 * with the id chosen at the level before it. The member-count field builds one row per member;
 * tapping a row stores that member's name at its index in the shared static dynamicFamilyMembers
 * list and opens AddNewServeySecondActivity. Next checks that every row has an entry, builds a
 * JSON payload from the selected ids, the form fields and the collected members, and POSTs it with
 * Volley. On a "True" result the screen moves to Form2A_Activity and finishes.
 */
package com.info.healthsurveymp.FastSurvey;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.info.healthsurveymp.Commanfunction.CommonFunctions;
import com.info.healthsurveymp.Commanfunction.SharedPreferencesUtil;
import com.info.healthsurveymp.Commanfunction.UrlUtil;
import com.info.healthsurveymp.Dto.CityDto;
import com.info.healthsurveymp.Dto.DynamicFamilyMemberDto;
import com.info.healthsurveymp.Dto.GramPanchaytDto;
import com.info.healthsurveymp.Dto.StateDto;
import com.info.healthsurveymp.Dto.TehsilDto;
import com.info.healthsurveymp.Dto.WardDto;
import com.info.healthsurveymp.R;
import com.info.healthsurveymp.volley.AppHelper;
import com.info.healthsurveymp.RetrofitMethod.ApiClient;
import com.info.healthsurveymp.RetrofitMethod.ApiInterface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * One onClick(View) method serves the location fields, the date field and both buttons, and it
 * chooses its action with a switch on the view id.
 */
public class AddNewServeyFirstActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Today's year, month and day, captured in CalanderEndDate so the date picker opens on the
     * current date.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Form fields. The location and date fields are clicked to open pickers instead of being typed
     * into, and edt_sadsyo_ki_sankhya holds the member count that drives the dynamic rows.
     */
    EditText edt_address,edt_mobile_no,edt_makan_no,edt_pariwar_mukhiya,edt_rajya,edt_sadsyo_ki_sankhya,
            edt_jila,edt_tahsil,edt_gram_panchayat,edt_ward_no,edt_dinank;
    Button btn_add_familyMemberDetail, btn_next,add_new;

    /**
     * A new Dialog is created and stored here each time a picker opens, so these fields always
     * point at the most recent dialog of each kind.
     */
    Dialog spinnerDialogRajya, spinnerDialogJila, spinnerDialogTehsil, spinnerDialogGramPanchayt, spinnerDialogWardNumber;
    ApiInterface apiInterface;
    /**
     * pg is shared by all five lookup calls. pg1 is used only for the survey submission, so the
     * two progress indicators never replace each other's message.
     */
    ProgressDialog pg, pg1;
    /**
     * Lookup results from the server, in server order. A position in a picker's list maps straight
     * back to the DTO at the same index here.
     */
    List<StateDto> stateDtoList = new ArrayList<>();
    List<CityDto> cityListDto = new ArrayList<>();
    List<TehsilDto> tehsilListDto = new ArrayList<>();
    List<GramPanchaytDto> gramPanchayatDto = new ArrayList<>();
    List<WardDto> wardDto = new ArrayList<>();
    /**
     * Per-member entries indexed by row position, with null for rows not filled yet. It is static
     * and public, so it outlives this activity instance; onCreate clears it on each new screen.
     */
    public static ArrayList<DynamicFamilyMemberDto> dynamicFamilyMembers = new ArrayList<>();

    /**
     * Currently selected ids that are sent in the payload. state_id starts at 6 rather than 0, so
     * the district lookup works before any state is picked. Each picker's cancel button resets its
     * own id to 0.
     */
    int state_id = 6, city_id = 0, janpadPanchayatId = 0, gram_panchayt_id = 0, ward_id = 0;
    /**
     * date_upload holds the visit date in month/day/year order for the server, and it stays "" if
     * no date is picked. date is only used to set the initial text of the date field.
     */
    String KEY_CityId = "", date_upload = "", date = "";
    LinearLayout ll_donate_list;
    LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_servey);

        // Keeps the soft keyboard closed when the screen opens, because most fields open dialogs
        // instead of taking typed input.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The stored city id must be an integer string, because parseInt throws on null or
        // non-numeric text and onCreate would fail. It seeds city_id, so the janpad panchayat
        // lookup has a parent id even before a district is picked.
        KEY_CityId = SharedPreferencesUtil.getSharedPrefer(getApplicationContext(),
                SharedPreferencesUtil.KEY_CityId);
        city_id = Integer.parseInt(KEY_CityId);

        // Retrofit service used by the five lookup calls. The final submission goes through Volley
        // instead.
        apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        inflater = (LayoutInflater) getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Starting each survey with an empty member list keeps entries from a survey opened
        // earlier out of this payload.
        dynamicFamilyMembers.clear();

        ll_donate_list = findViewById(R.id.ll_donate_list);

        edt_sadsyo_ki_sankhya = findViewById(R.id.edt_sadsyo_ki_sankhya);
        edt_rajya = findViewById(R.id.edt_rajya);
        edt_jila = findViewById(R.id.edt_jila);
        edt_tahsil = findViewById(R.id.edt_tahsil);
        edt_gram_panchayat = findViewById(R.id.edt_gram_panchayat);
        edt_ward_no = findViewById(R.id.edt_ward_no);
        // date is "", so the visit-date field starts empty until the picker sets it.
        edt_dinank = findViewById(R.id.edt_dinank);
        edt_dinank.setText(date);
        edt_mobile_no = findViewById(R.id.edt_mobile_no);
        edt_address = findViewById(R.id.edt_address);
        edt_makan_no = findViewById(R.id.edt_makan_no);
        edt_pariwar_mukhiya = findViewById(R.id.edt_pariwar_mukhiya);
        add_new = findViewById(R.id.add_new);

        btn_add_familyMemberDetail = findViewById(R.id.btn_add_familyMemberDetail);
        btn_next = findViewById(R.id.btn_next);

        // The location and date fields get click listeners here, so taps on them go to the switch
        // in onClick.
        btn_next.setOnClickListener(this);
        btn_add_familyMemberDetail.setOnClickListener(this);
        edt_rajya.setOnClickListener(this);
        edt_jila.setOnClickListener(this);
        edt_tahsil.setOnClickListener(this);
        edt_gram_panchayat.setOnClickListener(this);
        edt_ward_no.setOnClickListener(this);
        edt_dinank.setOnClickListener(this);


        // Rebuilds the member rows whenever the typed count changes, so the number of rows on
        // screen tracks the count field.
        edt_sadsyo_ki_sankhya.addTextChangedListener(new TextWatcher() {

            // Receives the text as it was before the edit. Clearing dynamicFamilyMembers here
            // drops every entry collected for the old count, so a changed count starts the member
            // list over.
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("beforeTextChanged,,", "beforeTextChanged" + s);
                dynamicFamilyMembers.clear();
                final String str_value = s.toString().trim();

                // A non-numeric count makes generateDynamicView throw. The catch only logs it, so
                // the old rows stay on screen.
                try {
                    if(s.length()==0){
                        ll_donate_list.removeAllViews();
                    }else {
                        generateDynamicView(str_value);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("onTextChanged,,", "onTextChanged" + s);
            }

            // Receives the text after the edit, and the rows it builds replace any built in
            // beforeTextChanged. For example, changing "2" to "4" leaves four empty rows numbered
            // 1 to 4.
            public void afterTextChanged(Editable s) {
                final String str_value = s.toString().trim();
                Log.e("str_value??????", str_value);

                try {
                    // An empty count, such as after the field is cleared, removes every row and
                    // builds none.
                    if(s.length()==0){
                        ll_donate_list.removeAllViews();
                    }else {
                        generateDynamicView(str_value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


        // The toolbar is set up last, after the layout and the listeners are in place.
        setToolbar();
    }

    /**
     * Parses the count and inflates one add_person_item row per member into ll_donate_list. Given
     * "3" it adds rows labelled "1. ", "2. " and "3. ". A negative number adds no rows, and
     * non-numeric text throws NumberFormatException back to the TextWatcher.
     */
    private void generateDynamicView(String str_value) {
        int value = Integer.parseInt(str_value);
        //Remove all previously added views
        ll_donate_list.removeAllViews();

        for (int i = 0; i < value; i++) {
            // Inflating with a null parent makes a detached row; addView below attaches it to the
            // list container.
            final View donate_list = LayoutInflater.from(AddNewServeyFirstActivity.this).inflate(R.layout.add_person_item, null);
            final TextView serial_no = donate_list.findViewById(R.id.txt_serial_no);
            final EditText tv_name1 = donate_list.findViewById(R.id.tv_name1);
            LinearLayout txt_add_info = donate_list.findViewById(R.id.txt_add_info);
// Writing serial number from 1 ,2, 3, 4....
            serial_no.setText((i + 1) + ". ");

            ll_donate_list.addView(donate_list);

            // Each row's click listener captures its own zero-based index, which becomes its slot
            // in dynamicFamilyMembers and the Position extra.
            final int finalI = i;

            txt_add_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row cannot be opened until its name box has text, because the name is the
                    // first value stored for that member.
                    if(tv_name1.getText().toString().equalsIgnoreCase("")){
                        CommonFunctions.AboutBox("Plase Enter Name First",AddNewServeyFirstActivity.this);
                    }else{
                        // Each row keeps one entry at its own index, so a second tap on a row only
                        // renames it, and rows not tapped yet hold null until they are.
                        while (dynamicFamilyMembers.size() <= finalI) {
                            dynamicFamilyMembers.add(null);
                        }
                        // Reusing an existing entry keeps the details already stored for that
                        // member and replaces only the name.
                        DynamicFamilyMemberDto dynamicFamilyMemberDto = dynamicFamilyMembers.get(finalI) == null ? new DynamicFamilyMemberDto() : dynamicFamilyMembers.get(finalI);
                        dynamicFamilyMemberDto.setMemberName(tv_name1.getText().toString());
                        dynamicFamilyMembers.set(finalI, dynamicFamilyMemberDto);
                        // The second screen gets the row index as "Position". For example, tapping
                        // the third row first grows the list to [null, null, entry] and passes
                        // Position 2.
                        Intent i = new Intent(AddNewServeyFirstActivity.this, AddNewServeySecondActivity.class);
                        i.putExtra("Position", finalI);
                        startActivity(i);
                    }

                }
            });
        }
    }


    /**
     * Installs the layout's toolbar as the action bar with white title text and a custom back
     * arrow. Tapping the arrow runs the normal back action.
     */
    public void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        toolbar.setTitle("Add Survey ");
        toolbar.setNavigationIcon(R.drawable.backward_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each location field only starts its lookup here. The chosen id is stored later, when the
        // user taps a list item in the dialog that opens once the data arrives.
        switch (v.getId()) {
            case R.id.add_new:
                startActivity(new Intent(AddNewServeyFirstActivity.this,AddNewServeyFirstActivity.class));
            // The state list is fetched once and then reused. After the first successful lookup,
            // taps open the dialog from stateDtoList without a network call.
            case R.id.edt_rajya:
                if (stateDtoList.size() > 0) {
                    ShowRajyaDialog("राज्य का चयन करे ");
                } else {
                    if (CommonFunctions.haveInternet(this))
                        GetRajyaService();
                    else
                        CommonFunctions.AboutBox("Please check your internet connection", AddNewServeyFirstActivity.this);
                }
                break;
            // Districts are fetched again on every tap, using the current state_id, so the list
            // matches whatever state is selected.
            case R.id.edt_jila:
                if (CommonFunctions.haveInternet(this))
                    GetJilaService();
                else
                    CommonFunctions.AboutBox("Please check your internet connection", AddNewServeyFirstActivity.this);
                break;
            // Janpad panchayats are fetched for the current city_id, which comes from stored
            // preferences until a district is picked.
            case R.id.edt_tahsil:
                if (CommonFunctions.haveInternet(this))
                    GetTehsilService();
                else
                    CommonFunctions.AboutBox("Please check your internet connection", AddNewServeyFirstActivity.this);
                break;
            // Gram panchayats are fetched for the current janpadPanchayatId, which is 0 until a
            // janpad panchayat is chosen.
            case R.id.edt_gram_panchayat:
                if (CommonFunctions.haveInternet(this))
                    GetGramPanchayatService();
                else
                    CommonFunctions.AboutBox("Please check your internet connection", AddNewServeyFirstActivity.this);
                break;
            // Wards are fetched for the current gram_panchayt_id.
            case R.id.edt_ward_no:
                if (CommonFunctions.haveInternet(this))
                    GetWardNumberService();
                else
                    CommonFunctions.AboutBox("Please check your internet connection", AddNewServeyFirstActivity.this);
                break;
            // Builds and submits the survey. For example, count "3" with entries [A, B, C] is
            // sent; [A, null, C] or only [A] shows a message instead.
            case R.id.btn_next:
                try {
                    Log.e("dynamicFamilyMembers...SIZE", "" + dynamicFamilyMembers.size());
                    // The payload is built only when the typed member count equals the number of
                    // entries collected in dynamicFamilyMembers and every row has one. Empty or
                    // non-numeric count text throws in parseInt, and the outer catch tells the user
                    // that nothing was sent.
                    if (Integer.parseInt(edt_sadsyo_ki_sankhya.getText().toString()) == dynamicFamilyMembers.size() && !dynamicFamilyMembers.contains(null)) {
                        // The surveyor's stored id must parse as an integer. If it does not, the
                        // exception reaches the outer catch and nothing is sent.
                        String KEY_HomeQuarantineId = SharedPreferencesUtil.getSharedPrefer(getApplicationContext(),
                                SharedPreferencesUtil.KEY_HomeQuarantineId);
                        int int_KEY_HomeQuarantineId = Integer.parseInt(KEY_HomeQuarantineId);
                        Log.e("int_KEY_HomeQuarantineId", "" + int_KEY_HomeQuarantineId);
                        // Top-level payload. The location ids are whatever the pickers last set,
                        // including the initial values or 0 after a cancel.
                        JSONObject jsonObjectParent = new JSONObject();
                        jsonObjectParent.put("State_Id", state_id);
                        jsonObjectParent.put("City_Id", city_id);
                        jsonObjectParent.put("JanpadPanchayatId", janpadPanchayatId);
                        jsonObjectParent.put("GramPanchayatId", gram_panchayt_id);
                        jsonObjectParent.put("WardNo", ward_id);
                        jsonObjectParent.put("SurveyByHomeQuarantineId", int_KEY_HomeQuarantineId);
                        // Sent in month/day/year order as set by the date picker, or "" if no date
                        // was chosen.
                        jsonObjectParent.put("VisitDate", date_upload);
                        // FamilySaralNo and the per-member Remarks are always sent as empty
                        // strings from this screen.
                        jsonObjectParent.put("FamilySaralNo", "");
                        jsonObjectParent.put("FamilyHeadName", edt_pariwar_mukhiya.getText().toString());
                        jsonObjectParent.put("MobileNo", edt_mobile_no.getText().toString());
                        jsonObjectParent.put("HouseNo", edt_makan_no.getText().toString());
                        jsonObjectParent.put("Address", edt_address.getText().toString());
                        // The member count is sent as the raw text of the field, not as a number.
                        jsonObjectParent.put("NoOfFamilyMember", edt_sadsyo_ki_sankhya.getText().toString());

                        JSONArray jsonArray1 = new JSONArray();
                        Log.e("dynamicFamilyMembers", "" + dynamicFamilyMembers.size());
                        // Copies every collected member into one JSON object. The null check above
                        // guarantees that each get(i) here returns an entry.
                        for (int i = 0; i < dynamicFamilyMembers.size(); i++) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("MemberName", dynamicFamilyMembers.get(i).getMemberName());
                            jsonObject1.put("MobileNo", dynamicFamilyMembers.get(i).getMobileNo());
                            jsonObject1.put("MetToInfected", dynamicFamilyMembers.get(i).getMetToInfected());
                            jsonObject1.put("Gender", dynamicFamilyMembers.get(i).getGender());
                            // A blank or non-numeric age, including a null one, makes parseInt
                            // throw, so that member is sent with Age 0. For example, "abc" becomes
                            // 0 and "42" becomes 42.
                            try {
                                jsonObject1.put("Age", Integer.parseInt(dynamicFamilyMembers.get(i).getAge()));
                            } catch (Exception e) {
                                e.printStackTrace();
                                jsonObject1.put("Age", 0);
                            }

                            jsonObject1.put("Fever", dynamicFamilyMembers.get(i).getFever());
                            jsonObject1.put("ProblemofCough_Breath", dynamicFamilyMembers.get(i).getProblemofCough_Breath());
                            jsonObject1.put("FirstSymptomDate", dynamicFamilyMembers.get(i).getFirstSymptomDate());
                            jsonObject1.put("AdmitInHospital", dynamicFamilyMembers.get(i).getAdmitInHospital());
                            jsonObject1.put("Temperature", dynamicFamilyMembers.get(i).getTemperature());
                            jsonObject1.put("TemperatureUnit", dynamicFamilyMembers.get(i).getTemperatureUnit());
                            jsonObject1.put("SPO2", dynamicFamilyMembers.get(i).getSPO2());
                            jsonObject1.put("SeriousDisease", dynamicFamilyMembers.get(i).getSeriousDisease());
                            jsonObject1.put("Remarks", "");
                            jsonArray1.put(jsonObject1);
                        }

                        // The member array is nested under this key in the parent object.
                        jsonObjectParent.put("CoronaSurveyFamilyMemberMdl", jsonArray1);
                        Log.e("jsonObjectParent>>>>>>>>>", "" + jsonObjectParent);
                        CallAddSurveyWebService(jsonObjectParent);
                    } else {
                        // Shown when the count and the collected entries differ in size or when
                        // any row is still null.
                        CommonFunctions.AboutBox("Please enter the information of family member", this);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
                break;


            // The visit-date field opens a date picker instead of accepting typed text.
            case R.id.edt_dinank:
                CalanderEndDate();
                break;
            case R.id.btn_add_familyMemberDetail:
                // The second screen opens only once a member count has been typed and the first member added.
                if (edt_sadsyo_ki_sankhya.getText().toString().equalsIgnoreCase("")) {
                    CommonFunctions.AboutBox("Please add Family Member Numbers", this);
                } else if (dynamicFamilyMembers.isEmpty() || dynamicFamilyMembers.get(0) == null) {
                    CommonFunctions.AboutBox("Please enter the information of family member", this);
                } else {
                    // The second screen gets the typed member count as a string under
                    // "familyMemberNo".
                    Intent i = new Intent(this, AddNewServeySecondActivity.class);
                    i.putExtra("familyMemberNo", edt_sadsyo_ki_sankhya.getText().toString());
                    startActivity(i);
                }
                break;


        }
    }

    /**
     * POSTs the survey JSON with Volley and shows pg1 while it runs. Success is judged by the
     * "Result" field of the response and not by the HTTP status alone.
     */
    private void CallAddSurveyWebService(JSONObject jsonObject) {

        try {
            // The submission dialog is created once and reused. It cannot be cancelled, so the
            // user waits for a response or an error.
            if (pg1 == null)
                pg1 = new ProgressDialog(this);
            pg1.setCancelable(false);
            pg1.setMessage(" Please Wait...");
            Log.e("jsonObject>>>>>>", "" + jsonObject);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, UrlUtil.AddCoronaSurveyFamily, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("AddCoronaSurveyFamily reponse", response.toString());
                            try {
                                // Any "Result" other than the exact string "True", or a missing
                                // one, leaves the user on this screen with the form intact.
                                if (response != null) {
                                    String result = response.optString("Result");
                                    Log.e("result", result);
                                    if (result.equals("True")) {
                                        Intent intent = new Intent(AddNewServeyFirstActivity.this, Form2A_Activity.class);
                                        intent.putExtra("FollowUp", "");
                                        startActivity(intent);
                                        // Finishing removes this screen, so going back from
                                        // Form2A_Activity does not return to a survey that was
                                        // already submitted.
                                        finish();
                                    } else {
                                        getWindow().setSoftInputMode(
                                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                                    }
                                }
                                // The dialog is dismissed on both result branches. An exception
                                // thrown earlier in the try skips this dismissal and is only
                                // logged.
                                if (pg1 != null)
                                    pg1.dismiss();
                            } catch (Exception e) {
                                Log.e("Exception", "Exception  " + e.toString());
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("onErrorResponse", "  " + error);
                    // A network or HTTP error only closes the dialog and logs the error, so the
                    // user may tap Next again.
                    if (pg1 != null)
                        pg1.dismiss();
                }
            });

            // Adding request to request queue
            try {
                // show() is guarded because showing a dialog can throw when the activity window is
                // no longer valid.
                pg1.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new Volley queue is created for every submission and stopped once its request ends.
            final RequestQueue rQueue = AppHelper.newRequestQueue(AddNewServeyFirstActivity.this);
            // Each attempt waits up to 60000 ms. The retry count and backoff multiplier are
            // Volley's defaults.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            rQueue.add(jsonObjectRequest);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a DatePickerDialog on today's date. The chosen date is written in two orders:
     * day/month/year for display and month/day/year for the payload.
     */
    public void CalanderEndDate() {

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // current year
        mMonth = c.get(Calendar.MONTH); // current month
        mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        // date picker dialog
        DatePickerDialog datePickerDialog;
        // The listener runs only when the user confirms a date. Dismissing the picker leaves both
        // the field and date_upload unchanged.
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1. Day and month are padded
                        // to two digits, so day 5 of month index 2 in year Y shows "05/03/Y" and
                        // uploads "03/05/Y".
                        String mMonth2 = (monthOfYear + 1) + "";
                        String mDay2 = dayOfMonth + "";
                        if ((monthOfYear + 1) < 10) {
                            mMonth2 = "0" + (monthOfYear + 1);
                        }
                        if (dayOfMonth < 10) {
                            mDay2 = "0" + dayOfMonth;
                        }
                        String selectedDate = mDay2 + "/"
                                + (mMonth2) + "/" + year;
                        edt_dinank.setText(selectedDate);
                        date_upload = mMonth2 + "/"
                                + (mDay2) + "/" + year;
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();

    }

    /**
     * Shows the state list. Labels are built from stateDtoList in the same order, so a tapped
     * position indexes both lists. The other four pickers follow the same pattern.
     */
    private void ShowRajyaDialog(String title) {

        Log.e("in dialog", "yesssss");
        spinnerDialogRajya = new Dialog(this);
        spinnerDialogRajya.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialogRajya.setContentView(R.layout.list_dialog);
        // The dialog is shown before its list is filled. The adapter set below still populates it
        // because the dialog stays open.
        spinnerDialogRajya.show();

        ListView lv = spinnerDialogRajya.findViewById(R.id.spinneritemlist);
        TextView txtTitle = spinnerDialogRajya.findViewById(R.id.txtdialogtitle);
        txtTitle.setText(title);

        ImageView cancel = spinnerDialogRajya.findViewById(R.id.ll_cancel);
        // Cancel clears the selection, sets state_id to 0, and restores the placeholder hint.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                state_id = 0;
                edt_rajya.setText("");
                edt_rajya.setHint("---Select---");
                spinnerDialogRajya.dismiss();
            }

        });

        final ArrayList<String> stateArrayList = new ArrayList<String>();
        for (int i = 0; i < stateDtoList.size(); i++) {
            stateArrayList.add(stateDtoList.get(i).getState_name());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_style, stateArrayList);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                spinnerDialogRajya.dismiss();
                try {
                    // The id comes from the DTO at the tapped position and the label from the
                    // matching string. The catch only logs an index that is out of range.
                    state_id = stateDtoList.get(position).getState_id();
                    edt_rajya.setText(stateArrayList.get(position));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * District picker, built from cityListDto. A pick sets city_id, and cancel resets it to 0.
     */
    private void ShowCityDialog(String title) {

        Log.e("in dialog", "yes");
        spinnerDialogJila = new Dialog(this);
        spinnerDialogJila.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialogJila.setContentView(R.layout.list_dialog);
        spinnerDialogJila.show();

        ListView lv = spinnerDialogJila.findViewById(R.id.spinneritemlist);
        TextView txtTitle = spinnerDialogJila.findViewById(R.id.txtdialogtitle);
        txtTitle.setText(title);

        ImageView cancel = spinnerDialogJila.findViewById(R.id.ll_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                city_id = 0;
                edt_jila.setText("");
                edt_jila.setHint("---Select---");
                spinnerDialogJila.dismiss();
            }

        });

        final ArrayList<String> cityArrayList = new ArrayList<String>();
        for (int i = 0; i < cityListDto.size(); i++) {
            cityArrayList.add(cityListDto.get(i).getCity_name());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_style, cityArrayList);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                spinnerDialogJila.dismiss();
                try {
                    city_id = cityListDto.get(position).getCity_id();
                    edt_jila.setText(cityArrayList.get(position));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * Janpad panchayat picker, built from tehsilListDto. A pick sets janpadPanchayatId, which the
     * gram panchayat lookup then uses.
     */
    private void ShowTehsilDialog(String title) {

        Log.e("in dialog", "yes");
        spinnerDialogTehsil = new Dialog(this);
        spinnerDialogTehsil.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialogTehsil.setContentView(R.layout.list_dialog);
        spinnerDialogTehsil.show();

        ListView lv = spinnerDialogTehsil.findViewById(R.id.spinneritemlist);
        TextView txtTitle = spinnerDialogTehsil.findViewById(R.id.txtdialogtitle);
        txtTitle.setText(title);

        ImageView cancel = spinnerDialogTehsil.findViewById(R.id.ll_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                janpadPanchayatId = 0;
                edt_tahsil.setText("");
                edt_tahsil.setHint("---Select---");
                spinnerDialogTehsil.dismiss();
            }

        });

        final ArrayList<String> tehsilArrayList = new ArrayList<String>();
        for (int i = 0; i < tehsilListDto.size(); i++) {
            tehsilArrayList.add(tehsilListDto.get(i).getJanpadPanchayatName());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_style, tehsilArrayList);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                spinnerDialogTehsil.dismiss();
                try {
                    janpadPanchayatId = tehsilListDto.get(position).getJanpadPanchayatId();
                    edt_tahsil.setText(tehsilArrayList.get(position));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * Gram panchayat picker, built from gramPanchayatDto. A pick sets gram_panchayt_id, which the
     * ward lookup then uses.
     */
    private void ShowGramPanchaytDialog(String title) {

        Log.e("in dialog", "yes");
        spinnerDialogGramPanchayt = new Dialog(this);
        spinnerDialogGramPanchayt.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialogGramPanchayt.setContentView(R.layout.list_dialog);
        spinnerDialogGramPanchayt.show();

        ListView lv = spinnerDialogGramPanchayt.findViewById(R.id.spinneritemlist);
        TextView txtTitle = spinnerDialogGramPanchayt.findViewById(R.id.txtdialogtitle);
        txtTitle.setText(title);

        ImageView cancel = spinnerDialogGramPanchayt.findViewById(R.id.ll_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gram_panchayt_id = 0;
                edt_gram_panchayat.setText("");
                edt_gram_panchayat.setHint("---Select---");
                spinnerDialogGramPanchayt.dismiss();
            }

        });

        final ArrayList<String> gramPanchaytArrayList = new ArrayList<String>();
        for (int i = 0; i < gramPanchayatDto.size(); i++) {
            gramPanchaytArrayList.add(gramPanchayatDto.get(i).getGramPanchayatName());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_style, gramPanchaytArrayList);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                spinnerDialogGramPanchayt.dismiss();
                try {
                    gram_panchayt_id = gramPanchayatDto.get(position).getGramPanchayatId();
                    edt_gram_panchayat.setText(gramPanchaytArrayList.get(position));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * Ward picker. The labels are the ward numbers turned into text.
     */
    private void ShowWardDialog(String title) {

        Log.e("in dialog", "yes");
        spinnerDialogWardNumber = new Dialog(this);
        spinnerDialogWardNumber.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialogWardNumber.setContentView(R.layout.list_dialog);
        spinnerDialogWardNumber.show();

        ListView lv = spinnerDialogWardNumber.findViewById(R.id.spinneritemlist);
        TextView txtTitle = spinnerDialogWardNumber.findViewById(R.id.txtdialogtitle);
        txtTitle.setText(title);

        ImageView cancel = spinnerDialogWardNumber.findViewById(R.id.ll_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ward_id = 0;
                edt_ward_no.setText("");
                edt_ward_no.setHint("---Select---");
                spinnerDialogWardNumber.dismiss();
            }

        });

        final ArrayList<String> wardNoArrayList = new ArrayList<String>();
        for (int i = 0; i < wardDto.size(); i++) {
            wardNoArrayList.add(wardDto.get(i).getWardNo() + "");
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_style, wardNoArrayList);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                spinnerDialogWardNumber.dismiss();
                try {
                    // The ward number itself is stored as ward_id and sent as WardNo, so no
                    // separate ward id is used.
                    ward_id = (wardDto.get(position).getWardNo());
                    edt_ward_no.setText("" + wardNoArrayList.get(position));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }


    /**
     * Fetches the state list and opens the picker once the data arrives. stateDtoList is appended
     * to rather than cleared, which fits onClick calling this only while the list is empty.
     */
    private void GetRajyaService() {
        if (pg == null)
            pg = new ProgressDialog(AddNewServeyFirstActivity.this);
        pg.setCancelable(false);
        pg.setMessage("Please Wait...");
        pg.show();

        // The state lookup always passes the fixed argument 1.
        Call<ResponseBody> call = apiInterface.getstate(1);
        Log.e("url getstate...", call.request().url() + "");
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                // Only HTTP 200 is parsed. Any other status or a transport failure just closes the
                // progress dialog and opens no picker.
                if (response.code() == 200) {
                    if (pg != null)
                        pg.dismiss();
                    String body = null;
                    Log.e("body...", body + "");
                    try {
                        // The body must be JSON with a "Result" field. The list is read from
                        // "DTList" only when Result is "True", and any parse error is caught and
                        // logged.
                        body = response.body().string();
                        Log.e("Forgot Password Response>>>", body + "<<<");
                        JSONObject jsonObject = new JSONObject(body);
                        String result = jsonObject.optString("Result");
                        Log.e("result", result);
                        if (result.equals("True")) {
                            Log.e(" jsonArray", "" + jsonObject.getJSONArray("DTList"));
                            List<StateDto> stateDtos = new Gson().fromJson(String.valueOf(jsonObject.getJSONArray("DTList")), new TypeToken<List<StateDto>>() {
                            }.getType());
                            stateDtoList.addAll(stateDtos);
                            Log.e("stateDtoList size", String.valueOf(stateDtoList.size()));
                            ShowRajyaDialog("राज्य का चयन करे ");
                        } else {
                            // When Result is not "True", no picker opens and the user gets no
                            // message.
                            getWindow().setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (pg != null)
                        pg.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (pg != null)
                    pg.dismiss();
            }
        });
    }

    /**
     * Fetches districts for the current state_id. The list is cleared on a 200 response before
     * parsing, so a failed parse leaves it empty instead of holding an older state's districts.
     */
    private void GetJilaService() {
        if (pg == null)
            pg = new ProgressDialog(AddNewServeyFirstActivity.this);
        pg.setCancelable(false);
        pg.setMessage("Please Wait...");
        pg.show();

        Call<ResponseBody> call = apiInterface.getcity(state_id);
        Log.e("url getcity...", call.request().url() + "");
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                if (response.code() == 200) {
                    if (pg != null)
                        pg.dismiss();
                    String body = null;
                    Log.e("body...", body + "");
                    cityListDto.clear();
                    try {
                        body = response.body().string();
                        Log.e("Response>>>", body + "<<<");
                        JSONObject jsonObject = new JSONObject(body);
                        String result = jsonObject.optString("Result");
                        Log.e("result", result);
                        if (result.equals("True")) {
                            Log.e(" jsonArray", "" + jsonObject.getJSONArray("DTList"));
                            List<CityDto> cityDtos = new Gson().fromJson(String.valueOf(jsonObject.getJSONArray("DTList")), new TypeToken<List<CityDto>>() {
                            }.getType());
                            cityListDto.addAll(cityDtos);
                            Log.e("cityListDto size", String.valueOf(cityListDto.size()));
                            ShowCityDialog("जिला का चयन करे ");

                        } else {
                            getWindow().setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (pg != null)
                        pg.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (pg != null)
                    pg.dismiss();
            }
        });
    }

    /**
     * Fetches janpad panchayats for the current city_id, clearing tehsilListDto first, and opens
     * the janpad panchayat picker on success.
     */
    private void GetTehsilService() {
        if (pg == null)
            pg = new ProgressDialog(AddNewServeyFirstActivity.this);
        pg.setCancelable(false);
        pg.setMessage("Please Wait...");
        pg.show();

        Call<ResponseBody> call = apiInterface.GetJanpadPanchayat(city_id);
        Log.e("url GetTehsil...", call.request().url() + "");
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                if (response.code() == 200) {
                    if (pg != null)
                        pg.dismiss();
                    String body = null;
                    Log.e("body...", body + "");
                    tehsilListDto.clear();
                    try {
                        body = response.body().string();
                        Log.e("Response>>>", body + "<<<");
                        JSONObject jsonObject = new JSONObject(body);
                        String result = jsonObject.optString("Result");
                        Log.e("result", result);
                        if (result.equals("True")) {
                            Log.e(" jsonArray", "" + jsonObject.getJSONArray("DTList"));
                            List<TehsilDto> tehsilDtos = new Gson().fromJson(String.valueOf(jsonObject.getJSONArray("DTList")), new TypeToken<List<TehsilDto>>() {
                            }.getType());
                            tehsilListDto.addAll(tehsilDtos);
                            Log.e("cityListDto size", String.valueOf(tehsilListDto.size()));
                            ShowTehsilDialog("जनपद पंचायत का चयन करे ");

                        } else {
                            getWindow().setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (pg != null)
                        pg.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (pg != null)
                    pg.dismiss();
            }
        });
    }

    /**
     * Fetches gram panchayats for the current janpadPanchayatId, clearing the old list first, and
     * opens the gram panchayat picker on success.
     */
    private void GetGramPanchayatService() {
        if (pg == null)
            pg = new ProgressDialog(AddNewServeyFirstActivity.this);
        pg.setCancelable(false);
        pg.setMessage("Please Wait...");
        pg.show();

        Call<ResponseBody> call = apiInterface.GetGramPanchayat(janpadPanchayatId);
        Log.e("url GetGramPanchayat...", call.request().url() + "");
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                if (response.code() == 200) {
                    if (pg != null)
                        pg.dismiss();
                    String body = null;
                    Log.e("body...", body + "");
                    gramPanchayatDto.clear();
                    try {
                        body = response.body().string();
                        Log.e("Response>>>", body + "<<<");
                        JSONObject jsonObject = new JSONObject(body);
                        String result = jsonObject.optString("Result");
                        Log.e("result", result);
                        if (result.equals("True")) {
                            Log.e(" jsonArray", "" + jsonObject.getJSONArray("DTList"));
                            List<GramPanchaytDto> gramPanchaytDtos = new Gson().fromJson(String.valueOf(jsonObject.getJSONArray("DTList")), new TypeToken<List<GramPanchaytDto>>() {
                            }.getType());
                            gramPanchayatDto.addAll(gramPanchaytDtos);
                            Log.e("gramPanchayatDto size", String.valueOf(gramPanchayatDto.size()));
                            ShowGramPanchaytDialog("ग्राम पंचायत / नगरी निकाय का चयन करे ");

                        } else {
                            getWindow().setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (pg != null)
                        pg.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (pg != null)
                    pg.dismiss();
            }
        });
    }

    /**
     * Fetches wards for the current gram_panchayt_id and opens the ward picker on success.
     */
    private void GetWardNumberService() {
        if (pg == null)
            pg = new ProgressDialog(AddNewServeyFirstActivity.this);
        pg.setCancelable(false);
        pg.setMessage("Please Wait...");
        pg.show();

        Call<ResponseBody> call = apiInterface.GetWardNo(gram_panchayt_id);
        Log.e("url GetGramPanchayat...", call.request().url() + "");
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                if (response.code() == 200) {
                    if (pg != null)
                        pg.dismiss();
                    String body = null;
                    Log.e("body...", body + "");
                    wardDto.clear();
                    try {
                        body = response.body().string();
                        Log.e("Response>>>", body + "<<<");
                        JSONObject jsonObject = new JSONObject(body);
                        String result = jsonObject.optString("Result");
                        Log.e("result", result);
                        if (result.equals("True")) {
                            Log.e(" jsonArray", "" + jsonObject.getJSONArray("DTList"));
                            List<WardDto> wardDtos = new Gson().fromJson(String.valueOf(jsonObject.getJSONArray("DTList")), new TypeToken<List<WardDto>>() {
                            }.getType());
                            wardDto.addAll(wardDtos);
                            Log.e("wardDto size", String.valueOf(wardDto.size()));
                            ShowWardDialog("वार्ड नंबर का चयन करे ");

                        } else {
                            // This is the only lookup that tells the user when the server returns
                            // no data. It also clears the previous ward, so a ward from another
                            // gram panchayat is not sent.
                            edt_ward_no.setText("");
                            ward_id = 0;
                            getWindow().setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            CommonFunctions.AboutBox("Word number not found", AddNewServeyFirstActivity.this);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (pg != null)
                        pg.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (pg != null)
                    pg.dismiss();
            }
        });
    }

}
