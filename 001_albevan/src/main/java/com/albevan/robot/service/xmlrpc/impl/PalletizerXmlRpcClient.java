/*
 * Sends palletizer commands over XML-RPC, with each public method mapped to one fixed remote
 * method name. Each method packs its arguments into a positional array and casts the reply to the
 * expected type. All calls go through executeRequest, which logs a failure and rethrows it. The
 * only state is the injected client.
 */
package com.albevan.robot.service.xmlrpc.impl;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PalletizerXmlRpcClient {

    private final static Logger LOGGER = LoggerFactory.getLogger(PalletizerXmlRpcClient.class);

    private final XmlRpcClient _client;

    public PalletizerXmlRpcClient(XmlRpcClient client) {
        _client = client;
    }

    public int createNewPalletizerNode() throws XmlRpcException {
        return (int)executeRequest("createnewpalletizer",new Object[]{});
    }

    public int createNewPalletizerLayer(String boxPositions) throws XmlRpcException {
        return (int)executeRequest("createnewlayer",new Object[]{boxPositions});
    }

    /**
     * The List is passed as one argument, which the Apache XML-RPC client sends as an array. The
     * remote call therefore gets two parameters: the node id and the whole sequence.
     */
    public int setLayerSequence(int nodeId, List<Integer> layerSequence) throws XmlRpcException {
        return (int)executeRequest("setlayersequence",new Object[]{nodeId, layerSequence});
    }

    public String getPalletLayout(int nodeId) throws XmlRpcException {
        return (String)executeRequest("getpalletlayout",new Object[]{nodeId});
    }

    public List<Integer> getFinalBoxesIndexInEachLayer(int nodeId) throws XmlRpcException {
        // XML-RPC arrays arrive as Object[]
        List boxes = Lists.newArrayList((Object[])executeRequest("getfinalboxesineachlayer", new Object[]{nodeId}));
        return boxes;
    }

    public String importPattern(double palletLength, double palletWidth, double boxLength, double boxWidth) throws XmlRpcException {
        // The four dimensions are wrapped in one list that becomes the only element of params, so
        // the remote method gets a single array argument. For example, (1.2, 0.8, 0.4, 0.3) is
        // sent as [[1.2, 0.8, 0.4, 0.3]] rather than as four scalars.
        List<Object> params = Lists.newArrayList();
        params.add(Arrays.asList(palletLength, palletWidth, boxLength, boxWidth));
        return (String) executeRequest("getautomaticlayer", params.toArray());
    }

    public boolean isPalletPresent(int nodeId) throws XmlRpcException {
        return (boolean) executeRequest("ispalletpresent", new Object[]{nodeId});
    }

    public boolean setPalletInProgress(int nodeId) throws XmlRpcException {
        return (boolean) executeRequest ("setpalletinprogress", new Object[]{nodeId});
    }

    public boolean setPalletNumberOfBoxes(int nodeId, int boxCount) throws XmlRpcException {
        return (boolean) executeRequest ("setnumberofboxesonpallet", new Object[]{nodeId,boxCount});
    }

    public boolean setPalletCompleted(int nodeId) throws XmlRpcException {
        return (boolean) executeRequest ("setpalletcompleted", new Object[]{nodeId});
    }

    public boolean setIsDepalletizing(int nodeId, boolean isDepalletizing) throws XmlRpcException {
        return (boolean) executeRequest ("setisdepalletizing", new Object[]{nodeId, isDepalletizing});
    }

    public boolean setCeilingHeight(double ceilingHeight) throws XmlRpcException {
        return (boolean) executeRequest ("setpalletizerceilingheightfromfloor", new Object[]{ceilingHeight});
    }

    public boolean demoFakePalletSwap(boolean isPalletLeft) throws XmlRpcException {
        return (boolean) executeRequest ("simulpalletremovedandplaced", new Object[]{isPalletLeft});
    }

    /**
     * Logs the failure with a fixed message and rethrows the same exception, so callers still see
     * the error.
     */
    private Object executeRequest(String methodName, Object[] params) throws XmlRpcException {
        try {
            return _client.execute(methodName, params);
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error("Palletizer request failed", xmlRpcException);
            throw xmlRpcException;
        }
    }

    public boolean setAdjustableStandHeight(double palletizerAdjustableStandHeight) throws XmlRpcException
    {
        return (boolean) executeRequest ("setpalletizerfixedbasezlength", new Object[]{(palletizerAdjustableStandHeight)});
    }
}
