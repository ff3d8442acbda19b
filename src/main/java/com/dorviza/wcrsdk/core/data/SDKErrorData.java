package com.dorviza.wcrsdk.core.data;

import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@Generated(from = "SDKErrorDataDefinition", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class SDKErrorData
    implements SDKErrorDataDefinition {
  @Nullable
  private final String code;
  @Nullable
  private final String message;
  @Nullable
  private final String details;
  private static final long serialVersionUID = 1L;
  
  private SDKErrorData(
      @Nullable String code,
      @Nullable String message,
      @Nullable String details) {
    this.code = code;
    this.message = message;
    this.details = details;
  }
  
  /**
   * Webcenter-assigned code indicating a specific type of error
   * @return The value of the {@code code} attribute
   */
  @Override
  public Optional<String> code() {
    return Optional.ofNullable(code);
  }
  
  /**
   * description of the error that occurred
   * @return The value of the {@code message} attribute
   */
  @Override
  public Optional<String> message() {
    return Optional.ofNullable(message);
  }
  
  /**
   * extra details about the error
   * @return The value of the {@code details} attribute
   */
  @Override
  public Optional<String> details() {
    return Optional.ofNullable(details);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link SDKErrorDataDefinition#code() code} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for code
   * @return A modified copy of the {@code this} object
   */
  public final SDKErrorData withCode(String value) {
    String newValue = Objects.requireNonNull(value, "code");
    if (Objects.equals(this.code, newValue)) return this;
    return new SDKErrorData(newValue, this.message, this.details);
  }
  
  /**
   * Copy the current immutable object by setting an optional value for the {@link SDKErrorDataDefinition#code() code} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for code
   * @return A modified copy of {@code this} object
   */
  public final SDKErrorData withCode(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.code, value)) return this;
    return new SDKErrorData(value, this.message, this.details);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link SDKErrorDataDefinition#message() message} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for message
   * @return A modified copy of the {@code this} object
   */
  public final SDKErrorData withMessage(String value) {
    String newValue = Objects.requireNonNull(value, "message");
    if (Objects.equals(this.message, newValue)) return this;
    return new SDKErrorData(this.code, newValue, this.details);
  }
  
  /**
   * Copy the current immutable object by setting an optional value for the {@link SDKErrorDataDefinition#message() message} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for message
   * @return A modified copy of {@code this} object
   */
  public final SDKErrorData withMessage(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.message, value)) return this;
    return new SDKErrorData(this.code, value, this.details);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link SDKErrorDataDefinition#details() details} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for details
   * @return A modified copy of the {@code this} object
   */
  public final SDKErrorData withDetails(String value) {
    String newValue = Objects.requireNonNull(value, "details");
    if (Objects.equals(this.details, newValue)) return this;
    return new SDKErrorData(this.code, this.message, newValue);
  }
  
  /**
   * Copy the current immutable object by setting an optional value for the {@link SDKErrorDataDefinition#details() details} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for details
   * @return A modified copy of {@code this} object
   */
  public final SDKErrorData withDetails(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.details, value)) return this;
    return new SDKErrorData(this.code, this.message, value);
  }
  
  /**
   * This instance is equal to all instances of {@code SDKErrorData} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof SDKErrorData
        && equalTo(0, (SDKErrorData) another);
  }
  
  private boolean equalTo(int synthetic, SDKErrorData another) {
    return Objects.equals(code, another.code)
        && Objects.equals(message, another.message)
        && Objects.equals(details, another.details);
  }
  
  /**
   * Computes a hash code from attributes: {@code code}, {@code message}, {@code details}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(code);
    h += (h << 5) + Objects.hashCode(message);
    h += (h << 5) + Objects.hashCode(details);
    return h;
  }
  
  /**
   * Prints the immutable value {@code SDKErrorData} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SDKErrorData")
        .omitNullValues()
        .add("code", code)
        .add("message", message)
        .add("details", details)
        .toString();
  }
  
  /**
   * Creates an immutable copy of a {@link SDKErrorDataDefinition} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SDKErrorData instance
   */
  public static SDKErrorData copyOf(SDKErrorDataDefinition instance) {
    if (instance instanceof SDKErrorData) {
      return (SDKErrorData) instance;
    }
    return SDKErrorData.builder()
        .from(instance)
        .build();
  }
  
  /**
   * Creates a builder for {@link SDKErrorData SDKErrorData}.
   * <pre>
   * SDKErrorData.builder()
   *    .code(String) // optional {@link SDKErrorDataDefinition#code() code}
   *    .message(String) // optional {@link SDKErrorDataDefinition#message() message}
   *    .details(String) // optional {@link SDKErrorDataDefinition#details() details}
   *    .build();
   * </pre>
   * @return A new SDKErrorData builder
   */
  public static SDKErrorData.Builder builder() {
    return new SDKErrorData.Builder();
  }
  
  /**
   * Builds instances of type {@link SDKErrorData SDKErrorData}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "SDKErrorDataDefinition", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    @Nullable
    private String code;
    @Nullable
    private String message;
    @Nullable
    private String details;
    
    private Builder() {
    }
    
    /**
     * Fill a builder with attribute values from the provided {@code SDKErrorDataDefinition} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(SDKErrorDataDefinition instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<String> codeOptional = instance.code();
      if (codeOptional.isPresent()) {
        code(codeOptional);
      }
      Optional<String> messageOptional = instance.message();
      if (messageOptional.isPresent()) {
        message(messageOptional);
      }
      Optional<String> detailsOptional = instance.details();
      if (detailsOptional.isPresent()) {
        details(detailsOptional);
      }
      return this;
    }
    
    /**
     * Initializes the value for the {@link SDKErrorDataDefinition#code() code} attribute.
     * @param code The value for code
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder code(String code) {
      this.code = Objects.requireNonNull(code, "code");
      return this;
    }
    
    /**
     * Initializes the optional value {@link SDKErrorDataDefinition#code() code} to code.
     * @param code The value for code
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder code(Optional<String> code) {
      this.code = code.orElse(null);
      return this;
    }
    
    /**
     * Initializes the value for the {@link SDKErrorDataDefinition#message() message} attribute.
     * @param message The value for message
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder message(String message) {
      this.message = Objects.requireNonNull(message, "message");
      return this;
    }
    
    /**
     * Initializes the optional value {@link SDKErrorDataDefinition#message() message} to message.
     * @param message The value for message
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder message(Optional<String> message) {
      this.message = message.orElse(null);
      return this;
    }
    
    /**
     * Initializes the value for the {@link SDKErrorDataDefinition#details() details} attribute.
     * @param details The value for details
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder details(String details) {
      this.details = Objects.requireNonNull(details, "details");
      return this;
    }
    
    /**
     * Initializes the optional value {@link SDKErrorDataDefinition#details() details} to details.
     * @param details The value for details
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder details(Optional<String> details) {
      this.details = details.orElse(null);
      return this;
    }
    
    /**
     * Builds a new {@link SDKErrorData SDKErrorData}.
     * @return An immutable instance of SDKErrorData
     */
    public SDKErrorData build() {
      return new SDKErrorData(code, message, details);
    }
  }
}
