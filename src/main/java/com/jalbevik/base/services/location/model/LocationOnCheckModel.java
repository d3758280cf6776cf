/*
 * Message carrying a success flag, set once in the constructor and exposed read-only.
 */
package com.jalbevik.base.services.location.model;

public class LocationOnCheckModel extends MessageModel {

    private boolean isSuccess;

    public LocationOnCheckModel(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
