/*
 * Checks that AlbevanPoseFactory.fromMap throws IllegalArgumentException for any key set other
 * than the expected pose keys.
 */
package com.albevan.copilot.core.commons.pose.infra;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.fail;

public class AlbevanPoseFactoryTest {

    @Test
    public void fromMapRejectsMissingWrongOrExtraKeys() {
        Map<String, Double> map = new HashMap<>();
        for (String key : new String[] {"x", "y", "z", "rx", "ry"}) {
            map.put(key, 1.0);
        }
        // Each pass adds keys to one shared map. Pass one leaves rz missing. Pass two adds the
        // wrongly cased X, which is removed at the end of that pass. Pass three adds rz and w,
        // giving all six keys plus one extra.
        String[][] changes = {{}, {"X"}, {"rz", "w"}};
        for (String[] added : changes) {
            for (String key : added) {
                map.put(key, 1.0);
            }
            try {
                new AlbevanPoseFactory().fromMap(map);
                fail("accepted " + map.keySet());
            } catch (IllegalArgumentException expected) {
            }
            map.remove("X");
        }
    }
}
