/*
 * Tests the palletizer and linear-axis XML-RPC clients against an XmlRpcClient whose execute
 * records each method name with its printed arguments and returns a prepared reply. The tests
 * check both the values the clients return and the exact list of calls sent. This pins down the
 * remote method names, argument order and argument types. A third test checks that an
 * XmlRpcException from the call reaches the caller as the same object.
 */
package com.albevan.robot.service.xmlrpc.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.junit.Test;

public class XmlRpcClientsTest {

    /**
     * Each entry is the method name followed by Arrays.deepToString of the parameters, for example
     * setlayersequence[7, [3, 3]].
     */
    private final List<String> _calls = new ArrayList<String>();
    private final Map<String, Object> _replies = new HashMap<String, Object>();
    private final XmlRpcClient _client = new XmlRpcClient() {
        @Override
        public Object execute(String methodName, Object[] params) throws XmlRpcException {
            _calls.add(methodName + Arrays.deepToString(params));
            // Methods without a prepared reply return Boolean.TRUE, which is why boolean calls
            // left out of reply() read as true.
            Object reply = _replies.containsKey(methodName) ? _replies.get(methodName) : Boolean.TRUE;
            // A prepared XmlRpcException is thrown rather than returned, so a failure can be set
            // up per method.
            if (reply instanceof XmlRpcException) {
                throw (XmlRpcException) reply;
            }
            return reply;
        }
    };

    /**
     * Takes method names and replies in alternating order. An odd count throws
     * ArrayIndexOutOfBoundsException on the last name, and a later pair for the same name replaces
     * the earlier one.
     */
    private void reply(Object... methodsAndReplies) {
        for (int i = 0; i < methodsAndReplies.length; i += 2) {
            _replies.put((String) methodsAndReplies[i], methodsAndReplies[i + 1]);
        }
    }

    @Test
    public void palletizerCallsSendDaemonNamesAndArguments() throws XmlRpcException {
        // getfinalboxesineachlayer replies with an Object array, which the client is expected to
        // return as the list [4, 8].
        reply("createnewpalletizer", 7, "createnewlayer", 3, "setlayersequence", 2, "getpalletlayout", "[[]]",
                "getfinalboxesineachlayer", new Object[]{4, 8}, "getautomaticlayer", "[{}]", "ispalletpresent", false);
        PalletizerXmlRpcClient client = new PalletizerXmlRpcClient(_client);
        int node = client.createNewPalletizerNode();
        assertEquals(7, node);
        assertEquals(3, client.createNewPalletizerLayer("[]"));
        assertEquals(2, client.setLayerSequence(node, Arrays.asList(3, 3)));
        assertEquals("[[]]", client.getPalletLayout(node));
        assertEquals(Arrays.asList(4, 8), client.getFinalBoxesIndexInEachLayer(node));
        assertEquals("[{}]", client.importPattern(1200, 800, 400, 300));
        assertFalse(client.isPalletPresent(node));
        assertTrue(client.setPalletInProgress(node));
        assertTrue(client.setPalletNumberOfBoxes(node, 5));
        assertTrue(client.setPalletCompleted(node));
        assertTrue(client.setIsDepalletizing(node, true));
        assertTrue(client.setCeilingHeight(2.5));
        assertTrue(client.setAdjustableStandHeight(0.4));
        assertTrue(client.demoFakePalletSwap(false));
        // The recorded arguments show the types sent. importPattern's four ints arrive as doubles
        // inside one collection. setLayerSequence sends the node first, then the list.
        // createNewPalletizerLayer sends its string as the single argument.
        assertEquals(Arrays.asList("createnewpalletizer[]", "createnewlayer[[]]", "setlayersequence[7, [3, 3]]",
                "getpalletlayout[7]", "getfinalboxesineachlayer[7]", "getautomaticlayer[[1200.0, 800.0, 400.0, 300.0]]",
                "ispalletpresent[7]", "setpalletinprogress[7]", "setnumberofboxesonpallet[7, 5]", "setpalletcompleted[7]",
                "setisdepalletizing[7, true]", "setpalletizerceilingheightfromfloor[2.5]",
                "setpalletizerfixedbasezlength[0.4]", "simulpalletremovedandplaced[false]"), _calls);
    }

    @Test
    public void linearAxisCallsSendDaemonNamesAndArguments() throws XmlRpcException {
        reply("linearaxismove", 3, "linearaxisgetstate", 5, "linearaxisjog", false, "linearaxisgetactualposition", 0.25,
                "linearaxisgetplcversion", "1.0", "linearaxisupdateplc", null, "getconnectedplctype", 1);
        LinearAxisXmlRpcClient client = new LinearAxisXmlRpcClient(_client);
        // These four calls have no prepared reply, so each gets the default true.
        assertTrue(client.scan() && client.start() && client.home(10) && client.setControlMode());
        assertEquals(3, client.move(0.5, 0.1, 0.2, 0.3));
        assertFalse(client.jog(1, 0.1, 0.2, 0.3));
        assertEquals(5, client.getState());
        assertEquals(0.25, client.getActualPosition(), 0);
        assertEquals(1, client.getConnectedPlcType());
        assertEquals("1.0", client.getPlcSoftwareVersion());
        // isPlcUpdateRequired also gets the default true, while updatePlc returns the prepared
        // null.
        assertTrue(client.isPlcUpdateRequired());
        assertNull(client.updatePlc());
        assertTrue(client.isAxisHomed() && client.isConnected() && client.isSafetyRelayOk());
        assertTrue(client.stop() && client.disable() && client.disconnect());
        // home(10) is sent as 10.0, while jog's first argument stays the int 1.
        assertEquals(Arrays.asList("linearaxisscan[]", "linearaxisstart[]", "linearaxishome[10.0]", "linearaxissetcontrolmode[]",
                "linearaxismove[0.5, 0.1, 0.2, 0.3]", "linearaxisjog[1, 0.1, 0.2, 0.3]", "linearaxisgetstate[]",
                "linearaxisgetactualposition[]", "getconnectedplctype[]", "linearaxisgetplcversion[]",
                "linearaxisisplcupdaterequired[]", "linearaxisupdateplc[]", "linearaxishomed[]", "linearaxisconnected[]",
                "linearaxissafetyrelayok[]", "linearaxisstop[]", "linearaxisdisable[]", "linearaxisdisconnect[]"), _calls);
    }

    @Test
    public void daemonFailureReachesCallerUnchanged() {
        // The same exception object is staged for both clients, so assertSame shows that neither
        // client wraps or replaces it.
        XmlRpcException failure = new XmlRpcException("down");
        reply("linearaxisscan", failure, "createnewpalletizer", failure);
        try {
            new LinearAxisXmlRpcClient(_client).scan();
            fail();
        } catch (XmlRpcException e) {
            assertSame(failure, e);
        }
        try {
            new PalletizerXmlRpcClient(_client).createNewPalletizerNode();
            fail();
        } catch (XmlRpcException e) {
            assertSame(failure, e);
        }
    }
}
