/*
 * Empty root marker that Length, Mass, Speed and Acceleration extend as type tags.
 */
package com.albevan.measurement.dimension;

public interface Dimension
{
}
