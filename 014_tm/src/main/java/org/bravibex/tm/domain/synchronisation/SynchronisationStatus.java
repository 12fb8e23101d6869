package org.bravibex.tm.domain.synchronisation;

/**
 * The status of a synchronisation's run; the runs of the synchronisations are ordered by the priority of their last
 * status: those that succeeded, then those that failed.
 */
public enum SynchronisationStatus {
    /**
     * A lower priority sorts first: SUCCESS 0, RUNNING 1, FAILURE 2. Sort with getSortPriority,
     * since declaration order differs.
     */
    FAILURE(2), RUNNING(1), SUCCESS(0);

    private final int sortPriority;

    SynchronisationStatus(int sortPriority) {
        this.sortPriority = sortPriority;
    }

    public int getSortPriority() {
        return sortPriority;
    }
}
