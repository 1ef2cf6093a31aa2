package com.evtara.saptahik.models;

/**
 * The model fetched by id, as a notification opens her.
 */
public class ModelDetails extends ModelItem {
}
