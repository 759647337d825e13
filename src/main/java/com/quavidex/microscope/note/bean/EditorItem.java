package com.quavidex.microscope.note.bean;

/**
 * An item of a note: type 1 is text (optionally a checklist entry), type 2 a picture whose content
 * is its file path.
 */
public class EditorItem {
    private int editorType;
    private String content;
    private boolean checklist;
    private boolean check;

    /**
     * The two booleans are positional, checklist first and check second; swapping them compiles
     * without complaint.
     */
    public EditorItem(int editorType, String content, boolean checklist, boolean check) {
        this.editorType = editorType;
        this.content = content;
        this.checklist = checklist;
        this.check = check;
    }

    public int getEditorType() {
        return editorType;
    }

    /**
     * The type can change after construction, so content is read as a path only while the type is
     * 2.
     */
    public void setEditorType(int editorType) {
        this.editorType = editorType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChecklist() {
        return checklist;
    }

    public void setChecklist(boolean checklist) {
        this.checklist = checklist;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
