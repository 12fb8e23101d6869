package org.bravibex.tm.domain.synchronisation;

public enum SynchronisationStatus {
    FAILURE(1), RUNNING(2), SUCCESS(0);

    /** The order in which a plug-in runs its synchronisations by their last status: the last successful first. */
    private final int sortPriority;

    SynchronisationStatus(int sortPriority) {
        this.sortPriority = sortPriority;
    }

    public int getSortPriority() {
        return sortPriority;
    }
}
