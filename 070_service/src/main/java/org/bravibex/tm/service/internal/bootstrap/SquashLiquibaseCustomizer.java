/*
 * Decides at startup whether Liquibase may run against the configured database, and with which
 * label filter. apply first waits for the database to accept connections and turns Liquibase off.
 * Unless the update mode is DISABLED, it then checks a MariaDB role and whether DATABASECHANGELOG
 * exists. For an existing schema it also checks the stored version, the changelog lock and a
 * required changeset. Each path ends in an exception, a JVM exit or shouldRun set to true, except
 * an 'n' answer at the console prompt, which leaves it false. currentDatabaseVersion is shared
 * state set by handleDatabaseNotEmpty and read later by databaseIsUpToDate and printPromptBox.
 */
package org.bravibex.tm.service.internal.bootstrap;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import liquibase.integration.spring.SpringLiquibase;

import org.springframework.boot.jdbc.DatabaseDriver;
import org.springframework.core.env.Environment;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.service.internal.bootstrap.exception.ChangelogLockException;
import org.bravibex.tm.service.internal.bootstrap.exception.DatabaseConnectionException;
import org.bravibex.tm.service.internal.bootstrap.exception.DatabaseLockedException;
import org.bravibex.tm.service.internal.bootstrap.exception.DatabaseVersionAheadOfSquashException;
import org.bravibex.tm.service.internal.bootstrap.exception.PromptAttemptsException;
import org.bravibex.tm.service.internal.bootstrap.exception.RequiredChangesetMissingException;
import org.bravibex.tm.service.internal.bootstrap.exception.RequiredRoleForMariaDbSequencesMissingException;
import org.bravibex.tm.service.internal.bootstrap.exception.UnsupportedInteractivePromptException;

public class SquashLiquibaseCustomizer {
    private static final Logger LOGGER = LoggerFactory.getLogger(SquashLiquibaseCustomizer.class);
    /**
     * Changeset ID that must already be recorded in DATABASECHANGELOG before an existing schema
     * may be updated.
     */
    private static final String V8_1_0_LAST_REQUIRED_MANUAL_CHANGESET_ID = "tm-8.1.0-replace-SSF-by-CF-in-denormalized-field-table";
    /**
     * Only a single y or Y counts as yes, so an answer such as "yes" is invalid and uses up an
     * attempt.
     */
    private static final Pattern POSITIVE_PATTERN = Pattern.compile("^[yY]$");
    private static final Pattern NEGATIVE_PATTERN = Pattern.compile("^[nN]$");
    // Max number of attempts for the interactive update prompt.
    private static final int MAX_ATTEMPTS = 5;

    /**
     * Total width in characters of each printed prompt line, including five '#' border columns on
     * each side, which leaves 71 columns for text.
     */
    private static final int PROMPT_BOX_WIDTH = 81;

    // Name of the role required for the sequences if MariaDB is being used
    private static final String MARIADB_SEQUENCES_REQUIRED_ROLE_NAME = "alter_squash_table_seq";

    /**
     * Property key whose value becomes the Liquibase label filter for existing schemas; fresh
     * schemas get a null filter instead.
     */
    private static final String SPRING_LIQUIBASE_LABEL_FILTER = "spring.liquibase.label-filter";

    private final Environment env;


    /**
     * Set by handleDatabaseNotEmpty from CORE_CONFIG, and null when no version row exists; the
     * later checks and the prompt text read it.
     */
    private String currentDatabaseVersion;

    public SquashLiquibaseCustomizer(Environment env) {
        this.env = env;
    }

    /**
     * Liquibase is always disabled before the mode check, so DISABLED mode and a refused prompt
     * both leave it off without further calls.
     */
    public void apply(SpringLiquibase liquibase, DbUpdate dbUpdateMode) {
        DataSource dataSource = liquibase.getDataSource();
        checkDatabaseAccess(dataSource);
        liquibase.setShouldRun(false);
        liquibase.setDropFirst(false);

        // Start liquibase only if needed
        if (!DbUpdate.DISABLED.equals(dbUpdateMode)) {
            handleDatabaseUpdate(dbUpdateMode, liquibase, dataSource);
        }
    }

    /**
     * Tries up to 12 connections, sleeping 5000 ms after each failure, including the last one, so
     * a database that never answers costs about 60 seconds before the exception. On interrupt the
     * flag is restored and the loop goes on, so the remaining sleeps return at once.
     */
    private void checkDatabaseAccess(DataSource ds) {
        SQLException sqlException = null;
        for (int i = 0; i < 12; i++) {
            try (Connection connection = ds.getConnection()) {
                LOGGER.debug("Connection to database successful on attempt {} / {}", i + 1, 12);
                return;
            } catch (SQLException e) {
                sqlException = e;
                LOGGER.warn("Database connection failed on attempt {}. Retrying in {} ms...", i + 1, 5000);
                try {
                    Thread.sleep(5000L);
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        LOGGER.error("Database connection failed after {} attempts. Aborting.", 12);
        // Only the last SQLException is kept as the cause.
        throw new DatabaseConnectionException("Error while connecting to database after multiple retries", sqlException);
    }

    /**
     * The role check runs before any schema inspection, so a MariaDB user without the role stops
     * the process even on an empty database.
     */
    private void handleDatabaseUpdate(DbUpdate dbUpdateMode, SpringLiquibase liquibase, DataSource ds) {
        handleRoleExistenceForMariaDbSequences(ds);
        if (checkDatabaseChangelogTableExists(ds)) {
            handleDatabaseNotEmpty(dbUpdateMode, liquibase, ds);
        } else {
            // A missing changelog table is treated as a fresh install, so every changeset runs
            // with no label filter.
            liquibase.setLabelFilter(null);
            liquibase.setShouldRun(true);
        }
    }

    private void handleRoleExistenceForMariaDbSequences(DataSource ds) {
        try {
            checkRoleForMariaDbSequences(ds);
        } catch (RequiredRoleForMariaDbSequencesMissingException e) {
            LOGGER.error("""
                    The role '{}' does not exist or is not assigned to the SquashTM database user.
                    If this is a new SquashTM instance, see installation documentation at https://docs.tm.example/latest/install-guide/install-db.html.
                    If this is the upgrade of an existing instance, see release notes at https://docs.tm.example/latest/release-notes/tm-10.x.html.
                    """, MARIADB_SEQUENCES_REQUIRED_ROLE_NAME);
            // Exits the JVM directly instead of throwing, after logging the guidance message.
            System.exit(1);
        }
    }

    private void checkRoleForMariaDbSequences(DataSource ds) {
        if (!isMariaDb(ds)) return;

        // The role must be a default role of the connected user (IS_DEFAULT = 'YES'); a role that
        // is granted but not default gives no row and counts as missing.
        String sql = "SELECT 1 FROM information_schema.applicable_roles WHERE ROLE_NAME = ? AND IS_DEFAULT = 'YES'";

        try (Connection connection = ds.getConnection();
             PreparedStatement statement = connection.prepareStatement(sql)) {
            statement.setString(1, MARIADB_SEQUENCES_REQUIRED_ROLE_NAME);
            try (ResultSet resultSet = statement.executeQuery()) {
                if (!resultSet.next()) {
                    throw new RequiredRoleForMariaDbSequencesMissingException();
                }
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Failed to check required MariaDB role.", e);
        }
    }

    /**
     * Opens its own connection and maps the JDBC product name through Spring Boot's
     * DatabaseDriver.
     */
    private boolean isMariaDb(DataSource ds) {
        try (Connection connection = ds.getConnection()) {
            String productName = connection.getMetaData().getDatabaseProductName();
            return DatabaseDriver.fromProductName(productName) == DatabaseDriver.MARIADB;
        } catch (SQLException e) {
            throw new DatabaseConnectionException("Unable to detect database product name.", e);
        }
    }

    /**
     * Any SQLException, not only a missing table, is read as "table absent", and that sends the
     * flow down the fresh-install path.
     */
    boolean checkDatabaseChangelogTableExists(DataSource ds) {
        try (Connection connection = ds.getConnection()) {
            try (Statement statement = connection.createStatement();
                 ResultSet ignored = statement.executeQuery("SELECT 1 FROM DATABASECHANGELOG")) {
                return true;
            }
        } catch (SQLException e) {
            LOGGER.debug("databasechangelog table doesn't exist.", e);
            return false;
        }
    }

    public int compareVersions(String v1, String v2) {
        String[] parts1 = v1.split("\\.");
        String[] parts2 = v2.split("\\.");

        // Compare chaque partie majeure
        for (int i = 0; i < 3; i++) {
            int part1 = Integer.parseInt(parts1[i]);
            int part2 = Integer.parseInt(parts2[i]);

            int compare = Integer.compare(part1, part2);
            if (compare != 0) {
                return compare;
            }
        }

        return 0;
    }


    private void handleDatabaseNotEmpty(DbUpdate dbUpdateMode, SpringLiquibase liquibase, DataSource ds) {
        // The schema must hold the version row in CORE_CONFIG, because a null version cannot be
        // split by compareVersions.
        currentDatabaseVersion = getDatabaseVersion(ds);
        // Compare set current database version with SquashTM version.
        int versionComparison = compareVersions(currentDatabaseVersion, "17.0.0");

        // For example "17.1.0" compares above "17.0.0", but the exception for it is thrown only
        // after the lock and changeset checks pass.
        boolean databaseVersionNewerThanSquash = versionComparison > 0;

        // A true LOCKED flag stops startup with manual unlock steps rather than waiting for the
        // lock.
        if (checkDatabaseChangelogLock(ds)) {
            throw new DatabaseLockedException("""
                    The database is currently locked, possibly due to an ongoing update or a previous update that was unexpectedly interrupted.
                    To resolve this issue:
                    1. Verify that no SquashTM processes are currently running
                    2. Execute the following SQL query on your database:
                       UPDATE DATABASECHANGELOGLOCK
                       SET LOCKED = FALSE,
                           LOCKGRANTED = NULL,
                           LOCKEDBY = NULL;
                    3. Restart SquashTM
                    """);
        }

        if (!checkingDatabaseHasLastRequiredManualChangeset(ds)) {
            throw new RequiredChangesetMissingException("Last required changeset not found. You need to update your database to version 8.1 (included)");
        }

        // Throw exception if database version is newer than SquashTM version.
        if (databaseVersionNewerThanSquash) {
            throw new DatabaseVersionAheadOfSquashException("Database version : %s is newer than the SquashTM version : %s.".formatted(currentDatabaseVersion, "17.0.0"));
        }

        // If INTERACTIVE mode and database is outdated, ask for user confirmation.
        if (DbUpdate.INTERACTIVE.equals(dbUpdateMode) && !databaseIsUpToDate()) {
            askUserPermissionForAutoUpdate(liquibase);
        } else {
            // Else launch liquibase.
            liquibase.setLabelFilter(env.getProperty(SPRING_LIQUIBASE_LABEL_FILTER));
            liquibase.setShouldRun(true);
        }
    }

    /**
     * Reads LOCKED from the first row only; an empty table is reported as a
     * ChangelogLockException, which the SQLException handler below does not wrap.
     */
    private boolean checkDatabaseChangelogLock(DataSource ds) {

        try (Connection connection = ds.getConnection()) {
            try (Statement statement = connection.createStatement()) {
                try (ResultSet resultSet = statement.executeQuery("SELECT LOCKED FROM DATABASECHANGELOGLOCK")) {
                    if (resultSet.next()) return resultSet.getBoolean(1);
                    throw new ChangelogLockException("Changeloglock status is null. The DATABASECHANGELOGLOCK table may be empty or contain unexpected data.");
                }
            }
        } catch (SQLException e) {
            throw new ChangelogLockException("Failed to retrieve changelog lock status from the database", e);
        }
    }

    boolean databaseIsUpToDate() {
        return "17.0.0".equals(currentDatabaseVersion);
    }

    private String getDatabaseVersion(DataSource ds) {
        String sql = "SELECT VALUE FROM CORE_CONFIG WHERE STR_KEY = ?";
        try (Connection connection = ds.getConnection();
             PreparedStatement statement = connection.prepareStatement(sql)) {
            statement.setString(1, "bravibex.tm.database.version");
            try (ResultSet resultSet = statement.executeQuery()) {
                // Returns the first matching row's value, or null when the key is absent.
                return resultSet.next() ? resultSet.getString(1) : null;
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Failed to read database version from CORE_CONFIG.", e);
        }
    }

    private void askUserPermissionForAutoUpdate(SpringLiquibase liquibase) {
        printPromptBox();
        // Closing this Scanner also closes System.in, so no later code can read the console.
        try (Scanner scanner = new Scanner(System.in)) {

            for (int i = 0; i < MAX_ATTEMPTS; i++) {
                // Prompt user for a choice: y = apply update, n = cancel update, any other character = new attempt.
                System.out.printf("Enter your choice (y/n): [%d/%d attempts]%n", i + 1, MAX_ATTEMPTS);
                // Force use of System.out.println instead of Logger. indeed when interactive mode is on, logging to a log file prevent the statement to be print on the console as intended
                System.out.flush();
                // Get input
                String userInput = scanner.nextLine().trim();

                // Only a yes answer enables Liquibase. A no answer returns with shouldRun still
                // false from apply, and each other input prints a warning and loops.
                if (POSITIVE_PATTERN.matcher(userInput).matches()) {
                    liquibase.setLabelFilter(env.getProperty(SPRING_LIQUIBASE_LABEL_FILTER));
                    liquibase.setShouldRun(true);
                    // Force use of System.out.println instead of Logger. indeed when interactive mode is on, logging to a log file prevent the statement to be print on the console as intended
                    System.out.println("Database update initiated.");
                    System.out.flush();
                    return;
                } else if (NEGATIVE_PATTERN.matcher(userInput).matches()) {
                    System.out.println("Database update canceled.");
                    System.out.flush();
                    return;
                } else {
                    // Force use of System.out.println instead of Logger. indeed when interactive mode is on, logging to a log file prevent the statement to be print on the console as intended
                    System.out.println("Invalid input. Please enter 'y' for yes or 'n' for no.");
                    System.out.flush();
                }
            }
        } catch (NoSuchElementException e) {
            // nextLine throws NoSuchElementException when standard input has no more lines, as
            // when no console is attached; that is turned into a startup failure that names the
            // FORCED and ONLY modes.
            LOGGER.error(e.getMessage(), e);
            throw new UnsupportedInteractivePromptException("""
                    The database needs to be updated while SquashTM has been configured with the squash.db.update-mode parameter\s\
                    set to "%s". But no console is attached to the process, so the manual input required for confirming\s\
                    the database update cannot be provided. SquashTM will be stopped.%n\
                    Please, either update the value of the squash.db.update-mode parameter (in the squash.tm.cfg.properties file)\s\
                    to "%s" or "%s", or launch SquashTM from the command line. Refer to the SquashTM documentation\s\
                    for the details of the database automated update. Do not forget to perform a backup of your\s\
                    database beforehand.""".formatted(DbUpdate.INTERACTIVE, DbUpdate.FORCED, DbUpdate.ONLY));
        }

        // Reached only after MAX_ATTEMPTS invalid answers, that is five in a row.
        throw new PromptAttemptsException("Exceeded maximum number of attempts. Operation aborted.");
    }

    private void printPromptBox() {
        // Border characters
        String border = "#".repeat(PROMPT_BOX_WIDTH);

        // here is the content of the prompt. Beware of the alignment of the lines below.
        String[] lines = {
                "",
                center("/!\\   ACTION REQUIRED   /!\\"),
                "",
                "  >> The upgrade of the SquashTM database from version " + this.currentDatabaseVersion,
                "             to version 17.0.0 is about to be performed.",
                "  >> Before running the update, make sure you have backed up",
                "                     the database.",
                "",
                "  >> Do you agree to proceed with the database upgrade (Y/N)?",
                "  >> If you answer N, the database won't be upgraded",
                "             and SquashTM will stop.",
                ""
        };

        // Build the box content
        String newline = System.lineSeparator();
        // Two leading line separators set the box apart from earlier console output, and the
        // doubled borders frame the text lines.
        StringBuilder box = new StringBuilder(newline).append(newline);
        box.append(border).append(newline);
        box.append(border).append(newline);
        for (String line : lines) {
            box.append(frameLine(line)).append(newline);
        }
        box.append(border).append(newline);
        box.append(border).append(newline);

        // Print the box
        System.out.print(box);
        System.out.flush();
    }

    // boxes lines presentation is ok for 81 chars but not trimming line len will cause weird behaviour for longer lines
    // so we make sure that the lines are cut to their presentation position
    private static String frameLine(String content) {
        // 81 - 10 = 71 columns remain for text between the borders.
        int availableWidth = PROMPT_BOX_WIDTH - 10; // 5 left + 5 right
        // Text longer than 71 characters is cut so the right border stays aligned.
        String trimmedContent = (content.length() > availableWidth) ? content.substring(0, availableWidth) : content;
        // Left-justifies and pads the text to 71 characters, so every framed line is exactly 81
        // wide.
        return "#####" + String.format("%-" + availableWidth + "s", trimmedContent) + "#####";
    }

    private static String center(String content) {
        int availableWidth = PROMPT_BOX_WIDTH - 10; // 5 left + 5 right
        if (content.length() >= availableWidth) {
            // Text of 71 or more characters is returned as is; frameLine later truncates it.
            return content; // too long to center, truncate with substring handled elsewhere
        }
        // The title is 27 characters long, giving (71 - 27) / 2 = 22 spaces of left padding;
        // frameLine adds the right padding.
        int leftPadding = (availableWidth - content.length()) / 2;
        return " ".repeat(leftPadding) + content;
    }

    private boolean checkingDatabaseHasLastRequiredManualChangeset(DataSource ds) {
        // Matches on ID alone, ignoring the author and file columns.
        String sql = "SELECT 1 FROM DATABASECHANGELOG WHERE ID = ?";

        try (Connection connection = ds.getConnection();
             PreparedStatement statement = connection.prepareStatement(sql)) {
            statement.setString(1, V8_1_0_LAST_REQUIRED_MANUAL_CHANGESET_ID);
            try (ResultSet resultSet = statement.executeQuery()) {
                // True when at least one row exists for that ID.
                return resultSet.next();
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Failed to check required manual changeset in DATABASECHANGELOG.", e);
        }
    }
}
