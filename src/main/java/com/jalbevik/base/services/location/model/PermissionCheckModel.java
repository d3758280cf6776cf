/*
 * Message holding one success flag, set by the constructor and never changed afterwards.
 */
package com.jalbevik.base.services.location.model;

public class PermissionCheckModel extends MessageModel {

    private boolean isSuccess;

    public PermissionCheckModel(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
