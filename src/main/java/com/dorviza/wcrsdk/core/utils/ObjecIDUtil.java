/*
 * Builds and checks IDs made of five digits, an underscore and ten digits, formed from a site
 * number and an index that are each left-padded with zeros.
 */
package com.dorviza.wcrsdk.core.utils;

import java.util.regex.Pattern;

public class ObjecIDUtil {

	/**
	 * matches() requires the whole string to fit, so extra leading or trailing characters fail.
	 */
	public static final Pattern pattern = Pattern.compile("\\d{5}_\\d{10}");

	public static boolean isIDFormat (String inputString) {

		return inputString!=null && pattern.matcher(inputString).matches();
	}

	public static String of(int siteId, int index) {
		StringBuilder b = new StringBuilder();
		padding(siteId, 5, b);
		b.append("_");
		padding(index, 10, b);
		return b.toString();
	}

	/**
	 * Appends enough zeros to make the number fill the width. For example, of(42, 7) gives
	 * 00042_0000000007. A number wider than the width is appended whole, and a negative one keeps
	 * its minus sign after the zeros; either result fails isIDFormat.
	 */
	private static StringBuilder padding(int number, int digits, StringBuilder builder) {

		String numberText = Integer.toString(number);
		int finalLength = builder.length() + digits;
		int numberLength = numberText.length();
		while (builder.length() < finalLength - numberLength) {
			builder.append("0");
		}
		builder.append(numberText);
		return builder;
	}
}
