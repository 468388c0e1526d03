/*
 * An empty, non-final result type that declares no fields or methods.
 */
package app.api;

public class ApiResult {
}
