/*
 * Wraps the outcome of one API call as an error, success or empty-data status, together with a
 * message and either a parsed body or raw JSON. Each constructor sets the status for its own case,
 * so callers should read the payload that matches the status they check.
 */
package com.jalbevik.base.services.api;

import com.google.gson.JsonElement;

public class ApiResponse<T extends BaseResponse> {

    private static final int STATUS_ERROR = 0;
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_DATA_EMPTY = 2;

    /**
     * Starts as an error, so an instance built with the no-argument constructor reports failure
     * until some status is set.
     */
    private int status = STATUS_ERROR;
    private String message;

    private JsonElement rawData;
    private T data;

    public ApiResponse() {
    }

    //    Error response init
    public ApiResponse(String message) {
        this.status = STATUS_ERROR;
        this.message = message;
    }

    //    Successful response init with data
    public ApiResponse(T apiImplementResponse) {
        this.status = STATUS_SUCCESS;
        this.data = apiImplementResponse;
    }

    //    Successful response init with raw JSON data
    public ApiResponse(JsonElement jsonElement) {
        this.status = STATUS_SUCCESS;
        this.rawData = jsonElement;
    }

    /**
     * Only way to reach the empty-data status; no setter assigns it.
     */
    public static ApiResponse createDataEmptyResponse(String message) {
        ApiResponse response = new ApiResponse();
        response.status = STATUS_DATA_EMPTY;
        response.setMessage(message);
        return response;
    }

    public boolean isSuccess() {
        return status == STATUS_SUCCESS;
    }

    /**
     * Empty-data responses are not successes, so this returns true for them as well as for real
     * errors.
     */
    public boolean isError() {
        return !isSuccess();
    }

    public boolean isEmptyData() {
        return status == STATUS_DATA_EMPTY;
    }

    public void setSuccessStatus() {
        status = STATUS_SUCCESS;
    }

    public void setErrorStatus() {
        status = STATUS_ERROR;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public JsonElement getRawData() {
        return rawData;
    }

    public void setRawData(JsonElement rawData) {
        this.rawData = rawData;
    }

    /**
     * Null when the response was built from raw JSON or as an error.
     */
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ApiResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", rawData=" + rawData +
                ", data=" + data +
                '}';
    }
}
