// Stands in for the robot UI's plug-in API: only what the project calls, plain bodies.
package com.ur.urcap.api.domain.io;

import com.ur.urcap.api.domain.util.Filter;

public class IOFilterFactory {
    public static Filter<IO> digitalInputFilter() {
        return new Filter<IO>() {
            @Override
            public boolean accept(IO io) {
                return io._digital && io._input;
            }
        };
    }

    public static Filter<IO> toolFilter() {
        return new Filter<IO>() {
            @Override
            public boolean accept(IO io) {
                return io._tool;
            }
        };
    }
}
