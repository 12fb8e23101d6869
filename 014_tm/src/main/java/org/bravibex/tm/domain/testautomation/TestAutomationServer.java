package org.bravibex.tm.domain.testautomation;

import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.servers.ThirdPartyServer;

@Entity
@Table(name = "TEST_AUTOMATION_SERVER")
@PrimaryKeyJoinColumn(name = "SERVER_ID")
public class TestAutomationServer extends ThirdPartyServer {
}
