/*
 * Declares no members and has no behaviour of its own.
 */
package lib.instance.instance.instance.set.proto;

final class EmptyHolder {}
