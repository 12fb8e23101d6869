package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.infolist.InfoListItem;

public interface InfoListItemDao extends JpaRepository<InfoListItem, Long> {

	/**
	 * Null when no item has the code; the lookup spans the items of all lists.
	 */
	InfoListItem findByCode(String code);
}
