package com.dorviza.wcrsdk.core.utils.xml;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorviza.wcrsdk.core.utils.JSON;
import com.dorviza.wcrsdk.core.utils.XML;

import java.io.StringWriter;

import org.junit.jupiter.api.Test;

class JsonToXMLTest {

	static class Fields {
		boolean flag;
	}

	private static String xml(Fields fields) {
		StringWriter out = new StringWriter();
		JSON.get().toJson(fields, Fields.class, new JsonToXML(out, "fields"));
		return out.toString();
	}

	@Test
	void trueReadsBackThroughGsonsBooleanAdapter() {
		Fields fields = new Fields();
		fields.flag = true;
		Fields read = XML.fromXML(xml(fields), Fields.class);
		assertTrue(read.flag);
	}
}
