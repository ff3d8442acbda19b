/*
 * Tests that ObjectID takes only ids shaped like five digits, an underscore and ten digits,
 * whether built with of, changed with withId or restored by Java serialization.
 */
package com.dorviza.wcrsdk.core.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class ObjectIDTest {

	@Test
	void ofTakesValidIdAndRefusesMalformed() {
		assertEquals("00001_0000000005", ObjectID.of("00001_0000000005").id());
		assertThrows(IllegalArgumentException.class, () -> ObjectID.of("1_5"));
	}

	@Test
	void withIdAndDeserializationValidate() throws Exception {
		ObjectID id = ObjectID.of("00001_0000000005");
		// withId checks its argument too, so a hyphen in place of the underscore is refused even
		// on a valid ObjectID.
		assertThrows(IllegalArgumentException.class, () -> id.withId("00001-0000000005"));

		// ISO-8859-1 maps each byte to one char and back, so the serialized stream survives as
		// text and only the replaced id changes.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(id);
		}
		// Same length, so only the id's characters change in the stream.
		String stream = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1)
				.replace("00001_0000000005", "00001_000000000X");
		try (ObjectInputStream in = new ObjectInputStream(
				new ByteArrayInputStream(stream.getBytes(StandardCharsets.ISO_8859_1)))) {
			// Reading the altered stream must throw, which shows deserialization checks the id
			// again instead of restoring the field unchecked.
			assertThrows(IllegalArgumentException.class, in::readObject);
		}
	}
}
