/*
 * Runs a family search and lets the user narrow the results by typing. onCreate parses the request
 * body, passed as JSON text in the "jsonObjectParent" extra, and posts it to
 * GetCoronaSurveyFamily. The reply is appended to resultDtoArrayList, which remains the full
 * result set. Each edit of et_search passes the trimmed text to onSearchText_test, which asks
 * applYFilter for a new list and installs a fresh SearchSurveyAdapter on it. Each update sets one
 * of linear_parent (list) or linear_bottom (empty state) visible and the other gone.
 */
package com.info.healthsurveymp.FastSurvey;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import com.info.healthsurveymp.Dto.SerchSurveyResultDto;
import com.info.healthsurveymp.R;
import com.info.healthsurveymp.volley.AppHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchSurveyActivity extends AppCompatActivity implements TextWatcher {

    EditText et_search;
    RecyclerView recyclerView;
    LinearLayout linear_bottom,linear_parent;

    RecyclerView.LayoutManager recyclerViewLayoutManager;
    SearchSurveyAdapter adapter;
    /**
     * Full result set from the server. Only the response handler adds to it and filtering reads it
     * without changing it, so clearing the search restores every row.
     */
    List<SerchSurveyResultDto.DTList> resultDtoArrayList = new ArrayList<>();
    JSONObject jsonObjectParent = new JSONObject();

    String FollowUp="";

    ProgressDialog pg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_survey_detail);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        et_search = findViewById(R.id.et_search);
        // The activity is its own TextWatcher; of the three callbacks, only afterTextChanged does
        // any work.
        et_search.addTextChangedListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerViewLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        linear_bottom =  findViewById(R.id.linear_bottom);
        linear_parent =  findViewById(R.id.linear_parent);


        try {
            Intent intent = getIntent();
            // The extra must hold JSON object text. Malformed text throws JSONException, which the
            // catch below only prints, so no request is sent, though the toolbar is still set up
            // afterwards.
            String stringval=intent.getStringExtra("jsonObjectParent");
            final JSONObject jObject = new JSONObject(stringval);
            // The request is sent only when a connection exists; otherwise a dialog asks the user
            // to check it and the list stays empty.
            if (CommonFunctions.haveInternet(this)) {

                CallSearchWebService(jObject);

            }else {
                CommonFunctions.AboutBox("Please check your internet connection",SearchSurveyActivity.this);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        setToolbar();
    }

    public void setToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        toolbar.setTitle("Search Survey");
        toolbar.setNavigationIcon(R.drawable.backward_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Posts jsonObject to GetCoronaSurveyFamily; the results arrive later in the listener on the
     * main thread.
     */
    private void CallSearchWebService(JSONObject jsonObject) {

        try {
            // Created once and reused across calls, and made non-cancelable so the user waits for
            // the reply.
            if (pg == null) {
                pg = new ProgressDialog(this);
            }

            pg.setCancelable(false);
            pg.setMessage(" Please Wait...");

            Log.e("jsonObject>>>>>>",""+ jsonObject);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, UrlUtil.GetCoronaSurveyFamily, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.e("Login reponse", jsonObject.toString());
                    try {
                        if (jsonObject == null) {
                        } else {
                            // optString gives "" when Result is missing, which falls to the else
                            // branch like any value other than "True".
                            String result = jsonObject.optString("Result");
                            Log.e("result", result);
                            if (result.equals("True"))
                            {
                                Log.e(" jsonArray", "" + jsonObject.getJSONArray("DTList"));
                                Gson gson=new Gson();
                                // DTList is re-serialized to text for Gson, and the TypeToken
                                // makes the elements SerchSurveyResultDto.DTList. If DTList is
                                // missing, getJSONArray throws and the catch below only logs it.
                                List<SerchSurveyResultDto.DTList>  list = gson.fromJson(String.valueOf(jsonObject.getJSONArray("DTList")),new TypeToken<List<SerchSurveyResultDto.DTList>>() {}.getType());
                                // Rows are appended, not replaced, so a later successful call
                                // would add to the rows already held.
                                resultDtoArrayList.addAll(list);
                                Log.e("resultDtoArrayList size", String.valueOf(resultDtoArrayList.size()));

                                // A successful reply with no rows shows the empty area.
                                if(resultDtoArrayList.size() > 0){
                                    linear_bottom.setVisibility(View.GONE);
                                    linear_parent.setVisibility(View.VISIBLE);
                                      // Creating the adapter here is what turns filtering on.
                                      // onSearchText_test does nothing while adapter is null, so
                                      // typing before a non-empty reply has no effect.
                                      adapter = new SearchSurveyAdapter(SearchSurveyActivity.this, resultDtoArrayList);
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }
                                else {
                                    linear_bottom.setVisibility(View.VISIBLE);
                                    linear_parent.setVisibility(View.GONE);
                                }

                            } else {
                                // A Result other than "True" shows the empty area, the same as an
                                // empty list.
                                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                                linear_bottom.setVisibility(View.VISIBLE);
                                linear_parent.setVisibility(View.GONE);

                            }
                        }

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
                    // Errors only log and dismiss the dialog; adapter stays null, so filtering
                    // stays off.
                    Log.e("onErrorResponse", "  " + volleyError);
                    if (pg != null) {
                        pg.dismiss();
                    }
                }
            });
            // show can throw when the window is no longer valid; catching it still lets the
            // request be queued.
            try {
                pg.show();
            } catch (Exception e) {
                e.printStackTrace();

            }
            RequestQueue requestQueue = AppHelper.newRequestQueue(this);
            // Uses a 60-second timeout with Volley's default single retry and 1.0 backoff, so the
            // retry waits up to 120 seconds.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy( 60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming keeps leading and trailing spaces out of the match; text made only of spaces
        // becomes empty and restores the full list.
        String text = s.toString().trim();
        onSearchText_test(text);

    }

    public void onSearchText_test(String key) {

        if (adapter != null) {

            ArrayList<SerchSurveyResultDto.DTList> list = applYFilter(key);

            // If nothing matches, the empty area is shown. Otherwise a new adapter over the
            // filtered list replaces the current one, leaving resultDtoArrayList untouched.
            if(list.size() > 0){
                linear_bottom.setVisibility(View.GONE);
                linear_parent.setVisibility(View.VISIBLE);
                adapter = new SearchSurveyAdapter(SearchSurveyActivity.this, list);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                Log.e("list.....size", String.valueOf(list.size()));
            }
            else {
                linear_bottom.setVisibility(View.VISIBLE);
                linear_parent.setVisibility(View.GONE);
            }
        }
    }

    public ArrayList<SerchSurveyResultDto.DTList> applYFilter(String inputKeyword) {

        // A new list is built on every call, so the caller can give it to an adapter without
        // sharing resultDtoArrayList.
        ArrayList<SerchSurveyResultDto.DTList> arrayList = new ArrayList<>();

        String keyword = inputKeyword;
        // Both sides are lowercased with the default locale, so matching ignores case and works on
        // substrings: the keyword "ab" matches a head name "XAbY".
        keyword = keyword.toLowerCase(Locale.getDefault());

        // An empty keyword returns a copy of every row in server order.
        if (keyword.length() == 0) {
            arrayList.addAll(resultDtoArrayList);

        } else {

            // The try covers the whole loop. A row whose head name is null does not match.
            try {
                for (SerchSurveyResultDto.DTList programModel : resultDtoArrayList) {
                    if (programModel.getFamilyHeadName() != null && programModel.getFamilyHeadName().toLowerCase(Locale.getDefault()).contains(keyword)) {
                        arrayList.add(programModel);
                        Log.e("TAG_KEYWORD1111",keyword);
                    } else {
                        Log.e("codition not match","ohhh no");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.e("arrayList size", String.valueOf(arrayList.size()));
        return arrayList;
    }

}
