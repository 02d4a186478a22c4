// Stand-in for the player's configuration entry.
package config;

public class ConfigEntry {
}
