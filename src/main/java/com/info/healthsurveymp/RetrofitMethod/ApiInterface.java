/*
 * Retrofit declarations of the backend endpoints. POST methods send form-encoded fields, GET
 * methods append query parameters, and each returns an unparsed ResponseBody for the caller to
 * read. The location lookups form a chain: states by country, cities by state, janpad panchayats
 * by city, gram panchayats by janpad panchayat, and wards by gram panchayat.
 */
package com.info.healthsurveymp.RetrofitMethod;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
    @FormUrlEncoded
    @POST("getlogin")
    Call<ResponseBody> getlogin(@Field("username") String UserMobileNumber, @Field("Password") String Password);
    @FormUrlEncoded
    @POST("ChangePassword")
    Call<ResponseBody> ChangePassword(@Field("HomeQuarantineId") String HomeQuarantineId, @Field("OldPassword") String OldPassword, @Field("NewPassword") String NewPassword);
    @GET("GetSeriousDisease")
    Call<ResponseBody> GetSeriousDisease();
    @GET("ForgetPassword")
    Call<ResponseBody> ForgetPassword(@Query("EmailId") String EmailId);
    @GET("getstate")
    Call<ResponseBody> getstate(@Query("country_id") int country_id);
    @GET("getcity")
    Call<ResponseBody> getcity(@Query("state_id") int state_id);
    @GET("GetJanpadPanchayat")
    Call<ResponseBody> GetJanpadPanchayat(@Query("city_id") int city_id);
    @GET("GetGramPanchayat")
    Call<ResponseBody> GetGramPanchayat(@Query("JanpadPanchayatId") int JanpadPanchayatId);
    @GET("GetWardNo")
    Call<ResponseBody> GetWardNo(@Query("GramPanchayatId") int GramPanchayatId);
    @GET("GetCoronaSurveyFamilyMemberCheckup")
    Call<ResponseBody> GetCoronaSurveyFamilyMemberCheckup(@Query("FamilyMemberId") int FamilyMemberId);
}
