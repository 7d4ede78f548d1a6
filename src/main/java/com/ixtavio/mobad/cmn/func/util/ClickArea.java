package com.ixtavio.mobad.cmn.func.util;

/** The clicked area of an ad. */
public enum ClickArea {
    MAIN, BUTTON, TITLE, ICON, CONTENT, VIDEO, FLOAT
}
