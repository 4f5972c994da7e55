/*
 * Public class declared with no fields, constructors or methods.
 */
package com.albevan.robot.service.xmlrpc;

public class XmlRpcRequestAnswer {
}
