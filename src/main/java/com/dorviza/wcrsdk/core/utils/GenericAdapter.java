/*
 * Base Gson adapter for values built through a builder. Subclasses register one field adapter per
 * JSON name, then writing lets each registered adapter emit its member of the value. Reading feeds
 * each matching JSON name into a fresh builder from createBuilder, and the build function given to
 * the constructor turns that builder into the value. Fields must be registered before the adapter
 * reads or writes, since only registered names are written or read.
 */
package com.dorviza.wcrsdk.core.utils;

import com.dorviza.wcrsdk.core.utils.adapters.FieldAdapter;
import com.dorviza.wcrsdk.core.utils.adapters.OptionalBooleanAdapter;
import com.dorviza.wcrsdk.core.utils.adapters.OptionalObjectAdapter;
import com.dorviza.wcrsdk.core.utils.adapters.OptionalStringAdapter;
import com.dorviza.wcrsdk.core.utils.adapters.StringAdapter;
import com.dorviza.wcrsdk.core.utils.adapters.StringListAdapter;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

public abstract class GenericAdapter<T, B> extends TypeAdapter<T> {

	/**
	 * Keyed by JSON field name, so registering a second adapter under the same name replaces the
	 * first; HashMap iteration means written field order need not follow registration order.
	 */
	Map<String, FieldAdapter<T, B>> fieldAdapters = new HashMap<>();
	/**
	 * Applied exactly once per non-null read, after every field of the JSON object has been fed to
	 * the builder.
	 */
	Function<B, T> build;

	public GenericAdapter(Function<B, T> build) {
		super();
		this.build = build;
	}

	protected void addStringList(String name, BiConsumer<B, String> consumer,
	                             Function<T, List<String>> provider) {
		addAdapter(new StringListAdapter<>(name, consumer, provider));
	}

	protected void addOptionalString(String name, BiConsumer<B, String> consumer,
	                                 Function<T, Optional<String>> provider) {
		addAdapter(new OptionalStringAdapter<>(name, consumer, provider));
	}
	protected void addOptionalBoolean(String name, BiConsumer<B, Boolean> consumer,
	                                 Function<T, Optional<Boolean>> provider) {
		addAdapter(new OptionalBooleanAdapter<>(name, consumer, provider));
	}

	protected void addString(String name, BiConsumer<B, String> consumer, Function<T, String> provider) {
		addAdapter(new StringAdapter<T, B>(name, consumer, provider));
	}

	/**
	 * D is the nested value's type; the supplied adapter reads and writes that nested value.
	 */
	protected <D> void addOptionalObject(String name, BiConsumer<B, Optional<D>> consumer,
	                                     Function<T, Optional<D>> provider, TypeAdapter<D> adapter) {
		addAdapter(new OptionalObjectAdapter<T, B, D>(name, consumer, provider, adapter));
	}

	protected void addAdapter(FieldAdapter<T, B> adapter) {
		fieldAdapters.put(adapter.getFieldName(), adapter);
	}

	@Override
	public final void write(JsonWriter out, T value) throws IOException {
		if (value == null) {
			out.nullValue();
		} else {
			out.beginObject();
			for (FieldAdapter<T, B> adapter : fieldAdapters.values()) {
				adapter.write(out, value);
			}
			out.endObject();
		}
	}

	/**
	 * Called once per non-null read, so every read fills its own builder and no builder state
	 * leaks between reads.
	 */
	protected abstract B createBuilder();

	/**
	 * Consumes exactly one JSON object. A name with no registered adapter has its whole value
	 * skipped, nested objects and arrays included, so unknown fields are ignored rather than
	 * failing the read.
	 */
	protected void readObject(JsonReader in, B builder) throws IOException {
		in.beginObject();
		while (in.hasNext()) {
			String attributeName = in.nextName();
			FieldAdapter<T, B> reader = fieldAdapters.get(attributeName);
			if (reader != null) {
				reader.read(in, builder);
			} else {
				in.skipValue();
			}
		}
		in.endObject();
	}

	@Override
	public final T read(JsonReader in) throws IOException {
		// A JSON null yields null without creating a builder or calling the build function.
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		}
		B builder = createBuilder();
		readObject(in, builder);
		return build.apply(builder);
	}
}
