package org.bravibex.tm.domain.campaign;

import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.audit.AuditableMixin;

/** A group of sprints in a campaign library: table SPRINT_GROUP. */
@Entity
@Table(name = "SPRINT_GROUP")
@PrimaryKeyJoinColumn(name = "CLN_ID")
public class SprintGroup extends CampaignLibraryNode implements AuditableMixin {
}
