/*
 * Empty marker that extends Dimension and names speed as a dimension type.
 */
package com.albevan.measurement.dimension;

public interface Speed extends Dimension
{
}
