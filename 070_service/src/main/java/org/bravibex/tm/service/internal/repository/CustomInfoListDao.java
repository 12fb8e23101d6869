package org.bravibex.tm.service.internal.repository;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.bravibex.tm.domain.infolist.InfoListProjectBindingType;
import org.bravibex.tm.service.internal.repository.hibernate.InfoListDaoImpl.InfoListInfo;

/** The info list queries of the pivot import. */
public interface CustomInfoListDao {

	/** How the database compares the values that must be unique: two values clash when their folds are equal. */
	enum ValueFolding {
		/**
		 * Compares as stored: "Ab" and "ab" are different values.
		 */
		EXACT,
		IGNORE_CASE;

		public String fold(String value) {
			// The root locale keeps the result the same on every server locale; under a Turkish
			// locale "I" would lower to a dotless i. Null stays null.
			return this == IGNORE_CASE && value != null ? value.toLowerCase(Locale.ROOT) : value;
		}
	}

	/** The labels, codes and item codes that the instance's info lists use, with how they compare. */
	record InfoListUsedValues(Set<String> labels, Set<String> codes, Set<String> itemCodes, ValueFolding folding) {
	}

	/** The lists that the project uses, by role. */
	Map<InfoListProjectBindingType, InfoListInfo> findAllUsedInfoListCodeByProjectId(Long projectId);

	/** Every list of the instance but the built-in ones. */
	List<InfoListInfo> findAllCustomInfoListInfo();

	List<InfoListInfo> findInfoListInfo(Set<String> codes);

	InfoListUsedValues findAllUsedValues();

	List<InfoListInfo> findAllInfoListInfo();
}
