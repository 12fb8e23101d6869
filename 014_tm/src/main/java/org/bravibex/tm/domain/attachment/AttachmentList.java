package org.bravibex.tm.domain.attachment;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/** The list that holds the attachments of an entity: table ATTACHMENT_LIST. */
@Entity
@Table(name = "ATTACHMENT_LIST")
public class AttachmentList {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ATTACHMENT_LIST_ID")
	private Long id;

	public Long getId() {
		return id;
	}
}
