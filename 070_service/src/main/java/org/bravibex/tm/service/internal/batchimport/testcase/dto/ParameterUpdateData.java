package org.bravibex.tm.service.internal.batchimport.testcase.dto;

/** A new description for the parameter of that name. */
public record ParameterUpdateData(String name, String description) {
}
