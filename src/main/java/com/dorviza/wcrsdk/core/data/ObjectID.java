package com.dorviza.wcrsdk.core.data;

import com.google.common.base.MoreObjects;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@Generated(from = "ObjectIDDefinition", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ObjectID
    implements ObjectIDDefinition, Serializable {
  private final String id;
  private static final long serialVersionUID = 1L;
  
  private ObjectID(String id) {
    this.id = Objects.requireNonNull(id, "id");
  }
  
  private ObjectID(ObjectID original, String id) {
    this.id = id;
  }
  
  /**
   * Database identifier, for example '00001_0000000005'.
   * @return The value of the {@code id} attribute
   */
  @Override
  public String id() {
    return id;
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link ObjectIDDefinition#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ObjectID withId(String value) {
    String newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return validate(new ObjectID(this, newValue));
  }
  
  /**
   * This instance is equal to all instances of {@code ObjectID} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ObjectID
        && equalTo(0, (ObjectID) another);
  }
  
  private boolean equalTo(int synthetic, ObjectID another) {
    return id.equals(another.id);
  }
  
  /**
   * Computes a hash code from attributes: {@code id}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    return h;
  }
  
  /**
   * Prints the immutable value {@code ObjectID} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ObjectID")
        .omitNullValues()
        .add("id", id)
        .toString();
  }
  
  /**
   * Construct a new immutable {@code ObjectID} instance.
   * @param id The value for the {@code id} attribute
   * @return An immutable ObjectID instance
   */
  public static ObjectID of(String id) {
    return validate(new ObjectID(id));
  }
  
  private static ObjectID validate(ObjectID instance) {
    instance.validate();
    return instance;
  }
  
  /**
   * Creates an immutable copy of a {@link ObjectIDDefinition} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ObjectID instance
   */
  public static ObjectID copyOf(ObjectIDDefinition instance) {
    if (instance instanceof ObjectID) {
      return (ObjectID) instance;
    }
    return ObjectID.of(instance.id());
  }
  
  private Object readResolve() throws ObjectStreamException {
    return validate(this);
  }
}
