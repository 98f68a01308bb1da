/*
 * Single-method callback contract that receives one string value through bindService.
 */
package com.qualara.gamebox.myinterface;

public interface VersionUpdateImpl {
    void bindService(String value);
}
