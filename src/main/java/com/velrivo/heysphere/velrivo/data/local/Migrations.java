/*
 * Collects the Room migrations as static fields, each one step from one schema version to the
 * next, from 1 up to 17. Room can only upgrade across a range if every step in it is present, so
 * the chain must stay unbroken.
 */
package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.migration.Migration;

public class Migrations {
    public static final Migration MIGRATION_1_2 = new AddUpdatedDateToUserMigration(1, 2);
    public static final Migration MIGRATION_2_3 = new AddFavouritedCountToUserMigration(2, 3);
    public static final Migration MIGRATION_3_4 = new AddPassedWaitListToProfileMetaMigration(3, 4);
    public static final Migration MIGRATION_4_5 = new AddSyncFieldsToTagMigration(4, 5);
    public static final Migration MIGRATION_5_6 = new CreateTagApplicationTableMigration(5, 6);
    public static Migration MIGRATION_6_7 = new AddTrialableToTagMigration(6, 7);
    public static Migration MIGRATION_7_8 = new MigrationAddTagTables(7, 8);
    /**
     * The 8→9 and 9→10 steps empty DbUser, so an upgrade that crosses either one leaves no user
     * rows.
     */
    public static Migration MIGRATION_8_9 = new MigrationAddFavouritedId(8, 9);
    public static Migration MIGRATION_9_10 = new MigrationAddAgentBlockId(9, 10);
    public static Migration MIGRATION_10_11 = new AddAgentNameToUserMigration(10, 11);
    public static Migration MIGRATION_11_12 = new CreateBadgeTableMigration(11, 12);
    public static Migration MIGRATION_12_13 = new AddBalanceExpertToProfileMetaMigration(12, 13);
    public static Migration MIGRATION_13_14 = new AddCommunityBonusToProfileMetaMigration(13, 14);
    public static Migration MIGRATION_14_15 = new AddIsSignedUpToProfileMetaMigration(14, 15);
    public static Migration MIGRATION_15_16 = new AddHasEnteredBankDetailsToProfileMetaMigration(15, 16);
    /**
     * A new schema version needs a new field here, starting at version 17.
     */
    public static Migration MIGRATION_16_17 = new AddIsPatronMigration(16, 17);
}
