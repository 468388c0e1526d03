/*
 * Empty marker interface with no members to implement.
 */
package holders;

public interface HolderTag {
}
