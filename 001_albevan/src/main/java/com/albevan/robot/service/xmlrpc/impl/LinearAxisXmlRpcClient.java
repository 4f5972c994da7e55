/*
 * Wraps a shared XmlRpcClient for the linear axis, with each public method issuing one named
 * remote call and casting the reply to a Java type. Every call goes through executeRequest, which
 * logs a failed call and rethrows it, so callers both get a log entry and see the exception. The
 * only state is the injected client, and no call order is enforced here.
 */
package com.albevan.robot.service.xmlrpc.impl;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LinearAxisXmlRpcClient {

    private final static Logger LOGGER = LoggerFactory.getLogger(LinearAxisXmlRpcClient.class);

    /**
     * Set once in the constructor and never replaced, so all remote calls share this one client.
     */
    private final XmlRpcClient _client;

    public LinearAxisXmlRpcClient(XmlRpcClient client) {
        _client = client;
    }

    public boolean scan() throws XmlRpcException {
        // Casting the Object reply to boolean unboxes it. A reply that is not a Boolean throws
        // ClassCastException, and a null reply throws NullPointerException. The other methods that
        // return primitives behave the same way.
        return (boolean) executeRequest("linearaxisscan", new Object[]{});
    }

    public boolean start() throws XmlRpcException {
        return (boolean) executeRequest("linearaxisstart", new Object[]{});
    }

    public boolean home(double timeout) throws XmlRpcException {
        return (boolean) executeRequest("linearaxishome", new Object[]{timeout});
    }

    public boolean disable() throws XmlRpcException {
        return (boolean) executeRequest("linearaxisdisable", new Object[]{});
    }

    public boolean disconnect() throws XmlRpcException {
        return (boolean) executeRequest("linearaxisdisconnect", new Object[]{});
    }

    public boolean stop() throws XmlRpcException {
        return (boolean) executeRequest("linearaxisstop", new Object[]{});
    }

    public int move(double targetPosition, double speed, double acceleration, double deceleration) throws XmlRpcException {
        // The remote side reads the arguments by position, in the order target position, speed,
        // acceleration, deceleration. Reordering the array changes their meaning.
        return (int) executeRequest("linearaxismove", new Object[]{targetPosition, speed, acceleration, deceleration});
    }

    public int getState() throws XmlRpcException {
        return (int) executeRequest("linearaxisgetstate", new Object[]{});
    }

    public boolean jog(int direction, double speed, double acceleration, double deceleration) throws XmlRpcException {
        return (boolean) executeRequest("linearaxisjog", new Object[]{direction, speed, acceleration, deceleration});
    }

    public double getActualPosition() throws XmlRpcException {
        return (double) executeRequest("linearaxisgetactualposition", new Object[]{});
    }

    public boolean setControlMode() throws XmlRpcException {
        return (boolean) executeRequest("linearaxissetcontrolmode", new Object[]{});
    }

    public boolean isAxisHomed() throws XmlRpcException {
        return (boolean) executeRequest("linearaxishomed", new Object[]{});
    }

    public boolean isConnected() throws XmlRpcException {
        return (boolean) executeRequest("linearaxisconnected", new Object[]{});
    }

    public String getPlcSoftwareVersion() throws XmlRpcException {
        return (String) executeRequest("linearaxisgetplcversion", new Object[]{});
    }

    public boolean isPlcUpdateRequired() throws XmlRpcException {
        return (boolean) executeRequest("linearaxisisplcupdaterequired", new Object[]{});
    }

    public Boolean updatePlc() throws XmlRpcException {
        // Unlike its neighbours this casts to the Boolean wrapper, so a null reply is returned as
        // null instead of throwing on unboxing.
        return (Boolean) executeRequest("linearaxisupdateplc", new Object[]{});
    }

    public boolean isSafetyRelayOk() throws XmlRpcException {
        return (boolean) executeRequest("linearaxissafetyrelayok", new Object[]{});
    }

    public int getConnectedPlcType() throws XmlRpcException {
        return (int) executeRequest("getconnectedplctype", new Object[]{});
    }

    /**
     * Passes the name and the positional argument array straight to the client. The caught
     * exception is logged with no message text and rethrown unchanged, so its type and stack trace
     * reach the caller.
     */
    private Object executeRequest(String methodName, Object[] params) throws XmlRpcException {
        try {
            return _client.execute(methodName, params);
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
    }
}
