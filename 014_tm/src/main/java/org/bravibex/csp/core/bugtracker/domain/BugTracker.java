package org.bravibex.csp.core.bugtracker.domain;

import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.servers.ThirdPartyServer;

@Entity
@Table(name = "BUGTRACKER")
@PrimaryKeyJoinColumn(name = "BUGTRACKER_ID")
public class BugTracker extends ThirdPartyServer {
}
