/*
 * Checks UrDigitalInputService over a fixed IO model in which only the four entries built by
 * input() are expected to count as digital inputs. The name lists keep model order and repeat a
 * duplicated entry. Lookups by default name, alias or state throw DigitalInputServiceException for
 * names outside that set or for names that match more than one input.
 */
package com.albevan.robot.ur.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.albevan.robot.core.io.DigitalInputService;
import com.albevan.robot.core.io.DigitalInputServiceException;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.io.IOModel;

import java.util.Arrays;

import org.junit.Test;

public class UrDigitalInputServiceTest {

  /**
   * Builds an IO of the one shape the service is expected to list: standard interface with flags
   * true, true, false.
   */
  private static IO input(String defaultName, String alias, String value) {
    return new IO(defaultName, alias, value, IO.InterfaceType.UR_STANDARD, true, true, false);
  }

  /**
   * The next four entries each change one argument of that shape and are expected to be left out;
   * digital_in[2] is listed twice, which the state lookup must refuse.
   */
  private final DigitalInputService _service = new UrDigitalInputService(new IOModel(
      input("digital_in[0]", "start", "1"),
      new IO("tool_in[0]", "grip", "1", IO.InterfaceType.UR_STANDARD, true, true, true),
      new IO("digital_out[0]", "lamp", "1", IO.InterfaceType.UR_STANDARD, true, false, false),
      new IO("analog_in[0]", "level", "1", IO.InterfaceType.UR_STANDARD, false, true, false),
      new IO("modbus_in[0]", "remote", "1", IO.InterfaceType.OTHER, true, true, false),
      input("digital_in[1]", "stop", "0"),
      input("digital_in[2]", "twice", "1"),
      input("digital_in[2]", "twice", "1")), new IoFilterFactory());

  /**
   * Calls the lookup named by call and fails the test unless it throws
   * DigitalInputServiceException; any call word other than alias or default means getInputState.
   */
  private void assertRefused(String call, String name) {
    try {
      if (call.equals("alias")) {
        _service.getAliasNameFromDefaultName(name);
      } else if (call.equals("default")) {
        _service.getDefaultNameFromAliasName(name);
      } else {
        _service.getInputState(name);
      }
      fail(call + " " + name);
    } catch (DigitalInputServiceException expected) {
    }
  }

  @Test
  public void mapsStandardDigitalInputsAndReadsTheirState() throws DigitalInputServiceException {
    // Duplicates are kept, so digital_in[2] appears twice in model order.
    assertEquals(Arrays.asList("digital_in[0]", "digital_in[1]", "digital_in[2]", "digital_in[2]"), _service.getInputsName());
    assertEquals(Arrays.asList("start", "stop", "twice", "twice"), _service.getAliasInputsName());
    assertEquals("stop", _service.getAliasNameFromDefaultName("digital_in[1]"));
    assertEquals("digital_in[1]", _service.getDefaultNameFromAliasName("stop"));
    // The stored value "1" reads as true and "0" as false.
    assertTrue(_service.getInputState("digital_in[0]"));
    assertFalse(_service.getInputState("digital_in[1]"));
  }

  @Test
  public void unknownNamesAndNotExactlyOneInputAreRefused() {
    // tool_in[0] exists in the model but is filtered out, and start is an alias rather than a
    // default name, so both are refused.
    assertRefused("alias", "tool_in[0]");
    assertRefused("alias", "start");
    assertRefused("default", "grip");
    assertRefused("default", "digital_in[0]");
    // getInputState expects a default name, so the alias start is refused, as is the duplicated
    // digital_in[2].
    assertRefused("state", "start");
    assertRefused("state", "tool_in[0]");
    assertRefused("state", "digital_in[2]");
  }
}
