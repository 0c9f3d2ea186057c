package com.lanbefen.userContent;

/**
 * Tells whether a form value is usable: present and not blank.
 */
public class InputValidator {
    public boolean isValid(String value) {
        // Null, blank or whitespace-only text fails, and so does the literal "null" in any case.
        return value != null && !value.trim().isEmpty() && !value.equalsIgnoreCase("null");
    }
}
