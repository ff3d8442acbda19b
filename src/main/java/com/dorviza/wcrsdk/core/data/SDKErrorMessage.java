package com.dorviza.wcrsdk.core.data;

import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@Generated(from = "SDKErrorMessageDefinition", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class SDKErrorMessage
    implements SDKErrorMessageDefinition {
  private final int statusCode;
  private final String apiVersion;
  private final SDKErrorData error;
  private static final long serialVersionUID = 1L;
  
  private SDKErrorMessage(
      int statusCode,
      SDKErrorData error) {
    this.statusCode = statusCode;
    this.error = Objects.requireNonNull(error, "error");
    this.apiVersion = Objects.requireNonNull(SDKErrorMessageDefinition.super.apiVersion(), "apiVersion");
  }
  
  private SDKErrorMessage(Builder builder) {
    this.statusCode = builder.statusCode;
    this.error = builder.error;
    this.apiVersion = builder.apiVersion != null
        ? builder.apiVersion
        : Objects.requireNonNull(SDKErrorMessageDefinition.super.apiVersion(), "apiVersion");
  }
  
  private SDKErrorMessage(
      int statusCode,
      String apiVersion,
      SDKErrorData error) {
    this.statusCode = statusCode;
    this.apiVersion = apiVersion;
    this.error = error;
  }
  
  /**
   * The HTTP status code
   * @return The value of the {@code statusCode} attribute
   */
  @Override
  public int statusCode() {
    return statusCode;
  }
  
  /**
   * api version information
   * @return The value of the {@code apiVersion} attribute
   */
  @Override
  public String apiVersion() {
    return apiVersion;
  }
  
  /**
   * Detail information
   * @return The value of the {@code error} attribute
   */
  @Override
  public SDKErrorData error() {
    return error;
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link SDKErrorMessageDefinition#statusCode() statusCode} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for statusCode
   * @return A modified copy of the {@code this} object
   */
  public final SDKErrorMessage withStatusCode(int value) {
    if (this.statusCode == value) return this;
    return new SDKErrorMessage(value, this.apiVersion, this.error);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link SDKErrorMessageDefinition#apiVersion() apiVersion} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for apiVersion
   * @return A modified copy of the {@code this} object
   */
  public final SDKErrorMessage withApiVersion(String value) {
    String newValue = Objects.requireNonNull(value, "apiVersion");
    if (this.apiVersion.equals(newValue)) return this;
    return new SDKErrorMessage(this.statusCode, newValue, this.error);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link SDKErrorMessageDefinition#error() error} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for error
   * @return A modified copy of {@code this} object
   */
  public final SDKErrorMessage withError(SDKErrorData value) {
    if (this.error == value) return this;
    SDKErrorData newValue = Objects.requireNonNull(value, "error");
    return new SDKErrorMessage(this.statusCode, this.apiVersion, newValue);
  }
  
  /**
   * This instance is equal to all instances of {@code SDKErrorMessage} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof SDKErrorMessage
        && equalTo(0, (SDKErrorMessage) another);
  }
  
  private boolean equalTo(int synthetic, SDKErrorMessage another) {
    return statusCode == another.statusCode
        && apiVersion.equals(another.apiVersion)
        && error.equals(another.error);
  }
  
  /**
   * Computes a hash code from attributes: {@code statusCode}, {@code apiVersion}, {@code error}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + statusCode;
    h += (h << 5) + apiVersion.hashCode();
    h += (h << 5) + error.hashCode();
    return h;
  }
  
  /**
   * Prints the immutable value {@code SDKErrorMessage} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SDKErrorMessage")
        .omitNullValues()
        .add("statusCode", statusCode)
        .add("apiVersion", apiVersion)
        .add("error", error)
        .toString();
  }
  
  /**
   * Construct a new immutable {@code SDKErrorMessage} instance.
   * @return An immutable SDKErrorMessage instance
   */
  public static SDKErrorMessage of(int statusCode, SDKErrorData error) {
    return new SDKErrorMessage(statusCode, error);
  }
  
  /**
   * Creates an immutable copy of a {@link SDKErrorMessageDefinition} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SDKErrorMessage instance
   */
  public static SDKErrorMessage copyOf(SDKErrorMessageDefinition instance) {
    if (instance instanceof SDKErrorMessage) {
      return (SDKErrorMessage) instance;
    }
    return SDKErrorMessage.builder()
        .from(instance)
        .build();
  }
  
  /**
   * Creates a builder for {@link SDKErrorMessage SDKErrorMessage}.
   * <pre>
   * SDKErrorMessage.builder()
   *    .statusCode(int) // required {@link SDKErrorMessageDefinition#statusCode() statusCode}
   *    .apiVersion(String) // optional {@link SDKErrorMessageDefinition#apiVersion() apiVersion}
   *    .error(com.dorviza.wcrsdk.core.data.SDKErrorData) // required {@link SDKErrorMessageDefinition#error() error}
   *    .build();
   * </pre>
   * @return A new SDKErrorMessage builder
   */
  public static SDKErrorMessage.Builder builder() {
    return new SDKErrorMessage.Builder();
  }
  
  /**
   * Builds instances of type {@link SDKErrorMessage SDKErrorMessage}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "SDKErrorMessageDefinition", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_STATUS_CODE = 0x1L;
    private static final long INIT_BIT_ERROR = 0x2L;
    private long initBits = 0x3L;
    
    private int statusCode;
    @Nullable
    private String apiVersion;
    @Nullable
    private SDKErrorData error;
    
    private Builder() {
    }
    
    /**
     * Fill a builder with attribute values from the provided {@code SDKErrorMessageDefinition} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(SDKErrorMessageDefinition instance) {
      Objects.requireNonNull(instance, "instance");
      statusCode(instance.statusCode());
      apiVersion(instance.apiVersion());
      error(instance.error());
      return this;
    }
    
    /**
     * Initializes the value for the {@link SDKErrorMessageDefinition#statusCode() statusCode} attribute.
     * @param statusCode The value for statusCode 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder statusCode(int statusCode) {
      this.statusCode = statusCode;
      initBits &= ~INIT_BIT_STATUS_CODE;
      return this;
    }
    
    /**
     * Initializes the value for the {@link SDKErrorMessageDefinition#apiVersion() apiVersion} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link SDKErrorMessageDefinition#apiVersion() apiVersion}.</em>
     * @param apiVersion The value for apiVersion 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder apiVersion(String apiVersion) {
      this.apiVersion = Objects.requireNonNull(apiVersion, "apiVersion");
      return this;
    }
    
    /**
     * Initializes the value for the {@link SDKErrorMessageDefinition#error() error} attribute.
     * @param error The value for error 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder error(SDKErrorData error) {
      this.error = Objects.requireNonNull(error, "error");
      initBits &= ~INIT_BIT_ERROR;
      return this;
    }
    
    /**
     * Builds a new {@link SDKErrorMessage SDKErrorMessage}.
     * @return An immutable instance of SDKErrorMessage
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public SDKErrorMessage build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new SDKErrorMessage(this);
    }
    
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_STATUS_CODE) != 0) attributes.add("statusCode");
      if ((initBits & INIT_BIT_ERROR) != 0) attributes.add("error");
      return "Cannot build SDKErrorMessage, some of required attributes are not set " + attributes;
    }
  }
}
