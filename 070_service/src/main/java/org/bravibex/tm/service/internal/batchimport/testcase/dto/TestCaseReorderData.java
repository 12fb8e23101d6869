package org.bravibex.tm.service.internal.batchimport.testcase.dto;

/** The new position of a node among its siblings. */
public record TestCaseReorderData(Long nodeId, int position) {
}
