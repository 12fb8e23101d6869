package org.bravibex.tm.service.internal.bootstrap;

import static org.bravibex.tm.jooq.domain.Tables.AUTH_USER;
import static org.bravibex.tm.jooq.domain.Tables.CORE_GROUP;
import static org.bravibex.tm.jooq.domain.Tables.CORE_GROUP_AUTHORITY;
import static org.bravibex.tm.jooq.domain.Tables.CORE_GROUP_MEMBER;
import static org.bravibex.tm.jooq.domain.Tables.CORE_PARTY;
import static org.bravibex.tm.jooq.domain.Tables.CORE_USER;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.EnumSet;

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

	static final String BEAN_NAME = "schemaInitializer";

	static final String ADMIN_GROUP = "bravibex.authz.group.core.Admin";

	static final String ADMIN_ROLE = "ROLE_ADMIN";

	private static final Logger LOGGER = LoggerFactory.getLogger(SchemaInitializer.class);

	private final DataSource dataSource;

	private final PasswordEncoder passwordEncoder;

	private final String adminLogin;

	private final String adminPassword;

	public SchemaInitializer(DataSource dataSource, PasswordEncoder passwordEncoder,
							 @Value("${tm.admin.login:admin}") String adminLogin,
							 @Value("${tm.admin.password:admin}") String adminPassword) {
		this.dataSource = dataSource;
		this.passwordEncoder = passwordEncoder;
		this.adminLogin = adminLogin;
		this.adminPassword = adminPassword;
	}

	@Override
	public void afterPropertiesSet() throws SQLException {
		try (Connection connection = dataSource.getConnection()) {
			DSLContext dsl = DSL.using(connection, JooqConfig.portableSettings(JDBCUtils.dialect(connection)));
			if (dsl.meta().getTables().stream().anyMatch(table -> table.getName().equalsIgnoreCase(CORE_USER.getName()))) {
				return;
			}
			LOGGER.info("Empty database: creating the schema and the administrator account '{}'", adminLogin);
			connection.setAutoCommit(false);
			// the sequences first: some defaults of the tables use them
			for (Query query : dsl.ddl(Public.PUBLIC, new DDLExportConfiguration().flags(DDLFlag.SEQUENCE)).queries()) {
				dsl.execute(query);
			}
			EnumSet<DDLFlag> tablesAndConstraints = EnumSet.complementOf(EnumSet.of(DDLFlag.SCHEMA, DDLFlag.SEQUENCE));
			for (Query query : dsl.ddl(Public.PUBLIC, new DDLExportConfiguration().flags(tablesAndConstraints)).queries()) {
				dsl.execute(query);
			}
			createAdministrator(dsl);
			connection.commit();
		}
	}

	private void createAdministrator(DSLContext dsl) {
		Long partyId = dsl.insertInto(CORE_PARTY).defaultValues().returningResult(CORE_PARTY.PARTY_ID).fetchOne().value1();
		dsl.insertInto(CORE_USER)
			.set(CORE_USER.PARTY_ID, partyId)
			.set(CORE_USER.LOGIN, adminLogin)
			.set(CORE_USER.LAST_NAME, adminLogin)
			.set(CORE_USER.ACTIVE, true)
			.set(CORE_USER.CREATED_BY, "system")
			.set(CORE_USER.CREATED_ON, Timestamp.from(Instant.now()))
			.execute();
		dsl.insertInto(AUTH_USER)
			.set(AUTH_USER.LOGIN, adminLogin)
			.set(AUTH_USER.PASSWORD, passwordEncoder.encode(adminPassword))
			.set(AUTH_USER.ACTIVE, true)
			.execute();
		Long groupId = dsl.insertInto(CORE_GROUP).set(CORE_GROUP.QUALIFIED_NAME, ADMIN_GROUP)
			.returningResult(CORE_GROUP.ID).fetchOne().value1();
		dsl.insertInto(CORE_GROUP_AUTHORITY).set(CORE_GROUP_AUTHORITY.GROUP_ID, groupId).set(CORE_GROUP_AUTHORITY.AUTHORITY, ADMIN_ROLE).execute();
		dsl.insertInto(CORE_GROUP_MEMBER).set(CORE_GROUP_MEMBER.PARTY_ID, partyId).set(CORE_GROUP_MEMBER.GROUP_ID, groupId).execute();
	}

	/**
	 * JPA starts once the schema is there.
	 */
	@Component
	static class JpaAfterSchemaInitializer extends EntityManagerFactoryDependsOnPostProcessor {

		JpaAfterSchemaInitializer() {
			super(BEAN_NAME);
		}
	}
}
