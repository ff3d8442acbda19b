/*
 * Maps a field holding a list of strings, calling the consumer once per string so the builder
 * accumulates them. Reading accepts an array, a single bare string or null. Writing emits an array
 * only for a non-empty list.
 */
package com.dorviza.wcrsdk.core.utils.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class StringListAdapter<T, B> extends FieldAdapter<T,B> {

    private final BiConsumer<B, String> consumer;
    private final Function<T, List<String>> provider;

    public StringListAdapter(String fieldName,
                                 BiConsumer<B, String> consumer,
                                 Function<T, List<String>> provider

    )
    {
        super(fieldName);
        this.consumer = consumer;
        this.provider = provider;
    }

    @Override
    public void read(JsonReader in, B builder) throws IOException {
        // Example: ["a","b"] calls the consumer twice, "a" once, and null not at all; a lone
        // string is treated as a one-element list.
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
            in.beginArray();
            while (in.hasNext()) {
                consumer.accept(builder, in.nextString());
            }
            in.endArray();
        } else {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                consumer.accept(builder, in.nextString());
            }
        }
    }

    @Override
    public void write(JsonWriter out, T data) throws IOException {
        List<String> values = provider.apply(data);
        // A null or empty list writes no name at all, so the field vanishes instead of appearing
        // as [].
        if (values != null && !values.isEmpty()) {
            out.name(getFieldName());
            out.beginArray();
            for(String e : values) {
                out.value(e);
            }
            out.endArray();
        }
    }

}
