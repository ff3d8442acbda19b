/*
 * Describes the detail block of a WebCenter error. All three fields are optional, so the
 * SDKErrorData builder accepts any subset of them, and a missing value comes back as an empty
 * Optional.
 */
package com.dorviza.wcrsdk.core.data;

import com.dorviza.wcrsdk.core.interfaces.ImmutableStyle;
import com.dorviza.wcrsdk.core.interfaces.SDKData;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Optional;

import org.immutables.gson.Gson;
import org.immutables.serial.Serial;
import org.immutables.value.Value;

/**
 * Immutables generates SDKErrorData from this interface, with a builder and with* copy methods.
 */
@ImmutableStyle
@Value.Immutable
@Schema(
    description = "WebCenter details about an error"
)
@Serial.Version(value = 1L)
@Gson.TypeAdapters
public interface SDKErrorDataDefinition extends SDKData {
    @Schema(
            description = "Webcenter-assigned code indicating a specific type of error"
    )
    Optional<String> code();

    @Schema(
            description = "description of the error that occurred"
    )
    Optional<String> message();

    @Schema(
            description = "extra details about the error"
    )
    Optional<String> details();
}
