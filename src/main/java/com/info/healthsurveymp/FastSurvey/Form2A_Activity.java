/*
 * Lets a surveyor pick a location chain and a visit date, then either opens a search over survey
 * families or starts a new survey. Each location field loads its options from the server through
 * ApiInterface, keyed by the id chosen one level up: states, districts by state_id, janpad
 * panchayats by city_id, gram panchayats by janpadPanchayatId, and wards by gram_panchayt_id. A
 * reply whose Result is "True" is parsed from its DTList array into a DTO list. That list feeds a
 * list dialog, and the user's choice there writes both the level's id field and the visible text.
 * The search button packs these ids, the family head name and date_upload into a JSON string
 * handed to SearchSurveyActivity, while one shared ProgressDialog covers every request.
 */
package com.info.healthsurveymp.FastSurvey;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.info.healthsurveymp.Commanfunction.CommonFunctions;
import com.info.healthsurveymp.Commanfunction.SharedPreferencesUtil;
import com.info.healthsurveymp.Dto.CityDto;
import com.info.healthsurveymp.Dto.GramPanchaytDto;
import com.info.healthsurveymp.Dto.StateDto;
import com.info.healthsurveymp.Dto.TehsilDto;
import com.info.healthsurveymp.Dto.WardDto;
import com.info.healthsurveymp.R;
import com.info.healthsurveymp.RetrofitMethod.ApiClient;
import com.info.healthsurveymp.RetrofitMethod.ApiInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Form2A_Activity extends AppCompatActivity implements View.OnClickListener {
    Button add_new, search_btn;
    /**
     * Six of these fields get click listeners and act as buttons that open a picker or a dialog
     * rather than taking typed text. edt_pariwar_mukhiya is read as typed text when the search
     * runs.
     */
    EditText edt_rajya, edt_jila, edt_tahsil, edt_gram_panchayat, edt_ward_no,
            edt_dinank, edt_mobile_no, edt_pariwar_mukhiya;
    ApiInterface apiInterface;
    /**
     * Options last fetched for each level. Each selection dialog indexes into its level's list by
     * row position, so a list must keep the same order as the names shown in its open dialog. The
     * state list doubles as a cache and is never cleared.
     */
    List<StateDto> stateDtoList = new ArrayList<>();
    List<CityDto> cityListDto = new ArrayList<>();
    List<TehsilDto> tehsilListDto = new ArrayList<>();
    List<GramPanchaytDto> gramPanchayatDto = new ArrayList<>();
    List<WardDto> wardDto = new ArrayList<>();

    /**
     * Each field is replaced by a new Dialog every time its level is shown. The cancel and item
     * listeners dismiss through the field, so they act on the dialog shown most recently.
     */
    Dialog spinnerDialogRajya, spinnerDialogJila, spinnerDialogTehsil, spinnerDialogWardNumber,
            spinnerDialogGramPanchayt;

    /**
     * One selected id per level, all sent as search filters; 0 is the value a cancel writes back.
     * state_id starts at 6, and onCreate overwrites city_id from saved preferences, so district
     * and janpad panchayat lookups can run before the user picks anything.
     */
    int state_id = 6;
    int city_id = 0;
    int janpadPanchayatId = 0;
    int gram_panchayt_id = 0;
    int ward_id = 0;

    /**
     * The chosen visit date in MM/dd/yyyy for the request, while edt_dinank shows the same day as
     * dd/MM/yyyy. onCreate and the date picker always set both together.
     */
    String date_upload = "";
    /**
     * Intent extra; the value "FollowUp", in any letter case, hides the add-new controls.
     */
    String FollowUp = "";
    LinearLayout ll_add;

    private int mYear;
    private int mDay;
    private int mHour;
    private int mMinute;
    private int mMonth;
    /**
     * Created lazily on the first lookup and reused by every later one. Every callback path (HTTP
     * 200, other codes, failure) dismisses it.
     */
    ProgressDialog pg;
    /**
     * Raw saved city id string, parsed into city_id during onCreate.
     */
    String KEY_CityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form2_a_);
        FollowUp = getIntent().getStringExtra("FollowUp");

        apiInterface = ApiClient.getClient(Form2A_Activity.this).create(ApiInterface.class);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The same current moment is formatted twice: dd/MM/yyyy for the visible field and
        // MM/dd/yyyy for date_upload.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String currentDateandTime = sdf.format(new Date());
        date_upload = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date());
        Log.e("date", "" + currentDateandTime);
        KEY_CityId = SharedPreferencesUtil.getSharedPrefer(getApplicationContext(), SharedPreferencesUtil.KEY_CityId);
        // Precondition: the preference must hold a decimal integer string, or parseInt throws here
        // and nothing in onCreate catches it.
        city_id = Integer.parseInt(KEY_CityId);

        edt_rajya = findViewById(R.id.edt_rajya);
        edt_jila = findViewById(R.id.edt_jila);
        edt_tahsil = findViewById(R.id.edt_tahsil);
        edt_gram_panchayat = findViewById(R.id.edt_gram_panchayat);
        edt_ward_no = findViewById(R.id.edt_ward_no);
        edt_dinank = findViewById(R.id.edt_dinank);
        edt_mobile_no = findViewById(R.id.edt_mobile_no);
        edt_pariwar_mukhiya = findViewById(R.id.edt_pariwar_mukhiya);
        add_new = findViewById(R.id.add_new);
        search_btn = findViewById(R.id.search_btn);
        ll_add = findViewById(R.id.ll_add);

        edt_dinank.setText(currentDateandTime);
        edt_rajya.setOnClickListener(this);
        edt_jila.setOnClickListener(this);
        edt_tahsil.setOnClickListener(this);
        edt_gram_panchayat.setOnClickListener(this);
        edt_ward_no.setOnClickListener(this);
        edt_dinank.setOnClickListener(this);
        search_btn.setOnClickListener(this);
        add_new.setOnClickListener(this);
        // When the extra is absent, FollowUp is null and equalsIgnoreCase throws a
        // NullPointerException. The catch swallows it, so the add-new controls keep the visibility
        // the layout gives them.
        try {
            if (FollowUp.equalsIgnoreCase("FollowUp")) {
                add_new.setVisibility(View.GONE);
                ll_add.setVisibility(View.GONE);
            } else {
                add_new.setVisibility(View.VISIBLE);
                ll_add.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after setContentView because findViewById in setToolbar needs the inflated layout.
        setToolbar();
    }

    /**
     * Installs the layout's toolbar as the action bar and hides the built-in title and up arrow.
     * Instead it shows a custom back arrow whose click goes through onBackPressed.
     */
    public void setToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        toolbar.setTitle("Form 2A");
        toolbar.setNavigationIcon(R.drawable.backward_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edt_dinank:
                CalanderEndDate();
                break;
            case R.id.edt_rajya:
                // States are fetched at most once per screen. Once stateDtoList holds entries, the
                // dialog opens straight from memory with no network call.
                if(stateDtoList.size()>0){
                    ShowRajyaDialog("राज्य का चयन करे ");
                }else{
                    if (CommonFunctions.haveInternet(Form2A_Activity.this)) {
                        GetRajyaService();
                    } else {
                        CommonFunctions.AboutBox("Please check your internet connection", Form2A_Activity.this);
                    }
                }
                break;
            // District opens the district lookup.
            case R.id.edt_jila:
                // Unlike states, this level and those below it are fetched again on every click.
                // The request uses whatever parent id is current at that moment, including 0 after
                // a cancel or the starting defaults.
                if (CommonFunctions.haveInternet(Form2A_Activity.this)) {
                    GetJilaService();
                } else {
                    CommonFunctions.AboutBox("Please check your internet connection", Form2A_Activity.this);
                }
                break;
            case R.id.edt_tahsil:
                if (CommonFunctions.haveInternet(Form2A_Activity.this)) {
                    GetTehsilService();
                } else {
                    CommonFunctions.AboutBox("Please check your internet connection", Form2A_Activity.this);
                }
                break;
            case R.id.edt_gram_panchayat:
                if (CommonFunctions.haveInternet(Form2A_Activity.this)) {
                    GetGramPanchayatService();
                } else {
                    CommonFunctions.AboutBox("Please check your internet connection", Form2A_Activity.this);
                }
                break;
            case R.id.edt_ward_no:
                if (CommonFunctions.haveInternet(Form2A_Activity.this)) {
                    GetWardNumberService();
                } else {
                    CommonFunctions.AboutBox("Please check your internet connection", Form2A_Activity.this);
                }
                break;
            // Starts the new-survey flow without passing any of this screen's selections.
            case R.id.add_new:
                Intent newIntent = new Intent(Form2A_Activity.this,AddNewServeyFirstActivity.class);
                startActivity(newIntent);
                break;
            case R.id.search_btn:
                try {
                    JSONObject jsonObjectParent = new JSONObject();
                    // The preference must hold an integer string. A NumberFormatException from
                    // parseInt is not a JSONException, so this catch does not cover it.
                    String KEY_HomeQuarantineId = SharedPreferencesUtil.getSharedPrefer(Form2A_Activity.this, SharedPreferencesUtil.KEY_HomeQuarantineId);
                    // SurveyFamilyId 0 and the blank FamilySaralNo and HouseNo leave those filters
                    // unset. Location ids are sent as they stand, 0 included.
                    jsonObjectParent.put("SurveyFamilyId", 0);
                    jsonObjectParent.put("SurveyByHomeQuarantineId", Integer.parseInt(KEY_HomeQuarantineId));
                    jsonObjectParent.put("State_Id", state_id);
                    jsonObjectParent.put("City_Id", city_id);
                    jsonObjectParent.put("JanpadPanchayatId", janpadPanchayatId);
                    jsonObjectParent.put("GramPanchayatId", gram_panchayt_id);
                    jsonObjectParent.put("WardNo", ward_id);
                    jsonObjectParent.put("FamilySaralNo", "");
                    jsonObjectParent.put("FamilyHeadName", edt_pariwar_mukhiya.getText().toString());
                    jsonObjectParent.put("HouseNo", "");
                    // Both ends of the visit range are the one picked day, so the search covers a
                    // single date in MM/dd/yyyy form.
                    jsonObjectParent.put("VisitFromDate", date_upload);
                    jsonObjectParent.put("VisitToDate", date_upload);

                    Intent searchintent = new Intent(Form2A_Activity.this, SearchSurveyActivity.class);
                    // The JSON travels as a plain string extra, so SearchSurveyActivity must parse
                    // it back into an object.
                    searchintent.putExtra("jsonObjectParent", "" + jsonObjectParent);
                    startActivity(searchintent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Opens a date picker preset to today. On confirmation it writes the chosen day to the visible
     * field and to date_upload in their two formats.
     */
    public void CalanderEndDate() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months are 0-based, so 1 is added before zero-padding. For
                        // example, monthOfYear 2 and dayOfMonth 5 give mn "03" and dy "05", so the
                        // field shows 05/03/<year> and date_upload becomes 03/05/<year>.
                        int mon = monthOfYear + 1;
                        String mn = "" + mon;
                        String dy = "" + dayOfMonth;
                        if (mon < 10) {
                            mn = "0" + mon;
                        }
                        if (dayOfMonth < 10) {
                            dy = "0" + dayOfMonth;
                        }
                        String dt = dy + "/" + mn + "/" + year;
                        edt_dinank.setText(dt);
                        date_upload = mn + "/" + dy + "/" + year;
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Builds a title-less list dialog of state names from stateDtoList. Picking a row sets
     * state_id and the state field.
     */
    private void ShowRajyaDialog(String title) {
        Log.e("in dialog", "yesssss");
        spinnerDialogRajya = new Dialog(this);
        spinnerDialogRajya.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialogRajya.setContentView(R.layout.list_dialog);
        spinnerDialogRajya.show();
        ListView spinneritemlist = spinnerDialogRajya.findViewById(R.id.spinneritemlist);
        TextView dialogtitle = spinnerDialogRajya.findViewById(R.id.txtdialogtitle);
        dialogtitle.setText(title);
        ImageView ll_cancel = spinnerDialogRajya.findViewById(R.id.ll_cancel);
        // The cancel icon clears the selection by resetting state_id to 0, blanking the text and
        // restoring the hint, then closes the dialog.
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                state_id = 0;
                edt_rajya.setText("");
                edt_rajya.setHint("---Select---");
                spinnerDialogRajya.dismiss();
            }
        });
        // Names are added in stateDtoList order, so a row position indexes both this list and the
        // DTO list.
        final ArrayList<String> stateArrayList = new ArrayList<>();
        for (int i = 0; i < stateDtoList.size(); i++) {
            stateArrayList.add(stateDtoList.get(i).getState_name());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(Form2A_Activity.this,
                R.layout.spinner_style, stateArrayList);
        spinneritemlist.setAdapter(adapter);
        spinneritemlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The dialog closes first, then the id and name are read at the clicked position.
                // Any exception is only logged, which leaves the previous selection in place.
                spinnerDialogRajya.dismiss();
                try {
                    state_id = stateDtoList.get(position).getState_id();
                    edt_rajya.setText(stateArrayList.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same pattern as the state dialog, fed from cityListDto. A choice sets city_id, which the
     * janpad panchayat lookup then uses.
     */
    private void ShowCityDialog(String title) {
        Log.e("in dialog", "yes");
        spinnerDialogJila = new Dialog(this);
        spinnerDialogJila.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialogJila.setContentView(R.layout.list_dialog);
        spinnerDialogJila.show();
        ListView spinneritemlist = spinnerDialogJila.findViewById(R.id.spinneritemlist);
        TextView dialogtitle = spinnerDialogJila.findViewById(R.id.txtdialogtitle);
        dialogtitle.setText(title);
        ImageView ll_cancel = spinnerDialogJila.findViewById(R.id.ll_cancel);
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling resets city_id to 0, so a later janpad panchayat lookup is requested
                // with id 0.
                city_id = 0;
                edt_jila.setText("");
                edt_jila.setHint("---Select---");
                spinnerDialogJila.dismiss();
            }
        });
        // Built in cityListDto order so that row positions line up with the DTO list.
        final ArrayList<String> cityArrayList = new ArrayList<>();
        for (int i = 0; i < cityListDto.size(); i++) {
            cityArrayList.add(cityListDto.get(i).getCity_name());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(Form2A_Activity.this,
                R.layout.spinner_style, cityArrayList);
        spinneritemlist.setAdapter(adapter);
        spinneritemlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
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
     * Same pattern for janpad panchayats from tehsilListDto. A choice sets janpadPanchayatId,
     * which the gram panchayat lookup uses.
     */
    private void ShowTehsilDialog(String title) {
        Log.e("in dialog", "yes");
        spinnerDialogTehsil = new Dialog(this);
        spinnerDialogTehsil.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialogTehsil.setContentView(R.layout.list_dialog);
        spinnerDialogTehsil.show();
        ListView spinneritemlist = spinnerDialogTehsil.findViewById(R.id.spinneritemlist);
        TextView dialogtitle = spinnerDialogTehsil.findViewById(R.id.txtdialogtitle);
        dialogtitle.setText(title);
        ImageView ll_cancel = spinnerDialogTehsil.findViewById(R.id.ll_cancel);
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                janpadPanchayatId = 0;
                edt_tahsil.setText("");
                edt_tahsil.setHint("---Select---");
                spinnerDialogTehsil.dismiss();
            }
        });
        // Rows show getJanpadPanchayatName in tehsilListDto order, matching the positions read
        // back on click.
        final ArrayList<String> tehsilArrayList = new ArrayList<>();
        for (int i = 0; i < tehsilListDto.size(); i++) {
            tehsilArrayList.add(tehsilListDto.get(i).getJanpadPanchayatName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(Form2A_Activity.this,
                R.layout.spinner_style, tehsilArrayList);
        spinneritemlist.setAdapter(adapter);
        spinneritemlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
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
     * Same pattern for gram panchayats from gramPanchayatDto. A choice sets gram_panchayt_id,
     * which the ward lookup uses.
     */
    private void ShowGramPanchaytDialog(String title) {
        Log.e("in dialog", "yes");
        spinnerDialogGramPanchayt = new Dialog(this);
        spinnerDialogGramPanchayt.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialogGramPanchayt.setContentView(R.layout.list_dialog);
        spinnerDialogGramPanchayt.show();
        ListView spinneritemlist = spinnerDialogGramPanchayt.findViewById(R.id.spinneritemlist);
        TextView dialogtitle = spinnerDialogGramPanchayt.findViewById(R.id.txtdialogtitle);
        dialogtitle.setText(title);
        ImageView ll_cancel = spinnerDialogGramPanchayt.findViewById(R.id.ll_cancel);
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gram_panchayt_id = 0;
                edt_gram_panchayat.setText("");
                edt_gram_panchayat.setHint("---Select---");
                spinnerDialogGramPanchayt.dismiss();
            }
        });
        // Names are added in gramPanchayatDto order so that the clicked position maps to the right
        // DTO.
        final ArrayList<String> gramPanchaytArrayList = new ArrayList<>();
        for (int i = 0; i < gramPanchayatDto.size(); i++) {
            gramPanchaytArrayList.add(gramPanchayatDto.get(i).getGramPanchayatName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(Form2A_Activity.this,
                R.layout.spinner_style, gramPanchaytArrayList);
        spinneritemlist.setAdapter(adapter);
        spinneritemlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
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
     * Same pattern for wards from wardDto, except that each row shows a ward number rather than a
     * name.
     */
    private void ShowWardDialog(String title) {
        Log.e("in dialog", "yes");
        spinnerDialogWardNumber = new Dialog(this);
        spinnerDialogWardNumber.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialogWardNumber.setContentView(R.layout.list_dialog);
        spinnerDialogWardNumber.show();
        ListView spinneritemlist = spinnerDialogWardNumber.findViewById(R.id.spinneritemlist);
        TextView dialogtitle = spinnerDialogWardNumber.findViewById(R.id.txtdialogtitle);
        dialogtitle.setText(title);
        ImageView ll_cancel = spinnerDialogWardNumber.findViewById(R.id.ll_cancel);
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ward_id = 0;
                edt_ward_no.setText("");
                edt_ward_no.setHint("---Select---");
                spinnerDialogWardNumber.dismiss();
            }
        });
        final ArrayList<String> wardNoArrayList = new ArrayList<>();
        for (int i = 0; i < wardDto.size(); i++) {
            // Ward numbers are turned into strings for the adapter by concatenating them onto "".
            wardNoArrayList.add("" + wardDto.get(i).getWardNo());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(Form2A_Activity.this,
                R.layout.spinner_style, wardNoArrayList);
        spinneritemlist.setAdapter(adapter);
        spinneritemlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                spinnerDialogWardNumber.dismiss();
                try {
                    // ward_id stores the ward number itself, not a separate id, and the search
                    // sends it as WardNo.
                    ward_id = wardDto.get(position).getWardNo();
                    edt_ward_no.setText("" + wardNoArrayList.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the shared progress dialog and requests the state list for country id 1. On a "True"
     * reply it appends the parsed states and opens the state dialog.
     */
    private void GetRajyaService() {
        if (pg == null) {
            pg = new ProgressDialog(Form2A_Activity.this);
        }
        pg.setCancelable(false);
        pg.setMessage("Please Wait...");
        pg.show();

        int countryId = 1;
        Call<ResponseBody> responseBodyCall = apiInterface.getstate(countryId);
        Log.e("url getstate...", "" + responseBodyCall.request().url());
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only HTTP 200 replies are parsed. Other codes and network failures just dismiss
                // the progress dialog without any message.
                if (response.code() == 200) {
                    if (pg != null) {
                        pg.dismiss();
                    }
                    Log.e("body...", null + "");
                    try {
                        // A null body, malformed JSON or a missing DTList throws inside this try.
                        // The catch only logs the error, so no dialog appears.
                        String result = response.body().string();
                        Log.e("Forgot Password Response>>>", result + "<<<");
                        JSONObject obj = new JSONObject(result);
                        String Result = obj.optString("Result");
                        Log.e("result", Result);
                        // optString returns "" when Result is missing, and equals is
                        // case-sensitive, so only an exact "True" goes on to parse the list.
                        if (Result.equals("True")) {
                            Log.e(" jsonArray", "" + obj.getJSONArray("DTList"));
                            Gson gson = new Gson();
                            List<StateDto> contentDTOList = gson.fromJson(String.valueOf(obj.getJSONArray("DTList")),
                                    new TypeToken<List<StateDto>>() {
                                    }.getType());
                            // Appends without clearing. Its only caller, onClick, calls it while
                            // stateDtoList is empty, so repeated entries do not build up through
                            // that path.
                            stateDtoList.addAll(contentDTOList);
                            Log.e("stateDtoList size", String.valueOf(stateDtoList.size()));
                            ShowRajyaDialog("राज्य का चयन करे ");
                        } else {
                            // A non-"True" reply only resets the soft input mode; the user sees no
                            // message and no dialog.
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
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
     * Requests districts for the current state_id and opens the district dialog on a "True" reply.
     */
    private void GetJilaService() {
        if (pg == null) {
            pg = new ProgressDialog(Form2A_Activity.this);
        }
        pg.setCancelable(false);
        pg.setMessage("Please Wait...");
        pg.show();

        Call<ResponseBody> responseBodyCall = apiInterface.getcity(state_id);
        Log.e("url getcity...", "" + responseBodyCall.request().url());
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    if (pg != null) {
                        pg.dismiss();
                    }
                    Log.e("body...", null + "");
                    // The list is cleared on a 200 reply before parsing. A "False" reply or a
                    // parse error therefore leaves it empty rather than holding the previous
                    // parent's districts.
                    cityListDto.clear();
                    try {
                        String result = response.body().string();
                        Log.e("Response>>>", result + "<<<");
                        JSONObject obj = new JSONObject(result);
                        String Result = obj.optString("Result");
                        Log.e("result", Result);
                        if (Result.equals("True")) {
                            Log.e(" jsonArray", "" + obj.getJSONArray("DTList"));
                            Gson gson = new Gson();
                            List<CityDto> contentDTOList = gson.fromJson(String.valueOf(obj.getJSONArray("DTList")),
                                    new TypeToken<List<CityDto>>() {
                                    }.getType());
                            cityListDto.addAll(contentDTOList);
                            Log.e("cityListDto size", String.valueOf(cityListDto.size()));
                            ShowCityDialog( "जिला का चयन करे ");
                        } else {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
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
     * Requests janpad panchayats for the current city_id, which may still be the value loaded from
     * preferences in onCreate.
     */
    private void GetTehsilService() {
        if (pg == null) {
            pg = new ProgressDialog(Form2A_Activity.this);
        }
        pg.setCancelable(false);
        pg.setMessage("Please Wait...");
        pg.show();

        Call<ResponseBody> responseBodyCall = apiInterface.GetJanpadPanchayat(city_id);
        Log.e("url GetTehsil...", "" + responseBodyCall.request().url());
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    if (pg != null) {
                        pg.dismiss();
                    }
                    Log.e("body...", null + "");
                    // Cleared before parsing so that options from an earlier district never mix
                    // with the new reply.
                    tehsilListDto.clear();
                    try {
                        String result = response.body().string();
                        Log.e("Response>>>", result + "<<<");
                        JSONObject obj = new JSONObject(result);
                        String Result = obj.optString("Result");
                        Log.e("result", Result);
                        if (Result.equals("True")) {
                            Log.e(" jsonArray", "" + obj.getJSONArray("DTList"));
                            Gson gson = new Gson();
                            List<TehsilDto> contentDTOList = gson.fromJson(String.valueOf(obj.getJSONArray("DTList")),
                                    new TypeToken<List<TehsilDto>>() {
                                    }.getType());
                            tehsilListDto.addAll(contentDTOList);
                            Log.e("cityListDto size", String.valueOf(tehsilListDto.size()));
                            ShowTehsilDialog("जनपद पंचायत का चयन करे ");
                        } else {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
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
     * Requests gram panchayats for the current janpadPanchayatId and opens their dialog on a
     * "True" reply.
     */
    private void GetGramPanchayatService() {
        if (pg == null) {
            pg = new ProgressDialog(Form2A_Activity.this);
        }
        pg.setCancelable(false);
        pg.setMessage("Please Wait...");
        pg.show();

        Call<ResponseBody> responseBodyCall = apiInterface.GetGramPanchayat(janpadPanchayatId);
        Log.e("url GetGramPanchayat...", "" + responseBodyCall.request().url());
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    if (pg != null) {
                        pg.dismiss();
                    }
                    Log.e("body...", null + "");
                    // Cleared on each 200 reply before parsing, the same way as the district and
                    // janpad panchayat lists.
                    gramPanchayatDto.clear();
                    try {
                        String result = response.body().string();
                        Log.e("Response>>>", result + "<<<");
                        JSONObject obj = new JSONObject(result);
                        String Result = obj.optString("Result");
                        Log.e("result", Result);
                        if (Result.equals("True")) {
                            Log.e(" jsonArray", "" + obj.getJSONArray("DTList"));
                            Gson gson = new Gson();
                            List<GramPanchaytDto> contentDTOList = gson.fromJson(String.valueOf(obj.getJSONArray("DTList")),
                                    new TypeToken<List<GramPanchaytDto>>() {
                                    }.getType());
                            gramPanchayatDto.addAll(contentDTOList);
                            Log.e("gramPanchayatDto size", String.valueOf(gramPanchayatDto.size()));
                            ShowGramPanchaytDialog("ग्राम पंचायत / नगरी निकाय का चयन करे ");
                        } else {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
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
     * Requests wards for the current gram_panchayt_id. Unlike the other levels, a non-"True" reply
     * also resets the ward selection.
     */
    private void GetWardNumberService() {
        if (pg == null) {
            pg = new ProgressDialog(Form2A_Activity.this);
        }
        pg.setCancelable(false);
        pg.setMessage("Please Wait...");
        pg.show();

        Call<ResponseBody> responseBodyCall = apiInterface.GetWardNo(gram_panchayt_id);
        Log.e("url GetGramPanchayat...", "" + responseBodyCall.request().url());
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int code = response.code();
                // Here the list is cleared for any HTTP code before the 200 check, so a non-200
                // reply also empties the ward options.
                wardDto.clear();
                if (code == 200) {
                    if (pg != null) {
                        pg.dismiss();
                    }
                    Log.e("body...", null + "");
                    try {
                        String result = response.body().string();
                        Log.e("Response>>>", result + "<<<");
                        JSONObject obj = new JSONObject(result);
                        String Result = obj.optString("Result");
                        Log.e("result", Result);
                        if (Result.equals("True")) {
                            wardDto.clear();
                            Log.e(" jsonArray", "" + obj.getJSONArray("DTList"));
                            Gson gson = new Gson();
                            List<WardDto> contentDTOList = gson.fromJson(String.valueOf(obj.getJSONArray("DTList")),
                                    new TypeToken<List<WardDto>>() {
                                    }.getType());
                            wardDto.addAll(contentDTOList);
                            Log.e("wardDto size", String.valueOf(wardDto.size()));
                            ShowWardDialog("वार्ड नंबर का चयन करे ");
                        } else {
                            // A "False" reply blanks the ward field, resets ward_id to 0 and shows
                            // a message box, so the search never carries a stale ward number.
                            edt_ward_no.setText("");
                            ward_id = 0;
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            CommonFunctions.AboutBox("Word number not found", Form2A_Activity.this);
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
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
}
