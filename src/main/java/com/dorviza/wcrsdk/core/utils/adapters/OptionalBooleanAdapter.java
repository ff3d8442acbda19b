/*
 * Maps one optional boolean field between JSON and an object. Reading passes the parsed boolean to
 * the consumer, or consumes a JSON null without touching the builder. Writing asks the provider
 * and emits the name and value only when the Optional holds one.
 */
package com.dorviza.wcrsdk.core.utils.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Optional boolean field; the consumer fills the builder and the provider reads the object.
 */
public class OptionalBooleanAdapter<T, B> extends FieldAdapter<T,B> {

    private final BiConsumer<B, Boolean> consumer;
    private final Function<T, Optional<Boolean>> provider;

    public OptionalBooleanAdapter(String fieldName, BiConsumer<B, Boolean> consumer, Function<T, Optional<Boolean>> provider) {
        super(fieldName);
        this.consumer = consumer;
        this.provider = provider;
    }

    @Override
    public void read(JsonReader in, B builder) throws IOException {
        // Consuming the null keeps the reader in step, and the builder keeps whatever default it
        // already had.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
        } else {
            consumer.accept(builder, in.nextBoolean());
        }
    }

    @Override
    public void write(JsonWriter out, T data) throws IOException {
        Optional<Boolean> o = provider.apply(data);
        if (o.isPresent()) {
            out.name(getFieldName());
            out.value(o.get());
        }
    }
}
