/*
 * Enum of clipboard formats: plain text or HTML.
 */
package app.platform;

public enum ClipboardFormat {
   PLAIN_TEXT,
   HTML
}
