/*
 * Immutable token outcome made of a token, an expiry time and an error, any of which may be null.
 */
package app.token;

public record TokenResult(String token, Long expiresAtMillis, Exception error) {
}
