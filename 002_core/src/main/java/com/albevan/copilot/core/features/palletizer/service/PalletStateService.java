/*
 * Models a pallet cycle as the steps NOT_STARTED, BEFORE_PALLET, BOX (with BETWEEN_LAYERS at each
 * layer boundary), AFTER_PALLET and back to NOT_STARTED. Each state carries a box count and a flag
 * for which of two pallets is in use. getPalletState rebuilds the current step from the pending
 * flags and box count stored in the model. getNextState and getPreviousState move one step through
 * the cycle. Layer boundaries come from the list of final box indices per layer, and any step the
 * rules cannot place resolves to NOT_STARTED with zero boxes.
 */
package com.albevan.copilot.core.features.palletizer.service;

import com.albevan.copilot.core.features.palletizer.model.PalletState;
import com.albevan.copilot.core.features.palletizer.model.PalletSteps;
import com.albevan.copilot.core.features.palletizer.model.PalletizerModel;
import com.albevan.copilot.core.features.palletizer.model.ServerInitializationValues;

import java.util.List;

public class PalletStateService
{

    /**
     * Puts the model back at the start of a pallet: zero boxes with only the before-pallet flag
     * pending. getCurrentPalletStep reads this as NOT_STARTED, and isAPalletInProgress reads it as
     * no pallet in progress.
     */
    public void resetPalletState(PalletizerModel model)
    {
        model.setCurrentBoxCount(0);
        model.setMustExecuteBeforePallet(true);
        model.setMustExecuteBetweenLayers(false);
        model.setMustExecuteAfterPallet(false);
    }

    public PalletState getPalletState(PalletizerModel model, ServerInitializationValues serverInitializationValues, int currentBoxCount)
    {
        final PalletSteps currentPalletStep = getCurrentPalletStep(model, serverInitializationValues, currentBoxCount);
        final boolean isPalletTwoInProgress = isPalletTwoInProgress(model);

        // An UNKNOWN step is never returned; it becomes NOT_STARTED with zero boxes, keeping the
        // pallet-two flag.
        return currentPalletStep.equals(PalletSteps.UNKNOWN) ? getDefaultPalletState(isPalletTwoInProgress) : new PalletState(currentPalletStep, currentBoxCount, isPalletTwoInProgress);
    }

    public boolean isPalletTwoInProgress(PalletizerModel model)
    {
        boolean palletOneActive = model.isFirstPalletActive();
        boolean palletTwoActive = model.isSecondPalletActive();
        boolean palletTwoActivated = model.getPalletTwoActivation();

        // Pallet two is in use only when it is active and either its activation flag is set or
        // pallet one is inactive; with both active and the flag false, pallet one is in use.
        return palletTwoActive && (palletTwoActivated || !palletOneActive);
    }
    public boolean isAPalletInProgress(PalletizerModel model)
    {
        // A pending before-pallet step means the current pallet has not started, so every other
        // flag state counts as in progress.
        return !model.mustExecuteBeforePallet();
    }

    public PalletState getDefaultPalletState(boolean isPalletTwoInProgress) {
        return new PalletState(PalletSteps.NOT_STARTED, 0, isPalletTwoInProgress);
    }

    public PalletState getNextState(PalletState currentPalletState, List<Integer> finalBoxesInEachLayer, boolean isFirstPalletActive, boolean isSecondPalletActive, boolean isDepalletizing)
    {
        PalletSteps nextPalletStep = getNextStep(isDepalletizing, currentPalletState, finalBoxesInEachLayer);
        int nextBoxCount = currentPalletState.getBoxCount();
        boolean willBePalletTwoInProgress = currentPalletState.isPalletTwoInProgress();

        // With final indices [4, 8] while palletizing, repeated calls run NOT_STARTED(0),
        // BEFORE_PALLET(0), BOX(1) to BOX(4), BETWEEN_LAYERS(4), BOX(5) to BOX(8),
        // AFTER_PALLET(8), NOT_STARTED(0); the count only rises on entering BOX, so a boundary
        // step keeps the count of the box before it.
        if (nextPalletStep.equals(PalletSteps.BOX))
        {
            nextBoxCount++;
        }

        else if (nextPalletStep.equals(PalletSteps.NOT_STARTED))
        {
            nextBoxCount = 0;

            // A new pallet switches to the other pallet only when both are active; with one
            // active, the same pallet is reused.
            if (canSwitchPallet(isFirstPalletActive, isSecondPalletActive))
            {
                willBePalletTwoInProgress = !currentPalletState.isPalletTwoInProgress();
            }
        }

        else if (nextPalletStep.equals(PalletSteps.UNKNOWN))
        {
            return getDefaultPalletState(currentPalletState.isPalletTwoInProgress());
        }

        return new PalletState(nextPalletStep, nextBoxCount, willBePalletTwoInProgress);
    }

    public PalletState getPreviousState(PalletState currentPalletState, List<Integer> finalBoxesInEachLayer, boolean isFirstPalletActive, boolean isSecondPalletActive, boolean isDepalletizing)
    {
        PalletSteps previousPalletStep = getPreviousStep(isDepalletizing, currentPalletState, finalBoxesInEachLayer);
        int previousBoxCount = currentPalletState.getBoxCount();
        boolean previousIsPalletTwoInProgress = currentPalletState.isPalletTwoInProgress();
        boolean isCurrentPalletStepBox = currentPalletState.getPalletStep().equals(PalletSteps.BOX);

        // Stepping back from a BOX undoes that box, so with [4, 8] BOX(5) goes to
        // BETWEEN_LAYERS(4) and BOX(1) goes to BEFORE_PALLET(0); from BETWEEN_LAYERS or
        // AFTER_PALLET the count already matches the box returned to and stays.
        if (isCurrentPalletStepBox && previousBoxCount > 0)
        {
            previousBoxCount--;
        }

        else if (previousPalletStep.equals(PalletSteps.AFTER_PALLET))
        {
            // Going back from NOT_STARTED lands on the finished previous pallet, so the count is
            // restored to the pallet total, and the pallet switches back when both are active.
            previousBoxCount = getTotalNumberOfBoxes(finalBoxesInEachLayer);

            if (canSwitchPallet(isFirstPalletActive, isSecondPalletActive))
            {
                previousIsPalletTwoInProgress = !currentPalletState.isPalletTwoInProgress();
            }
        }

        else if (previousPalletStep.equals(PalletSteps.UNKNOWN))
        {
            return getDefaultPalletState(currentPalletState.isPalletTwoInProgress());
        }

        return new PalletState(previousPalletStep, previousBoxCount, previousIsPalletTwoInProgress);
    }

    private PalletSteps getNextStep(boolean isDepalletizing, PalletState currentPalletState, List<Integer> finalBoxesInEachLayer)
    {
        switch(currentPalletState.getPalletStep())
        {
            case BEFORE_PALLET:
            case BETWEEN_LAYERS:
                return PalletSteps.BOX;

            case AFTER_PALLET:
                return PalletSteps.NOT_STARTED;

            case NOT_STARTED:
                return PalletSteps.BEFORE_PALLET;

            case BOX:
                return getStepAfterBox(isDepalletizing, currentPalletState.getBoxCount(), finalBoxesInEachLayer);

            default:
                return PalletSteps.UNKNOWN;
        }
    }

    private PalletSteps getPreviousStep(boolean isDepalletizing, PalletState currentPalletState, List<Integer> finalBoxesInEachLayer)
    {
        switch(currentPalletState.getPalletStep())
        {
            case BEFORE_PALLET:
                return PalletSteps.NOT_STARTED;

            case BETWEEN_LAYERS:
            case AFTER_PALLET:
                return PalletSteps.BOX;

            case NOT_STARTED:
                return PalletSteps.AFTER_PALLET;

            case BOX:
                return getStepBeforeBox(isDepalletizing, currentPalletState.getBoxCount(), finalBoxesInEachLayer);

            default:
                return PalletSteps.UNKNOWN;
        }
    }


    /**
     * Each must-execute flag marks a step still to run, so the stored state is the step before it.
     * A pending after-pallet on the last box, or a pending between-layers on a layer's last box,
     * yields BOX; a pending before-pallet at zero boxes yields NOT_STARTED. With nothing pending,
     * the count alone picks the step. Example with [4, 8]: count 4 with between-layers pending
     * gives BOX, and with nothing pending gives BETWEEN_LAYERS.
     */
    private PalletSteps getCurrentPalletStep(PalletizerModel model, ServerInitializationValues serverInitializationValues, int currentBoxCount)
    {
        final List<Integer> finalBoxesInEachLayer = serverInitializationValues.getFinalBoxesIndexInEachLayer();
        final boolean isDepalletizing = model.isDepalletizing();

        final boolean mustExecuteBeforePallet = model.mustExecuteBeforePallet();
        final boolean mustExecuteBetweenLayers = model.mustExecuteBetweenLayers();
        final boolean mustExecuteAfterPallet = model.mustExecuteAfterPallet();

        final boolean isLastBox = isLastBox(currentBoxCount, finalBoxesInEachLayer);
        final boolean isLayerLastBox = isLastBoxOnLayer(isDepalletizing, currentBoxCount, finalBoxesInEachLayer);
        final boolean hasNoBoxDone = hasNoBoxDone(currentBoxCount);

        if(mustExecuteAfterPallet && isLastBox)
        {
            return PalletSteps.BOX;
        }
        if(mustExecuteBetweenLayers && isLayerLastBox)
        {
            return PalletSteps.BOX;
        }
        if(mustExecuteBeforePallet && hasNoBoxDone)
        {
            return PalletSteps.NOT_STARTED;
        }
        if(isLastBox && !(mustExecuteBeforePallet || mustExecuteBetweenLayers))
        {
            return PalletSteps.AFTER_PALLET;
        }
        if(isLayerLastBox && !(mustExecuteBeforePallet || mustExecuteAfterPallet))
        {
            return PalletSteps.BETWEEN_LAYERS;
        }
        if(hasNoBoxDone && !(mustExecuteBetweenLayers || mustExecuteAfterPallet))
        {
            return PalletSteps.BEFORE_PALLET;
        }
        if(!hasNoBoxDone && !(mustExecuteBeforePallet || mustExecuteBetweenLayers || mustExecuteAfterPallet))
        {
            return PalletSteps.BOX;
        }

        // Reached when a pending flag does not fit the count, such as between-layers pending at
        // count 3 with [4, 8].
        return PalletSteps.UNKNOWN;
    }

    private PalletSteps getStepBeforeBox(boolean isDepalletizing, int boxCount, List<Integer> finalBoxesInEachLayer)
    {
        // Box 1 follows BEFORE_PALLET, and a box whose predecessor closed a layer follows
        // BETWEEN_LAYERS; with [4, 8], box 5 checks count 4 and gets BETWEEN_LAYERS.
        if(isFirstBox(boxCount))
        {
            return PalletSteps.BEFORE_PALLET;
        }
        if(isPreviousBoxLastOnLayer(isDepalletizing, boxCount, finalBoxesInEachLayer))
        {
            return PalletSteps.BETWEEN_LAYERS;
        }

        return PalletSteps.BOX;
    }

    private boolean isFirstBox(int boxCount) {
        return boxCount == 1;
    }

    private boolean isPreviousBoxLastOnLayer(boolean isDepalletizing, int boxCount, List<Integer> finalBoxesInEachLayer)
    {
        return isLastBoxOnLayer(isDepalletizing, boxCount - 1, finalBoxesInEachLayer);
    }

    private PalletSteps getStepAfterBox(boolean isDepalletizing, int boxCount, List<Integer> finalBoxesInEachLayer) {

        // The pallet total is checked before layer boundaries, so the last box leads to
        // AFTER_PALLET.
        if (isLastBox(boxCount, finalBoxesInEachLayer)) {
            return PalletSteps.AFTER_PALLET;
        }
        if (isLastBoxOnLayer(isDepalletizing, boxCount, finalBoxesInEachLayer)) {
            return PalletSteps.BETWEEN_LAYERS;
        }

        return PalletSteps.BOX;
    }

    private boolean hasNoBoxDone(int currentBoxCount) {
        return currentBoxCount == 0;
    }

    private boolean isLastBox(int boxCount, List<Integer> finalBoxesInEachLayer) {
        return boxCount == getTotalNumberOfBoxes(finalBoxesInEachLayer);
    }

    private boolean isLastBoxOnLayer(boolean isDepalletizing, int boxCount, List<Integer> finalBoxesInEachLayer) {
        // Depalletizing matches the boxes remaining instead of the boxes handled. With [3, 8], a
        // boundary falls at count 3 when palletizing but at count 5 when depalletizing, since 8 -
        // 5 = 3. Zero and the pallet total are excluded so that they resolve as the pallet's start
        // and end.
        int numberOfBoxesOnPallet = getNumberOfBoxesOnPallet(isDepalletizing, boxCount, finalBoxesInEachLayer);

        return finalBoxesInEachLayer.contains(numberOfBoxesOnPallet) && !isLastBox(boxCount, finalBoxesInEachLayer) && boxCount != 0;
    }

    private int getTotalNumberOfBoxes(List<Integer> finalBoxesInEachLayer) {
        // The indices are cumulative, so the last entry is the pallet total; an empty list makes
        // get(-1) throw IndexOutOfBoundsException.
        return finalBoxesInEachLayer.get(finalBoxesInEachLayer.size() - 1);
    }

    private boolean canSwitchPallet(boolean isFirstPalletActive, boolean isSecondPalletActive)
    {
        return isFirstPalletActive && isSecondPalletActive;
    }

    private int getNumberOfBoxesOnPallet(boolean isDepalletizing, int boxCount, List<Integer> finalBoxesInEachLayer)
    {
        if (isDepalletizing)
        {
            return getTotalNumberOfBoxes(finalBoxesInEachLayer) - boxCount;
        }

        return boxCount;
    }

}
