/*
 * Receives the single ApiResponse that a repository call delivers once it has finished.
 */
package com.jalbevik.base.services.api;

public interface ApiCallBack {
    void onComplete(ApiResponse response);
}
