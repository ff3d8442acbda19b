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
public final class GsonAdaptersSDKErrorMessageDefinition implements TypeAdapterFactory {
  @SuppressWarnings("unchecked")
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    if (SDKErrorMessageTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new SDKErrorMessageTypeAdapter(gson);
    }
    return null;
  }
  
  @Override
  public String toString() {
    return "GsonAdaptersSDKErrorMessageDefinition(SDKErrorMessage)";
  }
  
  @Generated(from = "SDKErrorMessageDefinition", generator = "Gsons")
  private static class SDKErrorMessageTypeAdapter extends TypeAdapter<SDKErrorMessageDefinition> {
    public final SDKErrorData errorTypeSample = null;
    private final TypeAdapter<SDKErrorData> errorTypeAdapter;
    
    SDKErrorMessageTypeAdapter(Gson gson) {
      this.errorTypeAdapter = gson.getAdapter(SDKErrorData.class);
    }
    
    static boolean adapts(TypeToken<?> type) {
      return SDKErrorMessageDefinition.class == type.getRawType()
          || SDKErrorMessage.class == type.getRawType();
    }
    
    @Override
    public void write(JsonWriter out, SDKErrorMessageDefinition value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeSDKErrorMessage(out, (SDKErrorMessageDefinition) value);
      }
    }
    
    @Override
    public SDKErrorMessageDefinition read(JsonReader in) throws IOException {
      return readSDKErrorMessage(in);
    }
    
    private void writeSDKErrorMessage(JsonWriter out, SDKErrorMessageDefinition instance) throws IOException {
      out.beginObject();
      out.name("statusCode");
      out.value(instance.statusCode());
      out.name("apiVersion");
      out.value(instance.apiVersion());
      out.name("error");
      errorTypeAdapter.write(out, instance.error());
      out.endObject();
    }
    
    private SDKErrorMessageDefinition readSDKErrorMessage(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      
      SDKErrorMessage.Builder builder = SDKErrorMessage.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      
      return builder.build();
    }
    
    private void eachAttribute(JsonReader in, SDKErrorMessage.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 's':
        if ("statusCode".equals(attributeName)) {
          readInStatusCode(in, builder);
          return;
        }
        break;
      case 'a':
        if ("apiVersion".equals(attributeName)) {
          readInApiVersion(in, builder);
          return;
        }
        break;
      case 'e':
        if ("error".equals(attributeName)) {
          readInError(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }
    
    private void readInStatusCode(JsonReader in, SDKErrorMessage.Builder builder) throws IOException {
      builder.statusCode(in.nextInt());
    }
    
    private void readInApiVersion(JsonReader in, SDKErrorMessage.Builder builder) throws IOException {
      builder.apiVersion(in.nextString());
    }
    
    private void readInError(JsonReader in, SDKErrorMessage.Builder builder) throws IOException {
      SDKErrorData value;
      value = errorTypeAdapter.read(in);
      builder.error(value);
    }
  }
}
