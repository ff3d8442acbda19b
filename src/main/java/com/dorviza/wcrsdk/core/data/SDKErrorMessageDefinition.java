/*
 * Describes an error response made of an HTTP status, an API version and the error details.
 * SDKErrorMessage.of takes statusCode and error in that order, and Gson reads the message from a
 * JSON object with these three keys.
 */
package com.dorviza.wcrsdk.core.data;

import com.dorviza.wcrsdk.core.interfaces.ImmutableStyle;
import com.dorviza.wcrsdk.core.interfaces.SDKData;

import io.swagger.v3.oas.annotations.media.Schema;

import org.immutables.gson.Gson;
import org.immutables.serial.Serial;
import org.immutables.value.Value;

@ImmutableStyle
@Value.Immutable
@Schema(
        description = "Information about an exception that occurred"
)
@Gson.TypeAdapters
@Serial.Version(value = 1L)
public interface SDKErrorMessageDefinition extends SDKData {

    @Schema(
            description = "The HTTP status code"
    )
    @Value.Parameter
    int statusCode();

    @Schema(
            description = "api version information"
    )
    @Value.Default
    default String apiVersion() {
        // Applies whenever the builder or of() leaves apiVersion unset.
        return "1.0.0";
    }

    @Schema(
            description = "Detail information"
    )
    @Value.Parameter
    SDKErrorData error();
}
