/*
 * Callback for after a migration, overloaded for MigrationSource and LegacyMigrationSource so
 * implementers handle each source type.
 */
package app.migration;

import app.migration.legacy.LegacyMigrationSource;
import app.migration.source.MigrationSource;

public interface PostMigrationListener {
    void onPostMigrate(MigrationSource migrationSource);
    void onPostMigrate(LegacyMigrationSource migrationSource);
}
