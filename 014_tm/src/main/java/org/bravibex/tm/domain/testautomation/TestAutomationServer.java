/*
 * JPA entity holding the settings of a test automation server in TEST_AUTOMATION_SERVER, joined by
 * primary key SERVER_ID to the row its parent class maps. Hibernate fills and saves the fields
 * through the mapping, and the accessors read and write them with no checks or derived values. The
 * kind, the slave-selection flag, the URLs and a free-form configuration text are all independent
 * of one another.
 */
package org.bravibex.tm.domain.testautomation;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Lob;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;
import org.hibernate.annotations.JdbcTypeCode;
import org.hibernate.type.SqlTypes;

import org.bravibex.tm.domain.servers.ThirdPartyServer;

/**
 * A test automation server (Jenkins, or the automation orchestrator): a row of THIRD_PARTY_SERVER and one of
 * TEST_AUTOMATION_SERVER with the same id.
 */
@Entity
@Table(name = "TEST_AUTOMATION_SERVER")
@PrimaryKeyJoinColumn(name = "SERVER_ID")
public class TestAutomationServer extends ThirdPartyServer {

	/**
	 * Saved as the constant's name, so renaming a constant leaves existing rows unreadable. A new
	 * instance defaults to jenkins, and the column accepts no null.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "KIND", nullable = false)
	private TestAutomationServerKind kind = TestAutomationServerKind.jenkins;

	/**
	 * A new instance starts with manual selection off, and the column is non-null.
	 */
	@Column(name = "MANUAL_SLAVE_SELECTION", nullable = false)
	private boolean manualSlaveSelection = false;

	@Column(name = "OBSERVER_URL")
	private String observerUrl;

	@Column(name = "EVENT_BUS_URL")
	private String eventBusUrl;

	@Lob
	@Column(name = "ADDITIONAL_CONFIGURATION")
	@JdbcTypeCode(SqlTypes.LONGVARCHAR)
	private String additionalConfiguration;

	@Column(name = "KILLSWITCH_URL")
	private String killswitchUrl;

	public TestAutomationServer() {
		super();
	}

	/**
	 * The name goes through the inherited setter. A null kind here replaces the jenkins default
	 * and then violates the non-null KIND column when the row is written.
	 */
	public TestAutomationServer(String name, TestAutomationServerKind kind) {
		super();
		setName(name);
		this.kind = kind;
	}

	public TestAutomationServerKind getKind() {
		return kind;
	}

	public void setKind(TestAutomationServerKind kind) {
		this.kind = kind;
	}

	public boolean isManualSlaveSelection() {
		return manualSlaveSelection;
	}

	public void setManualSlaveSelection(boolean manualSlaveSelection) {
		this.manualSlaveSelection = manualSlaveSelection;
	}

	public String getObserverUrl() {
		return observerUrl;
	}

	public void setObserverUrl(String observerUrl) {
		this.observerUrl = observerUrl;
	}

	public String getEventBusUrl() {
		return eventBusUrl;
	}

	public void setEventBusUrl(String eventBusUrl) {
		this.eventBusUrl = eventBusUrl;
	}

	public String getAdditionalConfiguration() {
		return additionalConfiguration;
	}

	public void setAdditionalConfiguration(String additionalConfiguration) {
		this.additionalConfiguration = additionalConfiguration;
	}

	public String getKillswitchUrl() {
		return killswitchUrl;
	}

	public void setKillswitchUrl(String killswitchUrl) {
		this.killswitchUrl = killswitchUrl;
	}
}
