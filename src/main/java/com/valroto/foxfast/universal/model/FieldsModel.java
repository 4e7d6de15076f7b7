/*
 * Plain mutable holder for a field's name, its integer code and a selected flag, with one getter
 * and setter per value and no checks on any of them.
 */
package com.valroto.foxfast.universal.model;

public class FieldsModel {

    private String Name;
    private int Field;
    private boolean Selected;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getField() {
        return Field;
    }

    public void setField(int Field) {
        this.Field = Field;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean Selected) {
        this.Selected = Selected;
    }
}
