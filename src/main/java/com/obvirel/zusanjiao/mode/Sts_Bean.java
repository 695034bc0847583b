package com.obvirel.zusanjiao.mode;

/**
 * Upload credentials of /admin/file/stsAuthorization/{n}: the STS key triple, the bucket and the
 * object store's endpoint, and url, the object-key prefix uploads go under.
 */
public class Sts_Bean {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucketName;
    private String endPoint;
    private String url;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** For the log: where uploads go; the secret and token are left out. */
    @Override
    public String toString() {
        return "Sts_Bean{accessKeyId=" + accessKeyId + ", bucketName=" + bucketName
                + ", endPoint=" + endPoint + ", url=" + url + "}";
    }
}
