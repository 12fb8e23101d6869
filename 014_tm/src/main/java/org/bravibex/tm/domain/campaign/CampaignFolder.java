package org.bravibex.tm.domain.campaign;

import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.audit.AuditableMixin;
import org.bravibex.tm.domain.library.Folder;

/** A folder of a campaign library: table CAMPAIGN_FOLDER. */
@Entity
@Table(name = "CAMPAIGN_FOLDER")
@PrimaryKeyJoinColumn(name = "CLN_ID")
public class CampaignFolder extends CampaignLibraryNode implements Folder<CampaignLibraryNode>, AuditableMixin {
}
