// Stand-in for the Spigot 1.16 server and API (not Bukkit's code): only what VanillaFeatures and its console need.
package org.bukkit;

/**
 * In this stub a rule only holds a typed default, which World returns while the rule is unset.
 * Bukkit's GameRule also has getName, getType, getByName and values, none of which exist here.
 */
public final class GameRule<T> {
    public static final GameRule<Boolean> ANNOUNCE_ADVANCEMENTS = new GameRule<>(true);
    public static final GameRule<Boolean> COMMAND_BLOCK_OUTPUT = new GameRule<>(true);
    public static final GameRule<Boolean> DISABLE_ELYTRA_MOVEMENT_CHECK = new GameRule<>(false);
    public static final GameRule<Boolean> DISABLE_RAIDS = new GameRule<>(false);
    public static final GameRule<Boolean> DO_DAYLIGHT_CYCLE = new GameRule<>(true);
    public static final GameRule<Boolean> DO_ENTITY_DROPS = new GameRule<>(true);
    public static final GameRule<Boolean> DO_FIRE_TICK = new GameRule<>(true);
    public static final GameRule<Boolean> DO_INSOMNIA = new GameRule<>(true);
    public static final GameRule<Boolean> DO_IMMEDIATE_RESPAWN = new GameRule<>(false);
    public static final GameRule<Boolean> DO_LIMITED_CRAFTING = new GameRule<>(false);
    public static final GameRule<Boolean> DO_MOB_LOOT = new GameRule<>(true);
    public static final GameRule<Boolean> DO_MOB_SPAWNING = new GameRule<>(true);
    public static final GameRule<Boolean> DO_PATROL_SPAWNING = new GameRule<>(true);
    public static final GameRule<Boolean> DO_TILE_DROPS = new GameRule<>(true);
    public static final GameRule<Boolean> DO_TRADER_SPAWNING = new GameRule<>(true);
    public static final GameRule<Boolean> DO_WEATHER_CYCLE = new GameRule<>(true);
    public static final GameRule<Boolean> DROWNING_DAMAGE = new GameRule<>(true);
    public static final GameRule<Boolean> FALL_DAMAGE = new GameRule<>(true);
    public static final GameRule<Boolean> FIRE_DAMAGE = new GameRule<>(true);
    public static final GameRule<Boolean> FORGIVE_DEAD_PLAYERS = new GameRule<>(true);
    public static final GameRule<Boolean> KEEP_INVENTORY = new GameRule<>(false);
    public static final GameRule<Boolean> LOG_ADMIN_COMMANDS = new GameRule<>(true);
    public static final GameRule<Integer> MAX_COMMAND_CHAIN_LENGTH = new GameRule<>(65536);
    public static final GameRule<Integer> MAX_ENTITY_CRAMMING = new GameRule<>(24);
    public static final GameRule<Boolean> MOB_GRIEFING = new GameRule<>(true);
    public static final GameRule<Boolean> NATURAL_REGENERATION = new GameRule<>(true);
    public static final GameRule<Integer> RANDOM_TICK_SPEED = new GameRule<>(3);
    public static final GameRule<Boolean> REDUCED_DEBUG_INFO = new GameRule<>(false);
    public static final GameRule<Boolean> SEND_COMMAND_FEEDBACK = new GameRule<>(true);
    public static final GameRule<Boolean> SHOW_DEATH_MESSAGES = new GameRule<>(true);
    public static final GameRule<Integer> SPAWN_RADIUS = new GameRule<>(10);
    public static final GameRule<Boolean> SPECTATORS_GENERATE_CHUNKS = new GameRule<>(true);
    public static final GameRule<Boolean> UNIVERSAL_ANGER = new GameRule<>(false);

    private final T defaultValue;

    private GameRule(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    T getDefaultValue() {
        return defaultValue;
    }
}
