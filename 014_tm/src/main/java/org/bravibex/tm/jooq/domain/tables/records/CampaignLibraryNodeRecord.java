/*
 * Holds one row of the CAMPAIGN_LIBRARY_NODE table as a typed jOOQ record with nine slots. The
 * slots are, in order: id (Long, 0), description (1), name (2), created-by (3), created-on
 * (Timestamp, 4), last-modified-on (Timestamp, 5), last-modified-by (String, 6), project id (Long,
 * 7) and attachment list id (Long, 8); slots 1 to 3 are Strings. The getters and setters reach
 * each slot by that index. The Record9 accessors and the nine-argument constructor forward to the
 * same indexes, and fieldN returns the matching column of
 * CampaignLibraryNode.CAMPAIGN_LIBRARY_NODE. Several adjacent slots share a type, so misordering
 * them compiles silently and only shows up as wrong data.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record9;
import org.jooq.Row9;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.CampaignLibraryNode;

/**
 * Extends UpdatableRecordImpl, so unlike the join-table records it has a primary key and supports
 * key-based operations.
 */
public class CampaignLibraryNodeRecord
		extends UpdatableRecordImpl<org.bravibex.tm.jooq.domain.tables.records.CampaignLibraryNodeRecord>
		implements Record9<Long, String, String, String, Timestamp, Timestamp, String, Long, Long> {

	/**
	 * Serialization version; altering it breaks reading instances serialized under the old number.
	 */
	private static final long serialVersionUID = -536094788;

	/**
	 * Setter for <code>CAMPAIGN_LIBRARY_NODE.CLN_ID</code>.
	 */
	public void setClnId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_LIBRARY_NODE.CLN_ID</code>.
	 */
	public Long getClnId() {
		// Slot 0 is the node id, the value that key() exposes when the primary key is this single
		// column.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>CAMPAIGN_LIBRARY_NODE.DESCRIPTION</code>.
	 */
	public void setDescription(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_LIBRARY_NODE.DESCRIPTION</code>.
	 */
	public String getDescription() {
		// Description sits at index 1, before name at index 2; the slots follow the column order,
		// not any grouping by meaning.
		return (String) get(1);
	}

	/**
	 * Setter for <code>CAMPAIGN_LIBRARY_NODE.NAME</code>.
	 */
	public void setName(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_LIBRARY_NODE.NAME</code>.
	 */
	public String getName() {
		// Name is the second of three consecutive String slots (1 to 3), so an index slip among
		// them would still type-check.
		return (String) get(2);
	}

	/**
	 * Setter for <code>CAMPAIGN_LIBRARY_NODE.CREATED_BY</code>.
	 */
	public void setCreatedBy(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_LIBRARY_NODE.CREATED_BY</code>.
	 */
	public String getCreatedBy() {
		return (String) get(3);
	}

	/**
	 * Setter for <code>CAMPAIGN_LIBRARY_NODE.CREATED_ON</code>.
	 */
	public void setCreatedOn(Timestamp value) {
		set(4, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_LIBRARY_NODE.CREATED_ON</code>.
	 */
	public Timestamp getCreatedOn() {
		// Slots 4 and 5 both hold java.sql.Timestamp, so created-on and last-modified-on depend
		// only on their indexes to stay apart.
		return (Timestamp) get(4);
	}

	/**
	 * Setter for <code>CAMPAIGN_LIBRARY_NODE.LAST_MODIFIED_ON</code>.
	 */
	public void setLastModifiedOn(Timestamp value) {
		set(5, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_LIBRARY_NODE.LAST_MODIFIED_ON</code>.
	 */
	public Timestamp getLastModifiedOn() {
		// Returns null while the last-modified time has not been set, just as with every other
		// slot.
		return (Timestamp) get(5);
	}

	/**
	 * Setter for <code>CAMPAIGN_LIBRARY_NODE.LAST_MODIFIED_BY</code>.
	 */
	public void setLastModifiedBy(String value) {
		set(6, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_LIBRARY_NODE.LAST_MODIFIED_BY</code>.
	 */
	public String getLastModifiedBy() {
		// Last-modified-by is at index 6, between the second timestamp and the project id, not
		// next to created-by at index 3.
		return (String) get(6);
	}

	/**
	 * Setter for <code>CAMPAIGN_LIBRARY_NODE.PROJECT_ID</code>.
	 */
	public void setProjectId(Long value) {
		set(7, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_LIBRARY_NODE.PROJECT_ID</code>.
	 */
	public Long getProjectId() {
		// Slots 7 and 8 are both Long, so project id and attachment list id are told apart by
		// index alone.
		return (Long) get(7);
	}

	/**
	 * Setter for <code>CAMPAIGN_LIBRARY_NODE.ATTACHMENT_LIST_ID</code>.
	 */
	public void setAttachmentListId(Long value) {
		set(8, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_LIBRARY_NODE.ATTACHMENT_LIST_ID</code>.
	 */
	public Long getAttachmentListId() {
		return (Long) get(8);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Long> key() {
		// The cast to Record1 holds only if the primary key is one column; the raw cast does not
		// check the Long type argument.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record9 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row9<Long, String, String, String, Timestamp, Timestamp, String, Long, Long> fieldsRow() {
		// The Row9 type parameters must list the same types, in the same order, as the slots and
		// the fieldN methods.
		return (Row9) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row9<Long, String, String, String, Timestamp, Timestamp, String, Long, Long> valuesRow() {
		return (Row9) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		// Each fieldN returns the column for index N-1; field1 here pairs with get(0) and set(0,
		// ...).
		return CampaignLibraryNode.CAMPAIGN_LIBRARY_NODE.CLN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field2() {
		return CampaignLibraryNode.CAMPAIGN_LIBRARY_NODE.DESCRIPTION;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field3() {
		return CampaignLibraryNode.CAMPAIGN_LIBRARY_NODE.NAME;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field4() {
		return CampaignLibraryNode.CAMPAIGN_LIBRARY_NODE.CREATED_BY;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field5() {
		// field5 and field6 are the two Timestamp columns, in the same order as slots 4 and 5.
		return CampaignLibraryNode.CAMPAIGN_LIBRARY_NODE.CREATED_ON;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field6() {
		return CampaignLibraryNode.CAMPAIGN_LIBRARY_NODE.LAST_MODIFIED_ON;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field7() {
		return CampaignLibraryNode.CAMPAIGN_LIBRARY_NODE.LAST_MODIFIED_BY;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field8() {
		// field8 and field9 are the two trailing Long columns, for slots 7 and 8.
		return CampaignLibraryNode.CAMPAIGN_LIBRARY_NODE.PROJECT_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field9() {
		return CampaignLibraryNode.CAMPAIGN_LIBRARY_NODE.ATTACHMENT_LIST_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// componentN and valueN both delegate to the same getter, so changing a getter's index
		// changes every accessor for that column.
		return getClnId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component2() {
		return getDescription();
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
		return getCreatedBy();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp component5() {
		return getCreatedOn();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp component6() {
		return getLastModifiedOn();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component7() {
		return getLastModifiedBy();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component8() {
		return getProjectId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component9() {
		return getAttachmentListId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getClnId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value2() {
		return getDescription();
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
		return getCreatedBy();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value5() {
		return getCreatedOn();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value6() {
		return getLastModifiedOn();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value7() {
		return getLastModifiedBy();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value8() {
		return getProjectId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value9() {
		return getAttachmentListId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignLibraryNodeRecord value1(Long value) {
		// Each valueN(value) delegates to its setter and returns this; the slot written is always
		// N-1.
		setClnId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignLibraryNodeRecord value2(String value) {
		setDescription(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignLibraryNodeRecord value3(String value) {
		setName(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignLibraryNodeRecord value4(String value) {
		setCreatedBy(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignLibraryNodeRecord value5(Timestamp value) {
		setCreatedOn(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignLibraryNodeRecord value6(Timestamp value) {
		setLastModifiedOn(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignLibraryNodeRecord value7(String value) {
		// Example: value7("u") calls setLastModifiedBy, which stores "u" at index 6, and returns
		// this record.
		setLastModifiedBy(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignLibraryNodeRecord value8(Long value) {
		setProjectId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignLibraryNodeRecord value9(Long value) {
		setAttachmentListId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignLibraryNodeRecord values(Long value1, String value2, String value3, String value4, Timestamp value5,
			Timestamp value6, String value7, Long value8, Long value9) {
		// Applies all nine arguments in slot order; the String arguments value2 to value4 map to
		// description, name and created-by in that order, so swapping name and description would
		// compile.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		value6(value6);
		value7(value7);
		value8(value8);
		value9(value9);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached CampaignLibraryNodeRecord
	 */
	public CampaignLibraryNodeRecord() {
		super(org.bravibex.tm.jooq.domain.tables.CampaignLibraryNode.CAMPAIGN_LIBRARY_NODE);
	}

	/**
	 * Create a detached, initialised CampaignLibraryNodeRecord
	 */
	public CampaignLibraryNodeRecord(Long clnId, String description, String name, String createdBy, Timestamp createdOn,
			Timestamp lastModifiedOn, String lastModifiedBy, Long projectId, Long attachmentListId) {
		// Each set call marks its slot as changed, so all nine columns take part in a later store
		// once the record is attached, null arguments included.
		super(org.bravibex.tm.jooq.domain.tables.CampaignLibraryNode.CAMPAIGN_LIBRARY_NODE);

		set(0, clnId);
		set(1, description);
		set(2, name);
		set(3, createdBy);
		set(4, createdOn);
		set(5, lastModifiedOn);
		set(6, lastModifiedBy);
		set(7, projectId);
		set(8, attachmentListId);
	}
}
