/*
 * A raw Consumer, so implementations receive an Object and must cast it, as parseToLegacySubtitle
 * does.
 */
package app.text;

public interface CuesConsumer extends java.util.function.Consumer {
}
