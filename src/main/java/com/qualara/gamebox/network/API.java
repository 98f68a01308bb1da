/*
 * Provides one lazily built Retrofit proxy for the multipart upload and trade-submission
 * endpoints, with every call going through a single shared OkHttpClient. Callers get the proxy
 * from Retrofit(), which reads the base URL from HttpUrl.getMode() once, on first use. Each
 * interface method returns a Call<String> that yields the raw response text, with callbacks
 * delivered on the Android main thread.
 */
package com.qualara.gamebox.network;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public class API {

    /**
     * Shared by every call the proxy makes. A connect, read or write that stalls for more than 10
     * seconds fails that call with a timeout instead of blocking it.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10000, TimeUnit.MILLISECONDS)
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .writeTimeout(10000, TimeUnit.MILLISECONDS)
            .build();
    private static RetrofitAPI retrofitAPI;


    /**
     * Builds the proxy on the first call and returns the same instance afterwards. getMode() is
     * read only here, so changing HttpUrl.isDebug or URL_RELEASE after the first call no longer
     * moves the base URL.
     */
    public static RetrofitAPI Retrofit() {
        if (retrofitAPI == null) {
            // The scalars converter turns each String @Part into a plain-text body and each
            // response body into a String, so no JSON mapping happens here. Retrofit only accepts
            // a base URL that ends with '/'.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(HttpUrl.getMode())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    // Callbacks on the main thread, as Retrofit does by itself only when it sees a Dalvik VM.
                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                    .client(client).build();
            retrofitAPI = retrofit.create(RetrofitAPI.class);
        }
        return retrofitAPI;
    }

    public interface RetrofitAPI {

        /**
         * dealRecycle and dealRecycleModify post to the same path, and the modify request differs
         * only by the extra id part. dealSell and dealSellModify pair up the same way.
         */
        @Multipart
        @POST("OfficialTrans/submit")
        Call<String> dealRecycle(@Part("gid") String gid, @Part("xiaohao_id") String xiaohao_id, @Part("uid") String uid, @Part("deviceType") String deviceType, @Part("prices") String prices, @Part("gathering") String gathering, @Part("title") String title, @Part("describe") String describe, @Part("secondary_code") String secondary_code, @Part("server") String server, @Part("type") String type, @Part("yzm") String yzm, @Part MultipartBody.Part[] file);

        @Multipart
        @POST("OfficialTrans/submit")
        Call<String> dealRecycleModify(@Part("gid") String gid, @Part("xiaohao_id") String xiaohao_id, @Part("uid") String uid, @Part("deviceType") String deviceType, @Part("prices") String prices, @Part("gathering") String gathering, @Part("title") String title, @Part("describe") String describe, @Part("secondary_code") String secondary_code, @Part("server") String server, @Part("type") String type, @Part("yzm") String yzm, @Part("id") String id, @Part MultipartBody.Part[] file);

        @Multipart
        @POST("transaction/submit")
        Call<String> dealSell(@Part("gid") String gid, @Part("xiaohao_id") String xiaohao_id, @Part("uid") String uid, @Part("deviceType") String deviceType, @Part("prices") String prices, @Part("gathering") String gathering, @Part("title") String title, @Part("describe") String describe, @Part("secondary_code") String secondary_code, @Part("server") String server, @Part("type") String type, @Part("yzm") String yzm, @Part MultipartBody.Part[] file);

        @Multipart
        @POST("transaction/submit")
        Call<String> dealSellModify(@Part("gid") String gid, @Part("xiaohao_id") String xiaohao_id, @Part("uid") String uid, @Part("deviceType") String deviceType, @Part("prices") String prices, @Part("gathering") String gathering, @Part("title") String title, @Part("describe") String describe, @Part("secondary_code") String secondary_code, @Part("server") String server, @Part("type") String type, @Part("yzm") String yzm, @Part("id") String id, @Part MultipartBody.Part[] file);

        /**
         * Overloaded by argument type. An array goes to this transaction path, while a single part
         * goes to the generic upload path, which is the same request uploadImage sends.
         */
        @Multipart
        @POST("GoldBox/transaction/submit")
        Call<String> uploadFile(@Part MultipartBody.Part[] photos);

        @Multipart
        @POST("file/uploadavart")
        Call<String> uploadImage3(@Part("uid") RequestBody uid, @Part MultipartBody.Part photos);

        @Multipart
        @POST("Fileupload/uploadfiles")
        Call<String> uploadImage(@Part MultipartBody.Part photos);

        @Multipart
        @POST("Fileupload/uploadfiles")
        Call<String> uploadFile(@Part MultipartBody.Part file);

        /**
         * Each map entry becomes one part named by its key, so the caller sets both names and
         * content types.
         */
        @Multipart
        @POST("Fileupload/uploadfiles")
        Call<String> uploadFiles(@PartMap Map<String, RequestBody> params);

        /**
         * uid is a RequestBody here rather than a String, so the caller chooses its media type.
         */
        @Multipart
        @POST("Userexpand/uploadtransaction")
        Call<String> uploadPostPic(@Part("uid") RequestBody uid, @Part MultipartBody.Part[] images);

        @Multipart
        @POST("Userexpand/submitproblem")
        Call<String> SubitComPlaint(@Part("device") String device, @Part("description") String description, @Part("contact") String contact, @Part("question") String question, @Part("gamename") String gamename, @Part("user") String user, @Part MultipartBody.Part[] images);
    }

}
