/*
 * Maps one plain string field: read passes any non-null string to the consumer, and write always
 * emits the name with the provider's value.
 */
package com.dorviza.wcrsdk.core.utils.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class StringAdapter<T, B> extends FieldAdapter<T,B> {

    private final BiConsumer<B, String> consumer;
    private final Function<T, String> provider;

    public StringAdapter(String fieldName, BiConsumer<B, String> consumer, Function<T, String> provider)
    {
        super(fieldName);
        this.consumer = consumer;
        this.provider = provider;
    }

    @Override
    public void read(JsonReader in, B builder) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
        } else {
            String value = in.nextString();
            consumer.accept(builder, value);
        }
    }

    @Override
    public void write(JsonWriter out, T data) throws IOException {
        String o = provider.apply(data);
        // The name is written even when the provider returns null; through JsonToXML, value(null)
        // then discards that name and no element appears.
        out.name(getFieldName());
        out.value(o);
    }

}
