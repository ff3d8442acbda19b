/*
 * Defines the database identifier value from which ObjectID is built, and which the Gson adapter
 * writes as a bare JSON string rather than as an object.
 */
package com.dorviza.wcrsdk.core.data;

import com.dorviza.wcrsdk.core.interfaces.ImmutableStyle;
import com.dorviza.wcrsdk.core.utils.Validations;

import io.swagger.v3.oas.annotations.media.Schema;

import org.immutables.gson.Gson;
import org.immutables.serial.Serial;
import org.immutables.value.Value;

@ImmutableStyle
@Schema(
    description = "A database identifier"
)
@Value.Immutable(builder = false)
@Gson.TypeAdapters
@Serial.Version(value = 1L)
public interface ObjectIDDefinition {
    /**
     * Database identifier, for example '00001_0000000005'.
     */
    @Value.Parameter
    String id();

    /**
     * ObjectID.of, withId and Java deserialization all run this check, so each new ObjectID has a
     * well-formed id.
     */
    @Value.Check
    default void validate() {
        Validations.validate(id(),
                Validations.ObjectID,
                () -> "'id' must be a valid database identifier (for example '00001_0000000005')");
    }
}
