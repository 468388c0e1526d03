/*
 * Enum of system UI modes, from lean back through the immersive variants to edge-to-edge.
 */
package app.platform;

public enum SystemUiMode {
   LEAN_BACK,
   IMMERSIVE,
   IMMERSIVE_STICKY,
   EDGE_TO_EDGE
}
