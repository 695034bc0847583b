/*
 * Holds one set of temporary object-store credentials plus the bucket and endpoint that an upload
 * needs, all as strings with getters and setters. It has no toString, so logging it prints only
 * Object's default identity and not the secret.
 */
package com.obvirel.zusanjiao.ossutil;

/**
 * Short-lived upload credentials (/admin/file/stsAuthorization/1) and where to upload: the bucket
 * and the object store's endpoint.
 */
public class StsBean {

    private String accessKeyId;
    /**
     * Secret half of the key pair; it works only together with accessKeyId and securityToken.
     */
    private String accessKeySecret;
    /**
     * Session token that temporary STS credentials need alongside the key pair.
     */
    private String securityToken;
    /**
     * Expiry time as text; it is not parsed here.
     */
    private String expiration;
    private String bucketName;
    /**
     * Endpoint of the object store that holds the bucket.
     */
    private String endPoint;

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

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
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
}
