/*
 * A runtime-retained, inherited type annotation carrying an Immutables style: an abstract type
 * whose name ends in Definition gets a public generated immutable class named without that suffix,
 * so FooDefinition yields Foo.
 */
package com.dorviza.wcrsdk.core.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.immutables.value.Value;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Inherited
@Value.Style(typeAbstract = {"*Definition"},
		typeImmutable = "*",
		visibility = Value.Style.ImplementationVisibility.PUBLIC
)
public @interface ImmutableStyle {
}
