/*
 * The three output-prefix variants a SIV key can take.
 */
package daead;

public enum SivVariant {
   TINK, CRUNCHY, NO_PREFIX
}
