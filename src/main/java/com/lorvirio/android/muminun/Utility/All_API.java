/*
 * Declares the app's REST endpoints as a Retrofit interface. Each method takes a map of request
 * headers and returns a Call with the raw ResponseBody, so callers parse the response themselves.
 * Relative paths resolve against the Retrofit base URL. @Path values fill the {name} parts of the
 * path, and @Query values are added to the query string.
 */
package com.lorvirio.android.muminun.Utility;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface All_API {

    /**
     * Posts the login body as given. Whoever calls this builds the RequestBody and its content
     * type.
     */
    @POST("Authentication/login")
    Call<ResponseBody> login(@HeaderMap Map<String, String> tokenMap, @Body RequestBody bodyMap);
    ///// Normal
    @GET("Common/GetExamAuth")
    Call<ResponseBody> GetExam(@HeaderMap Map<String, String> tokenMap,
                               @Query("lang") String lang);

    @GET("Common/GetLibraryAuth")
    Call<ResponseBody> GetLibrary(@HeaderMap Map<String, String> tokenMap
                        );


    /**
     * Both the exam id and the language go into the path, for example ExamId 5 with lang "en"
     * gives Common/GetQuestionAuth/5/en.
     */
    @GET("Common/GetQuestionAuth/{ExamId}/{lang}")
    Call<ResponseBody> GetQuestion(@HeaderMap Map<String, String> tokenMap,
                                     @Path("ExamId") int ExamId,
                                     @Path("lang") String lang);


    /**
     * Sends two query parameters, srKey and lang.
     */
    @GET("Common/GetReadAuth")
    Call<ResponseBody> GetRead(@HeaderMap Map<String, String> tokenMap,
                               @Query("srKey") String srKey,
                               @Query("lang") String lang);

    @GET("Common/GetMainVideoAuth")
    Call<ResponseBody> GetMainVideo(@HeaderMap Map<String, String> tokenMap);
    /**
     * The video id is put into the path to fetch that video's sub-items.
     */
    @GET("Common/GetSubVideoAuth/{VideoId}")
    Call<ResponseBody> GetSubVideo(@HeaderMap Map<String, String> tokenMap,
                               @Path("VideoId")  int VideoId
                               );

    @GET("Common/GetVideoItemAuth/{VideoId}")
    Call<ResponseBody> GetVideoItem(@HeaderMap Map<String, String> tokenMap,
                                   @Path("VideoId")  int VideoId
    );

    @GET("Common/GetRandomVideoItemAuth")
    Call<ResponseBody> GetRandomVideoItem(@HeaderMap Map<String, String> tokenMap);

    @GET("Common/GetMainHadithAuth")
    Call<ResponseBody> GetMainHadith(@HeaderMap Map<String, String> tokenMap);

    /**
     * Both segments are strings that Retrofit URL-encodes into the path.
     */
    @GET("Common/GetHadithAuth/{Type}/{srtKey}")
    Call<ResponseBody> GetHadith(@HeaderMap Map<String, String> tokenMap,
                                 @Path("Type") String Type,
                                 @Path("srtKey") String srtKey);

    @GET("Common/GetQuraaAuth")
    Call<ResponseBody> GetQuraa(@HeaderMap Map<String, String> tokenMap);

    @GET("Common/GetQuraaItemsAuth/{QuraaId}")
    Call<ResponseBody> GetQuraaItems(@HeaderMap Map<String, String> tokenMap,
                                     @Path("QuraaId") int QuraaId);

    /**
     * Both ad calls are POST requests with a body built by the caller.
     */
    @POST("ManageAd/GetMumCustomAd")
    Call<ResponseBody> GetMumCustomAd(@HeaderMap Map<String, String> tokenMap, @Body RequestBody bodyMap);


    @POST("ManageAd/SetMumActionAd")
    Call<ResponseBody> SetMumActionAd(@HeaderMap Map<String, String> tokenMap, @Body RequestBody bodyMap);

   ////////live
    @GET("Common/GetLiveAuth")
    Call<ResponseBody> GetLive(@HeaderMap Map<String, String> tokenMap
    );
}
