/*
 * Gson target for the model list; models stays null when the key is missing.
 */
package com.evtara.saptahik.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelsResponse {

    @SerializedName("models")
    ArrayList<ModelItem> models;

    public ArrayList<ModelItem> getModels() {
        return models;
    }
}
