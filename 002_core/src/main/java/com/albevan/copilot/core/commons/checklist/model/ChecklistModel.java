/*
 * Holds an ordered list of checklist items and an overall state that callers set from outside; the
 * model never computes that state from its items. The description follows the state and uses the
 * passed text only for PASSED.
 */
package com.albevan.copilot.core.commons.checklist.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ChecklistModel {
    private final String _passedDescription;
    private final String _failedDescription;
    private final List<ChecklistItem> _items;

    private ChecklistState _checklistState;

    public ChecklistModel( String passedDescription, String failedDescription ) {
        this._passedDescription = passedDescription;
        this._failedDescription = failedDescription;

        // Starts as FAILED, so getDescription returns the failed text until setState(PASSED) is
        // called.
        _checklistState = ChecklistState.FAILED;

        _items = new ArrayList<ChecklistItem>();
    }

    public List<ChecklistItem> getItems() {
        // Read-only view over the live list, so later addItem calls show through it but callers
        // cannot modify it.
        return Collections.unmodifiableList(_items);
    }

    public void addItem(ChecklistItem item) {
        _items.add(item);
    }

    public void addItems(ChecklistItem... items) {
        _items.addAll(Arrays.asList(items));
    }

    public String getDescription() {
        if ( _checklistState == ChecklistState.PASSED ) {
            return _passedDescription;
        } else {
            return _failedDescription;
        }
    }

    public ChecklistState getState() {
        return _checklistState;
    }

    public void setState(ChecklistState checklistState) {
        this._checklistState = checklistState;
    }
}
