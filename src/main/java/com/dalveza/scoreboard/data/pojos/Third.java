/*
 * Holds one full name through a getter and setter.
 */
package com.dalveza.scoreboard.data.pojos;

public class Third {
    String fullName;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
