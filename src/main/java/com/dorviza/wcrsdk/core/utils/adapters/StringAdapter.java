package com.dorviza.wcrsdk.core.utils.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Required string field: write always emits the name, followed by whatever the provider returns.
 */
public class StringAdapter<T, B> extends FieldAdapter<T,B> {

    private final BiConsumer<B, String> getter;
    private final Function<T, String> setter;

    public StringAdapter(String fieldName, BiConsumer<B, String> consumer, Function<T, String> provider)
    {
        super(fieldName);
        this.getter = consumer;
        this.setter = provider;
    }

    @Override
    public void read(JsonReader in, B builder) throws IOException {
        // A JSON null is consumed and ignored, so the builder keeps its prior value.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
        } else {
            String value = in.nextString();
            getter.accept(builder, value);
        }
    }

    @Override
    public void write(JsonWriter out, T data) throws IOException {
        String o = setter.apply(data);
        out.name(getFieldName());
        out.value(o);
    }

}
