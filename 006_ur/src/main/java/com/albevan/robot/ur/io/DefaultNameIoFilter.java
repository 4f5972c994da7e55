package com.albevan.robot.ur.io;

import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.util.Filter;

/**
 * Accepts an IO that the given filter accepts and whose default name equals the given name.
 */
public class DefaultNameIoFilter implements Filter<IO> {
  private final Filter<IO> _ioFilter;
  private final String _name;

  public DefaultNameIoFilter(Filter<IO> ioFilter, String name) {
    _ioFilter = ioFilter;
    _name = name;
  }

  @Override
  public boolean accept(IO io) {
    return _ioFilter.accept(io) && io.getDefaultName().equals(_name);
  }
}
