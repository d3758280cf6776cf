/*
 * Reads one string or integer property from a Gson JSON object. It returns null when the object is
 * null, the property is absent or its value cannot be converted.
 */
package com.jalbevik.base.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class JsonUtility {

    public static String getStringValueFromJsonElement(JsonElement jsonElement, String propertyName) {
        // getAsJsonObject sits outside the try, so a non-object element such as an array throws
        // IllegalStateException instead of returning null.
        return getStringValueFromJsonObject(jsonElement.getAsJsonObject(), propertyName);
    }

    public static Integer getIntValueFromJsonElement(JsonElement jsonElement, String propertyName) {
        return getIntValueFromJsonObject(jsonElement.getAsJsonObject(), propertyName);
    }

    public static String getStringValueFromJsonObject(JsonObject object, String propertyName) {
        if (object == null) {
            return null;
        }
        try {
            if (object.has(propertyName)) {
                return object.get(propertyName).getAsString();
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static Integer getIntValueFromJsonObject(JsonObject object, String propertyName) {
        if (object == null) {
            return null;
        }
        try {
            if (object.has(propertyName)) {
                // A value like "abc" makes getAsInt throw, which is caught and gives null.
                return object.get(propertyName).getAsInt();
            }
        } catch (Exception e) {
        }
        return null;
    }
}
