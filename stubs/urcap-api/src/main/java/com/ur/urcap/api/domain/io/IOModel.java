// Stands in for the robot UI's plug-in API: only what the project calls, plain bodies.
package com.ur.urcap.api.domain.io;

import com.ur.urcap.api.domain.util.Filter;

import java.util.ArrayList;
import java.util.Collection;

public class IOModel {
    private final IO[] _ios;

    public IOModel(IO... ios) {
        _ios = ios;
    }

    public Collection<IO> getIOs(Filter<IO> filter) {
        Collection<IO> accepted = new ArrayList<IO>();
        for (IO io : _ios) {
            if (filter.accept(io)) {
                accepted.add(io);
            }
        }
        return accepted;
    }
}
