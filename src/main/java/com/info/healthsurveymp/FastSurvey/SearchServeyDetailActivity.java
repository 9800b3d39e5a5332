/*
 * Shows one family chosen from the survey search. The header fields come from the DTList object
 * passed in the "searchList" extra. The member rows are fetched from GetCoronaSurveyFamilyMember
 * using that family's SurveyFamilyId. onCreate reads the extra, then initilize fills the header
 * and, when a connection exists, posts the request. The Volley callbacks fill familyList and
 * switch between the list area (linear_parent) and the empty area (linear_bottom), while a
 * ProgressDialog covers the screen until a reply or an error arrives.
 */
package com.info.healthsurveymp.FastSurvey;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.info.healthsurveymp.Commanfunction.CommonFunctions;
import com.info.healthsurveymp.Commanfunction.UrlUtil;
import com.info.healthsurveymp.Dto.FamilyMenberListDto;
import com.info.healthsurveymp.Dto.SerchSurveyResultDto;
import com.info.healthsurveymp.R;
import com.info.healthsurveymp.volley.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchServeyDetailActivity extends AppCompatActivity {


    RecyclerView recyclerView;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    FamilyMemberAdapter adapter;
    /**
     * Rows shown by the adapter; the response handler appends to this list rather than replacing
     * it.
     */
    List<FamilyMenberListDto.DTList> familyList = new ArrayList<>();

    LinearLayout linear_bottom,linear_parent;
    TextView txt_rajya,txt_jila,txt_tahsil,txt_grampanchayt,txt_ward_no,txt_pariwar_k_mukhiya,txt_mobile_no,txt_dinank;
    /**
     * Summary row passed in from SearchSurveyAdapter. Every header field and the request id are
     * read from it, so it must be non-null before initilize runs.
     */
    SerchSurveyResultDto.DTList searchList;

    ProgressDialog pg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_servey);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Intent intent = getIntent();
        // The cast expects a SerchSurveyResultDto.DTList under "searchList"; any other type throws
        // ClassCastException, and a missing extra gives null, which the next line dereferences.
        searchList = (SerchSurveyResultDto.DTList)intent.getSerializableExtra("searchList");
        Log.e("searchList>>>>>>." , searchList.getFamilyHeadName());

        // initilize reads searchList, so it has to follow the extra read above.
        initilize();
        setToolbar();
    }

    public void initilize(){

        recyclerView = findViewById(R.id.recycler_view);
        recyclerViewLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        linear_bottom =  findViewById(R.id.linear_bottom);
        linear_parent =  findViewById(R.id.linear_parent);

        txt_rajya =  findViewById(R.id.txt_rajya);
        txt_jila =  findViewById(R.id.txt_jila);
        txt_tahsil =  findViewById(R.id.txt_tahsil);
        txt_grampanchayt =  findViewById(R.id.txt_grampanchayt);
        txt_ward_no =  findViewById(R.id.txt_ward_no);
        txt_pariwar_k_mukhiya =  findViewById(R.id.txt_pariwar_k_mukhiya);
        txt_mobile_no =  findViewById(R.id.txt_mobile_no);
        txt_dinank =  findViewById(R.id.txt_dinank);


      txt_rajya.setText(searchList.getState_name());
      txt_jila.setText(searchList.getCity_name());
      txt_tahsil.setText(searchList.getJanpadPanchayatName());
      txt_grampanchayt.setText(searchList.getGramPanchayatName());
      // Appending "" turns whatever type the getter returns into text, so setText always receives
      // a CharSequence.
      txt_ward_no.setText(searchList.getWardNo()+"");
      txt_pariwar_k_mukhiya.setText(searchList.getFamilyHeadName());
      txt_mobile_no.setText(searchList.getMobileNo()+"");

        String str = searchList.getVisitDate().toString();
       // Splitting on "T" gives [date, time]. Index 0 is formatted for display, and index 1 must
       // exist, so a value without "T" throws ArrayIndexOutOfBoundsException.
       String[] VisitDate = str.split("T");

        String newVisitDate = VisitDate[0];
        String newVisitTime = VisitDate[1];

        String convertDateReminder = CommonFunctions.getConvertDateReminder(newVisitDate);
        txt_dinank.setText(convertDateReminder);

        // With no connection, no request is sent and a dialog says so; the header stays filled but
        // the member list stays empty.
        if (CommonFunctions.haveInternet(this)) {
            JSONObject object = new JSONObject();
            try {
                // The body carries only SurveyFamilyId; if put throws JSONException, the request
                // is skipped and the trace is printed.
                object.put("SurveyFamilyId", searchList.getSurveyFamilyId());
                CallSearchWebService(object);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else {
            CommonFunctions.AboutBox("Please check your internet connection",SearchServeyDetailActivity.this);
        }
    }


    public void setToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        toolbar.setTitle("Search Result");
        toolbar.setNavigationIcon(R.drawable.backward_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Posts jsonObject to GetCoronaSurveyFamilyMember and returns right after queuing; the result
     * is handled later in the listeners.
     */
    private void CallSearchWebService(JSONObject jsonObject) {

        try {
            // The dialog is created once and reused, so repeated calls do not stack dialogs.
            if (pg == null) {
                pg = new ProgressDialog(this);
            }

            pg.setCancelable(false);
            pg.setMessage("Login Please Wait...");

            Log.e("UrlUtil",""+ UrlUtil.GetCoronaSurveyFamilyMember);
            Log.e("jsonObject>>>>>>",""+ jsonObject);
            // Volley delivers both listeners on the main thread, so they can change views
            // directly.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, UrlUtil.GetCoronaSurveyFamilyMember, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.e("Login reponse", jsonObject.toString());
                    try {
                        if (jsonObject == null) {
                        } else {
                            // optString returns "" when Result is absent, so a missing flag is
                            // treated like any value other than "True".
                            String result = jsonObject.optString("Result");
                            Log.e("result", result);
                            if (result.equals("True"))
                            {
                                Log.e(" jsonArray", "" + jsonObject.getJSONArray("DTList"));
                                Gson gson=new Gson();
                                // DTList is turned back into JSON text so Gson can map it, and the
                                // TypeToken keeps the element type that erasure would drop. If
                                // DTList is missing, getJSONArray throws and the catch below only
                                // logs it.
                                List<FamilyMenberListDto.DTList>  list = gson.fromJson(String.valueOf(jsonObject.getJSONArray("DTList")),new TypeToken<List<FamilyMenberListDto.DTList>>() {}.getType());
                                familyList.addAll(list);

                                Log.e("familyList...size", String.valueOf(familyList.size()));

                                // A reply with Result "True" but no rows shows the empty area
                                // instead of the list.
                                if(familyList.size() > 0){
                                    linear_bottom.setVisibility(View.GONE);
                                    linear_parent.setVisibility(View.VISIBLE);
                                    adapter = new FamilyMemberAdapter(SearchServeyDetailActivity.this, familyList);
                                    recyclerView.setAdapter(adapter);

                                }
                                else {
                                    linear_bottom.setVisibility(View.VISIBLE);
                                    linear_parent.setVisibility(View.GONE);
                                }

                            } else {
                                // When Result is not "True", only the keyboard mode is set and
                                // neither area's visibility changes.
                                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                            }
                        }

                        // Dismissed after either branch of a parsed reply.
                        if (pg != null) {
                            pg.dismiss();

                        }
                    } catch (Exception e) {
                        Log.e("Exception", "Exception  " + e.toString());
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Network or server errors only log and dismiss the dialog; the areas keep the
                    // visibility they already had.
                    Log.e("onErrorResponse", "  " + volleyError);
                    if (pg != null) {
                        pg.dismiss();
                    }
                }
            });
            try {
                // show can throw, for example when the activity window is already gone; catching
                // it lets the request still be queued.
                pg.show();
            } catch (Exception e) {
                e.printStackTrace();

            }
            RequestQueue requestQueue = AppHelper.newRequestQueue(this);
            // Uses a 60-second timeout with Volley's default retry count (1) and backoff
            // multiplier (1.0), so the one retry waits up to 120 seconds.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
