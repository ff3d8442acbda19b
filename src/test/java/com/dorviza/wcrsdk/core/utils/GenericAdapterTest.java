/*
 * Drives GenericAdapter with a record and a mutable builder: each field is registered with a
 * builder setter and a record getter, createBuilder gives a fresh builder per read, and the
 * constructor's function turns it into the record. The tests round trip through JsonToXML and
 * JsonFromXML and check JSON handling of unknown and empty fields.
 */
package com.dorviza.wcrsdk.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorviza.wcrsdk.core.data.ObjectID;
import com.dorviza.wcrsdk.core.utils.xml.JsonFromXML;
import com.dorviza.wcrsdk.core.utils.xml.JsonToXML;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class GenericAdapterTest {

	record Item(String name, Optional<String> note, Optional<Boolean> active, List<String> tags, Optional<ObjectID> owner) {
	}

	/**
	 * These defaults are what fields absent from the input leave behind, and tags must be a
	 * mutable list because the setter adds list items one at a time.
	 */
	static class ItemBuilder {
		String name;
		Optional<String> note = Optional.empty();
		Optional<Boolean> active = Optional.empty();
		List<String> tags = new ArrayList<>();
		Optional<ObjectID> owner = Optional.empty();

		Item build() {
			return new Item(name, note, active, tags, owner);
		}
	}

	static class ItemAdapter extends GenericAdapter<Item, ItemBuilder> {
		ItemAdapter() {
			super(ItemBuilder::build);
			addString("name", (b, v) -> b.name = v, Item::name);
			addOptionalString("note", (b, v) -> b.note = Optional.of(v), Item::note);
			addOptionalBoolean("active", (b, v) -> b.active = Optional.of(v), Item::active);
			// A list registered as tag is written as a tag-list element holding one item element
			// per value.
			addStringList("tag", (b, v) -> b.tags.add(v), Item::tags);
			// owner borrows the ObjectID adapter from the shared Gson, so it is written as the
			// bare id string.
			addOptionalObject("owner", (b, v) -> b.owner = v, Item::owner, JSON.get().getAdapter(ObjectID.class));
		}

		@Override
		protected ItemBuilder createBuilder() {
			return new ItemBuilder();
		}
	}

	@Test
	void roundTripsThroughXml() throws Exception {
		Item item = new Item("n", Optional.of("a note"), Optional.of(true), List.of("x", "y"),
				Optional.of(ObjectID.of("00001_0000000005")));
		StringWriter xml = new StringWriter();
		new ItemAdapter().write(new JsonToXML(xml, "item"), item);
		String written = xml.toString();
		assertTrue(written.contains("<active>true</active>") && written.contains("<owner>00001_0000000005</owner>"), written);
		assertTrue(written.contains(String.format("<tag-list>%n\t\t<item>x</item>%n\t\t<item>y</item>%n\t</tag-list>")), written);
		assertEquals(item, new ItemAdapter().read(new JsonFromXML(new StringReader(written))));
	}

	@Test
	void skipsUnknownFieldsAndOmitsEmptyOnes() throws Exception {
		// The unknown extra field is skipped whole, nested object and array included, and an empty
		// tag array leaves the list empty.
		Item item = new ItemAdapter().fromJson("{\"extra\":{\"a\":[1]},\"name\":\"n\",\"tag\":[]}");
		assertEquals(new Item("n", Optional.empty(), Optional.empty(), List.of(), Optional.empty()), item);
		// Empty Optionals and the empty list are left out on write, so only name appears.
		assertEquals("{\"name\":\"n\"}", new ItemAdapter().toJson(item));
	}
}
