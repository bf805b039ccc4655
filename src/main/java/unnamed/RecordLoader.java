/*
 * Runs one prepared statement in two passes over the same rows. The first pass enters each record
 * id into two maps with empty lists, and relations then fill those lists. The second pass builds
 * one RecordItem per row and attaches its lists. The statement is closed in a finally block, so it
 * is released even when binding, stepping or conversion throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Загрузчик полных записей.
 */
public final class RecordLoader implements ObjectFunction {


    public final String tableName;
    public final List<String> bindArgs;

    /**
     * Supplies the two per-record lists; its fill methods receive the maps built during the first
     * pass.
     */
    public final RelationLoader relations;

    public RecordLoader(String tableName, List<String> bindArgs, RelationLoader relations) {
        this.tableName = tableName;
        this.bindArgs = bindArgs;
        this.relations = relations;
    }

    @Override
    public final Object apply(Object connection) {
        SqlConnection sqlConnection = (SqlConnection) connection;
        final List<RecordItem> items;
        // tableName is passed to prepareStatement as the statement text, and bindArgs fill its
        // parameters in list order.
        Statement dataStatement = sqlConnection.prepareStatement(tableName);
        try {
            // Parameter positions start at 1, so two arguments bind to positions 1 and 2.
            int i = 1;
            for (String bindArg : bindArgs) {
                dataStatement.bind(i++, bindArg);
            }

            RelationMap ridOfFirst = new RelationMap(0);
            RelationMap ridOfSecond = new RelationMap(0);
            while (dataStatement.step()) {
                String recordId = dataStatement.getString(0);
                // The containsKey guard keeps a single list per id when several rows share that
                // id, so each map holds each distinct id once.
                if (!ridOfFirst.containsKey(recordId)) {
                    ridOfFirst.put(recordId, new ArrayList<>());
                }
                recordId = dataStatement.getString(0);
                if (!ridOfSecond.containsKey(recordId)) {
                    ridOfSecond.put(recordId, new ArrayList<>());
                }
            }
            // reset rewinds the statement so that the second loop can step over the rows again.
            dataStatement.reset();

            // Both maps must be filled before the second pass, because each item takes its lists
            // from them by id.
            relations.fillFirst(sqlConnection, ridOfFirst);
            relations.fillSecond(sqlConnection, ridOfSecond);

            items = new ArrayList<>();
            while (dataStatement.step()) {
                // Columns are read by fixed position: 0 is the id, 1 the state, 2 the payload, 3
                // and 4 the counts, 5 to 13 the option fields, and 14 to 23 the timing and retry
                // fields. Changing the query's column order breaks this mapping.
                String recordId = dataStatement.getString(0);
                RecordState state = ColumnConverters.toState(
                        (int)dataStatement.getLong(1));
                ByteString payload = FutureCallback.parse(
                        dataStatement.getBlob(2));
                int count = (int)dataStatement.getLong(3);
                int maxCount = (int)dataStatement.getLong(4);
                long createdAt = dataStatement.getLong(14);
                long updatedAt = dataStatement.getLong(15);
                long scheduledAt = dataStatement.getLong(16);
                RecordPriority priority = ColumnConverters.toPriority(
                        (int)dataStatement.getLong(17));
                long startedAt = dataStatement.getLong(18);
                long finishedAt = dataStatement.getLong(19);
                int attempts = (int)dataStatement.getLong(20);
                long timeout = dataStatement.getLong(21);
                int retriesAllowed = (int)dataStatement.getLong(22);
                String retryPolicyName = dataStatement.getString(23);
                RecordKind kind = ColumnConverters.toKind(
                        (int)dataStatement.getLong(5));
                RecordConfig config = ColumnConverters.toConfig(
                        dataStatement.getBlob(6));
                // Each flag column counts as true for any nonzero value, so 2 reads as true just
                // as 1 does.
                boolean isPinned = (int)dataStatement.getLong(7) != 0;
                boolean isMuted = (int)dataStatement.getLong(8) != 0;
                boolean isLocked = (int)dataStatement.getLong(9) != 0;
                boolean isArchived = (int)dataStatement.getLong(10) != 0;
                long expiresAt = dataStatement.getLong(11);
                long priority2 = dataStatement.getLong(12);
                LinkedHashSet tags = ColumnConverters.toTags(
                        dataStatement.getBlob(13));
                RecordOptions options = new RecordOptions(config, kind, isPinned,
                        isMuted, isLocked, isArchived, expiresAt, priority2, tags);
                List<String> entries = (List<String>) MapUtil.lookup(ridOfFirst,
                        dataStatement.getString(0));
                List<String> allocs = (List<String>) MapUtil.lookup(ridOfSecond,
                        dataStatement.getString(0));
                // RecordItem's argument order differs from the column order; for example, maxCount
                // from column 4 is passed after attempts, so edits must follow the constructor's
                // order.
                items.add(new RecordItem(recordId, state, payload, createdAt, updatedAt,
                        scheduledAt, options, count, priority, startedAt, finishedAt, attempts,
                        maxCount, timeout, retriesAllowed, entries, retryPolicyName, allocs));
            }
        } finally {
            dataStatement.close();
        }
        return items;
    }
}
