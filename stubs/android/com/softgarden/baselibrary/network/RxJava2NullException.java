// Stand-in for the maker's base library (not served by any registry): written from this app's callers.
package com.softgarden.baselibrary.network;

/**
 * Marks a successful response without data, since RxJava 2 streams cannot carry null.
 */
public class RxJava2NullException extends RuntimeException {
}
