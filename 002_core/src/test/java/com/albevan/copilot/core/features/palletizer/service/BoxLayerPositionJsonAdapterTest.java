/*
 * Checks how a plain Gson instance with no registered adapters writes and reads BoxLayerPosition.
 * Each position becomes a flat object with x, y and the orientation's custom name, and a list
 * survives a round trip unchanged. Missing keys fall back to zero and NO_ROTATION, and an unknown
 * orientation name fails with IllegalArgumentException.
 */
package com.albevan.copilot.core.features.palletizer.service;

import com.albevan.copilot.core.commons.pose.model.Point;
import com.albevan.copilot.core.features.palletizer.model.BoxLayerPosition;
import com.albevan.copilot.core.features.palletizer.model.Orientation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.junit.Test;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class BoxLayerPositionJsonAdapterTest {
    /**
     * The TypeToken keeps the generic element type, so fromJson builds BoxLayerPosition elements
     * rather than generic maps.
     */
    private static final Type LIST = new TypeToken<List<BoxLayerPosition>>() {}.getType();
    private final Gson _gson = new Gson();

    @Test
    public void positionsSurviveAGsonRoundTrip() {
        List<BoxLayerPosition> positions = Arrays.asList(
                new BoxLayerPosition(new Point(1.5, -2), Orientation.ROTATE_90_DEGREES),
                new BoxLayerPosition(new Point(0, 400), Orientation.ROTATE_270_DEGREES));
        String json = _gson.toJson(positions, LIST);
        // The point is flattened into top-level x and y, whole numbers are written as doubles (−2
        // becomes −2.0), and orientation uses its custom name, not the enum constant.
        assertEquals("[{\"x\":1.5,\"y\":-2.0,\"orientation\":\"rotate90DegreesHorizontal\"},"
                + "{\"x\":0.0,\"y\":400.0,\"orientation\":\"rotate270Degrees\"}]", json);
        assertEquals(positions, _gson.fromJson(json, LIST));
    }

    @Test
    public void missingKeysDefaultAndUnknownOrientationsAreRefused() {
        // An absent x reads as 0 and an absent orientation reads as NO_ROTATION.
        assertEquals(new BoxLayerPosition(new Point(0, 3), Orientation.NO_ROTATION),
                _gson.fromJson("{\"y\":3}", BoxLayerPosition.class));
        try {
            _gson.fromJson("{\"x\":1,\"orientation\":\"sideways\"}", BoxLayerPosition.class);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
