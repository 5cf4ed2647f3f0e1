/*
 * Abstract type with no fields or methods; it cannot be instantiated directly.
 */
package com.norbelix.hsite.domain;

public abstract class ResultReturn {
}
