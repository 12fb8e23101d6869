/*
 * Represents one row of SCM_REPOSITORY with six positional slots: repository id, server id, name,
 * working branch, repository path and working folder path at indexes 0 to 5. Named getters and
 * setters read and write the slots by index, and the Record6 accessors (fieldN, componentN,
 * valueN, values) delegate to them. For each of the six, the index, type parameter and fieldN
 * column must match. It extends UpdatableRecordImpl, so key() exposes the primary key and, once
 * attached, the record can be stored, updated, deleted or refreshed by that key.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record6;
import org.jooq.Row6;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.ScmRepository;

/**
 * The six type parameters follow slot order: two Long ids, then four String columns.
 */
public class ScmRepositoryRecord extends UpdatableRecordImpl<ScmRepositoryRecord> implements Record6<Long, Long, String, String, String, String> {

	private static final long serialVersionUID = 757523097;

	/**
	 * Setter for <code>SCM_REPOSITORY.SCM_REPOSITORY_ID</code>.
	 */
	public void setScmRepositoryId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>SCM_REPOSITORY.SCM_REPOSITORY_ID</code>.
	 */
	public Long getScmRepositoryId() {
		// Slot 0 is typed Long; reading it before any set returns null.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>SCM_REPOSITORY.SERVER_ID</code>.
	 */
	public void setServerId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>SCM_REPOSITORY.SERVER_ID</code>.
	 */
	public Long getServerId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>SCM_REPOSITORY.NAME</code>.
	 */
	public void setName(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>SCM_REPOSITORY.NAME</code>.
	 */
	public String getName() {
		return (String) get(2);
	}

	/**
	 * Setter for <code>SCM_REPOSITORY.WORKING_BRANCH</code>.
	 */
	public void setWorkingBranch(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>SCM_REPOSITORY.WORKING_BRANCH</code>.
	 */
	public String getWorkingBranch() {
		return (String) get(3);
	}

	/**
	 * Setter for <code>SCM_REPOSITORY.REPOSITORY_PATH</code>.
	 */
	public void setRepositoryPath(String value) {
		set(4, value);
	}

	/**
	 * Getter for <code>SCM_REPOSITORY.REPOSITORY_PATH</code>.
	 */
	public String getRepositoryPath() {
		return (String) get(4);
	}

	/**
	 * Setter for <code>SCM_REPOSITORY.WORKING_FOLDER_PATH</code>.
	 */
	public void setWorkingFolderPath(String value) {
		set(5, value);
	}

	/**
	 * Getter for <code>SCM_REPOSITORY.WORKING_FOLDER_PATH</code>.
	 */
	public String getWorkingFolderPath() {
		return (String) get(5);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Long> key() {
		// The cast requires the table's primary key to be a single Long column; jOOQ builds the
		// returned key record from the current values of the key fields.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record6 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row6<Long, Long, String, String, String, String> fieldsRow() {
		// The raw cast matches the six columns in the table's declared order.
		return (Row6) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row6<Long, Long, String, String, String, String> valuesRow() {
		return (Row6) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		// Index 0 column; it must stay paired with getScmRepositoryId and value1.
		return ScmRepository.SCM_REPOSITORY.SCM_REPOSITORY_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field2() {
		return ScmRepository.SCM_REPOSITORY.SERVER_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field3() {
		return ScmRepository.SCM_REPOSITORY.NAME;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field4() {
		return ScmRepository.SCM_REPOSITORY.WORKING_BRANCH;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field5() {
		return ScmRepository.SCM_REPOSITORY.REPOSITORY_PATH;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field6() {
		// Last column, index 5, paired with getWorkingFolderPath.
		return ScmRepository.SCM_REPOSITORY.WORKING_FOLDER_PATH;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		return getScmRepositoryId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component2() {
		return getServerId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component3() {
		return getName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component4() {
		return getWorkingBranch();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component5() {
		return getRepositoryPath();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component6() {
		return getWorkingFolderPath();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		// value1 and component1 read the same slot; both exist because Record6 declares both
		// accessor forms.
		return getScmRepositoryId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value2() {
		return getServerId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value3() {
		return getName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value4() {
		return getWorkingBranch();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value5() {
		return getRepositoryPath();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value6() {
		return getWorkingFolderPath();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ScmRepositoryRecord value1(Long value) {
		// Returns this so that single-value setters can be chained.
		setScmRepositoryId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ScmRepositoryRecord value2(Long value) {
		setServerId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ScmRepositoryRecord value3(String value) {
		setName(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ScmRepositoryRecord value4(String value) {
		setWorkingBranch(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ScmRepositoryRecord value5(String value) {
		setRepositoryPath(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ScmRepositoryRecord value6(String value) {
		setWorkingFolderPath(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ScmRepositoryRecord values(Long value1, Long value2, String value3, String value4, String value5, String value6) {
		// Sets slots 0 to 5 in argument order; for example values(1L, 2L, "core", "main", "/repo",
		// "/work") makes getName() "core" and getWorkingFolderPath() "/work".
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		value6(value6);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ScmRepositoryRecord
	 */
	public ScmRepositoryRecord() {
		// Creates an empty, detached record; all six values start null, and it needs a
		// configuration before store() can write it.
		super(ScmRepository.SCM_REPOSITORY);
	}

	/**
	 * Create a detached, initialised ScmRepositoryRecord
	 */
	public ScmRepositoryRecord(Long scmRepositoryId, Long serverId, String name, String workingBranch, String repositoryPath, String workingFolderPath) {
		// Binds the record to the table, then fills each slot with set, which marks the field as
		// changed, so a later store() on an attached record includes all six columns even when
		// some are null.
		super(ScmRepository.SCM_REPOSITORY);

		set(0, scmRepositoryId);
		set(1, serverId);
		set(2, name);
		set(3, workingBranch);
		set(4, repositoryPath);
		set(5, workingFolderPath);
	}
}
