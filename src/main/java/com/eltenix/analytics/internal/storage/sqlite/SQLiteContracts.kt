/*
 * Holds the SQL that builds and migrates the analytics SQLite schema. Table definitions are
 * private string constants. createTables returns the base set of CREATE statements, and the
 * updateV* functions supply later schema steps. updateV3, updateV4, updateV6 and updateV7 only
 * return statements for a caller to execute; updateV3 and updateV6 first read the live
 * deviceIdentifiers columns so their ALTER is left out once it has been applied. updateV5 is
 * different: it runs its own statements against the database it is given. Each CREATE uses IF NOT
 * EXISTS, so running a list again against an existing database leaves tables that are already
 * there untouched.
 */
package com.eltenix.analytics.internal.storage.sqlite

import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns

/**
 * Implementing BaseColumns exposes the _ID and _COUNT names. Every table here uses _id as its
 * autoincrement primary key, which matches _ID.
 */
internal object SQLiteContracts : BaseColumns {
    /**
     * There is one row per application key, enforced by UNIQUE, and other tables point here
     * through projectId. When an insert leaves them out, configuration starts as an empty JSON
     * object and isMigrated starts as 0.
     */
    private const val createTableProjects =
        "CREATE TABLE IF NOT EXISTS projects (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "applicationKey TEXT NOT NULL UNIQUE,\n" +
                "activeUserId INTEGER,\n" +
                "trackingAvailable INTEGER,\n" +
                "applicationBundle TEXT,\n" +
                "applicationVersion TEXT,\n" +
                "applicationBuildVersion TEXT,\n" +
                "configuration TEXT DEFAULT '{}' NOT NULL,\n" +
                "isReferralSent TEXT,\n" +
                "savedTime INTEGER,\n" +
                "categoriesVersion INTEGER,\n" +
                "isMigrated INTEGER DEFAULT 0 NOT NULL\n" +
                ");"

    /**
     * Events, reports, level and accrual resources, tutorial marks and people cards all hang off
     * users through a nullable userId foreign key.
     */
    private const val createTableEvents =
        "CREATE TABLE IF NOT EXISTS events (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "userId INTEGER CONSTRAINT events_users_id_fk REFERENCES users(_id),\n" +
                "code TEXT,\n" +
                "eventJson TEXT\n" +
                ");"

    private const val createTableReports =
        "CREATE TABLE IF NOT EXISTS reports (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "userId INTEGER CONSTRAINT reports_users_id_fk REFERENCES users(_id),\n" +
                "packagesJson TEXT,\n" +
                "uuid TEXT DEFAULT '{}' NOT NULL\n" +
                ");"

    private const val createTableLevelResources =
        "CREATE TABLE IF NOT EXISTS levelResource (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "userId INTEGER CONSTRAINT levelResource_users_id_fk REFERENCES users(_id),\n" +
                "type INTEGER NOT NULL,\n" +
                "name TEXT,\n" +
                "amount INTEGER NOT NULL\n" +
                ");"

    /**
     * Unlike levelResource, each accrual row also records its source and a required timestamp.
     */
    private const val createTableCurrencyAccrualResources =
        "CREATE TABLE IF NOT EXISTS currencyAccrualResources (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "userId INTEGER CONSTRAINT currencyAccrualResources_users_id_fk REFERENCES users(_id),\n" +
                "type INTEGER NOT NULL,\n" +
                "name TEXT,\n" +
                "amount INTEGER NOT NULL,\n" +
                "source TEXT,\n" +
                "timestamp INTEGER NOT NULL\n" +
                ");"

    /**
     * projectId is required here. The eltenixIdTimestamp and isValid columns are not part of this
     * statement; they exist only after updateV3 and updateV6 have added them with ALTER TABLE.
     */
    private const val createTableDeviceIdentifiers =
        "CREATE TABLE IF NOT EXISTS deviceIdentifiers (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, \n" +
                "projectId INTEGER NOT NULL CONSTRAINT identifiers_projects_id_fk REFERENCES projects (_id),\n" +
                "deviceIdentifier TEXT,\n" +
                "previousDeviceIdentifier TEXT,\n" +
                "eltenixId INTEGER,\n" +
                "crossPlatformEltenixId INTEGER,\n" +
                "uuid TEXT\n" +
                ");"

    private const val createElteNixUuidEntry =
        "CREATE TABLE IF NOT EXISTS elteNixUuid (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, \n" +
                "uuid TEXT\n" +
                ");"

    private const val createTablePaymentMarks =
        "CREATE TABLE IF NOT EXISTS paymentMarks (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "projectId INTEGER CONSTRAINT realPaymentMarks_projects_id_fk REFERENCES projects(_id),\n" +
                "orderId TEXT\n" +
                ");"

    private const val createTableTutorialMarks =
        "CREATE TABLE IF NOT EXISTS tutorialMarkEntry (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "userId INTEGER CONSTRAINT tutorialMarkEntry_users_id_fk REFERENCES users(_id),\n" +
                "step INTEGER\n" +
                ");"

    /**
     * When not supplied, json starts as an empty JSON array, and updated and cleared start at 0.
     */
    private const val createPeopleCardEntry =
        "CREATE TABLE IF NOT EXISTS peopleCards (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "userId INTEGER CONSTRAINT peopleCardEntry_users_id_fk REFERENCES  users(_id),\n" +
                "json TEXT DEFAULT '[]',\n" +
                "updated INTEGER DEFAULT 0 NOT NULL,\n" +
                "cleared INTEGER DEFAULT 0 NOT NULL,\n" +
                "changedKeys TEXT\n" +
                ");"

    private const val createTableMessagingCategory =
        "CREATE TABLE IF NOT EXISTS messagingCategory (\n" +
                "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, \n" +
                "identifier TEXT,\n" +
                "buttons TEXT" +
                ");"

    private const val createSdkToolsTable =
        "CREATE TABLE IF NOT EXISTS sdkTools (\n" +
                "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, \n" +
                "metadata TEXT DEFAULT '[]');"

    private const val createSubscriptionTable =
        "CREATE TABLE IF NOT EXISTS subscriptions (\n" +
                "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, \n" +
                "projectId INTEGER NOT NULL CONSTRAINT identifiers_projects_id_fk REFERENCES projects (_id),\n" +
                "alreadySendRestoreEvent INTEGER DEFAULT 0 NOT NULL \n" +
                ");"

    /**
     * The table name is a parameter so that updateV5 can build usersTemp with exactly the users
     * columns. updateV5 copies rows with SELECT *, so this column list and its order must match
     * the live users table. level defaults to 1.
     */
    private fun createUserTable(tableName: String): String =
        "CREATE TABLE IF NOT EXISTS $tableName " +
                "(_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "projectId INTEGER NOT NULL CONSTRAINT users_projects_id_fk REFERENCES projects (_id),\n" +
                "level INTEGER DEFAULT 1 NOT NULL,\n" +
                "sessionId INTEGER,\n" +
                "userId TEXT,\n" +
                "previousUserId TEXT,\n" +
                "lastForegroundTime INTEGER,\n" +
                "lastBackgroundTime INTEGER,\n" +
                "isDefaultUser INTEGER,\n" +
                "isResourceAggregationEnable INTEGER \n" +
                ");"

    /**
     * The three A-B test tables are not in createTables; they are created only through updateV4.
     */
    private const val createTableAbTestsProject =
        "CREATE TABLE IF NOT EXISTS abTestProject (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "projectId INTEGER NOT NULL CONSTRAINT abTests_id_fk REFERENCES projects (_id),\n" +
                "version INTEGER NOT NULL,\n" +
                "userProperties TEXT\n" +
                ");"
    private const val createTableAbTestExperiments =
        "CREATE TABLE IF NOT EXISTS abTestExperiments (\n" +
                "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, \n" +
                "projectId INTEGER NOT NULL CONSTRAINT abtest_experiments_state_id_fk REFERENCES projects (_id),\n" +
                "experimentId INTEGER,\n" +
                "creationDate INTEGER, \n" +
                "updateDate INTEGER, \n" +
                "completionDate INTEGER, \n" +
                "isTesting INTEGER DEFAULT 0 NOT NULL, \n" +
                "parameters TEXT, \n" +
                "conditions TEXT \n" +
                ");"
    /**
     * A state row links a user to an abTestExperiments row by that row's _id, not by its
     * experimentId column.
     */
    private const val createTableAbTestExperimentsState =
        "CREATE TABLE IF NOT EXISTS abTestExperimentsState (\n" +
                "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, \n" +
                "userId INTEGER CONSTRAINT experimentsStateEntry_users_id_fk REFERENCES users(_id) ,\n" +
                "experimentId INTEGER CONSTRAINT experimentsStateEntry_exp_id_fk REFERENCES abTestExperiments(_id) ,\n" +
                "runAbility TEXT, \n" +
                "involvement TEXT \n" +
                ");"

    /**
     * This table is created only through updateV7, not by createTables.
     */
    private const val createTableAutoPurchasesMarks =
        "CREATE TABLE IF NOT EXISTS autoPurchasesMarks (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "projectId INTEGER CONSTRAINT autoPurchasesMarks_projects_id_fk REFERENCES projects(_id),\n" +
                "orderId TEXT\n" +
                ");"

    /**
     * projects comes first and users second, ahead of the tables whose foreign keys name them.
     */
    internal fun createTables() = listOf(
        createTableProjects,
        createUserTable("users"),
        createTableEvents,
        createTableReports,
        createTableLevelResources,
        createTableCurrencyAccrualResources,
        createTableDeviceIdentifiers,
        createElteNixUuidEntry,
        createTablePaymentMarks,
        createTableTutorialMarks,
        createPeopleCardEntry,
        createTableMessagingCategory,
        createSdkToolsTable,
        createSubscriptionTable,
    )

    private const val updateIdentifiersTable =
        "ALTER TABLE deviceIdentifiers ADD COLUMN eltenixIdTimestamp INTEGER"

    internal fun updateV3(db: SQLiteDatabase): List<String> {
        // The query runs only so the cursor can report column names. It needs no rows, so the
        // check also works on an empty table.
        var sql = "SELECT * FROM deviceIdentifiers"
        val cursor = db.rawQuery(sql, null)
        val names = cursor.columnNames
        cursor.close()
        // SQLite rejects ADD COLUMN for a column that already exists, so the statement is returned
        // only when eltenixIdTimestamp is absent. An empty list means there is nothing to run.
        return if (names.asSequence().contains("eltenixIdTimestamp")) {
            emptyList()
        } else {
            listOf(updateIdentifiersTable)
        }
    }

    /**
     * These are plain CREATE IF NOT EXISTS statements, so no column probe is needed and repeating
     * them is harmless.
     */
    internal fun updateV4() = listOf(
        createTableAbTestsProject,
        createTableAbTestExperiments,
        createTableAbTestExperimentsState
    )

    // Rebuilds the users table when it carries an index
    internal fun updateV5(db: SQLiteDatabase) {

        val query = "PRAGMA INDEX_LIST('users')"
        val rawQuery = db.rawQuery(query, null)
        var nameIndex = ""
        if (rawQuery.moveToFirst()) {
            // Only the last name seen is kept, but all the code below needs is whether any index
            // was found. With no rows, nameIndex stays empty and the rebuild is skipped.
            do {
                nameIndex = rawQuery.getString(rawQuery.getColumnIndex("name"))
            } while (rawQuery.moveToNext())
        }
        rawQuery.close()
        if (nameIndex.isNotEmpty()) {
            val userTable = "users"
            val tableNameTemp = "usersTemp"
            // usersTemp comes from the same template, so it has the users columns but none of the
            // indexes on users.
            db.execSQL(createUserTable(tableNameTemp))
            // Because _id values are copied unchanged, rows in other tables that reference
            // users(_id) still match after the swap.
            db.execSQL("INSERT INTO $tableNameTemp SELECT * FROM $userTable")
            // Dropping the old table and then renaming the copy leaves a table named users again,
            // now without an index.
            db.execSQL("DROP TABLE IF EXISTS $userTable")
            db.execSQL("ALTER TABLE $tableNameTemp RENAME TO $userTable")
        }
    }

    /**
     * SQLite fills rows that already exist with the column default, so rows present before the
     * ALTER read as 1.
     */
    private const val updateIdentifiersTableAddIsValidField =
        "ALTER TABLE deviceIdentifiers ADD COLUMN isValid INTEGER DEFAULT 1"

    /**
     * This is the same column probe as in updateV3, applied to isValid; once the column exists, it
     * returns an empty list.
     */
    internal fun updateV6(db: SQLiteDatabase): List<String> {
        var sql = "SELECT * FROM deviceIdentifiers"
        val cursor = db.rawQuery(sql, null)
        val names = cursor.columnNames
        cursor.close()
        return if (names.asSequence().contains("isValid")) {
            emptyList()
        } else {
            listOf(updateIdentifiersTableAddIsValidField)
        }
    }

    internal fun updateV7() = listOf(
        createTableAutoPurchasesMarks,
    )
}
