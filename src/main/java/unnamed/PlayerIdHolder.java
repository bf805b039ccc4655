package unnamed;

/** Holds the player's id; changes are made under its lock. */
public final class PlayerIdHolder {
    public final PlayerIdRecord playerId = new PlayerIdRecord();
}
