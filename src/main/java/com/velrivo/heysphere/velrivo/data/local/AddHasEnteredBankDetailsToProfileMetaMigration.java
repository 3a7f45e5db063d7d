/*
 * Room migration that adds has_entered_bank_details to DbProfileMeta as a required integer column,
 * which reads 0 for every row already stored.
 */
package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class AddHasEnteredBankDetailsToProfileMetaMigration extends Migration {
  AddHasEnteredBankDetailsToProfileMetaMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE DbProfileMeta  ADD COLUMN has_entered_bank_details INTEGER NOT NULL DEFAULT 0");
  }
}
