/*
 * Drives one palletizing run against an XML-RPC server whose URL is args[0], with both client
 * wrappers sharing one XmlRpcClient. Pallet and box sizes given in inches become millimetres, and
 * the server computes a layer pattern from them. That layer is stored, then used twice as the
 * layer sequence of a new palletizer node. The server's final box index per layer then feeds a
 * local pallet state machine until it wraps back to NOT_STARTED. The run ends by driving the
 * linear axis.
 */
package com.albevan.example;

import com.albevan.copilot.core.features.palletizer.model.BoxLayerPosition;
import com.albevan.copilot.core.features.palletizer.model.PalletState;
import com.albevan.copilot.core.features.palletizer.model.PalletSteps;
import com.albevan.copilot.core.features.palletizer.service.PalletStateService;
import com.albevan.measurement.Quantity;
import com.albevan.measurement.dimension.Length;
import com.albevan.measurement.unit.Units;
import com.albevan.robot.service.xmlrpc.impl.LinearAxisXmlRpcClient;
import com.albevan.robot.service.xmlrpc.impl.PalletizerXmlRpcClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;

/**
 * Uses the libraries as their callers do, against the robot daemon at the URL given as the first
 * argument: an automatic layer for a pallet and a box, the steps through that pallet, and a move of
 * the linear axis.
 */
public class PalletizerCellExample {

    public static void main(String[] args) throws Exception {
        XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();
        // args[0] must be present and a well-formed URL, otherwise the program stops with an
        // exception before any call is sent.
        config.setServerURL(new URL(args[0]));
        XmlRpcClient client = new XmlRpcClient();
        client.setConfig(config);
        PalletizerXmlRpcClient palletizer = new PalletizerXmlRpcClient(client);
        LinearAxisXmlRpcClient linearAxis = new LinearAxisXmlRpcClient(client);

        // 48 in is 1219.2 mm and 40 in is 1016.0 mm; the 16 by 12 in box becomes 406.4 by 304.8
        // mm.
        double palletLength = millimeters(new Quantity<>(48, Units.INCH));
        double palletWidth = millimeters(new Quantity<>(40, Units.INCH));
        double boxLength = millimeters(new Quantity<>(16, Units.INCH));
        double boxWidth = millimeters(new Quantity<>(12, Units.INCH));
        System.out.printf("Pallet %.1f x %.1f mm, box %.1f x %.1f mm%n", palletLength, palletWidth, boxLength, boxWidth);

        Gson gson = new Gson();
        String automaticLayer = palletizer.importPattern(palletLength, palletWidth, boxLength, boxWidth);
        // The anonymous TypeToken subclass keeps the generic List<BoxLayerPosition> type, so Gson
        // builds BoxLayerPosition objects rather than generic maps.
        List<BoxLayerPosition> boxes = gson.fromJson(automaticLayer, new TypeToken<List<BoxLayerPosition>>() { }.getType());
        int nodeId = palletizer.createNewPalletizerNode();
        // The parsed boxes are serialised back to JSON to create the layer. The returned id
        // appears twice in the sequence, giving the pallet two identical layers.
        int layerId = palletizer.createNewPalletizerLayer(gson.toJson(boxes));
        palletizer.setLayerSequence(nodeId, Arrays.asList(layerId, layerId));
        System.out.println("Layout: " + palletizer.getPalletLayout(nodeId));
        List<Integer> finalBoxesInEachLayer = palletizer.getFinalBoxesIndexInEachLayer(nodeId);
        System.out.println("Final box index of each layer: " + finalBoxesInEachLayer);

        PalletStateService palletStateService = new PalletStateService();
        PalletState state = palletStateService.getDefaultPalletState(false);
        // Because this is a do-while, the default state is printed and advanced at least once,
        // even if it already reads NOT_STARTED. The state that wraps back to NOT_STARTED ends the
        // loop without being printed.
        do {
            System.out.println("State: " + state.getPalletStep() + " " + state.getBoxCount());
            state = palletStateService.getNextState(state, finalBoxesInEachLayer, true, false, false);
        } while (state.getPalletStep() != PalletSteps.NOT_STARTED);

        // The move distance reuses the box length in millimetres.
        linearAxis.scan();
        linearAxis.start();
        linearAxis.home(10);
        System.out.println("Axis move status: " + linearAxis.move(boxLength, 100, 500, 500));
        System.out.println("Axis state: " + linearAxis.getState() + ", position: " + linearAxis.getActualPosition());
    }

    /**
     * Converts to millimetres and unwraps the number, so every size sent to the palletizer is a
     * plain double in millimetres.
     */
    private static double millimeters(Quantity<Length> quantity) {
        return quantity.convertTo(Units.MILLIMETER).getValue();
    }
}
