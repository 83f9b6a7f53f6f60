/*
 * A drawer entry that always reports itself as a section.
 */
package com.oblerex.filemanager.ui.drawer;

public class SectionItem implements Item {

    @Override
    public boolean isSection() {
        return true;
    }

}
