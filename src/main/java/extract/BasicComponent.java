/*
 * Empty final implementation of RegisteredComponent, with no state or behavior.
 */
package extract;

import registry.RegisteredComponent;

public final class BasicComponent implements RegisteredComponent {
}
