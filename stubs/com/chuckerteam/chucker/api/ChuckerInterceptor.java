// Stand-in for Chucker's interceptor: records the app's calls.
package com.chuckerteam.chucker.api;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public final class ChuckerInterceptor implements Interceptor {
    public static MutableLiveData<List<HttpTransaction>> transactions;
    /**
     * Calls are kept in memory behind a static LiveData in this stub, unlike Chucker, which stores
     * them in a database.
     */
    private final List<HttpTransaction> recorded = new ArrayList<>();

    /**
     * Needs no Context, unlike Chucker's interceptor.
     */
    public ChuckerInterceptor() {
        transactions = new MutableLiveData<>(new ArrayList<>());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Buffer body = new Buffer();
        if (request.body() != null) {
            request.body().writeTo(body);
        }
        Response response = chain.proceed(request);
        HttpTransaction t = new HttpTransaction();
        t.method = request.method();
        t.url = request.url().toString();
        t.decodedUrl = Uri.decode(t.url);
        t.requestBody = body.readUtf8();
        t.decodedRequestBody = request.body() instanceof FormBody ? URLDecoder.decode(t.requestBody, StandardCharsets.UTF_8) : t.requestBody;
        t.responseCode = response.code();
        t.responseBody = response.peekBody(1 << 20).string();
        synchronized (recorded) {
            recorded.add(t);
            transactions.postValue(new ArrayList<>(recorded));
        }
        return response;
    }

    public static final class HttpTransaction {
        public String method, url, decodedUrl, requestBody, decodedRequestBody, responseBody;
        public int responseCode;

        @Override
        public String toString() {
            return responseCode + " " + method + " " + decodedUrl;
        }
    }
}
