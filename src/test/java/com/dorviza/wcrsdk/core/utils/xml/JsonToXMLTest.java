/*
 * Writes a plain field holder through the shared Gson into JsonToXML and reads the XML back with
 * XML.fromXML, to check how booleans, null fields, null list items, empty lists and empty objects
 * come out.
 */
package com.dorviza.wcrsdk.core.utils.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorviza.wcrsdk.core.data.SDKErrorData;
import com.dorviza.wcrsdk.core.utils.JSON;
import com.dorviza.wcrsdk.core.utils.XML;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class JsonToXMLTest {

	/**
	 * The fields cover a primitive, a boxed boolean, a number, a string, a list and a type with
	 * its own Gson adapter.
	 */
	static class Fields {
		boolean flag;
		Boolean maybe;
		BigDecimal amount;
		String text;
		List<Integer> numbers;
		SDKErrorData error;
	}

	private static String xml(Fields fields) {
		StringWriter out = new StringWriter();
		// Passing JsonToXML as the JsonWriter lets Gson drive the XML output, with fields as the
		// root element name.
		JSON.get().toJson(fields, Fields.class, new JsonToXML(out, "fields"));
		return out.toString();
	}

	@Test
	void trueReadsBackThroughGsonsBooleanAdapter() {
		Fields fields = new Fields();
		fields.flag = true;
		Fields read = XML.fromXML(xml(fields), Fields.class);
		// The written true must be text that Gson's boolean adapter reads back as true.
		assertTrue(read.flag);
	}

	@Test
	void nullListItemWritesNoElement() {
		Fields fields = new Fields();
		fields.numbers = Arrays.asList(1, null, 2);
		Fields read = XML.fromXML(xml(fields), Fields.class);
		// A null item writes no element, so the list read back shrinks from three items to 1 and
		// 2.
		assertEquals(List.of(1, 2), read.numbers);
	}

	@Test
	void nullFieldsWriteNoElement() {
		// Only the primitive flag, which cannot be null, writes an element, and lines are
		// tab-indented and end with the platform line separator.
		assertEquals(String.format("<fields>%n\t<flag>false</flag>%n</fields>%n"), xml(new Fields()));
	}

	@Test
	void emptyListAndObjectReadBackEmpty() {
		Fields fields = new Fields();
		fields.numbers = List.of();
		fields.error = SDKErrorData.builder().build();
		String written = xml(fields);
		// An empty list becomes a self-closing numbers-list element and an empty object a
		// self-closing error element, and both read back empty rather than null.
		assertTrue(written.contains("<numbers-list/>") && written.contains("<error/>"), written);
		Fields read = XML.fromXML(written, Fields.class);
		assertEquals(List.of(), read.numbers);
		assertEquals(fields.error, read.error);
	}
}
