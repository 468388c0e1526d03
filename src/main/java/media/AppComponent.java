/*
 * Empty marker interface with no members.
 */
package media;

public interface AppComponent {
}
