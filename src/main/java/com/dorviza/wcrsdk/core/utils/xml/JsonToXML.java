/*
 * Turns Gson streaming writes into XML through an SDKXmlWriter on the same output. name() only
 * queues a name; the following beginObject, beginArray or scalar value decides the element, which
 * is named after that queued name. nameStack holds those names with the root name at the bottom,
 * and arrayStack records for each open container whether it is an array. Objects become elements,
 * arrays become a "name-list" element, and each array member is an "item" element, the shape
 * JsonFromXML reverses by stripping the -list suffix.
 */
package com.dorviza.wcrsdk.core.utils.xml;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.LinkedList;

public class JsonToXML extends JsonWriter {

    /**
     * Tag for every array member, whether a nested object or a scalar.
     */
    public static final String LIST_ITEM = "item";

    // Represent the names of opened tags.
    private LinkedList<String> nameStack = new LinkedList<>();

    // Array stack.
    private LinkedList<Boolean> arrayStack = new LinkedList<>();

    private SDKXmlWriter writer;

    public JsonToXML(Writer out, String rootName) {
        super(out);
        this.writer = new SDKXmlWriter(out);
        // The root name sits at the bottom, so the first beginObject, which has no name() before
        // it, opens the root element.
        nameStack.push(rootName);
    }

    private boolean isArrayElement() {
        return (!arrayStack.isEmpty() && arrayStack.peekLast());
    }

    private String getArrayName(String name) {
        return name + "-list";
    }

    private String getArrayItemName() {
        return LIST_ITEM;
    }

    @Override
    public JsonWriter name(String name) throws IOException {
        // Nothing is written yet, because the next call decides whether this name opens an object,
        // a -list array or a leaf.
        nameStack.add(name);
        return this;
    }

    @Override
    public JsonWriter beginObject() throws IOException {

        boolean inArray = isArrayElement();

        // Array members get no name() call, so "item" is queued here for endObject to pop.
        if(inArray) {
            nameStack.add(getArrayItemName());
        }
        arrayStack.add(false);

        // Only peeked: the name stays queued until endObject pops it to close the matching tag.
        String name = nameStack.peekLast();
        writer.startTag(name);

        return this;
    }

    @Override
    public JsonWriter endObject() throws IOException {
        // Pops this object's own flag, restoring the enclosing container's array state.
        arrayStack.removeLast();
        String name = nameStack.removeLast();
        writer.endTag(name);
        return this;
    }

    public JsonWriter value(float value) throws IOException {
        if(isArrayElement()) {
            writer.text(getArrayItemName(), Float.toString(value));
            return this;
        }
        // A scalar element opens and closes at once, so its name is consumed here.
        String name = nameStack.removeLast();
        writer.text(name, Float.toString(value));
        return this;
    }

    @Override
    public JsonWriter value(double value) throws IOException {
        if(isArrayElement()) {
            writer.text(getArrayItemName(), Double.toString(value));
            return this;
        }
        String name = nameStack.removeLast();
        writer.text(name, Double.toString(value));
        return this;
    }

    @Override
    public JsonWriter value(long value) throws IOException {
        if(isArrayElement()) {
            writer.text(getArrayItemName(), value);
            return this;
        }
        String name = nameStack.removeLast();
        writer.text(name, value);
        return this;

    }

    @Override
    public JsonWriter value(Number value) throws IOException {
        // A null goes to nullValue, as in the base writer.
        if (value == null) {
            return nullValue();
        }
        if (isArrayElement()) {
            writer.text(getArrayItemName(), value.toString());
            return this;
        }
        String name = nameStack.removeLast();
        writer.text(name, value.toString());
        return this;

    }
    @Override
    public JsonWriter value(String value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        if(isArrayElement()) {
            writer.text(getArrayItemName(), value);
            return this;
        }
        String name = nameStack.removeLast();
        writer.text(name, value);
        return this;

    }
    @Override
    public JsonWriter value(Boolean value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        if(isArrayElement()) {
            writer.text(getArrayItemName(), value.booleanValue());
            return this;
        }
        String name = nameStack.removeLast();
        writer.text(name, value.booleanValue());
        return this;
    }
    @Override
    public JsonWriter value(boolean value) throws IOException {
        if(isArrayElement()) {
            writer.text(getArrayItemName(), value);
            return this;
        }
        String name = nameStack.removeLast();
        writer.text(name, value);
        return this;
    }

    @Override
    public JsonWriter beginArray() throws IOException {

        // Example: name("tags"), beginArray, value("a"), value("b"), endArray writes
        // <tags-list><item>a</item><item>b</item></tags-list>.
        arrayStack.add(true);
        // The field name is kept, not popped, so endArray can rebuild the -list tag from it.
        String name = nameStack.peekLast();
        writer.startTag(getArrayName(name));
        return this;
    }

    @Override
    public JsonWriter endArray() throws IOException {
        arrayStack.removeLast();
        String name = nameStack.removeLast();
        writer.endTag(getArrayName(name));
        return this;
    }

    @Override
    public JsonWriter jsonValue(String value) throws IOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public JsonWriter nullValue() throws IOException {
        // A null writes no element; only its pending name is discarded, and an array item has none.
        if (!isArrayElement()) {
            nameStack.removeLast();
        }
        return this;
    }
}
