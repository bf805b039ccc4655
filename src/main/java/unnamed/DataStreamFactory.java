package unnamed;

/**
 * Makes the data sources a player reads from.
 */
public interface DataStreamFactory {
    DataStream createDataSource();
}
