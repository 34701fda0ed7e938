/*
 * Declares a Retrofit form-encoded POST call that sends a worker id and a JSON document for palm
 * coordinates.
 */
package siam.sigaind.com.siiam.Interfaces;

import okhttp3.ResponseBody;
import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Sync {
    @FormUrlEncoded
    @POST("ws/CoordenadasPalmasT")
    Call<ResponseBody> coordenadasPalmas(@Field("d0") String trabId, @Field("d1") String JsonDoc);

}
