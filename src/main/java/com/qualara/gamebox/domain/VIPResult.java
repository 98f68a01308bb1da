/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.qualara.gamebox.domain;

public class VIPResult {

}
