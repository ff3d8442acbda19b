/*
 * Checks SDKXmlWriter's chained tag, attribute and text calls, its indentation and escaping, its
 * refusal of calls out of order and its copying of a DOM element.
 */
package com.dorviza.wcrsdk.core.utils.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dorviza.wcrsdk.core.utils.XML;

import org.junit.jupiter.api.Test;

class SDKXmlWriterTest {

	@Test
	void writesFormattedNestedTags() {
		StringBuilder out = new StringBuilder();
		new SDKXmlWriter(out).startTag("a").startTag("b").attribute("x", "1<2").text("t").endTag("b").endTag("a");
		// Nested tags go on new tab-indented lines, a text-only element stays on one line, and the
		// attribute's less-than sign is escaped.
		assertEquals(String.format("<a>%n\t<b x=\"1&lt;2\">t</b>%n</a>%n"), out.toString());
	}

	@Test
	void refusesMisuse() {
		SDKXmlWriter writer = new SDKXmlWriter(new StringBuilder());
		writer.startTag("a").text("t");
		// An attribute after text is refused, and endTag must name the tag that is open.
		assertThrows(IllegalArgumentException.class, () -> writer.attribute("x", "1"));
		assertThrows(IllegalArgumentException.class, () -> writer.endTag("b"));
	}

	@Test
	void rejectedTextWritesNothing() {
		StringBuilder out = new StringBuilder();
		// When the predicate rejects the value, not even the element is written.
		new SDKXmlWriter(out).text("a", "", s -> !s.isEmpty());
		assertEquals("", out.toString());
	}

	@Test
	void appendCopiesElementsAndAttributesOnly() throws Exception {
		StringBuilder out = new StringBuilder();
		String xml = "<r a=\"1\"><!-- note -->\n <s>t</s>\n <e/></r>";
		// false turns off formatting, and only elements and attributes are copied, so the comment
		// and the whitespace text are dropped.
		new SDKXmlWriter(out, false).append(XML.getDocument(xml).getDocumentElement());
		assertEquals("<r a=\"1\"><s>t</s><e/></r>", out.toString());
	}
}
