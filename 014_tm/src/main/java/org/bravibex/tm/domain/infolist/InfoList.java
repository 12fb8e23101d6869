/*
 * Persists a named list of ordered items with creation and modification audit data, and exposes
 * the audit values to JSON under snake_case names. JPA lifecycle callbacks stamp the creator on
 * insert and the modifier on each update, using the current user name or "system" when none is
 * set. Items are owned by the list: they are saved, deleted and reordered with it. Calling
 * setReadOnlyModifyAudit first makes later updates keep the supplied modifier and time instead of
 * stamping new ones.
 */
package org.bravibex.tm.domain.infolist;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderColumn;
import jakarta.persistence.PrePersist;
import jakarta.persistence.PreUpdate;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import org.bravibex.tm.domain.audit.AuditableSupport;
import org.bravibex.tm.security.UserContextHolder;

/**
 * A list of values (requirement categories, test case natures or types) that projects use; the lists of the user
 * "system" are the built-in ones.
 */
@Entity
@Table(name = "INFO_LIST")
public class InfoList {

	@Id
	@Column(name = "INFO_LIST_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "LABEL")
	private String label;

	@Column(name = "DESCRIPTION")
	private String description;

	@Column(name = "CODE")
	private String code;

	@Embedded
	private AuditableSupport audit = new AuditableSupport();

	/**
	 * Cascade with orphanRemoval means an item taken out of this list is deleted on flush, and
	 * ITEM_INDEX stores each position so the order survives a reload.
	 */
	@OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
	@JoinColumn(name = "LIST_ID")
	@OrderColumn(name = "ITEM_INDEX")
	private List<InfoListItem> items = new ArrayList<>();

	@PrePersist
	void onCreate() {
		audit.setCreatedBy(currentUser());
		audit.setCreatedOn(new Date());
	}

	@PreUpdate
	void onUpdate() {
		// An imported audit set through setReadOnlyModifyAudit would otherwise be overwritten by
		// the current user and time on the first update.
		if (readOnlyModifyAudit) {
			return;
		}
		audit.setLastModifiedBy(currentUser());
		audit.setLastModifiedOn(new Date());
	}

	private static String currentUser() {
		// A null user name from the context becomes "system".
		return Objects.requireNonNullElse(UserContextHolder.getUsername(), "system");
	}

	public Long getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@JsonProperty("created_by")
	public String getCreatedBy() {
		return audit.getCreatedBy();
	}

	@JsonProperty("created_on")
	public Date getCreatedOn() {
		return audit.getCreatedOn();
	}

	@JsonProperty("last_modified_by")
	public String getLastModifiedBy() {
		return audit.getLastModifiedBy();
	}

	@JsonProperty("last_modified_on")
	public Date getLastModifiedOn() {
		return audit.getLastModifiedOn();
	}

	public List<InfoListItem> getItems() {
		return items;
	}

	/**
	 * Adds the item at the end of the list, which becomes its list.
	 */
	public void addItem(InfoListItem item) {
		// The back reference is set even when the item is already present, so re-adding it does
		// not duplicate it but still ties it to this list.
		item.setInfoList(this);
		if (!items.contains(item)) {
			items.add(item);
		}
	}

	public void removeItem(InfoListItem item) {
		// With orphanRemoval, the removed item's row is deleted on the next flush.
		items.remove(item);
	}

	@JsonIgnore
	public InfoListItem getDefaultItem() {
		// Returns the first item in list order whose isDefault is true, or null when there is
		// none.
		return items.stream().filter(InfoListItem::isDefault).findFirst().orElse(null);
	}

	/** Set by {@link #setReadOnlyModifyAudit}: updates keep the given modification audit. */
	@Transient
	private boolean readOnlyModifyAudit;

	/** Gives the list the modification audit it had elsewhere (an import), which its updates then keep. */
	public void setReadOnlyModifyAudit(String lastModifiedBy, Date lastModifiedOn) {
		audit.setLastModifiedBy(lastModifiedBy);
		audit.setLastModifiedOn(lastModifiedOn);
		// The flag is transient, so an instance loaded again from the database starts with it
		// false and stamps updates as usual.
		readOnlyModifyAudit = true;
	}
}
