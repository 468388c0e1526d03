/*
 * Empty interface with no methods.
 */
package chain;

public interface Chain {
}
