package org.bravibex.tm.service.internal.testautomation.coercers;

import java.io.Serializable;

import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.testautomation.AutomatedSuite;
import org.bravibex.tm.service.annotation.IdCoercer;
import org.bravibex.tm.service.internal.repository.AutomatedSuiteDao;

/** Locks on an automated suite named by its UUID: its id, or the UUID itself for an unknown suite. */
@Component
public class AutomatedSuiteUuidToIdCoercer implements IdCoercer {

	private final AutomatedSuiteDao automatedSuiteDao;

	public AutomatedSuiteUuidToIdCoercer(AutomatedSuiteDao automatedSuiteDao) {
		this.automatedSuiteDao = automatedSuiteDao;
	}

	@Override
	public Serializable coerce(Object id) {
		// The id must be the suite's UUID as a String.
		String uuid = (String) id;
		// A known suite yields its numeric id. An unknown UUID is returned unchanged, so a missing
		// suite never makes this call fail.
		return automatedSuiteDao.findByUuid(uuid).<Serializable>map(AutomatedSuite::getId).orElse(uuid);
	}
}
