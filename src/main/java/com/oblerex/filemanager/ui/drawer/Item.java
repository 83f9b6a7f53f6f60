/*
 * Lets drawer entries report whether they are a section.
 */
package com.oblerex.filemanager.ui.drawer;

public interface Item {
    public boolean isSection();
}
