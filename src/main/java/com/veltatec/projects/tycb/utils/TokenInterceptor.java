/*
 * Passes each request on unchanged and inspects the response on the way back. It reads the body
 * only when MyApp.token is empty and a request with no Authorization header gets a 401. In that
 * case, if the media type is text-like, it buffers the body, parses it as BaseBean and calls
 * MyApp.userLogout(true) for codes 411 to 414. Every path that does not throw hands back the
 * response from the chain, and its body stays readable because only a copy of the buffer is
 * consumed. appendParams is a standalone helper for form bodies.
 */
package com.veltatec.projects.tycb.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.veltatec.projects.tycb.activity.MyApp;
import com.veltatec.projects.tycb.bean.BaseBean;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class TokenInterceptor implements Interceptor {

    private static final String TAG = "TokenInterceptor";
    Request originalRequest; // 原始请求
    Response response; // 返回结果


    @Override
    public Response intercept(Chain chain) throws IOException {
        chain.request().header("authorization");
        // Locals, not the fields: requests run on several threads through this one interceptor.
        Request originalRequest = ret12(chain);
        Response response = retss(chain, originalRequest);


        // With a token set, the response is returned as is whatever its code; the 200 check only
        // takes the same return early.
        if (!TextUtils.isEmpty(MyApp.token)) {
            if (response.code() == 200) {
                return ret(response);
            }
        } else {
            // OkHttp matches header names without regard to case, so this also sees a lowercase
            // authorization header.
            if (response.code() == 401 && chain.request().header("Authorization") == null) {
                response.request().url().toString();
                ResponseBody body = response.body();
                if (body != null) {
                    MediaType mediaType = body.contentType();
                    if (mediaType != null) {
                        if (isText(mediaType)) {
                            BufferedSource source = body.source();
                            try {
                                // Pulls the whole body into the source's buffer; a read failure is
                                // rethrown so the call fails instead of acting on a partial body.
                                source.request(Long.MAX_VALUE);
                            } catch (IOException e) {
                                e.printStackTrace();
                                throw e;
                            }
                            Buffer buffer = source.buffer();

                            //获取content的字符集
                            Charset charset = mediaType.charset(Charset.forName("UTF-8"));

                            // Reads from a clone so the buffered bytes stay in the body and the
                            // caller can still consume the returned response.
                            String bodyStringa = buffer.clone().readString(charset);
                            BaseBean baseBean = null;
                            try {
                                // Gson returns null for an empty body and throws
                                // JsonSyntaxException, a JsonParseException, for malformed text;
                                // both leave baseBean null.
                                baseBean = new Gson().fromJson(bodyStringa, BaseBean.class);
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }
                            // A body that is not JSON or parses to null skips the logout check.
                            if (baseBean != null && String.valueOf(baseBean.getCode()) != null) {
                                // Codes 411, 412, 413 and 414 each force logout; at most one can
                                // match, and any other code returns the 401 untouched.
                                if (baseBean.getCode() == 411) {
                                    MyApp.userLogout(true);
                                }

                                if (baseBean.getCode() == 412) {
                                    MyApp.userLogout(true);
                                }

                                if (baseBean.getCode() == 413) {
                                    MyApp.userLogout(true);
                                }

                                if (baseBean.getCode() == 414) {
                                    MyApp.userLogout(true);
                                }
                            }

                        }
                    }
                }
            }else {
                // Reached for any non-401, or for a 401 on a request that carried an Authorization
                // header; either way the response is returned unchanged.
                if (response.code() == 200) {
                    return ret(response);
                }
            }

        }

        return response;
    }


    public synchronized Response ret(Response response) {
        return response;
    }


    public Request ret12(Chain chain) {
        Request newRequest = chain.request();
        return newRequest;
    }

    /**
     * Being synchronized on this interceptor, it holds the lock for the whole of chain.proceed, so
     * calls sharing this instance reach the network one at a time.
     */
    public synchronized Response retss(Chain chain, Request originalRequest) throws IOException {
        return chain.proceed(originalRequest);
    }


    /**
     * Answers true only for a 401 with a text-like body whose code is 411, 412, 413, 414 or 431;
     * intercept does not act on 431. A read failure is only printed here, not rethrown.
     */
    private boolean isTokenExpired(Response response) {
        if (response.code() == 401) {
            ResponseBody body = response.body();
            if (body != null) {
                MediaType mediaType = body.contentType();
                if (mediaType != null) {
                    if (isText(mediaType)) {
                        BufferedSource source = body.source();
                        try {
                            source.request(Long.MAX_VALUE);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Buffer buffer = source.buffer();

                        //获取content的字符集
                        Charset charset = mediaType.charset(Charset.forName("UTF-8"));

                        String bodyStringa = buffer.clone().readString(charset);
                        BaseBean baseBean = new Gson().fromJson(bodyStringa, BaseBean.class);
                        if (baseBean.getCode() == 411) {
                            // 登录出错
                            return true;
                        } else if (baseBean.getCode() == 412) {
                            // 您的帐号异地登录
                            return true;
                        } else if (baseBean.getCode() == 413) {
                            //  您的帐户已被锁定
                            return true;
                        } else if (baseBean.getCode() == 431) {
                            //时间戳的请求无效
                            return true;
                        } else if (baseBean.getCode() == 414) {
                            //令牌已过期
                            return true;
                        }

                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 判断是否是可以解析的数据
     *
     * @param mediaType
     * @return
     */
    private boolean isText(MediaType mediaType) {

        // Any text type counts, e.g. text/plain; otherwise the subtype decides regardless of type,
        // so application/json and application/xml pass but image/png does not.
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }

        if (mediaType.subtype() != null) {
            if (mediaType.subtype().equals("json") ||
                    mediaType.subtype().equals("xml") ||
                    mediaType.subtype().equals("html") ||
                    mediaType.subtype().equals("webviewhtml")
                    ) {
                return true;
            }
        }
        return false;
    }

    public static void appendParams(FormBody.Builder builder, Map<String, String> params) {
        // Adds entries in the map's iteration order, so with a HashMap the field order in the form
        // is not fixed.
        for (String key : params.keySet()) {
            builder.add(key, params.get(key));
        }

    }


}
