package com.dorviza.wcrsdk.core.utils.xml;

import com.dorviza.wcrsdk.core.utils.XML;
import com.google.common.io.CharStreams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.Optional;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * JsonReader over XML: the whole document is parsed up front into a token queue plus a queue of
 * names and texts.
 */
public class JsonFromXML extends JsonReader {


    // Will store all generated tokens for the given document.
    private LinkedList<JsonToken> tokens = new LinkedList<>();

    // Will store the names and text values belonging to the generated tokens.
    private LinkedList<String> values = new LinkedList<>();

    /**
     * One entry per open element, true for a "-list" element, whose children then become unnamed
     * array values.
     */
    private LinkedList<Boolean> arrayStack = new LinkedList<>();

    private boolean isArrayElement() {
        return !arrayStack.isEmpty() && arrayStack.peekLast();
    }

    private Optional<String> getArrayType(Element element) {
        // Example: "color-list" yields the array name "color"; 5 is the length of "-list".
        if (element.getLocalName().endsWith("-list")) {
            return Optional.of(element.getLocalName().substring(0, element.getLocalName().length() - 5));
        } else {
            return Optional.empty();
        }
    }

    private void visitElement(Element element) {

        Optional<String> arrayType = getArrayType(element);
        // An element for which XML.children yields nothing is a leaf; unless a "-list", it becomes a
        // string value.
        boolean leafNode = XML.children(element).findFirst().orElse(null) == null;

        if (arrayType.isPresent()) {
            // NAME and STRING tokens each own one entry in values, in order; other tokens own
            // none.
            tokens.add(JsonToken.NAME);
            tokens.add(JsonToken.BEGIN_ARRAY);
            values.add(arrayType.get());
        } else {
            if (!isArrayElement()) {
                values.add(element.getLocalName());
                tokens.add(JsonToken.NAME);
            }
            if (!leafNode) {
                tokens.add(JsonToken.BEGIN_OBJECT);
            }
        }

        arrayStack.add(arrayType.isPresent());

        if (leafNode && !arrayType.isPresent()) {
            // An empty leaf reads as "", since no NULL token is ever queued; an empty "-list" is an
            // empty array.
            values.add(XML.text(element).orElse(""));
            tokens.add(JsonToken.STRING);
        } else {
            XML.children(element).forEach(this::visitElement);
        }

        if (arrayType.isPresent()) {
            tokens.add(JsonToken.END_ARRAY);
        } else if (!leafNode){
            tokens.add(JsonToken.END_OBJECT);
        }

        // Popped so later siblings see the parent's array state again.
        arrayStack.removeLast();
    }

    public JsonFromXML(Reader in) throws Exception {
        super(in);
        // Wrap XML in root element imagined into existence on first Token.
        Document doc = XML.getDocument(CharStreams.toString(in));
        tokens.add(JsonToken.BEGIN_OBJECT);
        // The document element itself emits no name; its children become fields of the top-level
        // object.
        XML.children(doc.getDocumentElement()).forEach(this::visitElement);
        tokens.add(JsonToken.END_OBJECT);
        tokens.add(JsonToken.END_DOCUMENT);

        // Preset the base reader's internal peek state, as its stream has already been consumed.
        Field peekField = JsonReader.class.getDeclaredField("peeked");
        // The field is private in JsonReader, hence the reflective access.
        peekField.setAccessible(true);
        peekField.setInt(this, 14);
    }

    @Override
    public void skipValue() throws IOException {
        // Any field a caller would skip fails here, so every element must be read explicitly.
        throw new UnsupportedOperationException("Unexpected syntax encountered");
    }

    @Override
    public JsonToken peek() throws IOException {
        return tokens.peek();

    }

    @Override
    public boolean hasNext() throws IOException {
        if (tokens.isEmpty()) {
            return false;
        }
        JsonToken token = tokens.peek();
        boolean endOfContent = token == JsonToken.END_OBJECT || token == JsonToken.END_ARRAY || token == JsonToken.END_DOCUMENT;
        return !endOfContent;
    }

    @Override
    public void beginArray() throws IOException {
        pollToken(JsonToken.BEGIN_ARRAY);
    }

    private void pollToken(JsonToken token) {
        JsonToken t = tokens.poll();
        if (t != token) {
            throw new IllegalArgumentException(String.format("Expected %s, got %s", token, t));
        }
    }

    @Override
    public void beginObject() throws IOException {
        // An empty object is written as "<name/>", which visitElement queued as an empty string.
        if (tokens.peek() == JsonToken.STRING && "".equals(values.peek())) {
            tokens.set(0, JsonToken.END_OBJECT);
            values.poll();
            return;
        }
        pollToken(JsonToken.BEGIN_OBJECT);
    }

    @Override
    public void endArray() throws IOException {
        pollToken(JsonToken.END_ARRAY);
    }

    @Override
    public void endObject() throws IOException {
        pollToken(JsonToken.END_OBJECT);
    }

    @Override
    public boolean nextBoolean() throws IOException {
        pollToken(JsonToken.STRING);
        String v = values.poll();
        // Only "true", as SDKXmlWriter writes it, and "1" read as true; any other text is false.
        return "true".equals(v) || "1".equals(v);
    }

    @Override
    public double nextDouble() throws IOException {
        return Double.parseDouble(nextString());
    }

    @Override
    public int nextInt() throws IOException {
        return Integer.parseInt(nextString());
    }

    @Override
    public long nextLong() throws IOException {
        return Long.parseLong(nextString());
    }

    @Override
    public void nextNull() throws IOException {
        // Not reached via peek, since no NULL token is ever queued.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String nextString() throws IOException {
        // The token type is not checked; the next value is returned as text.
        tokens.poll();
        return values.poll();

    }

    @Override
    public String nextName() throws IOException {
        pollToken(JsonToken.NAME);
        return values.poll();
    }

}
