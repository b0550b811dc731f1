/*
 * Holds one immutable setting: a name, its string value, and enabled and visible flags, all fixed
 * when it is built.
 */
package app.common;

public final class ConfigEntry {
  public final boolean enabled;
  public final String name;
  public final boolean visible;
  public final String value;

  public ConfigEntry(String name, String value, boolean enabled, boolean visible) {
    this.name = name;
    this.value = value;
    this.enabled = enabled;
    this.visible = visible;
  }
}
