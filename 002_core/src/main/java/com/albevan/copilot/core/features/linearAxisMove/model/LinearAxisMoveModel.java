/*
 * Holds the settings of one linear axis move: move type, fixed target, relative offset, variable
 * name, speed, acceleration and blocking flag, with unit-bearing values typed as quantities.
 */
package com.albevan.copilot.core.features.linearAxisMove.model;

import com.albevan.measurement.Quantity;
import com.albevan.measurement.dimension.Acceleration;
import com.albevan.measurement.dimension.Length;
import com.albevan.measurement.dimension.Speed;

public interface LinearAxisMoveModel {
	
	MoveType getMoveType();
	
	Quantity<Length> getTargetPosition();

	Quantity<Length> getOffset();

	Quantity<Speed> getSpeed();

	Quantity<Acceleration> getAcceleration();
	
	/**
	 * The presenter resets this to an empty string when the name is no longer among the available
	 * variables.
	 */
	String getVariable();
	
	boolean isBlocking();
	
	void setMoveType(MoveType moveType);

	void setTargetPosition(Quantity<Length> targetPosition);
	
	void setOffset(Quantity<Length> offset);
	
	void setSpeed(Quantity<Speed> speed);
	
	void setAcceleration(Quantity<Acceleration> acceleration);
	
	void setBlocking(boolean blocking);
	
	void setVariable(String variable);	
}
