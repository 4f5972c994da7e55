/*
 * Singleton holding a palletizer presenter and a pending panel. updateLastVisiblePanel hands the
 * pending panel to the presenter once and then clears it, so repeated calls do nothing until
 * setPanel stores another. setPresenter must be called before a pending panel is flushed.
 */
package com.albevan.copilot.core.commons.gui;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.albevan.copilot.core.features.palletizer.gui.MoveHereUsedPanel;
import com.albevan.copilot.core.features.palletizer.gui.PalletizerPresenter;

@Singleton
public class OpenViewOnMoveHereService
{
  private PalletizerPresenter _presenter;
  private MoveHereUsedPanel _panel = null;

  @Inject
  public OpenViewOnMoveHereService()
  {

  }

  public void setPresenter(PalletizerPresenter presenter)
  {
    this._presenter = presenter;
  }

  public void setPanel(MoveHereUsedPanel panel)
  {
    this._panel = panel;
  }

  public void updateLastVisiblePanel()
  {
    if (_panel != null)
    {
      _presenter.updateLastVisibleView(_panel);
      _panel = null;
    }
  }
}
