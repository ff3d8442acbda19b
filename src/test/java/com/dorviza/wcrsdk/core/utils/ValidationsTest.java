/*
 * Checks the ValidName predicate, the count limits of validateOneOf, validate on Optional values
 * and minimum on null.
 */
package com.dorviza.wcrsdk.core.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Optional;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

class ValidationsTest {

	/**
	 * The tests only check the exception type, so a fixed message is enough.
	 */
	private static final Supplier<String> MESSAGE = () -> "invalid";

	@Test
	void validName() {
		for (String name : new String[] {"x", "ab", "a b", "Project 1"}) {
			assertTrue(Validations.ValidName.test(name), name);
		}
		// ValidName refuses null, empty, all-space and leading or trailing spaces, while inner
		// spaces pass.
		for (String name : new String[] {null, "", " ab", "ab ", "   "}) {
			assertFalse(Validations.ValidName.test(name), "'" + name + "'");
		}
	}

	@Test
	void validateOneOfRefusesTooManyAndTooFew() {
		// With both limits at 1, two present values are too many and one empty value too few,
		// while one present value among empties passes.
		assertThrows(IllegalArgumentException.class,
				() -> Validations.validateOneOf(1, 1, MESSAGE, Optional.of(1), Optional.of(2)));
		assertThrows(IllegalArgumentException.class,
				() -> Validations.validateOneOf(1, 1, MESSAGE, Optional.empty()));
		Validations.validateOneOf(1, 1, MESSAGE, Optional.empty(), Optional.of(2));
	}

	@Test
	void validatePassesEmptyOptionalAndMinimumFailsNull() {
		// An empty Optional is never tested against the predicate, so it passes while a present
		// blank string fails.
		Validations.validate(Optional.<String>empty(), Validations.NotBlank, MESSAGE);
		assertThrows(IllegalArgumentException.class,
				() -> Validations.validate(Optional.of(" "), Validations.NotBlank, MESSAGE));
		// minimum returns false on null instead of throwing.
		assertFalse(Validations.minimum(0).test(null));
	}
}
