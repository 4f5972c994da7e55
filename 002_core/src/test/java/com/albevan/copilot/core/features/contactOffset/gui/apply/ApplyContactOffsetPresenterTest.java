/*
 * Tests the apply-contact-offset presenter with a real checklist built by its factory and a mocked
 * view, model and apply service. The first checklist item compares the named pose of "f" with the
 * last stored offset pose. Depending on whether it passes, whether force modification is allowed,
 * and whether a feature is set, the presenter shows the checklist or the force controls and locks
 * or unlocks feature selection.
 */
package com.albevan.copilot.core.features.contactOffset.gui.apply;

import com.albevan.copilot.core.commons.checklist.gui.ChecklistView;
import com.albevan.copilot.core.commons.checklist.infra.ChecklistService;
import com.albevan.copilot.core.commons.checklist.infra.factories.ChecklistServiceFactory;
import com.albevan.copilot.core.commons.checklist.model.*;
import com.albevan.copilot.core.commons.pose.NamedPoseProvider;
import com.albevan.copilot.core.features.contactOffset.models.*;
import com.albevan.copilot.core.features.contactOffset.models.apply.ApplyContactOffsetModel;
import com.albevan.copilot.core.features.contactOffset.services.ApplyContactOffsetService;
import com.albevan.copilot.core.features.contactOffset.services.factories.ApplyContactOffsetChecklistModelFactory;
import com.albevan.robot.core.AlbevanPose;
import com.google.inject.*;
import org.junit.*;

import java.util.Arrays;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;

public class ApplyContactOffsetPresenterTest {

    private final ApplyContactOffsetModel _model = mock(ApplyContactOffsetModel.class);
    private final ContactOffsetSharedModel _shared = mock(ContactOffsetSharedModel.class);
    private final NamedPoseProvider _poses = mock(NamedPoseProvider.class);
    private final ApplyContactOffsetService _applyService = mock(ApplyContactOffsetService.class);
    private final ApplyContactOffsetView _view = mock(ApplyContactOffsetView.class);
    private final ChecklistView _checklistView = mock(ChecklistView.class);
    private final AlbevanPose _pose = new AlbevanPose(0.1, 0.2, 0.3, 0, 0, 0);
    private ChecklistModel _checklist;
    private ChecklistService _service;
    private ApplyContactOffsetPresenter _presenter;

    @Before
    public void setUp() {
        Injector injector = Guice.createInjector(new AbstractModule() {
            @Override
            protected void configure() {
                bind(ApplyContactOffsetModel.class).toInstance(_model);
                bind(ContactOffsetSharedModel.class).toInstance(_shared);
                bind(NamedPoseProvider.class).toInstance(_poses);
            }
        });
        // Fixture: feature "f", whose last stored offset pose is _pose.
        when(_model.getFeatureToOffset()).thenReturn("f");
        when(_shared.getLastContactOffsetFeaturePose("f")).thenReturn(_pose);
        when(_view.getChecklistView()).thenReturn(_checklistView);
        _checklist = injector.getInstance(ApplyContactOffsetChecklistModelFactory.class)
                .create(mock(ContactOffsetChecklistStrings.class));
        _service = injector.getInstance(ChecklistServiceFactory.class).create();
        _service.setModel(_checklist);
        _presenter = injector.getInstance(ApplyContactOffsetPresenter.class);
        _presenter.setView(_view);
        // Activation happens here, so the first test verifies calls made during setUp.
        _presenter.onActivated(_applyService, _model, Arrays.asList("f", "g"), _service);
    }

    /**
     * Reruns the first item and reports it, so the service recomputes checklist state and the
     * presenter reacts.
     */
    private void refresh() {
        ChecklistItem item = _checklist.getItems().get(0);
        item.getUpdateRunnable().run();
        _service.itemUpdated(0, item);
    }

    /**
     * Each flag must have been sent exactly once. Clearing afterwards makes the next call see only
     * later invocations.
     */
    private void expectView(boolean checklist, boolean forceButton, boolean warning, boolean selection) {
        verify(_view).showChecklist(checklist);
        verify(_view).showForceModifyButton(forceButton);
        verify(_view).showForceModificationWarning(warning);
        verify(_view).enableFeatureSelection(selection);
        clearInvocations(_view);
    }

    @Test
    public void passedApplyChecklistShowsChecklistAndUnlocksSelection() {
        verify(_view).updateFeatureList(Arrays.asList("f", "g"), false);
        // Exactly one row is added for the checklist items.
        verify(_checklistView).addRow(any());
        // A copy with equal values, so the check compares pose values rather than identity.
        when(_poses.getPoseFromName("f")).thenReturn(new AlbevanPose(_pose));
        when(_applyService.selectedFeatureExists()).thenReturn(true);
        refresh();
        verify(_view).setSelectedFeature("f", true);
        expectView(true, false, false, true);

        // Selecting "g" is delegated to the apply service, and the view keeps the passed-checklist
        // layout.
        _presenter.onFeatureToOffsetSelected("g");
        verify(_applyService).updateFeatureToOffset("g");
        expectView(true, false, false, true);
    }

    @Test
    public void forceControlsFollowAssignmentForceFlagAndChecklistState() {
        // The pose lookup is unstubbed, so the mock returns null and the item does not pass. The
        // presenter then offers the force button and locks selection.
        refresh();
        _presenter.syncViewToModel();
        expectView(true, true, false, false);

        when(_model.isForceAllowModifications()).thenReturn(true);
        // Allowing force hides the checklist, shows the warning and unlocks selection.
        _presenter.onForceAllowModification(true);
        verify(_applyService).updateForceAllowModifications(true);
        expectView(false, false, true, true);
        when(_poses.getPoseFromName("f")).thenReturn(_pose);
        // With matching poses the checklist passes, and the warning and force button disappear
        // although the force flag is still true.
        refresh();
        expectView(true, false, false, true);

        // An empty feature name hides the checklist, the force button and the warning, and keeps
        // selection enabled.
        when(_model.getFeatureToOffset()).thenReturn("");
        _presenter.syncViewToModel();
        expectView(false, false, false, true);
    }
}
