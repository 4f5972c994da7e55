/*
 * Supplies IO filters for the UR model: one keeps only standard-interface digital inputs that are
 * not on the tool, and the other pairs such a filter with a name.
 */
package com.albevan.robot.ur.io;

import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.io.IOFilterFactory;
import com.ur.urcap.api.domain.util.Filter;

public class IoFilterFactory extends IOFilterFactory {
  public Filter<IO> digitalInputWithoutToolFilter() {
    return new Filter<IO>() {
      @Override
      public boolean accept(IO input) {
        // All three checks must pass, so tool inputs and inputs on other interface types are
        // rejected even when they are digital inputs.
        return IOFilterFactory.digitalInputFilter().accept(input)
            && !IOFilterFactory.toolFilter().accept(input)
            && input.getInterfaceType() == IO.InterfaceType.UR_STANDARD;
      }
    };
  }

  public DefaultNameIoFilter defaultNameIoFilter(Filter<IO> ioFilter, String name) {
    return new DefaultNameIoFilter(ioFilter, name);
  }
}
