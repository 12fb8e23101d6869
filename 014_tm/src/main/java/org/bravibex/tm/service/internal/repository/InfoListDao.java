package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.infolist.InfoList;

public interface InfoListDao extends JpaRepository<InfoList, Long>, CustomInfoListDao {

	/**
	 * Null when no list has the code; callers test for null.
	 */
	InfoList findByCode(String code);
}
