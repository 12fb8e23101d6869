package org.bravibex.tm.service.internal.configuration;

import static org.bravibex.tm.jooq.domain.Tables.CORE_CONFIG;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.service.configuration.ConfigurationService;

@Service
@Transactional
public class ConfigurationServiceImpl implements ConfigurationService {

	private final DSLContext dsl;

	public ConfigurationServiceImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	@Transactional(readOnly = true)
	public String findConfiguration(String key) {
		// Null when no row holds the key; jOOQ's fetchOne throws if more than one row holds it.
		return dsl.select(CORE_CONFIG.VALUE).from(CORE_CONFIG).where(CORE_CONFIG.STR_KEY.eq(key)).fetchOne(CORE_CONFIG.VALUE);
	}

	@Override
	public void createNewConfiguration(String key, String value) {
		// Inserts without checking for the key, so callers look it up first, as the feature
		// manager does.
		dsl.insertInto(CORE_CONFIG).set(CORE_CONFIG.STR_KEY, key).set(CORE_CONFIG.VALUE, value).execute();
	}

	@Override
	public void updateConfiguration(String key, String value) {
		// Changes nothing, without an error, when no row holds the key.
		dsl.update(CORE_CONFIG).set(CORE_CONFIG.VALUE, value).where(CORE_CONFIG.STR_KEY.eq(key)).execute();
	}
}
