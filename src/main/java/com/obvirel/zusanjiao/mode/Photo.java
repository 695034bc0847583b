package com.obvirel.zusanjiao.mode;

/**
 * A local photo: an id ("0" for one just taken or cropped) and its file path.
 */
public class Photo {

    private String id;
    private String path;

    public Photo(String id, String path) {
        this.id = id;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
