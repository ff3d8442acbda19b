/*
 * Supplies reusable string and integer predicates and validate helpers that throw
 * IllegalArgumentException when a check fails, building the message only at that point. Optional
 * and OptionalInt values are checked only when present, so an absent value passes. validateOneOf
 * counts the present optionals and requires that count to fall within an inclusive range.
 */
package com.dorviza.wcrsdk.core.utils;

import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class Validations {

	public static final Predicate<String> EmptyString = v -> v == null || v.isEmpty();
	public static final Predicate<String> BlankString = v -> v == null || v.isBlank();
	/**
	 * True for null or empty, for whitespace at either end, or when no character is non-whitespace.
	 */
	public static final Predicate<String> InValidName = v -> {
		// Mapping null to length zero lets null count as invalid without a NullPointerException.
		int len = length(v);

		if (len == 0)
			return true;

		if (Character.isWhitespace(v.charAt(0)))
			return true;

		if (Character.isWhitespace(v.charAt(len - 1)))
			return true;

		for (int i = 0; i < len; i++) {
			if (!Character.isWhitespace(v.charAt(i)))
				return false;
		}
		return true;
	};

	public static final Predicate<String> NotBlank = Validations.BlankString.negate();
	public static final Predicate<String> ValidName = Validations.InValidName.negate();
	public static final Predicate<String> ObjectID = ObjecIDUtil::isIDFormat;

	/**
	 * Null fails. For example, minimum(1) rejects 0 and null and accepts 1.
	 */
	public static final Predicate<Integer> minimum(int min){
		return i -> i !=null && i >= min;
	}

	private static int length(String cs) {
		return cs == null ? 0 : cs.length();
	}

   /**
    * An empty OptionalInt passes without calling the predicate or the message supplier.
    */
   public static void validate(OptionalInt value,Predicate<Integer> filter,Supplier<String> failureMessage) {
	   value.ifPresent(i->{
		   if(!filter.test(i)) {
			   throw new IllegalArgumentException(failureMessage.get());
		   }
	   });

   }
	public static <T> void validate(Optional<T> value,Predicate<T> filter,Supplier<String> failureMessage) {
		// Filtering with the negated predicate leaves a value only when one is present and fails
		// the check.
		if(value.filter(filter.negate()).isPresent()){
			throw new IllegalArgumentException(failureMessage.get());
		}
	}

	/**
	 * The value is passed as is, so null reaches the predicate; the string predicates above treat
	 * null as empty and blank.
	 */
	public static <T> void validate(T value,Predicate<T> filter,Supplier<String> failureMessage) {
		if(!filter.test(value)){
			throw new IllegalArgumentException(failureMessage.get());
		}
	}

	@SafeVarargs
	public static <T> void validateOneOf(int min, int max, Supplier<String> failureMessage, Optional<T>... values) {
		int counts=0;
		for(Optional<T> value:values){
			if(value.isPresent()){
				counts++;
			}
			if(counts>max){
				throw new IllegalArgumentException(failureMessage.get());
			}
		}
		if(counts<min){
			throw new IllegalArgumentException(failureMessage.get());
		}
	}
}
