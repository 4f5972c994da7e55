/*
 * Declares the calls a client makes to a robot-side XML-RPC service: version, language and license
 * queries; creation, validation, JSON exchange and deletion of program nodes; path recording and
 * tuning; move and waypoint settings; palletizing layouts and pallet status; and linear-axis
 * control. Creation methods return int ids, and the validity checks, per-node setters, JSON calls
 * and deletion take int ids. Most methods declare XmlRpcException, so callers must catch it.
 * getLicenseInfo, getSpeed, setSpeed and nodeToJson declare no checked exception.
 */
package com.albevan.robot.service.xmlrpc;

import com.albevan.utils.LicenseInfo;

import java.util.List;
import java.util.Map;

import org.apache.xmlrpc.XmlRpcException;

public interface RobotXmlRpcServiceClient {

    String getVersion() throws XmlRpcException;

    boolean setLanguage(String language) throws XmlRpcException;

    List<LicenseInfo> getLicenseInfo();

    List<String> getAvailableNodes() throws XmlRpcException;

    boolean isProtected() throws XmlRpcException;

    int getSpeed();

    boolean setSpeed(int speed);

    /**
     * Both ids are ints, so swapping child and parent still compiles but changes the link.
     */
    void setParentId(int child, int parent) throws XmlRpcException;

    int getParentId(int child) throws XmlRpcException;

    boolean isMoveJIdValid(int uid) throws XmlRpcException;

    boolean isPathIdValid(int uid) throws XmlRpcException;

    boolean isServoJIdValid(int uid) throws XmlRpcException;

    boolean isForceNodeIdValid(int uid) throws XmlRpcException;

    boolean isAlbevanMoveIdValid(int uid) throws XmlRpcException;

    boolean isWaypointIdValid(int uid) throws XmlRpcException;

    // Node creation.
    int createNode(String nodeType) throws XmlRpcException;

    int createNewMoveJNode() throws XmlRpcException;

    int createNewServoJNode() throws XmlRpcException;

    int createNewPath() throws XmlRpcException;

    int createNewForceNode() throws XmlRpcException;

    int createNewAlbevanMoveNode() throws XmlRpcException;

    int createNewWaypointNode() throws XmlRpcException;

    /**
     * Sampling steps and point counts are given separately for u and v. target_uvs and
     * horizontal_uvs are lists of lists of Double, and the origin and frame are flat lists.
     */
    int createNewPathGeneratorNode(double step_u, double step_v, int nbPointsU, int nbPointsV, int type,
        List<List<Double>> target_uvs, List<List<Double>> horizontal_uvs, List<Double> horizontal_origin,
        List<Double> horizontal_frame) throws XmlRpcException;

    /**
     * Returns an int like the many-argument creator, but takes all of its input as one JSON
     * string.
     */
    int createPathGeneratorNodeFromJson(String jsonString) throws XmlRpcException;

    void deleteNode(int uid) throws XmlRpcException;

    void deleteAllNodes() throws XmlRpcException;

    void setSoftResumeForSafeguard(boolean softResume) throws XmlRpcException;

    /**
     * frame_1 and frame_2 share a type, so only their position fixes which frame is which.
     */
    List<Double> applyTransformationBetweenFrame1AndFrame2ToPose(List<Double> pose, List<Double> frame_1,
        List<Double> frame_2) throws XmlRpcException;

    String applyForwardTransformationToPathJson(String pathJson) throws XmlRpcException;

    // Node comm.
    String nodeToJson(int uid);

    int nodeFromJson(int uid, String jsonString) throws XmlRpcException;

    // Path node comm.
    void clearPath(int id) throws XmlRpcException;

    void startPathRecording(int pathNodeId) throws XmlRpcException;

    /**
     * Returns an int, while its start counterpart returns nothing.
     */
    int stopPathRecording(int pathNodeId) throws XmlRpcException;

    /**
     * Returns an XmlRpcRequestAnswer object instead of a bare primitive like its neighbours.
     */
    XmlRpcRequestAnswer initPath(int pathNodeId) throws XmlRpcException;

    void setPathToolSpeed(int pathNodeId, double toolSpeed) throws XmlRpcException;

    void setPathSpeedFactor(int pathNodeId, double speedFactor) throws XmlRpcException;

    void setPathDirection(int pathNodeId, String direction) throws XmlRpcException;

    void setPathRelative(int pathNodeId, boolean relative) throws XmlRpcException;

    List<Double> getPathJointPositionAt(int pathNodeId, int index) throws XmlRpcException;

    // AlbevanMove node comm.
    void setAlbevanMoveToolSpeed(int moveNodeId, double toolSpeed) throws XmlRpcException;

    /**
     * The offset kind is an int code, and point and orientation are passed as separate Double
     * lists.
     */
    void setAlbevanMoveOffsetType(int moveNodeId, int offtype, List<Double> point, List<Double> orientation) throws XmlRpcException;

    void albevanMoveAddWaypoint(int moveNodeId, int waypointId) throws XmlRpcException;

    List<Double> getTcpOffsetPose() throws XmlRpcException;

    // Palletising.
    int createNewPalletizerNode() throws XmlRpcException;

    int createNewPalletizerLayer(String type) throws XmlRpcException;

    int setLayerSequence(int layerId, List<Integer> sequence) throws XmlRpcException;

    String getPalletLayout(int palletId) throws XmlRpcException;

    List<Integer> getFinalBoxesIndexInEachLayer(int palletId) throws XmlRpcException;

    String importPattern(double palletLength, double palletWidth, double boxLength, double boxWidth) throws XmlRpcException;

    boolean linearAxisScan() throws XmlRpcException;

    // Linear axis
    boolean linearAxisStart() throws XmlRpcException;

    boolean linearAxisHome(double speed) throws XmlRpcException;


    boolean linearAxisDisable() throws XmlRpcException;

    boolean linearAxisDisconnect() throws XmlRpcException;

    boolean linearAxisStop() throws XmlRpcException;

    /**
     * Returns int, whereas linearAxisStart, linearAxisHome, linearAxisStop and linearAxisJog
     * return boolean.
     */
    int linearAxisMove(double startPosition, double travelToDo, double speed, double acceleration) throws XmlRpcException;

    int linearAxisGetState() throws XmlRpcException;

    /**
     * vel is an int, while speed, acceleration and deceleration are doubles.
     */
    boolean linearAxisJog(int vel, double speed, double acceleration, double deceleration) throws XmlRpcException;

    double linearAxisGetActualPosition() throws XmlRpcException;

    boolean linearAxisSetControlMode() throws XmlRpcException;

    boolean linearAxisHomed() throws XmlRpcException;

    boolean linearAxisIsConnected() throws XmlRpcException;

    String linearAxisGetPlcSoftwareVersion() throws XmlRpcException;

    /**
     * The pose goes in as a map keyed by strings, while q_near and the result are lists of Double.
     */
    List<Double> getInverseKin(Map<String, Double> pose, List<Double> q_near) throws XmlRpcException;

    boolean linearAxisSafetyRelayOk() throws XmlRpcException;

    int getConnectedPlcType() throws XmlRpcException;

    boolean isPalletPresent(int id) throws XmlRpcException;

    boolean setPalletInProgress(int id) throws XmlRpcException;

    boolean setPalletNumberOfBoxes(int id, int nb) throws XmlRpcException;

    boolean setPalletCompleted(int id) throws XmlRpcException;

    boolean setIsDepalletizing(int id, boolean value) throws XmlRpcException;

    boolean setCeilingHeight(double height) throws XmlRpcException;

    boolean linearAxisIsPlcUpdateRequired() throws XmlRpcException;

    /**
     * Returns a boxed Boolean, unlike its neighbours, so assigning a null result to a boolean
     * throws NullPointerException.
     */
    Boolean linearAxisUpdatePlc() throws XmlRpcException;

    boolean demoFakePalletSwap(boolean armed) throws XmlRpcException;

    boolean setAdjustableStandHeight(double height) throws XmlRpcException;
}
