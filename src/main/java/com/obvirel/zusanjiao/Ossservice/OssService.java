package com.obvirel.zusanjiao.Ossservice;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Puts local files into one OSS bucket through a client the caller built (with STS credentials).
 * The result goes to the OnUploadFile listener on the SDK's worker thread, not the UI thread.
 */
public class OssService {

    private final OSS oss;
    private final String bucketName;
    private OnUploadFile onUploadFile;

    public OssService(OSS oss, String bucketName) {
        this.oss = oss;
        this.bucketName = bucketName;
    }

    public void setOnUploadFile(OnUploadFile onUploadFile) {
        this.onUploadFile = onUploadFile;
    }

    /**
     * Uploads the file at localPath under objectKey; success reports objectKey. The context is the
     * calling screen (the SDK call does not need it).
     */
    public void asyncPutImage(final String objectKey, String localPath, Context context) {
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, localPath);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                onUploadFile.onUploadFileSuccess(objectKey);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The service's error code when the store answered, else the local (network) error.
                String errCode = serviceException != null ? serviceException.getErrorCode()
                        : clientException != null ? clientException.getMessage() : "";
                onUploadFile.onUploadFileFailed(errCode);
            }
        });
    }

    public interface OnUploadFile {
        void onUploadFileSuccess(String uploadedFilePath);

        void onUploadFileFailed(String errCode);
    }
}
