package com.dorviza.wcrsdk.core.utils.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Optional string field with a read filter; JSON null and rejected values leave the builder
 * untouched.
 */
public class OptionalStringAdapter<T, B> extends FieldAdapter<T,B> {

    private final BiConsumer<B, String> getter;
    private final Function<T, Optional<String>> setter;
    private final Predicate<String> filter;

    public OptionalStringAdapter(String fieldName, BiConsumer<B, String> getter, Function<T, Optional<String>> setter, Predicate<String> filter) {
        super(fieldName);
        this.getter = getter;
        this.setter = setter;
        this.filter = filter;
    }

    public OptionalStringAdapter(String fieldName, BiConsumer<B, String> getter, Function<T, Optional<String>> setter) {
        // The default filter accepts every string, including empty ones.
        this(fieldName, getter, setter, s->true);
    }

    @Override
    public void read(JsonReader in, B builder) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
        } else {
            String value = in.nextString();
            // Values rejected by the filter are silently discarded.
            if (filter.test(value)) {
                getter.accept(builder, value);
            }
        }
    }

    @Override
    public void write(JsonWriter out, T data) throws IOException {
        Optional<String> o = setter.apply(data);
        // The filter applies only on read, so any present value is written; an empty Optional
        // omits the field.
        if (o.isPresent()) {
            out.name(getFieldName());
            out.value(o.get());
        }
    }
}
