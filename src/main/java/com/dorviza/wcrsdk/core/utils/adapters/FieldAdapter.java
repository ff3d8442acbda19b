/*
 * Base for one named JSON field: read moves a value from the reader into a builder of type B, and
 * write emits the field from an object of type T.
 */
package com.dorviza.wcrsdk.core.utils.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class FieldAdapter<T,B> {

    private final String fieldName;

    protected FieldAdapter(String fieldName) {
        this.fieldName = fieldName;
    }

    public abstract void read(JsonReader in, B builder) throws IOException;

    public abstract void write(JsonWriter out, T data) throws IOException;

    public String getFieldName() {
        return fieldName;
    }
}
