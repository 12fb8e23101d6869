package org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration.context;

/** A custom field of a test case as the prompt context gives it (under its code): its label and value. */
public record AiCustomFieldContext(String label, String value) {
}
