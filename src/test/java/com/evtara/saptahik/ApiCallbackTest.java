/*
 * Checks how ApiCallback sorts responses and failures into its two abstract callbacks, using
 * Robolectric's ConnectivityManager shadow to switch between having a network and having none. The
 * failure field records the last callback as text, so each assertion reads what the call just
 * before it produced.
 */
package com.evtara.saptahik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.evtara.saptahik.utils.ApiCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.Response;

public class ApiCallbackTest extends AppTestCase {

    /**
     * Overwritten by every callback; "none" marks a success.
     */
    private String failure;

    private final ApiCallback<Object> callback = new ApiCallback<Object>() {
        @Override
        public void onSuccess(Call<Object> call, Response<Object> response) {
            failure = "none";
        }

        @Override
        public void onRequestFailure(String code, String message) {
            failure = code + " " + message;
        }
    };

    @Test
    public void httpErrorsPassTheirStatusAndTransportFailuresTellNoNetworkFromServer() {
        // A 503 error must arrive as code "503" together with the message that Retrofit's
        // Response.error sets.
        callback.onResponse(null, Response.error(503, ResponseBody.create(MediaType.get("text/plain"), "busy")));
        assertEquals("503 Response.error()", failure);
        callback.onResponse(null, Response.success(new Object()));
        assertEquals("none", failure);

        // While the default active network is present, a transport IOException maps to code 102.
        callback.onFailure(null, new IOException("refused"));
        assertEquals("102 Connection error, Retry", failure);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network makes the same kind of failure report code 101 instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        callback.onFailure(null, new IOException("no route"));
        assertEquals("101 No Internet Connection", failure);
    }
}
