/*
 * Maps one optional nested field whose value a Gson TypeAdapter reads and writes. Reading wraps a
 * non-null result in Optional.of before handing it to the consumer. Writing emits the name and
 * delegates the value to the adapter only when the provider's Optional is present.
 */
package com.dorviza.wcrsdk.core.utils.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class OptionalObjectAdapter<T, B, D> extends FieldAdapter<T,B> {

    private final BiConsumer<B, Optional<D>> consumer;
    private final Function<T, Optional<D>> provider;
    private final TypeAdapter<D> adapter;

    public OptionalObjectAdapter(String fieldName,
                                 BiConsumer<B, Optional<D>> consumer,
                                 Function<T, Optional<D>> provider,
                                 TypeAdapter<D> adapter
                                 )
    {
        super(fieldName);
        this.consumer = consumer;
        this.provider = provider;
        this.adapter = adapter;
    }

    @Override
    public void read(JsonReader in, B builder) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
        } else {
            D value = adapter.read(in);
            // A null from the adapter counts as absent, so the consumer is not called and no empty
            // Optional reaches the builder.
            if (value != null) {
                consumer.accept(builder, Optional.of(value));
            }
        }
    }

    @Override
    public void write(JsonWriter out, T data) throws IOException {
        Optional<D> opt = provider.apply(data);
        if (opt.isPresent()) {
            // The adapter writes only the value, so the name has to go first.
            out.name(getFieldName());
            adapter.write(out, opt.get());
        }
    }
}
