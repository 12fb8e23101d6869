package org.bravibex.tm.domain.requirement;

public enum RequirementStatus {
    APPROVED, OBSOLETE, UNDER_REVIEW, WORK_IN_PROGRESS;

    /**
     * The rank of the value, from 1 in the order of the constants, as level-based criteria use it.
     */
    public int getLevel() {
        return ordinal() + 1;
    }

    public String getI18nKey() {
        return "requirement.status." + name();
    }
}
