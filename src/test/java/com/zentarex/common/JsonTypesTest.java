/*
 * Checks that JsonObject and JsonArray return nested values as their own wrapper types, and that
 * each kind of failure surfaces as JsonException. Failures include bad syntax, a missing key and
 * an index out of range.
 */
package com.zentarex.common;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.zentarex.common.util.json.JsonArray;
import com.zentarex.common.util.json.JsonException;
import com.zentarex.common.util.json.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonTypesTest {

	@Test
	public void nestedValuesComeBackAsOwnTypes() throws Exception {
		// One object nested in an object, and an array holding both an object and an inner array.
		JsonObject o = new JsonObject("{\"a\":{\"b\":\"x\"},\"list\":[{\"n\":\"1\"},[\"p\",\"q\"]]}");
		assertEquals("x", o.getJsonObject("a").getString("b"));
		JsonArray list = o.getJsonArray("list");
		assertEquals(2, list.length());
		assertEquals("1", list.getJsonObject(0).getString("n"));
		// The second element of the list is itself an array, and index 1 in it is "q".
		assertEquals("q", list.getJsonArray(1).getString(1));
	}

	@Test
	public void failuresAreJsonExceptions() {
		try {
			// Malformed text fails in the constructor.
			new JsonObject("{not json");
			fail();
		} catch (JsonException expected) {
		}
		try {
			// A getter for an absent key throws and does not return null.
			new JsonObject("{}").getString("missing");
			fail();
		} catch (JsonException expected) {
		}
		try {
			// An index past the end of an empty array throws the same exception type.
			new JsonArray("[]").get(0);
			fail();
		} catch (JsonException expected) {
		}
		try {
			new JsonObject("{}").getArray("message"); // the notices' reply (CheckLatestHandler) stops at it
			fail();
		} catch (JsonException expected) {
		}
	}
}
