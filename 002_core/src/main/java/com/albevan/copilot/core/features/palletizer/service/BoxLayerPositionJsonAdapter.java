/*
 * Gson adapter that writes a BoxLayerPosition as a JSON object holding x and y from its top-left
 * corner plus its orientation name, and reads such an object back into a new position.
 */
package com.albevan.copilot.core.features.palletizer.service;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.albevan.copilot.core.commons.pose.model.Point;
import com.albevan.copilot.core.features.palletizer.model.BoxLayerPosition;
import com.albevan.copilot.core.features.palletizer.model.Orientation;

import java.io.IOException;

public class BoxLayerPositionJsonAdapter extends TypeAdapter<BoxLayerPosition> {
    private static final String X_JSON_KEY = "x";
    private static final String Y_JSON_KEY = "y";
    private static final String ORIENTATION_JSON_KEY = "orientation";


    @Override
    public void write(JsonWriter writer, BoxLayerPosition box) throws IOException {
        writer.beginObject();
        writer.name(X_JSON_KEY).value(box.getTopLeftCornerLocation().getX());
        writer.name(Y_JSON_KEY).value(box.getTopLeftCornerLocation().getY());
        writer.name(ORIENTATION_JSON_KEY).value(box.getBoxOrientation().getBoxOrientationName());
        writer.endObject();
    }

    @Override
    public BoxLayerPosition read(JsonReader reader) throws IOException {
        // Missing keys keep these defaults, so an object without an orientation reads as
        // NO_ROTATION and missing coordinates read as 0.
        String fieldName = null;
        double x = 0;
        double y = 0;
        Orientation boxOrientation = Orientation.NO_ROTATION;

        reader.beginObject();

        while (reader.hasNext()) {
            JsonToken token = reader.peek();

            // The last name read is kept across iterations, and the value that follows is read
            // according to that key.
            if (token.equals(JsonToken.NAME)) {
                fieldName = reader.nextName();
            }

            if (X_JSON_KEY.equals(fieldName)) {
                x = reader.nextDouble();
            }
            if (Y_JSON_KEY.equals(fieldName)) {
                y = reader.nextDouble();
            }

            if (ORIENTATION_JSON_KEY.equals(fieldName)) {
                // Read goes through valueFromCustomName while write emits getBoxOrientationName,
                // so a round trip depends on these two agreeing.
                boxOrientation = Orientation.valueFromCustomName(reader.nextString());
            }
        }

        reader.endObject();

        return new BoxLayerPosition(new Point(x, y), boxOrientation);
    }
}
