// Stand-in for MultiTypeFilePicker (com.vincent.filepicker): a folder of media files.
package com.vincent.filepicker.filter.entity;

import java.util.ArrayList;
import java.util.List;

public class Directory<T extends BaseFile> {
    private String name;
    private String path;
    private final List<T> files = new ArrayList<>();

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public List<T> getFiles() { return files; }
}
