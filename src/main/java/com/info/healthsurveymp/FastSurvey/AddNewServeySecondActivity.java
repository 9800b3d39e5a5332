/*
 * Collects one family member's health-survey answers on a single screen and writes them back into
 * the member list held by AddNewServeyFirstActivity, at the index passed in the "Position" extra.
 * The screen prefills the member's name from that list. Gender, temperature unit, first-symptom
 * date and serious disease are picked from pop-up lists, and the fever answer is derived from the
 * typed temperature and the chosen unit. The disease choices are fetched from the server each time
 * that field is tapped. On submit, checkValidation runs, a fresh DynamicFamilyMemberDto is built
 * from the widgets and from the three yes/no strings kept by the radio listeners, the list entry
 * is replaced and the screen finishes.
 */
package com.info.healthsurveymp.FastSurvey;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.info.healthsurveymp.Commanfunction.CommonFunctions;
import com.info.healthsurveymp.Dto.DiesaesDto;
import com.info.healthsurveymp.Dto.DynamicFamilyMemberDto;
import com.info.healthsurveymp.R;
import com.info.healthsurveymp.RetrofitMethod.ApiClient;
import com.info.healthsurveymp.RetrofitMethod.ApiInterface;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the submit button and for the four picker fields, and onClick
 * tells them apart by view id.
 */
public class AddNewServeySecondActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout ll_donate_list;
    LayoutInflater inflater;
    Button btn_submit;
    int familyMemberNo;
    /**
     * Index into AddNewServeyFirstActivity.dynamicFamilyMembers, read once in onCreate and 0 when
     * the extra is absent. The same index is used to prefill the name and to overwrite the entry
     * on submit.
     */
    int position;
    /**
     * Only the day, month and year fields are written, and they are reset to today each time the
     * date picker opens.
     */
    private int mDay, mMonth, mYear, mHour, mMinute;
    ProgressDialog pg;
    JSONObject jsonObjectParent;
    EditText txt_gender,txt_tem_unit,txt_date_lakshan,txt_tapman,txt_spo2,edt_pariwar_sadsyo_ka_nam,txt_age,edt_mobile_no,koi_gambhir_bimari;
    RadioGroup radio_bukar,radio_hospital_admit,radio_sans;
    RadioButton radio_bukar_yes,radio_bukar_no,radio_hospital_admit_yes,radio_hospital_admit_no,radio_sans_no,radio_sans_yes;
    /**
     * Hold the Hindi yes or no answer of each radio group. They stay empty when a group is never
     * checked, and checkValidation does not look at them, so an empty string can reach the DTO.
     */
    String str_fever="",str_hospital_admit="",str_sans="";

    private final String[] gender = {
            "Manager",
            "Detailer",
            "Hourly",
    };
    Dialog spinnerDialogGender,spinnerDialogUnit,spinnerDialogdis;
    /**
     * Set only by the date picker, in MM/dd/yyyy form. It is null until a date is picked, and that
     * null is passed to the DTO on submit.
     */
    String str_FirstSymptomDate;
    ApiInterface apiInterface;
    /**
     * Filled by the GetBimariService response and read by ShowDiseaseDialog to build its labels.
     * It is cleared on every response.
     */
    List<DiesaesDto.DTList> diesaesDtos= new ArrayList<>();
    String msg="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_new_survey_second);
        inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Built before initialize so the disease field already has a client when it is first
        // tapped.
        apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        position = getIntent().getIntExtra("Position", 0);
        ll_donate_list = findViewById(R.id.ll_donate_list);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        setToolbar();
        // Must run after setContentView and after position is read, because it looks up views and
        // reads the shared list at that index. If the list has no entry there, get throws.
        initialize();
    }

    private void initialize() {
        edt_pariwar_sadsyo_ka_nam=findViewById(R.id.edt_pariwar_sadsyo_ka_nam);
        // Only the name is prefilled. Every other field starts empty, so submitting again
        // overwrites earlier answers with whatever is on screen.
        edt_pariwar_sadsyo_ka_nam.setText(AddNewServeyFirstActivity.dynamicFamilyMembers.get(position).getMemberName());

        edt_mobile_no=findViewById(R.id.edt_mobile_no);

        txt_gender=findViewById(R.id.txt_gender);
        txt_gender.setOnClickListener(this);

        txt_tem_unit=findViewById(R.id.txt_tem_unit);
        txt_tem_unit.setOnClickListener(this);
        txt_age=findViewById(R.id.txt_age);

        txt_date_lakshan=findViewById(R.id.txt_date_lakshan);
        txt_date_lakshan.setOnClickListener(this);
        txt_tapman=findViewById(R.id.txt_tapman);
        txt_spo2=findViewById(R.id.txt_spo2);
        edt_pariwar_sadsyo_ka_nam=findViewById(R.id.edt_pariwar_sadsyo_ka_nam);
        koi_gambhir_bimari=findViewById(R.id.koi_gambhir_bimari);
        koi_gambhir_bimari.setOnClickListener(this);
        radio_bukar=findViewById(R.id.radio_bukar);
        radio_bukar_yes=findViewById(R.id.radio_bukar_yes);
        radio_bukar_no=findViewById(R.id.radio_bukar_no);
        radio_hospital_admit_yes=findViewById(R.id.radio_hospital_admit_yes);
        radio_hospital_admit_no=findViewById(R.id.radio_hospital_admit_no);
        radio_sans_no=findViewById(R.id.radio_sans_no);
        radio_sans_yes=findViewById(R.id.radio_sans_yes);
        // Maps the checked button id to the Hindi answer. It also fires when the temperature
        // watcher or the unit dialog checks a button in code, so str_fever follows the automatic
        // answer as well as taps.
        radio_bukar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radio_bukar_yes){
                    str_fever="हाँ";
                }else if (i == R.id.radio_bukar_no){
                    str_fever="नहीं";
                }
            }
        });
        radio_hospital_admit=findViewById(R.id.radio_hospital_admit);
        radio_hospital_admit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                if (i == R.id.radio_hospital_admit_yes){
                    str_hospital_admit="हाँ";
                }else if (i == R.id.radio_hospital_admit_no){
                    str_hospital_admit="नहीं";
                }
            }
        });
        radio_sans=findViewById(R.id.radio_sans);
        radio_sans.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                if (i == R.id.radio_sans_yes){
                    str_sans="हाँ";
                }else if (i == R.id.radio_sans_no){
                    str_sans="नहीं";
                }
            }
        });

        // Only afterTextChanged acts. The other two callbacks just log the text.
        txt_tapman.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("beforeTextChanged,,","beforeTextChanged"+s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("onTextChanged,,","onTextChanged"+s);
            }

            // A typed whole number decides the fever answer automatically: 38 or more in Celsius,
            // or 100.4 (38 Celsius) or more in Fahrenheit, means yes, and anything lower means no. For
            // example, 37 in Celsius or 100 in Fahrenheit gives no.
            @Override
            public void afterTextChanged(Editable editable) {
                String tempValue=editable.toString().trim();
                try{
                   // parseInt accepts whole numbers only. Empty text or a decimal such as 37.5
                   // throws NumberFormatException, which is caught below, and the radio buttons
                   // keep their previous state.
                   int tempValueInt=Integer.parseInt(tempValue);
                   Log.e("tempValue",tempValueInt+"...");
                   // With no unit chosen yet, neither branch matches and nothing changes. Picking
                   // a unit later reruns the same test in ShowUnitDialog.
                   if (txt_tem_unit.getText().toString().equalsIgnoreCase("Celsius")){
                       if(tempValueInt>=38){
                           radio_bukar_yes.setChecked(true);
                           radio_bukar_no.setChecked(false);

                       }else{
                           radio_bukar_yes.setChecked(false);
                           radio_bukar_no.setChecked(true);

                       }
                    }else if(txt_tem_unit.getText().toString().equalsIgnoreCase("Fahrenheit")){
                       // The int is widened to double for this comparison. Since only whole
                       // numbers get here, 101 is the smallest Fahrenheit value that checks yes.
                       if(tempValueInt>=100.4){
                           radio_bukar_yes.setChecked(true);
                           radio_bukar_no.setChecked(false);
                       }else{
                           radio_bukar_yes.setChecked(false);
                           radio_bukar_no.setChecked(true);
                       }
                   }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Opens a new untitled dialog on each call, titled with s, and lists the two Hindi gender
     * options. The tapped option is copied into txt_gender.
     */
    private void ShowGenderDialog(String s) {
        Log.e("in dialog", "yes");
        spinnerDialogGender=new Dialog(AddNewServeySecondActivity.this);
        spinnerDialogGender.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialogGender.setContentView(R.layout.spinercustom);
        spinnerDialogGender.show();
        ListView listView = spinnerDialogGender.findViewById(R.id.spinneritemlist);
        TextView txt_title = spinnerDialogGender.findViewById(R.id.txtdialogtitle);
        txt_title.setText(s);
        final ArrayList<String> genderArrayList=new ArrayList<>();

        genderArrayList.add("पुरुष");
        genderArrayList.add("महिला");
        ArrayAdapter adapter = new ArrayAdapter(AddNewServeySecondActivity.this,
                R.layout.spinner_style, genderArrayList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The dialog closes first. Index i maps straight into genderArrayList because the
                // adapter was built from that same list.
                spinnerDialogGender.dismiss();
                try {
                    txt_gender.setText("" + genderArrayList.get(i));

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Offers Celsius and Fahrenheit. The exact strings matter, because the watcher, this method
     * and onClick compare the unit text against them, ignoring case.
     */
    private void ShowUnitDialog(String s) {
        Log.e("in dialog", "yes");
        spinnerDialogUnit=new Dialog(AddNewServeySecondActivity.this);
        spinnerDialogUnit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialogUnit.setContentView(R.layout.spinercustom);
        spinnerDialogUnit.show();
        ListView listView = spinnerDialogUnit.findViewById(R.id.spinneritemlist);
        TextView txt_title = spinnerDialogUnit.findViewById(R.id.txtdialogtitle);
        txt_title.setText(s);
        final ArrayList<String> unitArrayList=new ArrayList<>();
        unitArrayList.add("Celsius");
        unitArrayList.add("Fahrenheit");
        ArrayAdapter adapter = new ArrayAdapter(AddNewServeySecondActivity.this,
                R.layout.spinner_style, unitArrayList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerDialogUnit.dismiss();
                try {
                    txt_tem_unit.setText("" + unitArrayList.get(i));
                    // Recomputes the fever answer because the temperature is typed before the unit
                    // is chosen. Unlike the watcher, this text is not trimmed, so any parse
                    // failure ends in the catch and leaves the radio buttons unchanged.
                    int tempValueInt=Integer.parseInt(txt_tapman.getText().toString());
                    Log.e("tempValue",tempValueInt+"...");
                    if(txt_tem_unit.getText().toString().equalsIgnoreCase("Celsius")){
                        if(tempValueInt>=38){
                            radio_bukar_yes.setChecked(true);
                            radio_bukar_no.setChecked(false);
                        }else{
                            radio_bukar_yes.setChecked(false);
                            radio_bukar_no.setChecked(true);
                        }
                    }else if(txt_tem_unit.getText().toString().equalsIgnoreCase("Fahrenheit")){
                        if(tempValueInt>=100.4){
                            radio_bukar_yes.setChecked(true);
                            radio_bukar_no.setChecked(false);
                        }else{
                            radio_bukar_yes.setChecked(false);
                            radio_bukar_no.setChecked(true);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens a date picker preset to today. The chosen date is written in two orders: one for
     * display and one for the DTO.
     */
    public void CalanderEndDate() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // Launch Date Picker Dialog
        final DatePickerDialog datePickerDialog = new DatePickerDialog(AddNewServeySecondActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        String mon, date;
                        // DatePicker months are zero-based, so 1 is added before formatting.
                        int monthcheck = monthOfYear + 1;

                        mon = monthcheck + "";
                        date = dayOfMonth + "";
                        // Pads the month and day to two digits. For example, monthOfYear 2 and
                        // dayOfMonth 5 become "03" and "05", which shows as 05/03/year and is
                        // stored as 03/05/year.
                        if (monthcheck < 10) {
                            mon = "0" + monthcheck;
                        }
                        if (dayOfMonth < 10) {
                            date = "0" + dayOfMonth;
                        }

                        // shown as dd/MM/yyyy, stored as MM/dd/yyyy
                        String datemonyear = date + "/" + mon + "/" + year;
                        txt_date_lakshan.setText(datemonyear);

                        str_FirstSymptomDate = mon + "/" + date + "/" + year;

                    }
                }, mYear, mMonth, mDay );
        datePickerDialog.show();
    }

    /**
     * Installs the layout toolbar as the action bar, with a white title and a back-arrow icon.
     */
    public void setToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        mToolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        mToolbar.setTitle("Add Survey ");
        mToolbar.setNavigationIcon(R.drawable.backward_arrow);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back this way leaves the shared list entry as it was, because only submit
                // writes to it.
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_submit) {
            // Nothing is saved unless temperature, unit and SPO2 are all filled in. The other
            // fields may be empty.
            if (checkValidation()) {
                DynamicFamilyMemberDto dynamicFamilyMemberDto = new DynamicFamilyMemberDto();
                dynamicFamilyMemberDto.setMemberName(edt_pariwar_sadsyo_ka_nam.getText().toString());
                dynamicFamilyMemberDto.setMobileNo(edt_mobile_no.getText().toString());
                dynamicFamilyMemberDto.setGender(txt_gender.getText().toString());
                dynamicFamilyMemberDto.setAge(txt_age.getText().toString());
                dynamicFamilyMemberDto.setFever(str_fever);
                dynamicFamilyMemberDto.setProblemofCough_Breath(str_sans);
                dynamicFamilyMemberDto.setAdmitInHospital(str_hospital_admit);
                dynamicFamilyMemberDto.setFirstSymptomDate(str_FirstSymptomDate);
                dynamicFamilyMemberDto.setTemperature(txt_tapman.getText().toString());
                // The display name is reduced to "C" or "F". Any other text leaves the temperature
                // unit unset on the DTO.
                if (txt_tem_unit.getText().toString().equalsIgnoreCase("Celsius")){
                    dynamicFamilyMemberDto.setTemperatureUnit("C");
                }else if (txt_tem_unit.getText().toString().equalsIgnoreCase("Fahrenheit")){
                    dynamicFamilyMemberDto.setTemperatureUnit("F");
                }
                dynamicFamilyMemberDto.setSPO2(txt_spo2.getText().toString());
                dynamicFamilyMemberDto.setSeriousDisease(koi_gambhir_bimari.getText().toString());
                // Replaces the entry in place, so the list size is unchanged and the earlier
                // object is dropped. set throws if position is out of range.
                AddNewServeyFirstActivity.dynamicFamilyMembers.set(position,dynamicFamilyMemberDto);
                finish();
            }
        }
        // Separate ifs are used, but each view has one id, so at most one branch runs per click.
        if (view.getId() == R.id.txt_date_lakshan) {
            CalanderEndDate();
        }
        if (view.getId() == R.id.txt_gender) {
            ShowGenderDialog(" लिंग का चयन करे");
        }
        if (view.getId() == R.id.txt_tem_unit) {
            // A temperature is required before the unit dialog opens, because choosing a unit
            // immediately parses it. The check is on untrimmed text, so text made only of spaces
            // passes.
            if (txt_tapman.getText().toString().equalsIgnoreCase("")){
                CommonFunctions.AboutBox("Please enter temprature first",AddNewServeySecondActivity.this);
            }else {
                ShowUnitDialog("Select Unit");
            }
        }
        if (view.getId() == R.id.koi_gambhir_bimari) {
           // Every tap starts a fresh server request and opens a new dialog when it succeeds.
           GetBimariService();
        }
    }

    /**
     * Shows a blocking progress dialog, fetches the serious-disease list, parses its DTList array
     * into diesaesDtos, and then opens the choice dialog. Only a 200 response with Result "True"
     * leads to the dialog.
     */
    private void GetBimariService() {
        // A single ProgressDialog is created once and reused for later requests.
        if (pg==null){
            pg=new ProgressDialog(AddNewServeySecondActivity.this);
        }
        pg.setCancelable(false);
        pg.setMessage("Please Wait...");
        pg.show();
        Call<ResponseBody> call = apiInterface.GetSeriousDisease();
        Log.e("url GetSeriousDisease...",""+call.request().url());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                int code = response.code();
                // Cleared before the code is checked, so a failed or negative response leaves no
                // entries from an earlier fetch.
                diesaesDtos.clear();
                if (code == 200) {
                    if (pg!=null) {
                        pg.dismiss();
                    }
                    Log.e("body...",null+"");
                    try {
                        String responseValue=response.body().string();
                        Log.e("Response>>>",responseValue+"<<<");
                        JSONObject jsonObject=new JSONObject(responseValue);
                        String result=jsonObject.optString("Result");
                        Log.e("result",result);
                        // The comparison is exact and case-sensitive. A missing Result key gives
                        // an empty string from optString and takes the else branch.
                        if(result.equals("True")){
                            diesaesDtos.clear();
                           JSONArray jsonArray=jsonObject.getJSONArray("DTList");
                            Log.e(" jsonArray",""+jsonArray);
                            Gson gson=new Gson();
                            // The TypeToken keeps the element type, so Gson builds
                            // DiesaesDto.DTList objects instead of generic maps.
                            Type type=new TypeToken<List<DiesaesDto.DTList>>(){}.getType();
                            List<DiesaesDto.DTList> diesaesList=gson.fromJson(String.valueOf(jsonArray),type);
                            diesaesDtos.addAll(diesaesList);
                            Log.e("diesaesDtos..size",String.valueOf(diesaesDtos.size()));
                            ShowDiseaseDialog("कोई गंभीर बीमारी ");
                        }else{
                            koi_gambhir_bimari.setText("");
                            getWindow().setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            CommonFunctions.AboutBox("Word number not found",AddNewServeySecondActivity.this);
                        }

                    }catch (Exception e){
                        // A body or JSON error is only printed. The progress dialog was already
                        // dismissed and no dialog opens.
                        e.printStackTrace();
                    }
                } else {
                    // A status other than 200 only closes the progress dialog. No message is shown
                    // and the field is left as it was.
                    if (pg!=null) {
                        pg.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(final Call<ResponseBody> call, Throwable t) {
                if (pg!=null) {
                    // A network failure is handled the same way: the progress dialog closes and
                    // nothing else changes.
                    pg.dismiss();

                }
            }
        });

    }

    /**
     * Builds a dialog on the list_dialog layout, with a cancel image and a list labelled from
     * diesaesDtos. The tapped label is copied into koi_gambhir_bimari.
     */
    private void ShowDiseaseDialog(String s) {
        Log.e("in dialog", "yes");
        spinnerDialogdis=new Dialog(AddNewServeySecondActivity.this);
        spinnerDialogdis.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialogdis.setContentView(R.layout.list_dialog);
        spinnerDialogdis.show();
        ListView listView = spinnerDialogdis.findViewById(R.id.spinneritemlist);
        TextView txt_title = spinnerDialogdis.findViewById(R.id.txtdialogtitle);
        txt_title.setText(s);
        ImageView ll_cancel = spinnerDialogdis.findViewById(R.id.ll_cancel);
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel clears any earlier choice and restores the placeholder hint, so the DTO
                // later gets an empty serious disease.
                koi_gambhir_bimari.setText("");
                koi_gambhir_bimari.setHint("---Select---");
                spinnerDialogdis.dismiss();
            }
        });

        final ArrayList<String> diseaseArrayList=new ArrayList<>();
        for (int i = 0;i < diesaesDtos.size(); i++){
            // String concatenation turns a null disease name into the text "null" rather than
            // throwing.
            diseaseArrayList.add(""+diesaesDtos.get(i).getSeriousDisease());
        }
        ArrayAdapter adapter = new ArrayAdapter(AddNewServeySecondActivity.this,
                R.layout.spinner_style, diseaseArrayList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                spinnerDialogdis.dismiss();
                                                try {
                                                    koi_gambhir_bimari.setText("" + diseaseArrayList.get(i));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
        );
    }

    /**
     * Checks three required fields in a fixed order: temperature, unit, then SPO2. At the first
     * empty one, after trimming, it shows a message, moves focus there and returns false. Mobile
     * number, age, gender, date and the yes/no answers are not checked.
     */
    private boolean checkValidation() {
        String temprature=txt_tapman.getText().toString();
        String str_unit=txt_tem_unit.getText().toString();
        String str_spo2_value=txt_spo2.getText().toString();
        if (temprature.trim().equalsIgnoreCase("")){
            CommonFunctions.AboutBox("Temprature is Required!",AddNewServeySecondActivity.this);
            txt_tapman.requestFocus();
            return false;
        }if (str_unit.trim().equalsIgnoreCase("")){
            CommonFunctions.AboutBox("Unit is Required!",AddNewServeySecondActivity.this);
            txt_tem_unit.requestFocus();
            return false;
        }if (str_spo2_value.trim().equalsIgnoreCase("")){
            CommonFunctions.AboutBox("SPO2 is Required!",AddNewServeySecondActivity.this);
            txt_spo2.requestFocus();
            return false;
        }
        return true;
    }
}
