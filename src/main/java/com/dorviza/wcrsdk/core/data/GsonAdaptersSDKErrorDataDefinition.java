package com.dorviza.wcrsdk.core.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Optional;

import javax.annotation.ParametersAreNonnullByDefault;

import org.immutables.value.Generated;

@Generated(from = "com.dorviza.wcrsdk.core.data", generator = "Gsons")
@ParametersAreNonnullByDefault
public final class GsonAdaptersSDKErrorDataDefinition implements TypeAdapterFactory {
  @SuppressWarnings("unchecked")
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    if (SDKErrorDataTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new SDKErrorDataTypeAdapter(gson);
    }
    return null;
  }
  
  @Override
  public String toString() {
    return "GsonAdaptersSDKErrorDataDefinition(SDKErrorData)";
  }
  
  @Generated(from = "SDKErrorDataDefinition", generator = "Gsons")
  private static class SDKErrorDataTypeAdapter extends TypeAdapter<SDKErrorDataDefinition> {
    
    SDKErrorDataTypeAdapter(Gson gson) {}
    
    static boolean adapts(TypeToken<?> type) {
      return SDKErrorDataDefinition.class == type.getRawType()
          || SDKErrorData.class == type.getRawType();
    }
    
    @Override
    public void write(JsonWriter out, SDKErrorDataDefinition value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeSDKErrorData(out, (SDKErrorDataDefinition) value);
      }
    }
    
    @Override
    public SDKErrorDataDefinition read(JsonReader in) throws IOException {
      return readSDKErrorData(in);
    }
    
    private void writeSDKErrorData(JsonWriter out, SDKErrorDataDefinition instance) throws IOException {
      out.beginObject();
      writeOptional(out, "code", instance.code());
      writeOptional(out, "message", instance.message());
      writeOptional(out, "details", instance.details());
      out.endObject();
    }
    
    private void writeOptional(JsonWriter out, String name, Optional<String> optional) throws IOException {
      if (optional.isPresent()) {
        out.name(name);
        out.value(optional.get());
      } else if (out.getSerializeNulls()) {
        out.name(name);
        out.nullValue();
      }
    }
    
    private SDKErrorDataDefinition readSDKErrorData(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      
      SDKErrorData.Builder builder = SDKErrorData.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      
      return builder.build();
    }
    
    private void eachAttribute(JsonReader in, SDKErrorData.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'c':
        if ("code".equals(attributeName)) {
          builder.code(Optional.ofNullable(readNullableString(in)));
          return;
        }
        break;
      case 'm':
        if ("message".equals(attributeName)) {
          builder.message(Optional.ofNullable(readNullableString(in)));
          return;
        }
        break;
      case 'd':
        if ("details".equals(attributeName)) {
          builder.details(Optional.ofNullable(readNullableString(in)));
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }
    
    private String readNullableString(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return in.nextString();
    }
  }
}
