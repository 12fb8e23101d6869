package org.bravibex.tm.domain.projectimporter;

import java.util.Date;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/** A requested import of a pivot archive (or an Xray export) into a project. */
@Entity
@Table(name = "PIVOT_FORMAT_IMPORT")
public class PivotFormatImport {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "PFI_ID")
	private Long id;

	@Column(name = "NAME", nullable = false)
	private String name;

	/**
	 * Holds a user id, not a user name.
	 */
	@Column(name = "CREATED_BY")
	private Long createdBy;

	@Column(name = "CREATED_ON", nullable = false)
	private Date createdOn = new Date();

	@Column(name = "FILE_PATH", nullable = false)
	private String filePath;

	@Column(name = "STATUS", nullable = false)
	private String status;

	@Column(name = "PROJECT_ID")
	private Long projectId;

	/**
	 * Stored by constant name in IMPORT_TYPE.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "IMPORT_TYPE", nullable = false)
	private PivotFormatImportType importType;

	@Column(name = "SUCCESSFULLY_IMPORTED_ON")
	private Date successfullyImportedOn;

	/**
	 * For JPA only.
	 */
	protected PivotFormatImport() {
	}

	public PivotFormatImport(Long id, PivotFormatImportType importType) {
		this.id = id;
		this.importType = importType;
	}

	public Long getId() {
		return id;
	}

	public PivotFormatImportType getImportType() {
		return importType;
	}
}
