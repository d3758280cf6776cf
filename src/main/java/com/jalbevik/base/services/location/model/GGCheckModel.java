/*
 * Message carrying whether an error was resolved; the flag is fixed at construction and read back
 * through its getter.
 */
package com.jalbevik.base.services.location.model;

public class GGCheckModel extends MessageModel {

    private boolean isErrorResolved;

    public GGCheckModel(boolean isErrorResolved) {
        this.isErrorResolved = isErrorResolved;
    }

    public boolean isErrorResolved() {
        return isErrorResolved;
    }
}
