/*
 * Declares an empty class with no fields or methods.
 */
package com.qualara.gamebox.domain;

public class testResult {
}
