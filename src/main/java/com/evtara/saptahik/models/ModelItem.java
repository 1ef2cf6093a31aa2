/*
 * Gson target for a model, with fields left null when their keys are missing.
 */
package com.evtara.saptahik.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A model with the pictures (featured models) that her pages show.
 */
public class ModelItem {

    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;
    /**
     * Its elements are Parcelable, so this list can go straight into the "Featured Model" extra
     * that ModelDetailActivity reads.
     */
    @SerializedName("featured_models")
    ArrayList<FeaturedModelItem> featuredModels;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<FeaturedModelItem> getFeaturedModels() {
        return featuredModels;
    }
}
