package com.info.healthsurveymp.RetrofitMethod;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {
    @GET("getlogin")
    Call<ResponseBody> getlogin(@Query("username") String UserMobileNumber, @Query("Password") String Password);
    @GET("ChangePassword")
    Call<ResponseBody> ChangePassword(@Query("HomeQuarantineId") String HomeQuarantineId, @Query("OldPassword") String OldPassword, @Query("NewPassword") String NewPassword);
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
