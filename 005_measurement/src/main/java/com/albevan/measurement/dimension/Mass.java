/*
 * Empty marker that extends Dimension and types quantities such as Quantity<Mass>.
 */
package com.albevan.measurement.dimension;

public interface Mass extends Dimension
{
}
