/*
 * Validates credentials posted for a bug tracker, an SCM server, a test automation server or an AI
 * server. Each public method loads the server by id through the JPA EntityManager and records an
 * "id" rejection when none is found. Otherwise the inner visitor checks the DTO: its basic-auth
 * and token overloads reject blank required fields, and they reject "_type" when the server's
 * authentication protocol differs from the kind of credentials sent. All rejections for one call
 * share one binding result, which is passed to ErrorHandlerHelper.throwIfError under that call's
 * object name.
 */
package org.bravibex.tm.plugin.rest.admin.validators;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jakarta.inject.Inject;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.domain.aiserver.AiServer;
import org.bravibex.tm.domain.scm.ScmServer;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.testautomation.TestAutomationServer;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ManageableBasicAuthCredentialsDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ManageableCredentialsDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ManageableCredentialsDtoVisitor;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ManageableTokenAuthCredentialsDto;
import org.bravibex.tm.plugin.rest.controller.helper.ErrorHandlerHelper;
import org.bravibex.tm.service.internal.repository.BugTrackerDao;
import org.bravibex.tm.service.internal.repository.ScmServerDao;
import org.bravibex.tm.service.servers.ManageableCredentials;

/**
 * The four validatePostCredentialsFor methods do all the checking; the Validator contract methods
 * below do no validation work.
 */
@Component
public class CredentialsValidator implements Validator {

	// ***********************************Static information********************************************

	private static final String POST_BUGTRACKER_CREDENTIALS = "post-bugtracker-credentials";
	private static final String POST_TEST_AUTOMATION_CREDENTIALS = "post-test-automation-credentials";
	private static final String POST_SCM_SERVER_CREDENTIALS = "post-scm-server-credentials";
	private static final String POST_AI_SERVER_CREDENTIALS = "post-ai-server-credentials";
	/**
	 * Format shared by every existing-entity check, e.g. "No entity known for type bug-tracker and
	 * id 42".
	 */
	public static final String NO_ENTITY_FOR_TYPE_AND_ID = "No entity known for type %s and id %d";
	private static final String WRONG_TYPE_ERROR_CODE = "wrong type";
	/**
	 * Property that a credentials-type mismatch is rejected on, so the DTO must expose a readable
	 * "_type".
	 */
	private static final String TYPE_FIELD = "_type";

	// ***********************************attributes********************************************
	@PersistenceContext
	protected EntityManager entityManager;

	/**
	 * Also used by the inner visitor, which reaches it through the enclosing instance for the
	 * blank-field checks.
	 */
	@Inject
	private HelpValidator helpValidator;

	@Inject
	private BugTrackerDao bugTrackerDao;

	@Inject
	private ScmServerDao scmServerDao;

	// ***********************************Overridden methods********************************************

	@Override
	public boolean supports(Class<?> aClass) {
		// Matches the exact ManageableCredentials class only, not subclasses or the DTO types the
		// public methods take.
		return ManageableCredentials.class.equals(aClass);
	}

	/**
	 * Does nothing; the checks need a server id, which only the validatePostCredentialsFor methods
	 * receive.
	 */
	@Override
	public void validate(Object target, Errors errors) {}

	// ***********************************Methods for BugTracker********************************************

	public void validatePostCredentialsForBugTracker(Long bugtrackerId, ManageableCredentialsDto credentialsDto) throws BindException {
		// rejectValue reads the named property from the wrapped DTO, so "id", "_type" and the
		// credential fields must be readable properties of it.
		BindingResult validationBean = new BeanPropertyBindingResult(credentialsDto, POST_BUGTRACKER_CREDENTIALS);
		// EntityManager.find returns null for an unknown id; a null id makes it throw
		// IllegalArgumentException instead of producing a rejection.
		BugTracker bugTracker = entityManager.find(BugTracker.class, bugtrackerId);
		checkBugTrackerExists(bugtrackerId, bugTracker, validationBean);

		// The visitor needs the server's protocol, so an unknown id produces only the "id" error
		// and no field checks.
		if(Objects.nonNull(bugTracker)) {
			AuthenticationProtocol authProtocol = bugTracker.getAuthenticationProtocol();
			ManageableCredentialsDtoVisitor credentialsValidatorVisitor = new CredentialsValidatorVisitor(validationBean, authProtocol);
			// The DTO's accept selects which visit overload runs, based on the credentials kind.
			credentialsDto.accept(credentialsValidatorVisitor);
		}
		List<Errors> errors = new ArrayList<>();
		if (validationBean.hasErrors()) {
			errors.add(validationBean);
		}
		// The list is empty when nothing was rejected; otherwise it holds the single binding
		// result.
		ErrorHandlerHelper.throwIfError(credentialsDto, errors, POST_BUGTRACKER_CREDENTIALS);
	}

	/************************************
	 * Methods to validate content
	 ************************************/

	private void checkBugTrackerExists(Long bugTrackerId, BugTracker bugTracker, BindingResult validationBean) {
		// Rejects on the DTO's "id" property even though the missing entity is the bug tracker
		// named by the path id.
		if(Objects.isNull(bugTracker)) {
			String message = String.format(NO_ENTITY_FOR_TYPE_AND_ID, "bug-tracker", bugTrackerId);
			validationBean.rejectValue("id", "invalid id", message);
		}
	}

	// ***********************************Methods for ScmServer********************************************

	public void validatePostCredentialsForScmServer(Long scmServerId, ManageableCredentialsDto credentialsDto) throws BindException {
		BindingResult validationBean = new BeanPropertyBindingResult(credentialsDto, POST_SCM_SERVER_CREDENTIALS);
		// Same sequence as the bug-tracker method: look up, record a missing id, then run the
		// visitor only on a found server.
		ScmServer scmServer = entityManager.find(ScmServer.class, scmServerId);
		checkScmServerExists(scmServerId, scmServer, validationBean);

		if(Objects.nonNull(scmServer)) {
			AuthenticationProtocol authProtocol = scmServer.getAuthenticationProtocol();
			ManageableCredentialsDtoVisitor credentialsValidatorVisitor = new CredentialsValidatorVisitor(validationBean, authProtocol);
			credentialsDto.accept(credentialsValidatorVisitor);
		}
		List<Errors> errors = new ArrayList<>();
		if (validationBean.hasErrors()) {
			errors.add(validationBean);
		}
		ErrorHandlerHelper.throwIfError(credentialsDto, errors, POST_SCM_SERVER_CREDENTIALS);
	}

	/************************************
	 * Methods to validate content
	 ************************************/

	private void checkScmServerExists(Long scmServerDtoId, ScmServer scmServer, BindingResult validationBean) {
		if(Objects.isNull(scmServer)) {
			String message = String.format(NO_ENTITY_FOR_TYPE_AND_ID, "scm-server", scmServerDtoId);
			validationBean.rejectValue("id", "invalid id", message);
		}
	}

	// ***********************************Methods for TestAutomationServer********************************************

	public void validatePostCredentialsForTestAutomationServer(Long testAutomationServerId, ManageableCredentialsDto credentialsDto) throws BindException {
		BindingResult validationBean = new BeanPropertyBindingResult(credentialsDto, POST_TEST_AUTOMATION_CREDENTIALS);
		// Same sequence again, with "test-automation-server" as the type named in the
		// missing-entity message.
		TestAutomationServer testAutomationServer = entityManager.find(TestAutomationServer.class, testAutomationServerId);
		checkTestAutomationServerExists(testAutomationServerId, testAutomationServer, validationBean);

		if(Objects.nonNull(testAutomationServer)) {
			AuthenticationProtocol authProtocol = testAutomationServer.getAuthenticationProtocol();
			ManageableCredentialsDtoVisitor credentialsValidatorVisitor = new CredentialsValidatorVisitor(validationBean, authProtocol);
			credentialsDto.accept(credentialsValidatorVisitor);
		}
		List<Errors> errors = new ArrayList<>();
		if (validationBean.hasErrors()) {
			errors.add(validationBean);
		}
		ErrorHandlerHelper.throwIfError(credentialsDto, errors, POST_TEST_AUTOMATION_CREDENTIALS);
	}

	/************************************
	 * Methods to validate content
	 ************************************/

	private void checkTestAutomationServerExists(Long testAutomationServerDtoId, TestAutomationServer testAutomationServer, BindingResult validationBean) {
		if(Objects.isNull(testAutomationServer)) {
			String message = String.format(NO_ENTITY_FOR_TYPE_AND_ID, "test-automation-server", testAutomationServerDtoId);
			validationBean.rejectValue("id", "invalid id", message);
		}
	}

	// ***********************************Methods for AiServer********************************************

	public void validatePostCredentialsForAiServer(Long aiServerId, ManageableCredentialsDto credentialsDto) throws BindException {
		BindingResult validationBean = new BeanPropertyBindingResult(credentialsDto, POST_AI_SERVER_CREDENTIALS);
		AiServer aiServer = entityManager.find(AiServer.class, aiServerId);
		// Same outcome as the other three methods, with the existence check written inline instead
		// of in a helper.
		if(Objects.isNull(aiServer)) {
			String message = String.format(NO_ENTITY_FOR_TYPE_AND_ID, "ai-server", aiServerId);
			validationBean.rejectValue("id", "invalid id", message);
		} else {
			ManageableCredentialsDtoVisitor credentialsValidatorVisitor = new CredentialsValidatorVisitor(validationBean, aiServer.getAuthenticationProtocol());
			credentialsDto.accept(credentialsValidatorVisitor);
		}
		List<Errors> errors = new ArrayList<>();
		if (validationBean.hasErrors()) {
			errors.add(validationBean);
		}
		ErrorHandlerHelper.throwIfError(credentialsDto, errors, POST_AI_SERVER_CREDENTIALS);
	}

	// ***********************************Credentials visitor********************************************

	private class CredentialsValidatorVisitor implements ManageableCredentialsDtoVisitor {
		/**
		 * Example: a token-auth server receiving basic credentials gets "This server can only
		 * accept credentials of type token-auth-credentials."
		 */
		private static final String WRONG_CREDENTIALS_TYPE_MESSAGE = "This server can only accept credentials of type %s.";

		private BindingResult validationBean;
		/**
		 * Protocol of the server the credentials are posted to. When it is OAUTH_1A, both visit
		 * overloads reject "_type".
		 */
		private AuthenticationProtocol boundServerAuthProtocol;

		public CredentialsValidatorVisitor(BindingResult validationBean, AuthenticationProtocol boundServerAuthProtocol) {
			this.validationBean = validationBean;
			this.boundServerAuthProtocol = boundServerAuthProtocol;
		}

		@Override
		public void visit(ManageableBasicAuthCredentialsDto manageableBasicAuthCredentialsDto) {
			// Both fields are checked before the type, so one response can report blank fields and
			// a wrong type together.
			helpValidator.validateAttributes("username", validationBean);
			helpValidator.validateAttributes("password", validationBean);
			// Example: with a TOKEN_AUTH server, basic credentials fail here and the message names
			// token-auth-credentials.
			if(!AuthenticationProtocol.BASIC_AUTH.equals(this.boundServerAuthProtocol)) {
				this.validationBean.rejectValue(TYPE_FIELD, WRONG_TYPE_ERROR_CODE, buildWrongCredentialsTypeMessage());
			}
		}

		@Override
		public void visit(ManageableTokenAuthCredentialsDto manageableTokenAuthCredentialsDto) {
			// The token field is checked before the type, so a blank token and a wrong type can be
			// reported together.
			helpValidator.validateAttributes("token", validationBean);
			if(!AuthenticationProtocol.TOKEN_AUTH.equals(this.boundServerAuthProtocol)) {
				this.validationBean.rejectValue(TYPE_FIELD, WRONG_TYPE_ERROR_CODE, buildWrongCredentialsTypeMessage());
			}
		}

		/************************************
		 * Helper methods
		 ************************************/

		private String buildWrongCredentialsTypeMessage() {
			// The message names the type the server expects, not the type that was sent.
			return String.format(WRONG_CREDENTIALS_TYPE_MESSAGE, getCredentialsJsonType());
		}

		private String getCredentialsJsonType() {
			// A null protocol makes this switch throw NullPointerException, and any protocol other
			// than the three listed throws IllegalArgumentException. In both cases no message is
			// built.
			switch (boundServerAuthProtocol) {
				case BASIC_AUTH:
					return "basic-auth-credentials";
				case OAUTH_1A:
					return "oauth-1a-credentials";
				case TOKEN_AUTH:
					return "token-auth-credentials";
				default:
					throw new IllegalArgumentException("Unknown Authentication Protocol of type " + boundServerAuthProtocol);
			}
		}
	}

}
