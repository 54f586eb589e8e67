/*
 * Holds one name and contents pair, both as plain Strings with getters and setters.
 */
package com.mivaro.tv.tvshopping.model;

public class Parameter {

    private String parameterName;

    private String parameterContents;

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getParameterContents() {
        return parameterContents;
    }

    public void setParameterContents(String parameterContents) {
        this.parameterContents = parameterContents;
    }

}
