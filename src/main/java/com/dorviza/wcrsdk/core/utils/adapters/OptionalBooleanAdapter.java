package com.dorviza.wcrsdk.core.utils.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Optional boolean field; "getter" fills the builder and "setter" reads the object.
 */
public class OptionalBooleanAdapter<T, B> extends FieldAdapter<T,B> {

    private final BiConsumer<B, Boolean> getter;
    private final Function<T, Optional<Boolean>> setter;

    public OptionalBooleanAdapter(String fieldName, BiConsumer<B, Boolean> getter, Function<T, Optional<Boolean>> setter) {
        super(fieldName);
        this.getter = getter;
        this.setter = setter;
    }

    @Override
    public void read(JsonReader in, B builder) throws IOException {
        // A JSON null is consumed so the reader advances, but the builder is not called.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
        } else {
            getter.accept(builder, in.nextBoolean());
        }
    }

    @Override
    public void write(JsonWriter out, T data) throws IOException {
        Optional<Boolean> o = setter.apply(data);
        // An empty Optional omits the field, name included.
        if (o.isPresent()) {
            out.name(getFieldName());
            out.value(o.get());
        }
    }
}
