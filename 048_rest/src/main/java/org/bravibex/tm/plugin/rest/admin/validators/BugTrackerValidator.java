/*
 * Checks the body of a bug-tracker creation request. The "_type" must read "bug-tracker" and the
 * kind must be one of the kinds the bug-tracker manager service reports. Every failure is recorded
 * on one binding result named "post-bugtracker", which is handed to
 * ErrorHandlerHelper.throwIfError to report.
 */
package org.bravibex.tm.plugin.rest.admin.validators;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import jakarta.inject.Inject;

import org.springframework.stereotype.Component;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;
import org.bravibex.tm.plugin.rest.admin.jackson.model.BugTrackerDto;
import org.bravibex.tm.plugin.rest.controller.helper.ErrorHandlerHelper;
import org.bravibex.tm.service.bugtracker.BugTrackerManagerService;
import org.bravibex.tm.service.internal.repository.BugTrackerDao;

/**
 * This validator validates the bugTracker at creation.
 */
@Component
public class BugTrackerValidator implements Validator {

	/**
	 * Serves as the binding result's object name and as the label passed to throwIfError, so both
	 * refer to the same request.
	 */
	private static final String POST_BUGTRACKER = "post-bugtracker";

	@Inject
	private HelpValidator helpValidator;
	@Inject
	private BugTrackerDao btDao;
	@Inject
	private BugTrackerManagerService btManagerService;

	@Override
	public boolean supports(Class<?> clazz) {
		return false;
	}

	@Override
	public void validate(Object target, Errors errors) {
	}

	public void bugtrackerPostValidator(Long bugtrackerId, BugTrackerDto btDto) throws BindException {
		List<Errors> errors = new ArrayList<>();
		BindingResult validation = new BeanPropertyBindingResult(btDto, POST_BUGTRACKER);
		validate(btDto, validation);

		// A missing _type is rejected as well, since it never equals "bug-tracker". The
		// comparison ignores case, so "Bug-Tracker" is accepted.
		if(!"bug-tracker".equalsIgnoreCase(btDto.get_type())) {
			String message = "type' must be 'bug-tracker'";
			validation.rejectValue("_type", "invalid type", message);
		}

		// The accepted kinds come from the service on every call rather than from a fixed list in
		// this class.
		Set<String> existingKinds = btManagerService.findBugTrackerKinds();

		// A rejected kind gets a message listing all accepted kinds, joined by commas in the set's
		// iteration order. For example, the set {"a","b"} with kind "c" gives "invalid kind.
		// available values :'a,b".
		if (!existingKinds.contains(btDto.getKind())) {
			String message = new StringBuilder().append("invalid kind. available values :'")
				.append(String.join(",", existingKinds))
				.toString();
			validation.rejectValue("kind", "invalid kind", message);
		}

		// Only a result holding at least one rejection goes into the list, so an empty list means
		// the DTO passed both checks.
		if(validation.hasErrors()) {
			errors.add(validation);
		}

		ErrorHandlerHelper.throwIfError(btDto, errors, POST_BUGTRACKER);
	}

}
