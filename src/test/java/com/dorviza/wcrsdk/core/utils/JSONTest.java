/*
 * Checks that JSON.get always returns the same Gson, that it writes ObjectID and SDKErrorData with
 * their own adapters, and that it refuses a malformed ObjectID.
 */
package com.dorviza.wcrsdk.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dorviza.wcrsdk.core.data.ObjectID;
import com.dorviza.wcrsdk.core.data.SDKErrorData;

import org.junit.jupiter.api.Test;

class JSONTest {

	@Test
	void getHoldsTheServiceLoadedAdapters() {
		assertSame(JSON.get(), JSON.get());
		assertEquals("\"00012_0000000345\"", JSON.get().toJson(ObjectID.of("00012_0000000345")));
		// Output is pretty-printed with two-space indent, and the absent code and message are left
		// out.
		assertEquals("{\n  \"details\": \"d\"\n}", JSON.get().toJson(SDKErrorData.builder().details("d").build()));
	}

	@Test
	void malformedObjectIdIsRefused() {
		// The ObjectID adapter checks the format on read, not only on write.
		assertThrows(IllegalArgumentException.class, () -> JSON.get().fromJson("\"x\"", ObjectID.class));
	}
}
