/*
 * Lets a multipoint path view receive the presenter that handles its actions.
 */
package com.albevan.copilot.core.features.multipointPath.gui;

public interface MultipointPathView {

    public void setPresenter(MultipointPathPresenter presenter);

}
