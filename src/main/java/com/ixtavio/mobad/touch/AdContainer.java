package com.ixtavio.mobad.touch;

/** The page (container) of a template ad was clicked. */
public interface AdContainer {
    void onClick();
}
