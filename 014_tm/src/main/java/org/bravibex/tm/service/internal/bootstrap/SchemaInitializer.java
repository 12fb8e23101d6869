package org.bravibex.tm.service.internal.bootstrap;

import static org.bravibex.tm.jooq.domain.Tables.AUTH_USER;
import static org.bravibex.tm.jooq.domain.Tables.CORE_GROUP;
import static org.bravibex.tm.jooq.domain.Tables.CORE_GROUP_AUTHORITY;
import static org.bravibex.tm.jooq.domain.Tables.CORE_GROUP_MEMBER;
import static org.bravibex.tm.jooq.domain.Tables.CORE_PARTY;
import static org.bravibex.tm.jooq.domain.Tables.CORE_USER;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST_ITEM;

import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.Base64;
import java.util.EnumSet;
import java.util.List;

import javax.sql.DataSource;

import org.jooq.DSLContext;
import org.jooq.DDLExportConfiguration;
import org.jooq.DDLFlag;
import org.jooq.Query;
import org.jooq.impl.DSL;
import org.jooq.tools.jdbc.JDBCUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.jpa.autoconfigure.EntityManagerFactoryDependsOnPostProcessor;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.service.internal.configuration.JooqConfig;

/**
 * Creates the schema of the data model on a database that has none, with the first administrator
 * account. It runs before JPA starts, whose schema update then adds what the entities hold beyond
 * the data model.
 */
@Component(SchemaInitializer.BEAN_NAME)
public class SchemaInitializer implements InitializingBean {

	/**
	 * Used both as this component's name and by JpaAfterSchemaInitializer, so JPA waits on exactly
	 * this bean.
	 */
	static final String BEAN_NAME = "schemaInitializer";

	/**
	 * The administrator account joins this group, which holds ADMIN_ROLE.
	 */
	static final String ADMIN_GROUP = "bravibex.authz.group.core.Admin";

	static final String ADMIN_ROLE = "ROLE_ADMIN";

	/** The group of the accounts that test automation servers call the program with. */
	static final String TA_API_CLIENT_GROUP = "bravibex.authz.group.tm.TestAutomationServer";

	/**
	 * Only the group and its role are created here. No account joins it.
	 */
	static final String TA_API_CLIENT_ROLE = "ROLE_TA_API_CLIENT";

	private static final Logger LOGGER = LoggerFactory.getLogger(SchemaInitializer.class);

	private final DataSource dataSource;

	private final PasswordEncoder passwordEncoder;

	private final String adminLogin;

	private final String adminPassword;

	/**
	 * tm.admin.login defaults to "admin". The default empty tm.admin.password makes
	 * createAdministrator generate a password.
	 */
	public SchemaInitializer(DataSource dataSource, PasswordEncoder passwordEncoder,
							 @Value("${tm.admin.login:admin}") String adminLogin,
							 @Value("${tm.admin.password:}") String adminPassword) {
		this.dataSource = dataSource;
		this.passwordEncoder = passwordEncoder;
		this.adminLogin = adminLogin;
		this.adminPassword = adminPassword;
	}

	@Override
	public void afterPropertiesSet() throws SQLException {
		try (Connection connection = dataSource.getConnection()) {
			// The settings follow the connection's dialect, so the DDL below is rendered for that
			// database.
			DSLContext dsl = DSL.using(connection, JooqConfig.portableSettings(JDBCUtils.dialect(connection)));
			// The schema counts as present when a CORE_USER table exists. The name is compared
			// ignoring case because databases store identifiers in different cases. Other tables
			// are not looked at.
			if (dsl.meta().getTables().stream().anyMatch(table -> table.getName().equalsIgnoreCase(CORE_USER.getName()))) {
				return;
			}
			LOGGER.info("Empty database: creating the schema and the administrator account '{}'", adminLogin);
			// Nothing is committed until the end. On databases whose DDL is transactional, the
			// tables commit together with the inserts.
			connection.setAutoCommit(false);
			// the sequences first: some defaults of the tables use them
			for (Query query : dsl.ddl(Public.PUBLIC, new DDLExportConfiguration().flags(DDLFlag.SEQUENCE)).queries()) {
				dsl.execute(query);
			}
			// SCHEMA is left out because PUBLIC must already exist. SEQUENCE is left out because
			// the sequences were created above. Tables, keys and the other flags stay in.
			EnumSet<DDLFlag> tablesAndConstraints = EnumSet.complementOf(EnumSet.of(DDLFlag.SCHEMA, DDLFlag.SEQUENCE));
			for (Query query : dsl.ddl(Public.PUBLIC, new DDLExportConfiguration().flags(tablesAndConstraints)).queries()) {
				dsl.execute(query);
			}
			// Needs the tables above. It runs in the same transaction, so the account is committed
			// together with the schema.
			createAdministrator(dsl);
			connection.commit();
		}
	}

	private void createAdministrator(DSLContext dsl) {
		String password = adminPassword;
		// The generated password is logged once in clear text. It is stored only in encoded form.
		if (password.isEmpty()) {
			password = generatePassword();
			LOGGER.info("Generated password of the administrator account '{}' (set tm.admin.password to choose it): {}", adminLogin, password);
		}
		// The party row takes only default values. Its generated id links the user row and the
		// admin group membership.
		Long partyId = dsl.insertInto(CORE_PARTY).defaultValues().returningResult(CORE_PARTY.PARTY_ID).fetchOne().value1();
		// LAST_NAME repeats the login, as no name is configured.
		dsl.insertInto(CORE_USER)
			.set(CORE_USER.PARTY_ID, partyId)
			.set(CORE_USER.LOGIN, adminLogin)
			.set(CORE_USER.LAST_NAME, adminLogin)
			.set(CORE_USER.ACTIVE, true)
			.set(CORE_USER.CREATED_BY, "system")
			.set(CORE_USER.CREATED_ON, Timestamp.from(Instant.now()))
			.execute();
		// The credentials go in AUTH_USER, apart from CORE_USER. Both rows use the same login.
		dsl.insertInto(AUTH_USER)
			.set(AUTH_USER.LOGIN, adminLogin)
			.set(AUTH_USER.PASSWORD, passwordEncoder.encode(password))
			.set(AUTH_USER.ACTIVE, true)
			.execute();
		Long groupId = dsl.insertInto(CORE_GROUP).set(CORE_GROUP.QUALIFIED_NAME, ADMIN_GROUP)
			.returningResult(CORE_GROUP.ID).fetchOne().value1();
		dsl.insertInto(CORE_GROUP_AUTHORITY).set(CORE_GROUP_AUTHORITY.GROUP_ID, groupId).set(CORE_GROUP_AUTHORITY.AUTHORITY, ADMIN_ROLE).execute();
		dsl.insertInto(CORE_GROUP_MEMBER).set(CORE_GROUP_MEMBER.PARTY_ID, partyId).set(CORE_GROUP_MEMBER.GROUP_ID, groupId).execute();
		Long automationGroupId = dsl.insertInto(CORE_GROUP).set(CORE_GROUP.QUALIFIED_NAME, TA_API_CLIENT_GROUP)
			.returningResult(CORE_GROUP.ID).fetchOne().value1();
		dsl.insertInto(CORE_GROUP_AUTHORITY).set(CORE_GROUP_AUTHORITY.GROUP_ID, automationGroupId)
			.set(CORE_GROUP_AUTHORITY.AUTHORITY, TA_API_CLIENT_ROLE).execute();
		// Runs in the same transaction, so the default lists exist exactly when the schema does.
		createDefaultInfoLists(dsl);
	}

	/**
	 * The three default info lists that PROJECT's columns name by default: 1 requirement
	 * categories, 2 test-case natures, 3 test-case types. The first item of each is its default.
	 */
	private void createDefaultInfoLists(DSLContext dsl) {
		createInfoList(dsl, "DEF_REQ_CAT", "requirement.category.", List.of("CAT_UNDEFINED", "CAT_BUSINESS",
			"CAT_ERGONOMIC", "CAT_FUNCTIONAL", "CAT_NON_FUNCTIONAL", "CAT_PERFORMANCE", "CAT_SECURITY", "CAT_TECHNICAL",
			"CAT_TEST_REQUIREMENT", "CAT_UNKNOWN", "CAT_USER_STORY", "CAT_USE_CASE"));
		createInfoList(dsl, "DEF_TC_NAT", "test-case.nature.", List.of("NAT_UNDEFINED", "NAT_FUNCTIONAL_TESTING",
			"NAT_BUSINESS_TESTING", "NAT_USER_TESTING", "NAT_NON_FUNCTIONAL_TESTING", "NAT_PERFORMANCE_TESTING",
			"NAT_SECURITY_TESTING", "NAT_ATDD"));
		createInfoList(dsl, "DEF_TC_TYP", "test-case.type.", List.of("TYP_UNDEFINED", "TYP_COMPLIANCE_TESTING",
			"TYP_CORRECTION_TESTING", "TYP_EVOLUTION_TESTING", "TYP_REGRESSION_TESTING", "TYP_END_TO_END_TESTING",
			"TYP_PARTNER_TESTING"));
	}

	private static String generatePassword() {
		// 18 bytes give 144 random bits. Since 18 is a multiple of 3, they encode to exactly 24
		// URL-safe Base64 characters with no padding.
		byte[] bytes = new byte[18];
		new SecureRandom().nextBytes(bytes);
		return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
	}

	/**
	 * The list code doubles as its label. Item labels are labelPrefix plus the item code, for
	 * example "requirement.category.CAT_UNDEFINED".
	 */
	private void createInfoList(DSLContext dsl, String code, String labelPrefix, List<String> itemCodes) {
		Long listId = dsl.insertInto(INFO_LIST)
			.set(INFO_LIST.LABEL, code)
			.set(INFO_LIST.CODE, code)
			.set(INFO_LIST.CREATED_BY, "system")
			.set(INFO_LIST.CREATED_ON, Timestamp.from(Instant.now()))
			.returningResult(INFO_LIST.INFO_LIST_ID).fetchOne().value1();
		// ITEM_INDEX follows the list order from 0. Only index 0 is the default, so the first code
		// given becomes the list's default.
		for (int index = 0; index < itemCodes.size(); index++) {
			dsl.insertInto(INFO_LIST_ITEM)
				.set(INFO_LIST_ITEM.ITEM_TYPE, "SYS")
				.set(INFO_LIST_ITEM.LIST_ID, listId)
				.set(INFO_LIST_ITEM.ITEM_INDEX, index)
				.set(INFO_LIST_ITEM.LABEL, labelPrefix + itemCodes.get(index))
				.set(INFO_LIST_ITEM.CODE, itemCodes.get(index))
				.set(INFO_LIST_ITEM.IS_DEFAULT, index == 0)
				.execute();
		}
	}

	/**
	 * JPA starts once the schema is there.
	 */
	@Component
	static class JpaAfterSchemaInitializer extends EntityManagerFactoryDependsOnPostProcessor {

		/**
		 * Makes the entity manager factory depend on the bean named BEAN_NAME, so JPA's schema
		 * update runs after the tables exist.
		 */
		JpaAfterSchemaInitializer() {
			super(BEAN_NAME);
		}
	}
}
