package org.bravibex.csp.core.bugtracker.domain;

import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;


/**
 * Its BUGTRACKER row is keyed by BUGTRACKER_ID, which joins to the key of the superclass entity's
 * row.
 */
@Entity
@Table(name = "BUGTRACKER")
@PrimaryKeyJoinColumn(name = "BUGTRACKER_ID")
public class BugTracker extends org.bravibex.tm.domain.bugtracker.BugTracker {
}
