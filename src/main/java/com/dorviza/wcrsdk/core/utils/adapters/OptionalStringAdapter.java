/*
 * Maps one optional string field. Reading drops JSON null and any string the filter rejects, and
 * passes the rest to the consumer. Writing emits the name and value only when the provider returns
 * a present Optional, and the filter is not applied there.
 */
package com.dorviza.wcrsdk.core.utils.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;

public class OptionalStringAdapter<T, B> extends FieldAdapter<T,B> {

    private final BiConsumer<B, String> consumer;
    private final Function<T, Optional<String>> provider;
    private final Predicate<String> filter;

    public OptionalStringAdapter(String fieldName, BiConsumer<B, String> consumer, Function<T, Optional<String>> provider, Predicate<String> filter) {
        super(fieldName);
        this.consumer = consumer;
        this.provider = provider;
        this.filter = filter;
    }

    /**
     * Accepts every string, so read forwards any non-null value.
     */
    public OptionalStringAdapter(String fieldName, BiConsumer<B, String> consumer, Function<T, Optional<String>> provider) {
        this(fieldName, consumer, provider, s->true);
    }

    @Override
    public void read(JsonReader in, B builder) throws IOException {
        // JSON null is consumed and ignored, the same as an absent field.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
        } else {
            String value = in.nextString();
            // Values rejected by the filter are silently discarded.
            if (filter.test(value)) {
                consumer.accept(builder, value);
            }
        }
    }

    @Override
    public void write(JsonWriter out, T data) throws IOException {
        Optional<String> o = provider.apply(data);
        // An empty Optional leaves the field out entirely rather than writing a null.
        if (o.isPresent()) {
            out.name(getFieldName());
            out.value(o.get());
        }
    }
}
