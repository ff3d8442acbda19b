package com.dorviza.wcrsdk.core.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.ParametersAreNonnullByDefault;

import org.immutables.value.Generated;

@Generated(from = "com.dorviza.wcrsdk.core.data", generator = "Gsons")
@ParametersAreNonnullByDefault
public final class GsonAdaptersObjectIDDefinition implements TypeAdapterFactory {
  @SuppressWarnings("unchecked")
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    if (ObjectIDTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new ObjectIDTypeAdapter(gson);
    }
    return null;
  }
  
  @Override
  public String toString() {
    return "GsonAdaptersObjectIDDefinition(ObjectID)";
  }
  
  @Generated(from = "ObjectIDDefinition", generator = "Gsons")
  private static class ObjectIDTypeAdapter extends TypeAdapter<ObjectIDDefinition> {
    
    ObjectIDTypeAdapter(Gson gson) {}
    
    static boolean adapts(TypeToken<?> type) {
      return ObjectIDDefinition.class == type.getRawType()
          || ObjectID.class == type.getRawType();
    }
    
    @Override
    public void write(JsonWriter out, ObjectIDDefinition value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeObjectID(out, (ObjectIDDefinition) value);
      }
    }
    
    @Override
    public ObjectIDDefinition read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readObjectID(in);
    }
    
    private void writeObjectID(JsonWriter out, ObjectIDDefinition instance) throws IOException {
      out.value(instance.id());
    }
    
    
    private ObjectIDDefinition readObjectID(JsonReader in) throws IOException {
      return ObjectID.of(readParameterId(in));
    }
    
    private String readParameterId(JsonReader in) throws IOException {
      String value;
      value = in.nextString();
      return value;
    }
  }
}
