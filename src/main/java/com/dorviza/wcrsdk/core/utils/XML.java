/*
 * Helpers for XML: escaping text for XML 1.0, parsing strings or input sources into DOM documents
 * with a factory that rejects DOCTYPE declarations and external entities, streaming over node
 * lists, child elements, text and attributes, and reading XML into SDK objects. That last step
 * converts the XML into a JSON token stream that the shared Gson instance deserializes with the
 * registered SDK adapters.
 */
package com.dorviza.wcrsdk.core.utils;

import com.dorviza.wcrsdk.core.utils.xml.JsonFromXML;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.StringEscapeUtils;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XML {
	/**
	 * Character class of everything outside the XML 1.0 character range: tab, CR, LF, space
	 * through U+D7FF, U+E000 to U+FFFD, and surrogate pairs for supplementary characters. The
	 * leading caret makes it match only the excluded characters.
	 */
	private static final String replaceCharsPattern="[^\t\r\n -\uD7FF\uE000-\uFFFD\uD800\uDC00-\uDBFF\uDFFF]";


	public static String encodeXml(String value) {
		// Null and whitespace-only strings are returned as given, without stripping or escaping.
		if (value == null || value.isBlank()) {
			return value;
		} else {
			// regex to remove invalid xml 1.0 chars
			value=value.replaceAll(replaceCharsPattern, "");
			// Escaping runs after stripping, so markup characters such as ampersand and angle
			// brackets become entity references in the cleaned text.
			return StringEscapeUtils.escapeXml10(value);
		}

	}

	public static Document getDocument(String xmlSource) throws ParserConfigurationException, SAXException, IOException {

		// The string is encoded as UTF-8 bytes, and the input source is told that encoding so the
		// parser reads them consistently.
		try (InputStream is = new ByteArrayInputStream(xmlSource.getBytes(StandardCharsets.UTF_8))) {
			InputSource inSource = new InputSource(is);
			inSource.setEncoding(StandardCharsets.UTF_8.displayName());
			return getDocument(inSource);
		}
	}

	/**
	 * A new factory and parser are created on every call, so no parser state is shared between
	 * calls.
	 */
	public static Document getDocument(InputSource source) throws SAXException, IOException, ParserConfigurationException {

		DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
		configureDocumentBuilderFactory(domFactory, true);
		DocumentBuilder parser = domFactory.newDocumentBuilder();
		return parser.parse(source);
	}

	/**
	 * With namespace awareness on, getNodeName still returns prefixed names, so the children
	 * lookups must be given the prefix as it appears in the document.
	 */
	private static void configureDocumentBuilderFactory(DocumentBuilderFactory dbf, boolean disableDocType) {
		try {
			dbf.setNamespaceAware(true);

			String FEATURE = "http://apache.org/xml/features/disallow-doctype-decl";
			// getDocument passes true, so any document containing a DOCTYPE declaration fails to
			// parse with a SAXException.
			dbf.setFeature(FEATURE, disableDocType);

			// Disable external general entities
			FEATURE = "http://xml.org/sax/features/external-general-entities";
			dbf.setFeature(FEATURE, false);

			// Disable external parameter entities
			FEATURE = "http://xml.org/sax/features/external-parameter-entities";
			dbf.setFeature(FEATURE, false);

			// Disable external DTDs as well
			FEATURE = "http://apache.org/xml/features/nonvalidating/load-external-dtd";
			dbf.setFeature(FEATURE, false);

			// Disable XInclude and entity expansion
			dbf.setXIncludeAware(false);
			dbf.setExpandEntityReferences(false);

		} catch (ParserConfigurationException pce) {
			// A feature the parser implementation does not support becomes an unchecked exception,
			// so getDocument fails instead of parsing with that setting left unapplied.
			throw new RuntimeException(pce);
		}
	}

	public static Stream<Node> nodes(NodeList nodeList) {
		// Items are fetched by index only as the stream is consumed.
		return IntStream.range(0, nodeList.getLength()).mapToObj(nodeList::item);
	}

	public static Stream<String> allText(Element element) {
		if (element == null) {
			return Stream.empty();
		}
		// Only direct text-node children count; CDATA sections and text inside nested elements are
		// excluded.
		return nodes(element.getChildNodes()).filter(n -> n.getNodeType() == Node.TEXT_NODE).map(Node::getNodeValue);
	}

	public static Optional<Element> child(Node node, String tagName) {
		// Looks only at direct child elements, not deeper descendants.
		return children(node, tagName).findFirst();
	}

	public static Stream<Element> children(Node node, String tagName) {
		return children(node).filter(n -> n.getNodeName().equals(tagName));
	}

	public static Optional<String> text(Element element) {
		if (element == null) {
			return Optional.empty();
		} else {
			// Returns only the first direct text node, so for <a>x<b/>y</a> the result is x, and
			// an element with no text child gives an empty result.
			return allText(element).findFirst();
		}
	}

	public static Stream<Element> children(Node node) {
		if (node == null) {
			return Stream.empty();
		} else {
			return elements(node.getChildNodes());
		}
	}

	public static Stream<Element> elements(NodeList list) {
		return nodes(list).filter(Element.class::isInstance).map(Element.class::cast);
	}
	public static Stream<Attr> attributes(NodeList list) {
		return nodes(list).filter(Attr.class::isInstance).map(Attr.class::cast);
	}
	public static Stream<Attr> attributes(Node node) {
		// Nodes that are not elements return null attribute maps, giving an empty stream.
		if (node != null && node.getAttributes() != null) {
			NamedNodeMap attributes = node.getAttributes();
			int attrCount = attributes.getLength();
			return IntStream.range(0, attrCount).mapToObj(attributes::item)
					.filter(Attr.class::isInstance)
					.map(Attr.class::cast);
		}
		return Stream.empty();
	}


	public static <T> T fromXML(Reader xml, Type type) {
		try {
			JsonFromXML fromXML = new JsonFromXML(xml);
			// Every failure is rethrown as a RuntimeException naming the target type, including
			// errors from the XML conversion and from the type adapters.
			return JSON.get().fromJson(fromXML, type);
		} catch (Exception e) {
			throw new RuntimeException(String.format("The XML body could not be parsed to: %s", type.getTypeName()), e);
		}
	}
	public static <T> T fromXML(String xml, Type type) {
		// The reader is closed after parsing; the result is whatever Gson produced for the type,
		// cast without a check.
		try(StringReader reader = new StringReader(xml)){
			return fromXML(reader,type);
		}
	}
}
