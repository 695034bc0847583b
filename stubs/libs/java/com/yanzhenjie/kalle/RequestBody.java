/*
 * Stand-in for Kalle's request body, written for this project: a content type and its bytes.
 */
package com.yanzhenjie.kalle;

public abstract class RequestBody {

    public abstract String contentType();

    public abstract byte[] bytes();
}
