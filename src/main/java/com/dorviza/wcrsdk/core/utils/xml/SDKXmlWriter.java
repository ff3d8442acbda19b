/*
 * Streams XML to an Appendable as a small state machine. startTag writes "<name" and leaves it
 * open so attribute calls can add to it; the first child tag or text closes it with ">", and
 * endTag either self-closes it or writes the matching end tag. The depth deque holds the open tag
 * names, used both to check end tags and to indent. state says whether a start tag is still open,
 * content may follow, or no element is open. Append failures surface as IllegalArgumentException
 * instead of IOException.
 */
package com.dorviza.wcrsdk.core.utils.xml;

import com.dorviza.wcrsdk.core.utils.XML;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Predicate;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * A serialized-object XML writer.
 *
 * The purpose of this class is convert objects into their XML equivalent. Centered around:
 *
 *  -   attributes and values are escaped automatically.
 *  -   chained method use, should be able to write more data in less lines.
 *  -   utility methods for writing DOM elements to XML and writing text conditionally if
 *      Predicates agree on the given criteria.
 */
public class SDKXmlWriter {

    private final Appendable writer;
    // Represent the current depth in XML document context.
    private Deque<String> depth = new ArrayDeque<>();

    private static final char OPENTAG   = '<';
    private static final char CLOSETAG  = '>';
    private static final char SLASH     = '/';
    private static final char EQUALS    = '=';
    private static final char SPACE     = ' ';
    private static final char QUOTE     = '"';

    /**
     * Line breaks follow the platform's line separator.
     */
    private static final String NEWLINE = System.lineSeparator();

    private static final String INDENT = "\t";

    private static String ID_ATTRIBUTE = "id";

    public static enum WriteState {
        OPENTAG, CLOSETAG, BODY, NONE
    }

    /**
     * NONE before the first tag and again once the outermost tag closes; OPENTAG while a start tag
     * awaits ">"; BODY inside an element's content.
     */
    private WriteState state = WriteState.NONE;

    /**
     * When false, no newlines or indentation are written, giving compact output.
     */
    private boolean formatted = true;

    public SDKXmlWriter(Appendable writer) {
        this.writer = writer;
    }

    public SDKXmlWriter(Appendable writer, boolean formatted) {
        this.writer = writer;
        this.formatted = formatted;
    }

    /**
     * True when the last thing written was a newline, so endTag knows its closing tag starts a
     * line and must be indented.
     */
    private boolean wroteNewLine = false;

    private void newLine() {
        appendToWriter(NEWLINE);
        wroteNewLine = true;
    }

    /**
     * Writes one tab per open tag; startTag calls it before pushing, so a tag at depth n gets n
     * tabs.
     */
    private void indent() {
        if (!formatted) {
            return;
        }
        if (depth.isEmpty()) {
            return;
        }
        for(int i = 0; i < depth.size(); i++) {
            appendToWriter(INDENT);
        }
    }

    public SDKXmlWriter startTag(String tagName) {
        // A child element closes its parent's start tag with a newline so it starts on its own
        // line.
        closeStartTag(true);
        indent();
        tagName = formatTag(tagName);
        state = WriteState.OPENTAG;
        depth.push(tagName);
        appendToWriter(OPENTAG);
        appendToWriter(tagName);
        // Reset so a leaf's closing tag follows its text on the same line.
        wroteNewLine = false;
        return this;
    }

    public SDKXmlWriter id(String idAttribute) {
        attribute(ID_ATTRIBUTE, idAttribute);
        return this;
    }

    /**
     * Valid only between startTag and the first content; the value is escaped, the name only
     * trimmed.
     */
    public SDKXmlWriter attribute(String name, String attributeValue) {
        if(state != WriteState.OPENTAG) {
            throw new IllegalArgumentException("Attributes can only be written in an open tag context.");
        }

        String escapedValue = XML.encodeXml(attributeValue);
        appendToWriter(SPACE);
        appendToWriter(name.trim());
        appendToWriter(EQUALS);
        appendToWriter(QUOTE);
        appendToWriter(escapedValue);
        appendToWriter(QUOTE);
        return this;
    }

    /**
     * A null tag passes through unchanged, which endTag uses to mean "close the innermost tag"; a
     * blank tag throws.
     */
    private String formatTag(String tag) {
        if(tag == null) {
            return null;
        }
        String s = tag.trim();
        if(s.isEmpty()) {
            throw new IllegalArgumentException("Null tag detected.");
        }

        return s;
    }

    public SDKXmlWriter endTag(String tag) {

        if(depth.isEmpty()) {
            throw new IllegalArgumentException("Already at document root.");
        }

        // The tag is popped before the mismatch check, so after that exception it is already gone
        // from depth.
        String ltag = depth.pop();

        if(tag != null) {
            tag = formatTag(tag);
        }

        if (tag != null && !tag.equals(ltag)) {
            throw new IllegalArgumentException(String.format("Tag mismatch, expected <%s> but got <%s>", tag, ltag));
        }
        // Indenting after the pop puts the closing tag at its start tag's depth. Example: startTag
        // a, startTag b, text x, endTag b, endTag a writes <a>, newline, tab, <b>x</b>, newline,
        // </a>, newline.
        if(formatted && wroteNewLine) {
            indent();
        }
        wroteNewLine = false;
        // A tag with no content self-closes: startTag("x") then endTag("x") writes <x/>, which
        // JsonFromXML.beginObject treats as an empty object.
        if(state == WriteState.OPENTAG) {
            appendToWriter(SLASH);
            appendToWriter(CLOSETAG);
        } else {
            appendToWriter(OPENTAG);
            appendToWriter(SLASH);
            appendToWriter(ltag);
            appendToWriter(CLOSETAG);
        }
        if(formatted) {
            newLine();
        }

        // Back to BODY for the parent's content, or NONE once the root is closed, after which text
        // throws.
        state = depth.isEmpty() ? WriteState.NONE : WriteState.BODY;
        return this;
    }

    /**
     * Ends the start tag early so no more attributes can be added and content can follow.
     */
    public SDKXmlWriter closeStartTag() {
        closeStartTag(true);
        return this;
    }

    /**
     * newline is true before child elements and false before text, so text sits on the same line
     * as its tag.
     */
    private void closeStartTag(boolean newline) {
        if(state == WriteState.OPENTAG) {
            state = WriteState.BODY;
            appendToWriter(CLOSETAG);
            if(newline && formatted) {
                newLine();
            }
        }
    }

    /**
     * Called after closeStartTag, so it only throws when no element is open.
     */
    private void assertInBody() {
        if(state != WriteState.BODY) {
            throw new IllegalArgumentException("Can't write text outside of body context");
        }
    }

    public SDKXmlWriter text(boolean value) {
        closeStartTag(false);
        assertInBody();
        append(value);
        return this;
    }

    public SDKXmlWriter text(String text) {
        closeStartTag(false);
        assertInBody();
        append(text);
        return this;
    }

    /**
     * Unlike text, the string is appended without escaping.
     */
    public SDKXmlWriter raw(String text) {
        closeStartTag(false);
        assertInBody();
        appendRaw(text);
        return this;
    }

    public SDKXmlWriter text(long text) {
        closeStartTag(false);
        assertInBody();
        append(text);
        return this;
    }

    public SDKXmlWriter text(short text) {
        closeStartTag(false);
        assertInBody();
        append(text);
        return this;
    }

    public SDKXmlWriter text(int text) {
        closeStartTag(false);
        assertInBody();
        append(text);
        return this;
    }

    public SDKXmlWriter text(String tag, boolean value) {
        startTag(tag);
        text(value);
        endTag(tag);
        return this;
    }

    /**
     * Opens, fills and closes a leaf element in one call.
     */
    public SDKXmlWriter text(String tag, String text) {
        startTag(tag);
        text(text);
        endTag(tag);
        return this;
    }

    public SDKXmlWriter text(String tag, String text, Predicate<String> textPredicate) {
        // A null predicate writes unconditionally; a rejected text writes nothing, not even an
        // empty element.
        if (textPredicate != null && !textPredicate.test(text)) {
            return this;
        }
        startTag(tag);
        text(text);
        endTag(tag);
        return this;
    }

    public SDKXmlWriter text(String tag, long text) {
        startTag(tag);
        text(text);
        endTag(tag);
        return this;
    }

    public SDKXmlWriter text(String tag, short text) {
        startTag(tag);
        text(text);
        endTag(tag);
        return this;
    }

    public SDKXmlWriter text(String tag, int text) {
        startTag(tag);
        text(text);
        endTag(tag);
        return this;
    }


    private void appendRaw(String text) {
        appendToWriter(text);
        wroteNewLine = false;
    }

    /**
     * Escaped through XML.encodeXml; every append clears wroteNewLine because content now ends the
     * line.
     */
    private void append(String text) {
        appendToWriter(XML.encodeXml(text));
        wroteNewLine = false;
    }

    private void append(boolean value) {
        // Booleans are written as true and false, which Gson's boolean adapter and
        // JsonFromXML.nextBoolean both read back.
        appendToWriter(Boolean.toString(value));
        wroteNewLine = false;
    }

    private void append(short value) {
        appendToWriter(Short.toString(value));
        wroteNewLine = false;
    }

    private void append(long value) {
        appendToWriter(Long.toString(value));
        wroteNewLine = false;
    }

    private void append(int value) {
        appendToWriter(Integer.toString(value));
        wroteNewLine = false;
    }

    private void appendToWriter(char txt) {
        try {
            writer.append(txt);
        } catch (IOException e) {
            // Wrap the checked exception in an unchecked one to keep the API easy to use.
            throw new IllegalArgumentException("Failed to append data", e);
        }
    }

    private void appendToWriter(CharSequence txt) {
        try {
            writer.append(txt);
        } catch (IOException e) {
            // Wrap the checked exception in an unchecked one to keep the API easy to use.
            throw new IllegalArgumentException("Failed to append data", e);
        }
    }

    /**
     * Copies a DOM element recursively; attributes are written before child nodes because the
     * first child closes the start tag, after which attribute throws.
     */
    public SDKXmlWriter append(Element element) {

        startTag(element.getTagName());

        NamedNodeMap attributeMap = element.getAttributes();
        for(int i = 0; i < attributeMap.getLength(); i++) {
            append(attributeMap.item(i));
        }
        append(element.getChildNodes());

        endTag(element.getTagName());

        return this;
    }

    private void append(NodeList nodeList) {
        for(int i = 0; i < nodeList.getLength(); i++) {
            append(nodeList.item(i));
        }
    }

    private void append(Attr attribute) {
        attribute(attribute.getName(), attribute.getValue());
    }

    private void append(Text text) {
        // Escaped by text().
        String txt = text.getTextContent();
        // Whitespace-only text nodes, such as indentation between elements, are skipped; the
        // writer supplies its own newlines and indentation.
        if(txt != null && !txt.isBlank()) {
            text(txt);
        }
    }

    private void append(Node node) {

        // Only attributes, elements and text are copied; other node types such as comments and
        // CDATA sections are ignored.
        switch (node.getNodeType()) {
            case Node.ATTRIBUTE_NODE:
                append((Attr)node);
                break;
            case Node.ELEMENT_NODE:
                append((Element)node);
                break;
            case Node.TEXT_NODE:
                append((Text)node);
                break;
        }
    }

}
