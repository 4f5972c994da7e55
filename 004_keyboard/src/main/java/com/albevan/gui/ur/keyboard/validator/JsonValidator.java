/*
 * Validates keyboard text through JsonInputType.isValidJson, which needs exactly one complete JSON
 * value; getMessage returns one fixed text whatever the value.
 */
package com.albevan.gui.ur.keyboard.validator;

import com.albevan.gui.swing.keyboard.input.JsonInputType;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

/**
 * Accepts only text that parses as JSON.
 */
public class JsonValidator implements InputValidator<String> {

	private final JsonInputType _jsonInputType;

	public JsonValidator(JsonInputType jsonInputType) {
		this._jsonInputType = jsonInputType;
	}

	@Override
	public boolean isValid(String value) {
		return _jsonInputType.isValidJson(value);
	}

	@Override
	public String getMessage(String value) {
		return "The text is not valid JSON";
	}
}
