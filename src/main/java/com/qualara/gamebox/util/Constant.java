/*
 * Holds one process-wide mutable string, empty until some code assigns it.
 */
package com.qualara.gamebox.util;

public class Constant {

    public static String downloadFile = "";

}
