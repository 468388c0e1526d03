/*
 * Enum of sound effects: a click or an alert.
 */
package app.platform;

public enum SoundEffectType {
   CLICK,
   ALERT
}
