package org.bravibex.tm.domain.requirement;

public enum RequirementStatus {
    APPROVED, OBSOLETE, UNDER_REVIEW, WORK_IN_PROGRESS
}
