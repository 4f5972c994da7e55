/*
 * Checks DisplayableBox geometry against a pallet and the parsing rules of Orientation. Moves are
 * clamped so the box stays on the pallet, using its footprint after rotation. Containment scales
 * the box and treats its edges as inside. Rotation steps wrap around the four orientations, while
 * unknown names or angles that are not quarter turns throw IllegalArgumentException.
 */
package com.albevan.copilot.core.features.palletizer.model;

import com.albevan.copilot.core.commons.pose.model.Point;
import com.albevan.measurement.Quantity;
import com.albevan.measurement.unit.Units;
import org.junit.Test;

import static org.junit.Assert.*;

public class DisplayableBoxTest {

    /**
     * Every box is 300 mm wide and 400 mm long, 20 mm high and 1 kg, and only the top-left corner
     * and orientation vary, so the expected numbers below come from 300 and 400 alone.
     */
    private static DisplayableBox box(double x, double y, Orientation orientation) {
        BoxConfiguration configuration = new BoxConfiguration(new Quantity<>(20.0, Units.MILLIMETER),
                new Quantity<>(300.0, Units.MILLIMETER), new Quantity<>(400.0, Units.MILLIMETER),
                new Quantity<>(1.0, Units.KILOGRAM), false);
        return new DisplayableBox(configuration, new BoxLayerPosition(new Point(x, y), orientation));
    }

    @Test
    public void movesAreClampedToThePalletUsingTheRotatedExtent() {
        DisplayableBox rotated = box(100, 100, Orientation.ROTATE_90_DEGREES);
        // 100 + 900 = 1000 goes past the 1000 limit, so x is clamped to 1000 − 300 = 700, which
        // means at 90 degrees the box spans 300 along x.
        rotated.moveBox(MovementDirection.RIGHT, 900, 1000, 1200);
        // y is clamped to 1200 − 400 = 800, so the rotated box spans 400 along y.
        rotated.moveBox(MovementDirection.DOWN, 5000, 1000, 1200);
        assertEquals(new Point(700, 800), rotated.getTopLeftCornerPoint());
        rotated.moveBox(MovementDirection.LEFT, 5000, 1000, 1200);
        // A move that stays in bounds is applied exactly, so 800 − 30 = 770, while the left move
        // stopped at 0.
        rotated.moveBox(MovementDirection.UP, 30, 1000, 1200);
        assertEquals(new Point(0, 770), rotated.getTopLeftCornerPoint());

        DisplayableBox flat = box(0, 0, Orientation.ROTATE_180_DEGREES);
        // At 180 degrees the span along x is 400 again, so the clamp is 1000 − 400 = 600.
        flat.moveBox(MovementDirection.RIGHT, 900, 1000, 1200);
        assertEquals(new Point(600, 0), flat.getTopLeftCornerPoint());
    }

    @Test
    public void containsScalesTheBoxAndCountsEdgesAsInside() {
        DisplayableBox box = box(100, 50, Orientation.NO_ROTATION);
        // With scale 0.5 the corner (100, 50) maps to (50, 25), and that corner point itself
        // counts as inside.
        assertTrue(box.contains(new Point(50, 25), 0.5));
        // This is the opposite corner: 50 + 400 × 0.5 = 250 and 25 + 300 × 0.5 = 175, so the
        // unrotated box spans 400 along x and 300 along y.
        assertTrue(box.contains(new Point(250, 175), 0.5));
        assertFalse(box.contains(new Point(250.1, 100), 0.5));
        assertFalse(box.contains(new Point(100, 24.9), 0.5));
        DisplayableBox turned = box(100, 50, Orientation.ROTATE_270_DEGREES);
        // At 270 degrees the spans swap, so x runs from 50 to 200 and y from 25 to 225, and x =
        // 250 falls outside.
        assertTrue(turned.contains(new Point(200, 225), 0.5));
        assertFalse(turned.contains(new Point(250, 100), 0.5));
    }

    @Test
    public void rotationsWrapAroundAndUnknownOrientationsAreRefused() {
        DisplayableBox box = box(0, 0, Orientation.NO_ROTATION);
        // Clockwise from NO_ROTATION wraps to 270 degrees, and the two counterclockwise steps then
        // go 270 → 0 → 90.
        box.rotateBox(RotationDirection.Clockwise);
        assertEquals(Orientation.ROTATE_270_DEGREES, box.getBoxOrientation());
        box.rotateBox(RotationDirection.Counterclockwise);
        box.rotateBox(RotationDirection.Counterclockwise);
        assertEquals(Orientation.ROTATE_90_DEGREES, box.getBoxOrientation());
        // The string is read as an angle in radians and reduced by full turns, so −3π lands on π,
        // which maps to 180 degrees.
        assertEquals(Orientation.ROTATE_180_DEGREES, Orientation.valueFromAngle(String.valueOf(-3 * Math.PI)));
        assertEquals(Orientation.ROTATE_90_DEGREES, Orientation.valueFromCustomName("rotate90DegreesHorizontal"));
        // Only custom names are accepted, and both the enum constant name and null are refused.
        for (String name : new String[]{"NO_ROTATION", null}) {
            try {
                Orientation.valueFromCustomName(name);
                fail(name);
            } catch (IllegalArgumentException expected) {
            }
        }
        try {
            // 0.5 is not a quarter-turn angle, so no orientation matches.
            Orientation.valueFromAngle("0.5");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
