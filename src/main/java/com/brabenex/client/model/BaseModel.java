/*
 * Gives every model a toString that prints its fields as indented JSON, through one Gson shared by
 * all subclasses.
 */
package com.brabenex.client.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * A model of the back end's JSON, which prints as that JSON.
 */
public abstract class BaseModel {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    @Override
    public String toString() {
        return GSON.toJson(this);
    }
}
