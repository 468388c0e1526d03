/*
 * Enum naming the top and bottom overlay groups.
 */
package app.platform;

public enum OverlayMode {
   TOP_OVERLAYS,
   BOTTOM_OVERLAYS
}
