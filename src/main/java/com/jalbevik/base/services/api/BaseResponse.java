package com.jalbevik.base.services.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common body of every API response: a status, where 1 means success, and an optional message.
 */
public class BaseResponse {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Same rule as the JSON path of BaseRepository: a missing status is an error.
     */
    public boolean isSuccess() {
        // status is an Integer, so the null check keeps a missing value from unboxing into a
        // NullPointerException.
        return status != null && status == 1;
    }

    public String getMessage() {
        return message;
    }
}
