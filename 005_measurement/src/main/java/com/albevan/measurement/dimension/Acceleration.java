/*
 * Empty marker that extends Dimension and names acceleration as a dimension type.
 */
package com.albevan.measurement.dimension;

public interface Acceleration extends Dimension
{
}
