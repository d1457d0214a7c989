/*
 * Declares a single Retrofit call that posts three string form fields to returner_array.php and
 * reads the response as a list of Post objects.
 */
package com.lorvivel.denis.book1.remote;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIService {
    @FormUrlEncoded
    @POST("returner_array.php")
    Call<List<Post>> savePost(@Field("query_no") String query_no,
                              @Field("other_data") String other_data,
                              @Field("userId") String userId);
}
