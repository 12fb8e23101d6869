package org.bravibex.tm.domain.requirement;

public enum RequirementStatus {
    APPROVED, OBSOLETE, UNDER_REVIEW, WORK_IN_PROGRESS;

    /**
     * The rank of the value, from 1 in the order of the requirement lifecycle, as level-based criteria use it.
     */
    public int getLevel() {
        // The lifecycle order differs from the declaration order, so ordinal() cannot be used;
        // OBSOLETE, and any constant added later, falls to 4.
        switch (this) {
            case WORK_IN_PROGRESS:
                return 1;
            case UNDER_REVIEW:
                return 2;
            case APPROVED:
                return 3;
            default:
                return 4;
        }
    }

    public String getI18nKey() {
        return "requirement.status." + name();
    }
}
