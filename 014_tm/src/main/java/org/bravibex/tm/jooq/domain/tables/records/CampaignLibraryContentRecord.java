/*
 * Holds one row of the CAMPAIGN_LIBRARY_CONTENT table as a typed jOOQ record with three slots:
 * library id at index 0, content id at 1, both Long, and content order, an Integer, at 2. The
 * getters and setters reach each slot by that index. The Record3 accessors forward to them or to
 * the columns of CampaignLibraryContent.CAMPAIGN_LIBRARY_CONTENT. The two Long ids share a type,
 * so swapping their slots or their arguments would go unnoticed at compile time.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.CampaignLibraryContent;

/**
 * Extends TableRecordImpl, so it has no primary-key accessor and no key-based update or delete;
 * rows are handled as plain table records.
 */
public class CampaignLibraryContentRecord extends TableRecordImpl<CampaignLibraryContentRecord>
		implements Record3<Long, Long, Integer> {

	private static final long serialVersionUID = 2110203259;

	/**
	 * Setter for <code>CAMPAIGN_LIBRARY_CONTENT.LIBRARY_ID</code>.
	 */
	public void setLibraryId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_LIBRARY_CONTENT.LIBRARY_ID</code>.
	 */
	public Long getLibraryId() {
		// Slot 0 holds the owning library id, and slot 1 the content id, which shares its Long
		// type.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>CAMPAIGN_LIBRARY_CONTENT.CONTENT_ID</code>.
	 */
	public void setContentId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_LIBRARY_CONTENT.CONTENT_ID</code>.
	 */
	public Long getContentId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>CAMPAIGN_LIBRARY_CONTENT.CONTENT_ORDER</code>.
	 */
	public void setContentOrder(Integer value) {
		set(2, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_LIBRARY_CONTENT.CONTENT_ORDER</code>.
	 */
	public Integer getContentOrder() {
		// The cast expects an Integer in slot 2, and an unset order comes back as null.
		return (Integer) get(2);
	}

	// -------------------------------------------------------------------------
	// Record3 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row3<Long, Long, Integer> fieldsRow() {
		return (Row3) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row3<Long, Long, Integer> valuesRow() {
		return (Row3) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		// The order of field1 and field2 matters because both are Long; each must name the column
		// stored at index 0 and index 1 respectively.
		return CampaignLibraryContent.CAMPAIGN_LIBRARY_CONTENT.LIBRARY_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field2() {
		return CampaignLibraryContent.CAMPAIGN_LIBRARY_CONTENT.CONTENT_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field3() {
		// Pairs the Integer CONTENT_ORDER column with slot 2.
		return CampaignLibraryContent.CAMPAIGN_LIBRARY_CONTENT.CONTENT_ORDER;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		return getLibraryId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component2() {
		return getContentId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer component3() {
		return getContentOrder();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getLibraryId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value2() {
		return getContentId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value3() {
		return getContentOrder();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignLibraryContentRecord value1(Long value) {
		// Example: value1(4L) goes through setLibraryId, stores 4 at index 0 and returns this so
		// calls can be chained.
		setLibraryId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignLibraryContentRecord value2(Long value) {
		setContentId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignLibraryContentRecord value3(Integer value) {
		setContentOrder(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignLibraryContentRecord values(Long value1, Long value2, Integer value3) {
		// Writes slots 0, 1 and 2 in order, so values(4L, 11L, 2) gives library 4, content 11 and
		// position 2.
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached CampaignLibraryContentRecord
	 */
	public CampaignLibraryContentRecord() {
		super(org.bravibex.tm.jooq.domain.tables.CampaignLibraryContent.CAMPAIGN_LIBRARY_CONTENT);
	}

	/**
	 * Create a detached, initialised CampaignLibraryContentRecord
	 */
	public CampaignLibraryContentRecord(Long libraryId, Long contentId, Integer contentOrder) {
		// The three set calls mark every slot as changed, so an attached store includes all three
		// columns even if some arguments are null.
		super(org.bravibex.tm.jooq.domain.tables.CampaignLibraryContent.CAMPAIGN_LIBRARY_CONTENT);

		set(0, libraryId);
		set(1, contentId);
		set(2, contentOrder);
	}
}
