/*
 * Uploads local picture files to Alibaba Cloud OSS using temporary STS credentials fetched from
 * the app's own server. getInstance must run first, because it creates the singleton and the
 * shared ClientConfiguration that both upload methods pass to OSSClient. Each upload method first
 * sends a Kalle GET for credentials, with the stored token in the Authorization header. On success
 * it replaces the static credential provider and OSS client, then starts asynchronous put requests
 * whose progress, success and failure are forwarded to IOssCallBack. When the credential request
 * fails, the server's message is shown in a toast and the callbacks get failure().
 */
package com.obvirel.zusanjiao.ossutil;

import com.obvirel.zusanjiao.config.UrlConfig;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.http.SimpleCallback;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;

import java.util.List;

public class OssUtils {
    /**
     * Assigned only after a successful credential fetch, so it holds the provider built from the
     * most recent STS response.
     */
    private static OSSCredentialProvider credetialProvider;
    /**
     * Rebuilt by each upload call from the fetched endpoint and credentials, overwriting the
     * client of any earlier call.
     */
    private static OSS oss;
    /**
     * Built once in getInstance and reused by every OSSClient created afterwards; it stays null
     * until getInstance has run.
     */
    private static ClientConfiguration conf;
    /**
     * Lazily created singleton; the null checks in both upload methods rely on it being set only
     * in getInstance, together with conf.
     */
    private static OssUtils ossUtils;

    /**
     * Builds the instance and the client settings on the first call only; later calls return the
     * same object and leave conf unchanged.
     */
    public static OssUtils getInstance(Context context) {
        if (ossUtils == null) {
            ossUtils = new OssUtils();
            conf = new ClientConfiguration();
            // 连接超时，15秒
            conf.setConnectionTimeout(15 * 1000);
            // socket超时，15秒
            conf.setSocketTimeout(15 * 1000);
            // 最大并发请求数，5个
            conf.setMaxConcurrentRequest(5);
            // 失败后最大重试次数，2次
            conf.setMaxErrorRetry(2);
        }
        return ossUtils;
    }

    /**
     * Uploads one file at path under the object key name into the bucket named in the STS
     * response; the method returns at once and results arrive through callBack.
     */
    public void uploadPicByPath(final Context context, final String path, final String name, final IOssCallBack callBack) {
        // Without a prior getInstance call conf would be null, so the method returns here without
        // calling callBack, and the caller hears neither success nor failure.
        if (ossUtils == null) {
            return;
        }
        // Fresh credentials are requested on every upload. The Authorization header joins the
        // stored token type and access token with a space, e.g. "Bearer" and "abc" give "Bearer
        // abc", and tag(this) lets Kalle cancel the request by the singleton tag.
        Kalle.get(UrlConfig.STSAUTHORIZATION+1)
                .setHeader("USER_TYPE","2")
                .setHeader("Authorization",  SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token())
                .tag(this)
                .perform(new SimpleCallback<StsBean>(context) {
                    @Override
                    public void onResponse(SimpleResponse<StsBean, String> response) {
                        // Only a succeeded response carries an StsBean; the else branch handles
                        // the server's failure message instead.
                        if (response.isSucceed()){
                            StsBean body = response.succeed();
                            Logger.d("件上传（STS授权）===>" + body.getBucketName());
                            String AccessKeyId = body.getAccessKeyId();
                            String AccessKeySecret = body.getAccessKeySecret();
                            String SecurityToken = body.getSecurityToken();
                            body.getExpiration();
                            String bucketName = body.getBucketName();
                            String endPoint = body.getEndPoint();
                            // The key id, secret and security token together form the temporary
                            // credential that the client signs requests with; the endpoint and
                            // bucket also come from the server, so the upload target is chosen
                            // server-side.
                            credetialProvider=new OSSStsTokenCredentialProvider(AccessKeyId,
                                    AccessKeySecret, SecurityToken);
                            //初始化OSSClient
                            oss= new OSSClient(context,endPoint, credetialProvider,conf);
                            // Turns on OSS SDK logging globally, once per upload call.
                            OSSLog.enableLog();
                            // 构造上传请求
                            PutObjectRequest put = new PutObjectRequest(bucketName, name,path);
                            //  设置这次上传是否需要进行CRC64的检验。
                            put.setCRC64(OSSRequest.CRC64Config.YES);
                            //异步上传时可以设置进度回调
                            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                @Override
                                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                    // Converts bytes sent into a whole percent: 512 of 2048 bytes
                                    // gives 0.25 * 100 = 25, and because the cast truncates, 1023
                                    // of 2048 (49.95) reports 49. Dividing as double keeps the
                                    // fraction from becoming 0 before the multiply.
                                    callBack.progress((int) ((double) currentSize / totalSize *100));
                                }
                            });

                            //异步上传
                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                //上传成功
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    // Called only once the put has completed on the server side.
                                    callBack.success();
                                }
                                //上传失败
                                @Override
                                public void onFailure(PutObjectRequest request,
                                                      ClientException clientExcepion,
                                                      ServiceException serviceException) {
                                    // failure() is sent before the diagnostics are logged, and for
                                    // either kind of error; either exception argument may be null,
                                    // hence the two separate checks.
                                    callBack.failure();
                                    if (clientExcepion != null) {
                                        // 本地异常如网络异常等
                                        clientExcepion.printStackTrace();
                                    }
                                    if (serviceException != null) {
                                        // 服务异常
                                        Log.e("ErrorCode", serviceException.getErrorCode());
                                        Log.e("RequestId", serviceException.getRequestId());
                                        Log.e("HostId", serviceException.getHostId());
                                        Log.e("RawMessage", serviceException.getRawMessage());
                                    }
                                }
                            });
                        } else {
                            // The toast reports the STS failure; failure() lets the caller close
                            // its loading dialog.
                            Toast.makeText(context, response.failed(), Toast.LENGTH_SHORT).show();
                            callBack.failure();
                        }
                    }
                });


    }

    /**
     * Uploads several files with a single credential fetch and a single client. Each PicUpLoadBean
     * supplies its own key, path and callback, and each entry's callback hears only about its own
     * file. An empty list still fetches credentials but starts no upload and calls no callback.
     */
    public void multiUploadPicByPath(final Context context,final List<PicUpLoadBean> pathList) {
        // As in uploadPicByPath, this returns before getInstance has run, and no entry's callback
        // is called.
        if (ossUtils == null) {
            return;
        }
        Kalle.get(UrlConfig.STSAUTHORIZATION+1)
                .setHeader("USER_TYPE","2")
                .setHeader("Authorization",  SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token())
                .tag(this)
                .perform(new SimpleCallback<StsBean>(context) {
                    @Override
                    public void onResponse(SimpleResponse<StsBean, String> response) {
                        if (response.isSucceed()){
                            StsBean body = response.succeed();
                            Logger.d("件上传（STS授权）===>" + body.getBucketName());
                            String AccessKeyId = body.getAccessKeyId();
                            String AccessKeySecret = body.getAccessKeySecret();
                            String SecurityToken = body.getSecurityToken();
                            body.getExpiration();
                            String bucketName = body.getBucketName();
                            String endPoint = body.getEndPoint();
                            credetialProvider=new OSSStsTokenCredentialProvider(AccessKeyId,
                                    AccessKeySecret, SecurityToken);
                            //初始化OSSClient
                            oss= new OSSClient(context,endPoint, credetialProvider,conf);
                            OSSLog.enableLog();
                            // All puts are started back to back without waiting, so they run
                            // concurrently within the request limit set in conf and may finish in
                            // any order.
                            for (int i = 0; i < pathList.size(); i++) {
                                // The final locals let the anonymous callbacks below capture this
                                // entry's callback and name; each iteration gets its own copies.
                                final IOssCallBack callBack = pathList.get(i).getCallBack();
                                final String name = pathList.get(i).getPicName();
                                String path = pathList.get(i).getPicPath();
                                // 构造上传请求
                                PutObjectRequest put = new PutObjectRequest(bucketName, name,path);
                                //  设置这次上传是否需要进行CRC64的检验。
                                put.setCRC64(OSSRequest.CRC64Config.YES);
                                //异步上传时可以设置进度回调
                                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                    @Override
                                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                        // Same percent formula as the single upload, reported to
                                        // this entry's callback only.
                                        callBack.progress((int) ((double) currentSize / totalSize *100));
                                    }
                                });

                                //异步上传
                                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                    //上传成功
                                    @Override
                                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                        callBack.success();
                                    }
                                    //上传失败
                                    @Override
                                    public void onFailure(PutObjectRequest request,
                                                          ClientException clientExcepion,
                                                          ServiceException serviceException) {
                                        // Failure goes to this entry's callback alone; the other
                                        // puts keep running.
                                        callBack.failure();
                                        if (clientExcepion != null) {
                                            // 本地异常如网络异常等
                                            clientExcepion.printStackTrace();
                                        }
                                        if (serviceException != null) {
                                            // 服务异常
                                            Log.e("ErrorCode", serviceException.getErrorCode());
                                            Log.e("RequestId", serviceException.getRequestId());
                                            Log.e("HostId", serviceException.getHostId());
                                            Log.e("RawMessage", serviceException.getRawMessage());
                                        }
                                    }
                                });
                            }
                        } else {
                            // When the STS request fails, the toast reports it and every item's
                            // callBack is told, so no caller keeps waiting.
                            Toast.makeText(context, response.failed(), Toast.LENGTH_SHORT).show();
                            for (int i = 0; i < pathList.size(); i++) {
                                pathList.get(i).getCallBack().failure();
                            }
                        }
                    }
                });


    }
}
