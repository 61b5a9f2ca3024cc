/*
 * Holds one packagePath String behind a plain getter and setter; it is null until assigned.
 */
package com.norvino.xcbstudent.ui.bean;

public class AdUrlbean {
    private String packagePath;

    public String getPackagePath() {
        return packagePath;
    }

    public void setPackagePath(String packagePath) {
        this.packagePath = packagePath;
    }
}
