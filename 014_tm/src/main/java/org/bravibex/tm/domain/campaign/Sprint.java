package org.bravibex.tm.domain.campaign;

import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

@Entity
@Table(name = "SPRINT")
@PrimaryKeyJoinColumn(name = "CLN_ID")
public class Sprint extends CampaignLibraryNode {
}
