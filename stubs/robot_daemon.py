"""Stand-in for the robot-side XML-RPC daemon (it commands the linear axis PLC and the pallet sensors).

Serves PalletizerXmlRpcClient and LinearAxisXmlRpcClient on 127.0.0.1 at the port given as first
argument, keeping all state in memory. Usage: python3 robot_daemon.py PORT
"""
import inspect
import itertools
import json
import sys
import time
from xmlrpc.server import SimpleXMLRPCServer

# Drive status codes as AxisStatus (002_core) decodes them
UNKNOWN, DISABLED, STAND_STILL, CONTINUOUS_MOTION = -1, 0, 3, 5
DAEMON_PLC_VERSION = "1.1"

ids = itertools.count(1)
layers = {}  # layer id -> list of {"x", "y", "orientation"}
nodes = {}   # palletizer node id -> its state dict
cell = {"ceiling_height": 0.0, "stand_height": 0.0, "last_swap_left": None}
axis = {"connected": False, "brake_released": False, "homed": False, "control_mode": False,
        "position": 0.0, "jog": None, "plc_version": "1.0", "safety_relay_ok": True}

# Palletizer
def createnewpalletizer():
    node_id = next(ids)
    nodes[node_id] = {"sequence": [], "present": False, "in_progress": False, "boxes": 0,
                      "completed": False, "depalletizing": False}
    return node_id

def createnewlayer(box_positions):
    layer_id = next(ids)
    layers[layer_id] = json.loads(box_positions)
    return layer_id

def setlayersequence(node_id, layer_ids):
    nodes[node_id]["sequence"] = list(layer_ids)
    return len(layer_ids)

def getpalletlayout(node_id):
    return json.dumps([layers[layer_id] for layer_id in nodes[node_id]["sequence"]])

def getfinalboxesineachlayer(node_id):
    return list(itertools.accumulate(len(layers[layer_id]) for layer_id in nodes[node_id]["sequence"]))

def getautomaticlayer(dimensions):
    pallet_length, pallet_width, box_length, box_width = dimensions
    # the small margin keeps sizes that divide exactly (converted units) from losing a row to rounding
    return json.dumps([{"x": column * box_length, "y": row * box_width, "orientation": "noRotation"}
                       for row in range(int(pallet_width / box_width + 1e-9))
                       for column in range(int(pallet_length / box_length + 1e-9))])

def ispalletpresent(node_id):
    return nodes[node_id]["present"]

def setpalletinprogress(node_id):
    nodes[node_id].update(present=True, in_progress=True, completed=False)
    return True

def setnumberofboxesonpallet(node_id, box_count):
    nodes[node_id]["boxes"] = box_count
    return True

def setpalletcompleted(node_id):
    nodes[node_id].update(in_progress=False, completed=True)
    return True

def setisdepalletizing(node_id, is_depalletizing):
    nodes[node_id]["depalletizing"] = is_depalletizing
    return True

def setpalletizerceilingheightfromfloor(height):
    cell["ceiling_height"] = height
    return True

def simulpalletremovedandplaced(is_pallet_left):
    cell["last_swap_left"] = is_pallet_left
    return True

def setpalletizerfixedbasezlength(length):
    cell["stand_height"] = length
    return True

# Linear axis: a jog runs from its start time until stopped, moving at its speed (direction 1 up, 0 down).
def _position():
    if axis["jog"]:
        direction, speed, since = axis["jog"]
        return axis["position"] + (1 if direction == 1 else -1) * speed * (time.time() - since)
    return axis["position"]

def _halt():
    axis["position"], axis["jog"] = _position(), None

def linearaxisscan():
    axis["connected"] = True
    return True

def getconnectedplctype():
    return 1 if axis["connected"] else 0

def linearaxisstart():
    axis["brake_released"] = axis["connected"] and axis["safety_relay_ok"]
    return axis["brake_released"]

def linearaxisgetstate():
    if not axis["connected"]:
        return UNKNOWN
    if not axis["brake_released"]:
        return DISABLED
    return CONTINUOUS_MOTION if axis["jog"] else STAND_STILL

def linearaxishome(timeout):
    if axis["brake_released"]:
        axis.update(position=0.0, jog=None, homed=True)
    return axis["brake_released"]

def linearaxismove(target, speed, acceleration, deceleration):
    if axis["brake_released"]:
        axis.update(position=float(target), jog=None)
    return linearaxisgetstate()

def linearaxisjog(direction, speed, acceleration, deceleration):
    _halt()
    if axis["brake_released"]:
        axis["jog"] = (direction, speed, time.time())
    return axis["jog"] is not None

def linearaxisstop():
    _halt()
    return axis["connected"]

def linearaxisdisable():
    _halt()
    axis["brake_released"] = False
    return axis["connected"]

def linearaxisdisconnect():
    linearaxisdisable()
    axis.update(connected=False, homed=False, control_mode=False)
    return True

def linearaxissetcontrolmode():
    axis["control_mode"] = axis["connected"]
    return axis["control_mode"]

def linearaxisgetactualposition():
    return float(_position())

def linearaxishomed():
    return axis["homed"]

def linearaxisconnected():
    return axis["connected"]

def linearaxissafetyrelayok():
    return axis["connected"] and axis["safety_relay_ok"]

def linearaxisgetplcversion():
    return axis["plc_version"] if axis["connected"] else ""

def linearaxisisplcupdaterequired():
    return axis["connected"] and axis["plc_version"] != DAEMON_PLC_VERSION

def linearaxisupdateplc():
    if axis["connected"]:
        axis["plc_version"] = DAEMON_PLC_VERSION
    return axis["connected"]

if __name__ == "__main__":
    server = SimpleXMLRPCServer(("127.0.0.1", int(sys.argv[1])), logRequests=False)
    for name, function in list(globals().items()):
        if inspect.isfunction(function) and not name.startswith("_"):
            server.register_function(function, name)
    server.serve_forever()
