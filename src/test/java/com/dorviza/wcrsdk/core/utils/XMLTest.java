package com.dorviza.wcrsdk.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Optional;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

class XMLTest {

	@Test
	void domHelpers() throws Exception {
		Element root = XML.getDocument("<r><a k=\"v\" n=\"1\">t</a><b/><a>u</a></r>").getDocumentElement();
		Element a = XML.child(root, "a").orElseThrow();
		assertEquals(Optional.of("t"), XML.text(a));
		assertEquals("k=v,n=1", XML.attributes(a).map(x -> x.getName() + "=" + x.getValue()).collect(Collectors.joining(",")));
		assertEquals("t,u", XML.children(root, "a").map(e -> XML.text(e).orElse("")).collect(Collectors.joining(",")));
		assertEquals(3, XML.children(root).count());
	}

	@Test
	void doctypeIsRefused() {
		assertThrows(SAXException.class, () -> XML.getDocument("<!DOCTYPE r [<!ENTITY e \"x\">]><r>&e;</r>"));
	}

	@Test
	void encodeXmlDropsInvalidCharactersAndEscapes() {
		assertEquals("a&lt;b&amp;&quot;\uD83D\uDE00", XML.encodeXml("a\u0001<b\uFFFE&\"\uD83D\uDE00"));
	}
}
