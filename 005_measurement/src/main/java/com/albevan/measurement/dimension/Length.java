/*
 * Empty marker that extends Dimension and types quantities such as Quantity<Length>.
 */
package com.albevan.measurement.dimension;

public interface Length extends Dimension
{
}
