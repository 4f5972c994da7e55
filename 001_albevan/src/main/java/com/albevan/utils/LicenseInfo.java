/*
 * Public class declared with no fields, constructors or methods.
 */
package com.albevan.utils;

public class LicenseInfo {
}
