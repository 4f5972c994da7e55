package com.albevan.gui.swing.keyboard.input;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;

/**
 * Input type of JSON text fields.
 */
public class JsonInputType extends StringInputType {

    private static final TypeAdapter<JsonElement> JSON_ADAPTER = new Gson().getAdapter(JsonElement.class);

    /**
     * Tells whether the text is one strict JSON value and nothing more.
     *
     * @param text The text to check.
     * @return True when the text is valid JSON.
     */
    public boolean isValidJson(final String text) {
        final JsonReader reader = new JsonReader(new StringReader(text));
        try {
            JSON_ADAPTER.read(reader);
            return reader.peek() == JsonToken.END_DOCUMENT;
        } catch (final IOException | JsonParseException e) {
            return false;
        }
    }
}
