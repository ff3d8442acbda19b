/*
 * Checks that ObjecIDUtil.of zero-pads its two numbers to five and ten digits joined by an
 * underscore, and that isIDFormat accepts its result.
 */
package com.dorviza.wcrsdk.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ObjecIDUtilTest {

	@Test
	void ofPadsSiteAndIndex() {
		assertEquals("00042_0000000007", ObjecIDUtil.of(42, 7));
		assertTrue(ObjecIDUtil.isIDFormat(ObjecIDUtil.of(42, 7)));
	}

	@Test
	void siteWiderThanFiveDigitsFailsFormat() {
		// With 123456, of still returns a string instead of throwing, and isIDFormat rejects it.
		assertFalse(ObjecIDUtil.isIDFormat(ObjecIDUtil.of(123456, 7)));
	}
}
