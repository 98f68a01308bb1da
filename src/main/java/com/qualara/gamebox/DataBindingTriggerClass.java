/*
 * An empty class with no state and only a no-argument constructor.
 */
package com.qualara.gamebox;

public class DataBindingTriggerClass {
    public DataBindingTriggerClass() {
    }
}
