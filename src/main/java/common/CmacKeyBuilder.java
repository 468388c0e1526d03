/*
 * Empty class; KeyBuilder has a constructor that takes one and ignores it.
 */
package common;

public final class CmacKeyBuilder {
}
