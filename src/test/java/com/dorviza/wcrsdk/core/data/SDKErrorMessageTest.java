/*
 * Checks that SDKErrorMessage survives JSON and XML round trips, that its builder needs an error
 * and defaults apiVersion, and that XML.fromXML names the target type when it meets an unknown
 * element.
 */
package com.dorviza.wcrsdk.core.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorviza.wcrsdk.core.utils.JSON;
import com.dorviza.wcrsdk.core.utils.XML;

import org.junit.jupiter.api.Test;

class SDKErrorMessageTest {

	@Test
	void jsonReadsBackEqual() {
		SDKErrorMessage message = SDKErrorMessage.of(404, SDKErrorData.builder().code("E404").message("No project").build());
		// Reading back through the shared Gson from JSON.get and comparing with equals shows every
		// field survives the JSON form.
		assertEquals(message, JSON.get().fromJson(message.toJSON(), SDKErrorMessage.class));
	}

	@Test
	void xmlReadsBackEqualWithoutAbsentAttributes() {
		SDKErrorMessage message = SDKErrorMessage.builder()
				.statusCode(500).apiVersion("2.0.0").error(SDKErrorData.builder().details("disk full").build()).build();
		String xml = message.toXML();
		// Only details is set, so absent Optional attributes must write no element at all, and
		// reading back must still turn the missing elements into empty Optionals.
		assertTrue(xml.contains("<details>disk full</details>"), xml);
		assertFalse(xml.contains("<code>") || xml.contains("<message>"), xml);
		assertEquals(message, XML.fromXML(xml, SDKErrorMessage.class));
	}

	@Test
	void builderRequiresErrorAndDefaultsApiVersion() {
		IllegalStateException e = assertThrows(IllegalStateException.class,
				() -> SDKErrorMessage.builder().statusCode(500).build());
		// The IllegalStateException message lists the missing required attribute in square
		// brackets.
		assertTrue(e.getMessage().contains("[error]"), e.getMessage());
		// An empty error object satisfies the required error, and apiVersion left out of the JSON
		// comes back as 1.0.0.
		SDKErrorMessage read = JSON.get().fromJson("{\"statusCode\":500,\"error\":{}}", SDKErrorMessage.class);
		assertEquals("1.0.0", read.apiVersion());
	}

	@Test
	void fromXmlOfUnknownElementNamesType() {
		RuntimeException e = assertThrows(RuntimeException.class,
				() -> XML.fromXML("<SDKErrorMessage><bogus>1</bogus></SDKErrorMessage>", SDKErrorMessage.class));
		// The failure message ends with the class being read, so the caller learns which type held
		// the unexpected element.
		assertTrue(e.getMessage().endsWith(SDKErrorMessage.class.getName()), e.getMessage());
	}
}
